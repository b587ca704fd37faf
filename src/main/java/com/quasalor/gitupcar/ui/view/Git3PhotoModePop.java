/*
 * Changes the photo mode from a three-button pop-up by sending single-setting commands through
 * GitupTools with the stored callback. setCurrentMode must run before any click, because onClick
 * compares the clicked button with currentMode to decide which setting to send. Picking the mode
 * that is already active sends nothing.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.view.View;

import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.data.SettingDatas;

public class Git3PhotoModePop extends BasePhotoPopWindow {

    private CommandCallBack mCallBack;

    public Git3PhotoModePop(Context context, CommandCallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
        if (currentMode.equals(SettingDatas.G3_NORMAL)) {
            binding.rbPhotoNormal.setChecked(true);
        } else if (currentMode.equals(SettingDatas.G3_SELF_TIMER)) {
            binding.rbPhotoSelftimer.setChecked(true);
        } else if (currentMode.equals(SettingDatas.G3_TIME_LAPSE)) {
            binding.rbPhotoTimelapse.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a callback nothing is sent and the window stays open.
        if (null == mCallBack) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Normal is reached by clearing whichever setting is on: from self-timer, setting 9004 is
        // sent as 0; from time-lapse, setting 9003 is sent as 0.
        if (v == binding.rbPhotoNormal) {
            if (currentMode.equals(SettingDatas.G3_SELF_TIMER)) {
                GitupTools.setSingleSettings(9004, 0, mCallBack);
            } else if (currentMode.equals(SettingDatas.G3_TIME_LAPSE)) {
                GitupTools.setSingleSettings(9003, 0, mCallBack);
            } else {
                // Already normal: no command is sent, so the indicator shown above is hidden
                // again.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else if (v == binding.rbPhotoSelftimer) {
            if (!currentMode.equals(SettingDatas.G3_SELF_TIMER)) {
                GitupTools.setSingleSettings(9004, 1, mCallBack);
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else if (v == binding.rbPhotoTimelapse) {
            if (!currentMode.equals(SettingDatas.G3_TIME_LAPSE)) {
                GitupTools.setSingleSettings(9003, 1, mCallBack);
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
        dismiss();
    }
}
