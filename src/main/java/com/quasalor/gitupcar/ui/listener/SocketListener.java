/*
 * Callbacks for connection success, failure and break, a finished send, and received bytes with an
 * id and length.
 */
package com.quasalor.gitupcar.ui.listener;

public interface SocketListener {

    void onConnectFailed();

    void onConnectSuccess();

    void onConnectBreak();

    void onSendSuccess();

    void onReceive(int id, byte[] buf, int length);
}
