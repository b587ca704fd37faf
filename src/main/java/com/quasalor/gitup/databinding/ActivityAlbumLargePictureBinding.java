/*
 * Holds the views of activity_album_large_picture for the screen code. The constructor stores the
 * two include bindings and the toolbar, and registers each include binding as contained so it is
 * tied to this parent binding.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base for bindings of the activity_album_large_picture layout: the toolbar with its title bar
 * and the pager.
 */
public abstract class ActivityAlbumLargePictureBinding extends ViewDataBinding {

    protected ActivityAlbumLargePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentAlbumLargeBinding contentAlbumLarge, TitlebarBinding titleBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentAlbumLarge = contentAlbumLarge;
        setContainedBinding(this.contentAlbumLarge);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        // The toolbar is a plain view, not a binding, so it is not registered as contained.
        this.toolbar = toolbar;
    }

    public final ContentAlbumLargeBinding contentAlbumLarge;

    public final TitlebarBinding titleBar;

    public final Toolbar toolbar;
}
