/*
 * Creates the time-lapse photo menu binding by mapping the root and three lists into a four-slot
 * array. There are no variables or observed fields, so each rebind only clears the flag set at
 * construction.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quasalor.gitup.R;

/**
 * Binding for menu_photo_timelapse; it hands the mapped views to the base class and binds no expressions.
 */
public class MenuPhotoTimelapseBindingImpl extends MenuPhotoTimelapseBinding {

    /**
     * Slot 0 is the root, so the lists take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rcv1, 1);
        sViewsWithIds.put(R.id.rcv2, 2);
        sViewsWithIds.put(R.id.rcv3, 3);
    }
    private long mDirtyFlags = -1L;

    public MenuPhotoTimelapseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MenuPhotoTimelapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, and each cast index matches sViewsWithIds.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1],
                (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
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
