package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

/**
 * Base for bindings of the common_setup_item layout, one settings row: title, value text and
 * on/off switch.
 */
public abstract class CommonSetupItemBinding extends ViewDataBinding {

    protected CommonSetupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat swValue, TextView tvTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swValue = swValue;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    public final SwitchCompat swValue;

    public final TextView tvTitle;

    public final TextView tvValue;
}
