/*
 * Keeps one album cell's views in step with a FileData. setFile watches the object in observer
 * slot 0 and sets bit 0x1, and onFieldChange turns the object's own property notices into bits 0x2
 * or 0x4. executeBindings then takes and clears the bits under the lock and refreshes only the
 * views whose mask overlaps them. invalidateAll replaces the flags with 0x8, which every mask
 * contains, so the next pass refreshes all views.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasalor.gitup.BR;
import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.util.ImageShowUtil;

/**
 * Binding for one album cell: the thumbnail (a spinner until it is known), the selection mark,
 * the video tag and the size. FileData's thumbPath and selected changes rebind their views.
 */
public class ItemAlbumBindingImpl extends ItemAlbumBinding {

    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 is the root, so
     * the array has six entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_item, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.iv_video_tag, 3);
        sViewsWithIds.put(R.id.iv_item_selected, 4);
        sViewsWithIds.put(R.id.tv_file_size, 5);
    }
    /**
     * 0x1 file, 0x2 file.thumbPath, 0x4 file.selected, 0x8 all.
     */
    private long mDirtyFlags = -1L;

    public ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setFile fills, and
        // each cast index must match the slot put in sViewsWithIds.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[5]);
        // Clears the root's inflation tag before setRootTag stores this binding on the view.
        itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.file != variableId) return false;
        setFile((FileData) variable);
        return true;
    }

    @Override
    public void setFile(FileData file) {
        // Moves the listener from the previous FileData to this one, so only the current object's
        // notices reach onFieldChange.
        updateRegistration(0, file);
        mFile = file;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a thumbPath notice gives 0x2, which only the thumbnail mask 0xb contains;
        // an unknown property gives 0, returns false and schedules no rebind.
        long flag = fieldId == BR._all ? 0x1L : fieldId == BR.thumbPath ? 0x2L : fieldId == BR.selected ? 0x4L : 0;
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return flag != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileData file = mFile;
        // 0xb is file, thumbPath and all, so a change to selected alone (0x4) does not reload the
        // image.
        if ((dirtyFlags & 0xbL) != 0) {
            String thumbPath = file != null ? file.getThumbPath() : null;
            ImageShowUtil.setImageUrl(ivItem, thumbPath);
            // The spinner stays visible until a thumbnail path exists, including when no file is
            // set.
            loading.setVisibility(thumbPath == null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ivItemSelected.setVisibility(file != null && file.isSelected() ? View.VISIBLE : View.GONE);
        }
        // 0x9 is only file and all: the size and the video tag are refreshed when the FileData is
        // replaced, not on its property notices.
        if ((dirtyFlags & 0x9L) != 0) {
            long size = file != null ? file.getSize() : 0;
            ivVideoTag.setVisibility(file != null && file.isPhoto() ? View.GONE : View.VISIBLE);
            // A size of 0 or less gives an empty label rather than a formatted size.
            TextViewBindingAdapter.setText(tvFileSize, size > 0 ? Formatter.formatShortFileSize(getRoot().getContext(), size) : "");
        }
    }
}
