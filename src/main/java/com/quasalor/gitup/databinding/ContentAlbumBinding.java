/*
 * Exposes the four views of content_album to the screen code. The constructor only stores them in
 * final fields, so they stay fixed for the binding's life.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for bindings of the content_album layout: the grid, its empty tip and the download and
 * delete buttons.
 */
public abstract class ContentAlbumBinding extends ViewDataBinding {

    /**
     * Parameters run in alphabetical order of the field names, not in layout order, so subclasses
     * must pass the views to match.
     */
    protected ContentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeleteSelect, ImageView ivDownloadSelect, RecyclerView rcvAlbum, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteSelect = ivDeleteSelect;
        this.ivDownloadSelect = ivDownloadSelect;
        this.rcvAlbum = rcvAlbum;
        this.tvEmpty = tvEmpty;
    }

    public final ImageView ivDeleteSelect;

    public final ImageView ivDownloadSelect;

    public final RecyclerView rcvAlbum;

    public final TextView tvEmpty;
}
