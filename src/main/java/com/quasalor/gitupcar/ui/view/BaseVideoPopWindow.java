/*
 * Abstract base for a video mode pop-up. getPopView inflates the video menu into binding, and
 * setViews sends clicks on the two radio buttons to the subclass's onClick. That method reads the
 * currentMode stored by setCurrentMode.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.MenuChangeVideoModeBinding;
import com.quasalor.ui.view.BasePopWindow;

public abstract class BaseVideoPopWindow extends BasePopWindow implements View.OnClickListener {

    /**
     * Public so that subclasses can reach the radio buttons; it is assigned only in getPopView.
     */
    public MenuChangeVideoModeBinding binding;
    public String currentMode;

    abstract void setCurrentMode(String currentMode);

    public BaseVideoPopWindow(Context context) {
        super(context);
    }

    @Override
    public View getPopView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_change_video_mode, null, false);
        return binding.changeVideoMode;
    }

    @Override
    public void setViews() {
        binding.rbVideoNormal.setOnClickListener(this);
        binding.rbVideoTimelapse.setOnClickListener(this);
    }
}
