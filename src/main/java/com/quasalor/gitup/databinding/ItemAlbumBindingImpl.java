package com.quasalor.gitup.databinding;

import android.view.View;

import com.quasalor.gitup.BR;
import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.model.FileData;

/**
 * Binding for one album cell: the thumbnail (with a spinner until it is known), the selection
 * mark, the video tag and the size. FileData's thumbPath and selected changes rebind their views.
 */
public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.iv_video_tag, 3);
        sViewsWithIds.put(R.id.iv_item_selected, 4);
        sViewsWithIds.put(R.id.tv_file_size, 5);
    }
    /**
     * flag 0 (0x1L): file
     * flag 1 (0x2L): file.thumbPath
     * flag 2 (0x4L): file.selected
     * flag 3 (0x8L): null
     */
    private long mDirtyFlags = -1L;

    public ItemAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.itemView.setTag(null);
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
        else if (fieldId == BR.thumbPath) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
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
        String fileThumbPath = null;
        int fileThumbPathNullViewVISIBLEViewGONE = 0;
        int fileSelectedViewVISIBLEViewGONE = 0;
        int filePhotoViewGONEViewVISIBLE = 0;
        String fileSizeText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (file != null) {
                    fileThumbPath = file.getThumbPath();
                }
                fileThumbPathNullViewVISIBLEViewGONE = fileThumbPath == null ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                boolean fileSelected = file != null && file.isSelected();
                fileSelectedViewVISIBLEViewGONE = fileSelected ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                boolean filePhoto = file != null && file.isPhoto();
                long fileSize = file != null ? file.getSize() : 0;
                filePhotoViewGONEViewVISIBLE = filePhoto ? View.GONE : View.VISIBLE;
                fileSizeText = fileSize > 0 ? android.text.format.Formatter.formatShortFileSize(getRoot().getContext(), fileSize) : "";
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            com.quasalor.gitupcar.util.ImageShowUtil.setImageUrl(this.ivItem, fileThumbPath);
            this.loading.setVisibility(fileThumbPathNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivItemSelected.setVisibility(fileSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivVideoTag.setVisibility(filePhotoViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, fileSizeText);
        }
    }
}
