/*
 * Creates the photo parameter menu binding by mapping the root and five child views into a
 * six-slot array. There are no variables or observed fields, so a rebind only clears the flag.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.quasalor.gitup.R;

/**
 * Binding for menu_photo_normal; it hands the mapped views to the base class and binds no expressions.
 */
public class MenuPhotoNormalBindingImpl extends MenuPhotoNormalBinding {

    /**
     * The slots follow the layout order: resolution label, its list, the space, the shutter label,
     * its list; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_resolution, 1);
        sViewsWithIds.put(R.id.rcv1, 2);
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.tv_shutter_speed, 4);
        sViewsWithIds.put(R.id.rcv2, 5);
    }
    private long mDirtyFlags = -1L;

    public MenuPhotoNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MenuPhotoNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes come from sViewsWithIds, for example rcv1 is slot 2 and rcv2 is slot 5, so
        // changing the layout ids means changing these casts.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[2],
                (RecyclerView) bindings[5], (Space) bindings[3], (TextView) bindings[1],
                (TextView) bindings[4]);
        // Clears the root's inflation tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
