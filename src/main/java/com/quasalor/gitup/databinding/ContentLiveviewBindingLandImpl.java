/*
 * Binds a variant of the live view layout that has 19 mapped views instead of 21. It follows the
 * same path as the other implementation: an ID-to-slot table, mapBindings, then slot casts into
 * ContentLiveviewBinding. The superclass fields for the two views this layout lacks receive null.
 * Dirty flags follow the usual rebind cycle, with nothing bound.
 */
package com.quasalor.gitup.databinding;

import android.view.View;

import com.quasalor.gitup.R;

public class ContentLiveviewBindingLandImpl extends ContentLiveviewBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Compared with the other table, R.id.recording_status and R.id.tv_record_count are
        // absent, so slots shift down. For example, tv_time_lapse_tip is slot 3 here but slot 4
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liveView_layout, 1);
        sViewsWithIds.put(R.id.liveview_layout, 2);
        sViewsWithIds.put(R.id.tv_time_lapse_tip, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.tv_recording_time, 5);
        sViewsWithIds.put(R.id.pb_recording_on, 6);
        sViewsWithIds.put(R.id.ll_mode, 7);
        sViewsWithIds.put(R.id.tv_camera_mode, 8);
        sViewsWithIds.put(R.id.ll_resolution, 9);
        sViewsWithIds.put(R.id.tv_resolution, 10);
        sViewsWithIds.put(R.id.ll_interval, 11);
        sViewsWithIds.put(R.id.tv_interval, 12);
        sViewsWithIds.put(R.id.iv_battery, 13);
        sViewsWithIds.put(R.id.group_button_bottom, 14);
        sViewsWithIds.put(R.id.iv_album, 15);
        sViewsWithIds.put(R.id.iv_show_menu_mode, 16);
        sViewsWithIds.put(R.id.iv_record, 17);
        sViewsWithIds.put(R.id.iv_show_menu_param, 18);
        sViewsWithIds.put(R.id.iv_mode_change, 19);
    }
    /**
     * All bits set at start, so hasPendingBindings reports true until the first executeBindings;
     * invalidateAll later sets only bit 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public ContentLiveviewBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 20 slots are the 19 IDs above plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentLiveviewBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The two null arguments sit where the other
        // implementation passes the recording_status ProgressBar and the tv_record_count TextView,
        // so code reading those superclass fields must handle null with this layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.quasalor.ui.ijkmedia.IjkVideoView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's mapping tag and attaches this binding to the root so it can be found
        // from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because executeBindings may reset the same field concurrently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a concurrent invalidateAll is not half
        // applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
