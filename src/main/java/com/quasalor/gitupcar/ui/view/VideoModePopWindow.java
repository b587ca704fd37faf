/*
 * Popup listing video recording modes by their display names. setViews shows the slow motion,
 * video plus photo and looping buttons and routes their clicks to onClick. setCurrentMode stores
 * the camera's current mode and checks its button. onClick passes a tapped mode to the registered
 * listener only when it differs from the stored one, then closes the popup.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.view.View;

import com.quasalor.gitupcar.ui.listener.OnModeClickListener;

public class VideoModePopWindow extends BaseVideoPopWindow {
    private OnModeClickListener onModeClickListener;

    public VideoModePopWindow(Context context) {
        super(context);
    }

    @Override
    public void setViews() {
        super.setViews();
        // These three buttons are made visible here and send their clicks to onClick below.
        binding.rbVideoSlowMotion.setVisibility(View.VISIBLE);
        binding.rbVideoSlowMotion.setOnClickListener(this);
        binding.rbVideoAndPhoto.setVisibility(View.VISIBLE);
        binding.rbVideoAndPhoto.setOnClickListener(this);
        binding.rbVideoLooping.setVisibility(View.VISIBLE);
        binding.rbVideoLooping.setOnClickListener(this);
    }

    @Override
    public void setCurrentMode(String modeName) {
        this.currentMode = modeName;
        // modeName must not be null; a name outside the five below leaves every button unchanged,
        // yet it still becomes currentMode, so onClick will then forward any tapped mode.
        if (modeName.equals("Normal")) {
            binding.rbVideoNormal.setChecked(true);
        } else if (modeName.equals("Looping")) {
            binding.rbVideoLooping.setChecked(true);
        } else if (modeName.equals("Time Lapse")) {
            binding.rbVideoTimelapse.setChecked(true);
        } else if (modeName.equals("Slow Motion")) {
            binding.rbVideoSlowMotion.setChecked(true);
        } else if (modeName.equals("Vid+Photo")) {
            binding.rbVideoAndPhoto.setChecked(true);
        }
    }

    public void setOnModeClickListener(OnModeClickListener onModeClickListener) {
        this.onModeClickListener = onModeClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, and the popup is not dismissed either.
        if (onModeClickListener == null) {
            return;
        }
        if (v == binding.rbVideoNormal) {
            // Tapping the mode already in use sends nothing to the listener but still closes the
            // popup.
            if (!currentMode.equals("Normal"))
                onModeClickListener.setMode("Normal");
        } else if (v == binding.rbVideoLooping) {
            if (!currentMode.equals("Looping"))
                onModeClickListener.setMode("Looping");
        } else if (v == binding.rbVideoTimelapse) {
            if (!currentMode.equals("Time Lapse"))
                onModeClickListener.setMode("Time Lapse");
        } else if (v == binding.rbVideoSlowMotion) {
            if (!currentMode.equals("Slow Motion"))
                onModeClickListener.setMode("Slow Motion");
        } else if (v == binding.rbVideoAndPhoto) {
            if (!currentMode.equals("Vid+Photo"))
                onModeClickListener.setMode("Vid+Photo");
        }
        dismiss();
    }
}
