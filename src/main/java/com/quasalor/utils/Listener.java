package com.quasalor.utils;

/**
 * Called back when the user has answered a dialog.
 */
public interface Listener {
    void onBack(String data);
}
