/*
 * Abstract binding for the album item layout. It exposes the item's views as final fields and
 * holds a FileData variable that concrete subclasses set through setFile and callers read through
 * getFile. Static inflate and bind methods resolve to R.layout.item_album and cast the result to
 * this type.
 */
package com.quasalor.gitup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasalor.gitupcar.ui.model.FileData;

public abstract class ItemAlbumBinding extends ViewDataBinding {

    @Bindable
    protected FileData mFile;
    /**
     * Stores the views directly; none is an included binding, so there is no setContainedBinding
     * step.
     */
    protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout itemView, ImageView ivItem, ImageView ivItemSelected, ImageView ivVideoTag, ProgressBar loading, TextView tvFileSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.ivItem = ivItem;
        this.ivItemSelected = ivItemSelected;
        this.ivVideoTag = ivVideoTag;
        this.loading = loading;
        this.tvFileSize = tvFileSize;
    }
    public final RelativeLayout itemView;

    public final ImageView ivItem;

    public final ImageView ivItemSelected;

    public final ImageView ivVideoTag;

    public final ProgressBar loading;

    public final TextView tvFileSize;

    /**
     * Left to the concrete binding, which must both store the file and decide how the views react
     * to it.
     */
    public abstract void setFile(FileData file);
    /**
     * Returns whatever the subclass last stored, or null before any setFile call.
     */
    public FileData getFile() {
        return mFile;
    }

    /**
     * Uses the default component from DataBindingUtil and delegates to the four-argument form.
     */
    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAlbumBinding)ViewDataBinding.inflateInternal(inflater, com.quasalor.gitup.R.layout.item_album, root, attachToRoot, bindingComponent);
    }
    public static ItemAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlbumBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent with attachToRoot false: the item is inflated detached, and the caller
        // attaches it.
        return (ItemAlbumBinding)ViewDataBinding.inflateInternal(inflater, com.quasalor.gitup.R.layout.item_album, null, false, bindingComponent);
    }
    public static ItemAlbumBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlbumBinding bind(View view, Object bindingComponent) {
        // Resolves the binding for an existing view against R.layout.item_album and casts it.
        return (ItemAlbumBinding)bind(bindingComponent, view, com.quasalor.gitup.R.layout.item_album);
    }
}
