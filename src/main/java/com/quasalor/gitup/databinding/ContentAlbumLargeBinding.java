/*
 * Exposes the pager and the two action buttons of content_album_large. The constructor stores each
 * in a final field, and its parameters follow the alphabetical order of those field names rather
 * than the layout order.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.quasalor.gitupcar.ui.view.RecyclerViewPager;

/**
 * Base for bindings of the content_album_large layout: the pager and the download and delete
 * buttons.
 */
public abstract class ContentAlbumLargeBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views in this order.
     */
    protected ContentAlbumLargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeleteSelect, ImageView ivDownloadSelect, RecyclerViewPager rcvLargeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteSelect = ivDeleteSelect;
        this.ivDownloadSelect = ivDownloadSelect;
        this.rcvLargeImage = rcvLargeImage;
    }

    public final ImageView ivDeleteSelect;

    public final ImageView ivDownloadSelect;

    public final RecyclerViewPager rcvLargeImage;
}
