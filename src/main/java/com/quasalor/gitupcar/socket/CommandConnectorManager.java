package com.quasalor.gitupcar.socket;

import com.quasalor.camkit.Constant;
import com.quasalor.camkit.LogUtils;
import com.quasalor.gitupcar.ui.model.Command;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The F1 camera's command socket (Constant.IP:7878), one JSON object per line each way. Every
 * reply goes to the subscribers of getCommandObservable(); a 257 reply's param is the session
 * token, sent with every later command. Sends run in order on one thread, which connects first
 * when there is no connection.
 */
public class CommandConnectorManager {
    private static final String TAG = "CommandConnectorManager";
    private static final int PORT = 7878;
    private static CommandConnectorManager instance;

    private final Subject<Command> commandSubject = PublishSubject.<Command>create().toSerialized();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private Socket socket;
    private Writer writer;
    /**
     * 0 means no session.
     */
    private volatile int session;

    public static synchronized CommandConnectorManager getInstance() {
        if (instance == null) {
            instance = new CommandConnectorManager();
        }
        return instance;
    }

    public Observable<Command> getCommandObservable() {
        return commandSubject;
    }

    public int getSession() {
        return session;
    }

    /**
     * A command that cannot be written comes back to the subscribers as a failed reply.
     */
    public void send(final Command command) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket == null) {
                        connect();
                    }
                    writer.write(command.toJson(session) + "\n");
                    writer.flush();
                } catch (Exception e) {
                    LogUtils.e(TAG, "send " + command.getMsg_id() + ": " + e);
                    close();
                    command.setRval(-1);
                    commandSubject.onNext(command);
                }
            }
        });
    }

    private void connect() throws IOException {
        final Socket socket = new Socket(Constant.IP, PORT);
        this.socket = socket;
        writer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
        new Thread() {
            @Override
            public void run() {
                read(socket);
            }
        }.start();
    }

    private void read(final Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                Command reply = Command.parse(line);
                if (reply.getMsg_id() == 257 && reply.isCommandSuccess()) {
                    session = Integer.parseInt(reply.getParam());
                }
                commandSubject.onNext(reply);
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "read: " + e);
        }
        // A connection the camera closed is dropped, so the next send connects again.
        sender.execute(new Runnable() {
            @Override
            public void run() {
                if (CommandConnectorManager.this.socket == socket) {
                    close();
                }
            }
        });
    }

    /**
     * Ends the session and closes the connection after the sends already queued.
     */
    public void disconnect() {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    private void close() {
        session = 0;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
    }
}
