/*
 * Creates the video mode menu binding by mapping the root and five buttons into a six-slot array
 * and passing them to the base constructor in its own parameter order. There are no variables or
 * observed fields, so a rebind only clears the flag.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quasalor.gitup.R;

/**
 * Binding for menu_change_video_mode; it hands the mapped views to the base class and binds no expressions.
 */
public class MenuChangeVideoModeBindingImpl extends MenuChangeVideoModeBinding {

    /**
     * Slot numbers for the buttons; slot 0 is the root group, so mapBindings needs six slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_video_normal, 1);
        sViewsWithIds.put(R.id.rb_video_timelapse, 2);
        sViewsWithIds.put(R.id.rb_video_slow_motion, 3);
        sViewsWithIds.put(R.id.rb_video_and_photo, 4);
        sViewsWithIds.put(R.id.rb_video_looping, 5);
    }
    private long mDirtyFlags = -1L;

    public MenuChangeVideoModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MenuChangeVideoModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow sViewsWithIds, not the argument order: rb_video_and_photo is in slot
        // 4, so bindings[4] becomes rbVideoAndPhoto, and bindings[1] becomes rbVideoNormal.
        super(bindingComponent, root, 0, (RadioGroup) bindings[0], (RadioButton) bindings[4],
                (RadioButton) bindings[5], (RadioButton) bindings[1], (RadioButton) bindings[3],
                (RadioButton) bindings[2]);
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
