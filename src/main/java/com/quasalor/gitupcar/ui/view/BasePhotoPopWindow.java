/*
 * Abstract base for a photo mode pop-up. getPopView inflates the menu layout into the shared
 * binding, and setViews routes clicks on its three radio buttons to the subclass's onClick.
 * Subclasses keep currentMode in step through setCurrentMode.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.MenuChangePhotoModeBinding;
import com.quasalor.ui.view.BasePopWindow;

public abstract class BasePhotoPopWindow extends BasePopWindow implements View.OnClickListener {

    public MenuChangePhotoModeBinding binding;
    public String currentMode;

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void setCurrentMode(String currentMode);

    public BasePhotoPopWindow(Context context) {
        super(context);
    }

    @Override
    public View getPopView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_change_photo_mode, null, false);
        return binding.changePhotoMode;
    }

    @Override
    public void setViews() {
        binding.rbPhotoNormal.setOnClickListener(this);
        binding.rbPhotoSelftimer.setOnClickListener(this);
        binding.rbPhotoTimelapse.setOnClickListener(this);
    }
}
