package com.quasalor.camkit.listener;

/**
 * Callbacks for connection state, sends and received message bytes.
 */
public interface SocketListener {

    /**
     * Gives the raw bytes of a received message together with its command type.
     */
    void onReceive(byte[] body, int cmdType);

    void onConnectSuccess();

    void onConnectBreak();

    void onSendSuccess();

    void onConnectFailed();
}
