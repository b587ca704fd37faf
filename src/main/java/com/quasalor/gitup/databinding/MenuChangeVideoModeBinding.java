/*
 * Declares the view holder for the video mode menu, keeping the radio group and its five buttons
 * as final fields that callers read to check or change the selected mode.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Base binding for the video mode menu; the last three modes start hidden.
 */
public abstract class MenuChangeVideoModeBinding extends ViewDataBinding {

    /**
     * The parameters come in field order, not slot order, so the subclass has to pick each slot by
     * index.
     */
    protected MenuChangeVideoModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup changeVideoMode, RadioButton rbVideoAndPhoto, RadioButton rbVideoLooping, RadioButton rbVideoNormal, RadioButton rbVideoSlowMotion, RadioButton rbVideoTimelapse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeVideoMode = changeVideoMode;
        this.rbVideoAndPhoto = rbVideoAndPhoto;
        this.rbVideoLooping = rbVideoLooping;
        this.rbVideoNormal = rbVideoNormal;
        this.rbVideoSlowMotion = rbVideoSlowMotion;
        this.rbVideoTimelapse = rbVideoTimelapse;
    }

    /**
     * The layout's root view.
     */
    public final RadioGroup changeVideoMode;

    public final RadioButton rbVideoAndPhoto;

    public final RadioButton rbVideoLooping;

    public final RadioButton rbVideoNormal;

    public final RadioButton rbVideoSlowMotion;

    public final RadioButton rbVideoTimelapse;
}
