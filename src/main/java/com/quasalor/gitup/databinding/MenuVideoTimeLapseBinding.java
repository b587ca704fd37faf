/*
 * Declares the view holder for a video parameter menu with three labelled lists split by two
 * spaces, keeping each view as a final field. No binding variable is declared, so callers fill the
 * lists and labels themselves.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

/**
 * Base binding for the video parameter menu: aspect, resolution and interval rows.
 */
public abstract class MenuVideoTimeLapseBinding extends ViewDataBinding {

    /**
     * The arguments come in field order; a subclass has to pick each view from its slot by index.
     */
    protected MenuVideoTimeLapseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout paramMenu, RecyclerView rcv1, RecyclerView rcv2, RecyclerView rcv3, Space space1, Space space2, TextView tvAspectRadio, TextView tvInterval, TextView tvResolution) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paramMenu = paramMenu;
        this.rcv1 = rcv1;
        this.rcv2 = rcv2;
        this.rcv3 = rcv3;
        this.space1 = space1;
        this.space2 = space2;
        this.tvAspectRadio = tvAspectRadio;
        this.tvInterval = tvInterval;
        this.tvResolution = tvResolution;
    }

    /**
     * The layout's root view.
     */
    public final LinearLayout paramMenu;

    /**
     * The three lists, which callers fill with the options for each row.
     */
    public final RecyclerView rcv1;

    public final RecyclerView rcv2;

    public final RecyclerView rcv3;

    /**
     * The two spaces that separate the rows.
     */
    public final Space space1;

    public final Space space2;

    /**
     * Row labels, read or set directly by callers.
     */
    public final TextView tvAspectRadio;

    public final TextView tvInterval;

    public final TextView tvResolution;
}
