/*
 * Binds the menu_video_time_lapse layout without any expressions. A static table gives each view
 * with an id a slot, and mapBindings fills a nine-slot array from the inflated root. The private
 * constructor then casts those slots into the fields of MenuVideoTimeLapseBinding. The only state
 * is the dirty flag, and a rebind just clears it.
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
 * Binding for menu_video_time_lapse; it hands the mapped views to the base class and binds no expressions.
 */
public class MenuVideoTimeLapseBindingImpl extends MenuVideoTimeLapseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root LinearLayout, so the ids start at 1. The array size passed below must be at least 9,
     * one more than the highest slot, 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_aspect_radio, 1);
        sViewsWithIds.put(R.id.rcv1, 2);
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.tv_resolution, 4);
        sViewsWithIds.put(R.id.rcv2, 5);
        sViewsWithIds.put(R.id.space2, 6);
        sViewsWithIds.put(R.id.tv_interval, 7);
        sViewsWithIds.put(R.id.rcv3, 8);
    }
    /**
     * Starts at -1, so everything is dirty. invalidateAll sets it to 1 and executeBindings sets it
     * to 0, and only then does hasPendingBindings return false.
     */
    private long mDirtyFlags = -1L;

    public MenuVideoTimeLapseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MenuVideoTimeLapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the put calls, not the order of the arguments. For example, the
        // second RecyclerView argument is slot 5 (rcv2), and the last TextView is slot 4
        // (tv_resolution).
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[2],
                (RecyclerView) bindings[5], (RecyclerView) bindings[8], (Space) bindings[3],
                (Space) bindings[6], (TextView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[4]);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
