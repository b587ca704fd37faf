/*
 * Callback that receives a mode, as a string, through setMode.
 */
package com.quasalor.gitupcar.ui.listener;

public interface OnModeClickListener {
    void setMode(String mode);
}
