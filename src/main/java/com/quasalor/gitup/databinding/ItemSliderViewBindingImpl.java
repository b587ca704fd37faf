/*
 * Keeps one large-view page in step with a FileData. setFile watches the object in slot 0 and sets
 * bit 0x1, and onFieldChange maps url and resolution notices to 0x2 and 0x4. executeBindings takes
 * and clears the bits under the lock and runs only the blocks whose masks overlap them.
 * invalidateAll sets 0x8, which every mask contains.
 */
package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.piasy.biv.view.BigImageView;
import com.quasalor.gitup.BR;
import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.util.ImageShowUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Binding for one large-view page: a photo in the BigImageView or else the player, and the
 * resolution. FileData's url and resolution changes rebind their views.
 */
public class ItemSliderViewBindingImpl extends ItemSliderViewBinding {

    /**
     * Slot indexes for mapBindings; slot 0 is the root, so the array has four entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.big_image_view, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.tv_resolution, 3);
    }
    /**
     * 0x1 file, 0x2 file.url, 0x4 file.resolution, 0x8 all.
     */
    private long mDirtyFlags = -1L;

    public ItemSliderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSliderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is not passed to the base, and the one local field is the FileData
        // slot.
        super(bindingComponent, root, 1, (BigImageView) bindings[1], (TextView) bindings[3], (NiceVideoPlayer) bindings[2]);
        // Clears the root's inflation tag before setRootTag stores this binding on it.
        root.setTag(null);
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
        // Moves the listener off the previous FileData so stale url or resolution notices no
        // longer mark this page dirty.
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
        // An unknown property gives 0 and returns false, so it schedules no rebind.
        long flag = fieldId == BR._all ? 0x1L : fieldId == BR.url ? 0x2L : fieldId == BR.resolution ? 0x4L : 0;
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
        // 0x9 is file and all: which viewer shows is decided only when the FileData is replaced.
        if ((dirtyFlags & 0x9L) != 0) {
            // With no file, photo is false, so the player is shown and the image view hidden.
            boolean photo = file != null && file.isPhoto();
            bigImageView.setVisibility(photo ? View.VISIBLE : View.GONE);
            videoPlayer.setVisibility(photo ? View.GONE : View.VISIBLE);
        }
        // For example, a url notice sets 0x2; 0x2 & 0xb is nonzero, so only the image reloads,
        // while 0x2 & 0x9 and 0x2 & 0xd are 0.
        if ((dirtyFlags & 0xbL) != 0) {
            // Loads the image even when the page shows the player.
            ImageShowUtil.showLargeImage(bigImageView, file != null ? file.getUrl() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(tvResolution, file != null ? file.getResolution() : null);
        }
    }
}
