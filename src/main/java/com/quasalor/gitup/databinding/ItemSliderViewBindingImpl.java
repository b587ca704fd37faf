package com.quasalor.gitup.databinding;

import android.view.View;

import com.quasalor.gitup.BR;
import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.model.FileData;

/**
 * Binding for one large-view page: a photo in the BigImageView or a video in the player, and the
 * resolution. FileData's url and resolution changes rebind their views.
 */
public class ItemSliderViewBindingImpl extends ItemSliderViewBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.big_image_view, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.tv_resolution, 3);
    }
    /**
     * flag 0 (0x1L): file
     * flag 1 (0x2L): file.url
     * flag 2 (0x4L): file.resolution
     * flag 3 (0x8L): null
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;

    public ItemSliderViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSliderViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.github.piasy.biv.view.BigImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.xiao.nicevideoplayer.NiceVideoPlayer) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.file == variableId) {
            setFile((FileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(FileData File) {
        updateRegistration(0, File);
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFile((FileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFile(FileData File, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.url) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.resolution) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileData file = mFile;
        String fileUrl = null;
        String fileResolution = null;
        int filePhotoViewVISIBLEViewGONE = 0;
        int filePhotoViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (file != null) {
                    fileUrl = file.getUrl();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (file != null) {
                    fileResolution = file.getResolution();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                boolean filePhoto = file != null && file.isPhoto();
                filePhotoViewVISIBLEViewGONE = filePhoto ? View.VISIBLE : View.GONE;
                filePhotoViewGONEViewVISIBLE = filePhoto ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.bigImageView.setVisibility(filePhotoViewVISIBLEViewGONE);
            this.videoPlayer.setVisibility(filePhotoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.quasalor.gitupcar.util.ImageShowUtil.showLargeImage(this.bigImageView, fileUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvResolution, fileResolution);
        }
    }
}
