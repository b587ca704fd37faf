package com.quasalor.camkit;

import com.quasalor.camkit.listener.SocketListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP connection to the camera's status port. connect() runs on its own thread and then reads
 * until the connection ends, handing every read to the listener.
 */
public class TcpClient {
    private static final String TAG = "TcpClient";

    private final String ip;
    private final int port;
    private volatile Socket socket;
    private SocketListener socketListener;

    public TcpClient(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public void setSocketListener(SocketListener socketListener) {
        this.socketListener = socketListener;
    }

    public void connect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(ip, port), 5000);
                } catch (IOException e) {
                    LogUtils.e(TAG, "connect: " + e);
                    socketListener.onConnectFailed();
                    return;
                }
                socketListener.onConnectSuccess();
                try {
                    InputStream in = socket.getInputStream();
                    byte[] buffer = new byte[1024];
                    // The listener decodes the bytes before the next read reuses the buffer.
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        socketListener.onReceive(buffer, count);
                    }
                } catch (IOException e) {
                    LogUtils.d(TAG, "read: " + e);
                }
                socketListener.onConnectBreak();
            }
        }).start();
    }

    /**
     * Sent on its own thread, since the caller may be the main thread.
     */
    public void sendMessage(final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket.getOutputStream().write(msg.getBytes("UTF-8"));
                    socketListener.onSendSuccess();
                } catch (IOException e) {
                    LogUtils.e(TAG, "send: " + e);
                }
            }
        }).start();
    }

    public void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "close: " + e);
        }
    }

    public String getLocalAddress() {
        return socket.getLocalAddress().getHostAddress();
    }
}
