/*
 * Declares the view holder for the photo parameter menu: a root layout with a labelled list for
 * resolution and one for shutter speed, separated by a space.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

/**
 * Base binding for the two-row photo parameter menu.
 */
public abstract class MenuPhotoNormalBinding extends ViewDataBinding {

    /**
     * The arguments come in field order; the subclass chooses each slot by index.
     */
    protected MenuPhotoNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout paramMenu, RecyclerView rcv1, RecyclerView rcv2, Space space1, TextView tvResolution, TextView tvShutterSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paramMenu = paramMenu;
        this.rcv1 = rcv1;
        this.rcv2 = rcv2;
        this.space1 = space1;
        this.tvResolution = tvResolution;
        this.tvShutterSpeed = tvShutterSpeed;
    }

    /**
     * The layout's root view.
     */
    public final LinearLayout paramMenu;

    /**
     * The list placed under tvResolution in the layout's id order.
     */
    public final RecyclerView rcv1;

    public final RecyclerView rcv2;

    public final Space space1;

    public final TextView tvResolution;

    public final TextView tvShutterSpeed;
}
