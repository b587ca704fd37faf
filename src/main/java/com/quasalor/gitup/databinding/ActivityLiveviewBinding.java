/*
 * Exposes the toolbar and the two include bindings of activity_liveview to the screen code. The
 * constructor stores them and registers each include binding as contained; the portrait binding
 * and the landscape one that extends it both build on this class.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base binding for activity_liveview: the Toolbar with its titlebar and the live view content.
 */
public abstract class ActivityLiveviewBinding extends ViewDataBinding {

    protected ActivityLiveviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentLiveviewBinding contentHome, TitlebarBinding titleBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHome = contentHome;
        setContainedBinding(this.contentHome);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.toolbar = toolbar;
    }

    public final ContentLiveviewBinding contentHome;

    public final TitlebarBinding titleBar;

    public final Toolbar toolbar;
}
