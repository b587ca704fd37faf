/*
 * Declares the view holder for the photo mode menu, keeping the radio group and its three buttons
 * as final fields that callers read to check or change the selection.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Base binding for the photo mode menu: a radio group of the three photo modes.
 */
public abstract class MenuChangePhotoModeBinding extends ViewDataBinding {

    /**
     * The parameter order matches the fields, not the slot order from mapBindings.
     */
    protected MenuChangePhotoModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup changePhotoMode, RadioButton rbPhotoNormal, RadioButton rbPhotoSelftimer, RadioButton rbPhotoTimelapse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePhotoMode = changePhotoMode;
        this.rbPhotoNormal = rbPhotoNormal;
        this.rbPhotoSelftimer = rbPhotoSelftimer;
        this.rbPhotoTimelapse = rbPhotoTimelapse;
    }

    /**
     * The layout's root view.
     */
    public final RadioGroup changePhotoMode;

    public final RadioButton rbPhotoNormal;

    public final RadioButton rbPhotoSelftimer;

    public final RadioButton rbPhotoTimelapse;
}
