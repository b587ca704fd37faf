package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base for bindings of the activity_album layout: the toolbar with its title bar and the file grid.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {

    protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentAlbumBinding contentAlbum, TitlebarBinding titleBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentAlbum = contentAlbum;
        setContainedBinding(this.contentAlbum);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.toolbar = toolbar;
    }

    public final ContentAlbumBinding contentAlbum;

    public final TitlebarBinding titleBar;

    public final Toolbar toolbar;
}
