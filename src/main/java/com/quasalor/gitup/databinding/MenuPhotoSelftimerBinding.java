/*
 * Declares the view holder for the self-timer photo menu, keeping its root layout and three lists
 * as final fields that callers fill.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base binding for the three-row photo self-timer parameter menu.
 */
public abstract class MenuPhotoSelftimerBinding extends ViewDataBinding {

    /**
     * The lists arrive in slot order 1 to 3 from the subclass.
     */
    protected MenuPhotoSelftimerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout paramMenu, RecyclerView rcv1, RecyclerView rcv2, RecyclerView rcv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paramMenu = paramMenu;
        this.rcv1 = rcv1;
        this.rcv2 = rcv2;
        this.rcv3 = rcv3;
    }

    /**
     * The layout's root view.
     */
    public final LinearLayout paramMenu;

    public final RecyclerView rcv1;

    public final RecyclerView rcv2;

    public final RecyclerView rcv3;
}
