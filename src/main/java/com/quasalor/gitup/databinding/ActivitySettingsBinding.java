package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base for bindings of the activity_settings layout: the toolbar with its title bar and the
 * settings list.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentSettingsBinding contentSettings, TitlebarBinding titleBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentSettings = contentSettings;
        setContainedBinding(this.contentSettings);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.toolbar = toolbar;
    }

    public final ContentSettingsBinding contentSettings;

    public final TitlebarBinding titleBar;

    public final Toolbar toolbar;
}
