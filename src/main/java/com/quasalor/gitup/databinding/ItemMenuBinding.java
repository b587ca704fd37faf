/*
 * Declares the view holder for the item_menu layout, whose single view is a text view, and
 * inflates that layout through the default binding component.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base binding for one option of a parameter menu row (item_menu).
 */
public abstract class ItemMenuBinding extends ViewDataBinding {

    protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }
    /**
     * The layout's root view; ItemMenuBindingImpl passes mapBindings slot 0 here.
     */
    public final TextView tvItem;

    /**
     * Returns the binding created for R.layout.item_menu, cast to this base type.
     */
    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemMenuBinding)ViewDataBinding.inflateInternal(inflater, com.quasalor.gitup.R.layout.item_menu, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
