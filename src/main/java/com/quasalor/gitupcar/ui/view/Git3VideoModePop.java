/*
 * Switches video between normal and time-lapse through setting 9201, sending 0 for normal and 1
 * for time-lapse. onClick compares the tapped button with the currentMode that setCurrentMode
 * stores. It sends nothing when that mode is already active.
 */
package com.quasalor.gitupcar.ui.view;

import android.content.Context;
import android.view.View;

import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.data.SettingDatas;

public class Git3VideoModePop extends BaseVideoPopWindow {

    private CommandCallBack mCallBack;

    public Git3VideoModePop(Context context, CommandCallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public void setCurrentMode(String currentMode) {
        // A null mode is ignored, which keeps the previous currentMode and button state.
        if (null == currentMode) {
            return;
        }
        this.currentMode = currentMode;
        if (SettingDatas.G3_NORMAL.equals(currentMode)) {
            binding.rbVideoNormal.setChecked(true);
        } else if (SettingDatas.G3_TIME_LAPSE.equals(currentMode)) {
            binding.rbVideoTimelapse.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (mCallBack == null) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (v == binding.rbVideoNormal) {
            // The constant is the receiver, so a null currentMode counts as different and the
            // command is still sent.
            if (!SettingDatas.G3_NORMAL.equals(currentMode)) {
                GitupTools.setSingleSettings(9201, 0, mCallBack);
            } else {
                // No command goes out, so the indicator shown above is hidden again before
                // dismiss.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else if (v == binding.rbVideoTimelapse) {
            if (!SettingDatas.G3_TIME_LAPSE.equals(currentMode)) {
                GitupTools.setSingleSettings(9201, 1, mCallBack);
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
        dismiss();
    }
}
