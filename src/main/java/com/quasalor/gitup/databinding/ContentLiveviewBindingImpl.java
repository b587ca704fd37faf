/*
 * Binds the live view layout to its views. A static table maps each view ID to an array slot, and
 * the public constructor fills that array from the inflated tree. The private constructor then
 * casts the slots into the ContentLiveviewBinding superclass. The dirty-flag methods run the usual
 * rebind cycle, but no variables or observable fields exist, so executeBindings only clears the
 * flags.
 */
package com.quasalor.gitup.databinding;

import android.view.View;

import com.quasalor.gitup.R;

public class ContentLiveviewBindingImpl extends ContentLiveviewBinding  {

    /**
     * Null, so mapBindings attaches no nested binding layouts for this tree.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 and slot 0 is kept for the root view, which is why mapBindings is
        // asked for 22 slots. R.id.liveView_layout and R.id.liveview_layout are distinct IDs that
        // differ only in case, and they land in slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liveView_layout, 1);
        sViewsWithIds.put(R.id.liveview_layout, 2);
        sViewsWithIds.put(R.id.recording_status, 3);
        sViewsWithIds.put(R.id.tv_time_lapse_tip, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tv_recording_time, 6);
        sViewsWithIds.put(R.id.pb_recording_on, 7);
        sViewsWithIds.put(R.id.ll_mode, 8);
        sViewsWithIds.put(R.id.tv_camera_mode, 9);
        sViewsWithIds.put(R.id.ll_resolution, 10);
        sViewsWithIds.put(R.id.tv_resolution, 11);
        sViewsWithIds.put(R.id.ll_interval, 12);
        sViewsWithIds.put(R.id.tv_interval, 13);
        sViewsWithIds.put(R.id.iv_battery, 14);
        sViewsWithIds.put(R.id.group_button_bottom, 15);
        sViewsWithIds.put(R.id.iv_album, 16);
        sViewsWithIds.put(R.id.iv_show_menu_mode, 17);
        sViewsWithIds.put(R.id.iv_record, 18);
        sViewsWithIds.put(R.id.iv_show_menu_param, 19);
        sViewsWithIds.put(R.id.iv_mode_change, 20);
        sViewsWithIds.put(R.id.tv_record_count, 21);
    }
    /**
     * Starts at -1L (every bit set), so a binding counts as pending from birth; afterwards the
     * only bit ever set is 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public ContentLiveviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree and stores each view found in sViewsWithIds at its slot; a slot
        // whose view is absent stays null, as Java array entries start out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ContentLiveviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange watching
        // nothing. Arguments follow the superclass parameter order, not slot order: for example,
        // the first is slot 15 and the second is slot 16.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.quasalor.ui.ijkmedia.IjkVideoView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root; clearing its tag drops the marker mapBindings used, and
        // setRootTag links this binding to the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings also read and
        // reset.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means an invalidateAll racing with this call cannot
        // be half applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
