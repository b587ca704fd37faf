package com.quasalor.gitup.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for layout-land/activity_liveview: the same slots and includes as the portrait layout.
 */
public class ActivityLiveviewBindingLandImpl extends ActivityLiveviewBindingImpl {

    public ActivityLiveviewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
