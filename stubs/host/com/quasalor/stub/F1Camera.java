// Stands in for the F1 car camera: JSON commands on TCP 7878 (one object a line) and file bytes on TCP 8787, on 127.0.0.1.
package com.quasalor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The card's files live under root, a camera path "/F1/NORMAL/X.JPG" being root/F1/NORMAL/X.JPG.
 * Every command but 257 must carry the session's token.
 */
public class F1Camera {
    private final File root;
    private final List<java.io.Closeable> sockets = new ArrayList<>();
    private final Map<String, String> settings = new HashMap<>();
    private Socket lastDataSocket;
    private OutputStream dataOut;
    private int token;
    /** 0 when not recording. */
    private long recordStart;
    /** Whether a thumbnail's 1025 reply comes after its bytes instead of before them. */
    public volatile boolean sizeAfterBytes;

    public F1Camera(File root) {
        this.root = root;
    }

    public void start() {
        try {
            accept(new ServerSocket(7878, 50, InetAddress.getLoopbackAddress()), true);
            accept(new ServerSocket(8787, 50, InetAddress.getLoopbackAddress()), false);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        for (java.io.Closeable socket : sockets) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
        sockets.clear();
    }

    public String getSetting(String type) {
        return settings.get(type);
    }

    /** Starts recording as if from the camera's own button. */
    public synchronized void startRecording(long elapsedSeconds) {
        recordStart = System.currentTimeMillis() - elapsedSeconds * 1000;
    }

    public boolean isRecording() {
        return recordStart != 0;
    }

    private synchronized void add(java.io.Closeable socket) {
        sockets.add(socket);
    }

    private void accept(final ServerSocket server, final boolean commands) {
        add(server);
        new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket socket = server.accept();
                        add(socket);
                        if (commands) {
                            new Thread() {
                                @Override
                                public void run() {
                                    serve(socket);
                                }
                            }.start();
                        } else {
                            synchronized (F1Camera.this) {
                                lastDataSocket = socket;
                                F1Camera.this.notifyAll();
                            }
                        }
                    }
                } catch (IOException e) {
                }
            }
        }.start();
    }

    private void serve(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject reply = handle(new JSONObject(line), out);
                if (reply != null) {
                    write(out, reply);
                }
            }
        } catch (Exception e) {
        }
    }

    private static void write(Writer out, JSONObject reply) throws IOException {
        out.write(reply + "\n");
        out.flush();
    }

    /** Returns the reply, or null when it was written already. */
    private synchronized JSONObject handle(JSONObject request, Writer out) throws Exception {
        int id = request.getInt("msg_id");
        String param = request.optString("param", null);
        JSONObject reply = new JSONObject().put("rval", 0).put("msg_id", id);
        if (id != 257 && (token == 0 || request.optInt("token") != token)) {
            return reply.put("rval", -4);
        }
        File file = param == null ? null : new File(root, param);
        switch (id) {
            case 257:
                token = 1 + new Random().nextInt(1 << 30);
                return reply.put("param", token);
            case 259:
                return reply;
            case 261:
                // The data connection comes from the client's address given in param.
                while (lastDataSocket == null || !lastDataSocket.getInetAddress().getHostAddress().equals(param)) {
                    wait(2000);
                }
                dataOut = lastDataSocket.getOutputStream();
                return reply;
            case 513:
            case 514:
                if (isRecording() == (id == 513)) {
                    return reply.put("rval", -1);
                }
                recordStart = id == 513 ? System.currentTimeMillis() : 0;
                return reply;
            case 515:
                return isRecording() ? reply.put("param", (System.currentTimeMillis() - recordStart) / 1000)
                        : reply.put("rval", -1);
            case 769:
                File dir = new File(root, "F1/NORMAL");
                dir.mkdirs();
                File photo = new File(dir, "F1_" + System.currentTimeMillis() + ".JPG");
                ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);
                return reply.put("param", "/F1/NORMAL/" + photo.getName());
            case 2:
                settings.put(request.getString("type"), param);
                return reply.put("type", request.getString("type")).put("param", param);
            case 1025:
                BufferedImage image = file.isFile() ? ImageIO.read(file) : null;
                if (image == null || dataOut == null) {
                    return reply.put("rval", -1);
                }
                // A thumbnail 160 pixels wide.
                BufferedImage thumb = new BufferedImage(160, Math.max(1, image.getHeight() * 160 / image.getWidth()), BufferedImage.TYPE_INT_RGB);
                thumb.getGraphics().drawImage(image, 0, 0, thumb.getWidth(), thumb.getHeight(), null);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ImageIO.write(thumb, "jpg", bytes);
                reply.put("size", bytes.size());
                if (!sizeAfterBytes) {
                    write(out, reply);
                    Thread.sleep(100);
                }
                dataOut.write(bytes.toByteArray());
                dataOut.flush();
                if (sizeAfterBytes) {
                    Thread.sleep(100);
                    write(out, reply);
                }
                return null;
            case 1026:
                BufferedImage media = file.isFile() ? ImageIO.read(file) : null;
                return media == null ? reply.put("rval", -1) : reply.put("resolution", media.getWidth() + "x" + media.getHeight());
            case 1281:
                return file.delete() ? reply : reply.put("rval", -1);
            case 1282:
                JSONArray listing = new JSONArray();
                File[] files = file.listFiles();
                if (files != null) {
                    Arrays.sort(files);
                    for (File f : files) {
                        listing.put(new JSONObject().put("name", f.getName()).put("size", f.length()));
                    }
                }
                return reply.put("listing", listing);
        }
        return reply.put("rval", -9);
    }
}
