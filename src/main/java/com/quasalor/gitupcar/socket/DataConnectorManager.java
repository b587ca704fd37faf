/*
 * Keeps one shared connection to the camera's data port. connect() opens it on a new thread,
 * registers with a 261 command, and then writes each incoming chunk into whichever output stream
 * is set at that moment, dropping the chunk when none is set. The socket and the stream are
 * guarded by the instance lock, so another thread can swap the stream or disconnect while reading
 * goes on. Closing the socket ends the read loop through an IOException, which is only logged.
 */
package com.quasalor.gitupcar.socket;

import com.quasalor.camkit.Constant;
import com.quasalor.camkit.LogUtils;
import com.quasalor.gitupcar.ui.model.Command;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The F1 camera's data socket (Constant.IP:8787). Once connected it names itself to the camera
 * with 261 (type "TCP", param = its address); file bytes that arrive then are written to the
 * output stream set last, and each read's byte count goes to getDataObservable().
 */
public class DataConnectorManager {
    private static final String TAG = "DataConnectorManager";
    private static final int PORT = 8787;
    private static DataConnectorManager instance;

    private final PublishSubject<Integer> dataSubject = PublishSubject.create();
    private Socket socket;
    private OutputStream outputStream;

    public static synchronized DataConnectorManager getInstance() {
        if (instance == null) {
            instance = new DataConnectorManager();
        }
        return instance;
    }

    public Observable<Integer> getDataObservable() {
        return dataSubject;
    }

    /**
     * Closes the stream set before.
     */
    public synchronized void setOutputStream(OutputStream outputStream) {
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
            }
        }
        this.outputStream = outputStream;
    }

    /**
     * Connects and reads on its own thread until disconnect().
     */
    public void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket(Constant.IP, PORT);
                    synchronized (DataConnectorManager.this) {
                        // The socket is stored under the lock so that disconnect() on another
                        // thread can see it and close it.
                        DataConnectorManager.this.socket = socket;
                    }
                    // The param is this phone's address on the camera's network, taken from the
                    // socket's local end.
                    Command command = new Command(261, socket.getLocalAddress().getHostAddress());
                    command.setType("TCP");
                    command.send();
                    InputStream in = socket.getInputStream();
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        synchronized (DataConnectorManager.this) {
                            if (outputStream != null) {
                                // The write happens under the lock, so setOutputStream cannot
                                // close the stream halfway through a chunk.
                                outputStream.write(buffer, 0, count);
                            }
                        }
                        // Counts are sent outside the lock and even when no stream is set, so
                        // subscribers also see bytes that were dropped.
                        dataSubject.onNext(count);
                    }
                } catch (IOException e) {
                    LogUtils.d(TAG, "data socket: " + e);
                }
            }
        }.start();
    }

    public synchronized void disconnect() {
        // The current stream is closed and cleared first, so bytes that arrive before the socket
        // shuts are dropped instead of written.
        setOutputStream(null);
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
    }
}
