/*
 * Holds the three ImageViews and one TextView of the titlebar layout as final fields. A subclass
 * maps these views out of the inflated root and assigns them once, in this constructor.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the titlebar layout shown inside each screen's Toolbar.
 */
public abstract class TitlebarBinding extends ViewDataBinding {

    protected TitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleLeft, ImageView titleLogo, TextView titleName, ImageView titleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLeft = titleLeft;
        this.titleLogo = titleLogo;
        this.titleName = titleName;
        this.titleRight = titleRight;
    }

    public final ImageView titleLeft;

    public final ImageView titleLogo;

    public final TextView titleName;

    public final ImageView titleRight;
}
