package com.quasalor.camkit.listener;

/**
 * Callbacks for connection state, sends and received message bytes.
 */
public interface SocketListener {

    /**
     * Gives the raw bytes of a received message: the first count bytes of body.
     */
    void onReceive(byte[] body, int count);

    void onConnectSuccess();

    void onConnectBreak();

    void onSendSuccess();

    void onConnectFailed();
}
