/*
 * Callback interface for an integer status, a connection made, and a connection broken.
 */
package com.quasalor.camkit.listener;

public interface NotifyStatusListener {

    void onReceive(int status);

    void onConnected();

    void onBreak();
}
