/*
 * Creates the photo mode menu binding by mapping the root and three buttons into a four-slot array
 * and passing them to the base. There are no variables or observed fields, so executeBindings only
 * clears the dirty flag set at construction.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quasalor.gitup.R;

/**
 * Binding for menu_change_photo_mode; it hands the mapped views to the base class and binds no expressions.
 */
public class MenuChangePhotoModeBindingImpl extends MenuChangePhotoModeBinding {

    /**
     * Slot 0 is the root radio group, and the three buttons take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_photo_normal, 1);
        sViewsWithIds.put(R.id.rb_photo_selftimer, 2);
        sViewsWithIds.put(R.id.rb_photo_timelapse, 3);
    }
    private long mDirtyFlags = -1L;

    public MenuChangePhotoModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MenuChangePhotoModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0: no observable object is ever registered.
        super(bindingComponent, root, 0, (RadioGroup) bindings[0], (RadioButton) bindings[1],
                (RadioButton) bindings[2], (RadioButton) bindings[3]);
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
