/*
 * Declares the view holder for one item_slider_view page: a BigImageView for photos, a
 * NiceVideoPlayer, and a resolution label. It keeps the bound FileData in mFile and leaves setFile
 * to the subclass, which registers the object and schedules the rebind.
 */
package com.quasalor.gitup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.piasy.biv.view.BigImageView;
import com.quasalor.gitupcar.ui.model.FileData;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Base binding for one page of the large view in item_slider_view, with a single bindable
 * FileData variable.
 */
public abstract class ItemSliderViewBinding extends ViewDataBinding {

    @Bindable
    protected FileData mFile;

    /**
     * The root view is not stored here; only the three child views are kept.
     */
    protected ItemSliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, BigImageView bigImageView, TextView tvResolution, NiceVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImageView = bigImageView;
        this.tvResolution = tvResolution;
        this.videoPlayer = videoPlayer;
    }

    public final BigImageView bigImageView;

    public final TextView tvResolution;

    public final NiceVideoPlayer videoPlayer;

    /**
     * Implementations must store the file in mFile and request a rebind so the page shows it.
     */
    public abstract void setFile(FileData file);

    /**
     * Inflates R.layout.item_slider_view with the default binding component and casts the result
     * to this base type.
     */
    public static ItemSliderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSliderViewBinding)ViewDataBinding.inflateInternal(inflater, com.quasalor.gitup.R.layout.item_slider_view, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
