// Stands in for the action camera on 127.0.0.1: its HTTP commands on port 80 (which also serve the files under root) and its status pushes on TCP 3333.
package com.quasalor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * root/CARDV is the card (FPATH A:\CARDV\MOVIE\X.MP4 is root/CARDV/MOVIE/X.MP4); without it the
 * storage commands answer -11. Settings are list indexes, reported by 3014.
 */
public class ActionCamera {
    /** Every setting the live view reads, with its default index. */
    private static final int[] DEFAULTS = {1002, 1, 9001, 0, 9002, 0, 9003, 0, 9004, 0, 2002, 4, 9201, 0,
            2008, 0, 2003, 0, 9202, 1, 9414, 0, 3008, 0, 9416, 0, 9409, 0, 9410, 0, 9412, 0, 9415, 0, 9405, 0,
            3009, 0, 9403, 1, 9406, 0, 3007, 0, 9404, 1, 9015, 1, 9016, 0, 9013, 1, 9010, 0, 9009, 2, 9014, 0,
            9011, 0, 9012, 0, 9017, 0, 9006, 0, 2004, 0, 9210, 0, 9213, 0, 9206, 1, 9203, 0, 9211, 0, 2005, 2,
            9207, 0, 9205, 0, 9212, 1, 2006, 0, 2011, 0, 9214, 0, 9413, 0};
    private final File root;
    private final Map<Integer, Integer> settings = new TreeMap<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ServerSocket statusServer;
    private String firmware = "GIT3_V1.2";
    private int battery = 3;
    /** 0 photo, 1 video, 2 playback (3001's par). */
    private int mode = 1;
    private boolean recording, photoLapse;
    /** A command that answers -1, as a busy camera does. */
    public volatile int failing;

    public ActionCamera(File root) {
        this.root = root;
        reset();
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
        statusServer = new ServerSocket(3333, 50, InetAddress.getLoopbackAddress());
        new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        clients.add(statusServer.accept());
                    }
                } catch (IOException e) {
                }
            }
        }.start();
    }

    public void stop() throws IOException {
        http.stop(0);
        statusServer.close();
        for (Socket client : clients) {
            client.close();
        }
    }

    public synchronized void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    public synchronized void setSetting(int cmd, int index) {
        settings.put(cmd, index);
    }

    public synchronized Integer getSetting(int cmd) {
        return settings.get(cmd);
    }

    /** Switches the mode as the camera's own button does: 0 photo, 1 video. */
    public synchronized void setMode(int mode) {
        this.mode = mode;
    }

    public synchronized int getMode() {
        return mode;
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    /** Whether a client holds the status connection. */
    public boolean isConnected() {
        return !clients.isEmpty();
    }

    /** Starts or stops recording as the camera's own button does, and pushes 1 or 2. */
    public void record(boolean on) {
        synchronized (this) {
            recording = on;
        }
        push(on ? 1 : 2);
    }

    /** Sends a 3020 status (Constant.ErrorStatus value, e.g. 6 power off) to every connected client. */
    public void push(int status) {
        byte[] message = ("<Function><Cmd>3020</Cmd><Status>" + status + "</Status></Function>").getBytes();
        for (Socket client : clients) {
            try {
                client.getOutputStream().write(message);
            } catch (IOException e) {
                clients.remove(client);
            }
        }
    }

    private synchronized void reset() {
        settings.clear();
        for (int i = 0; i < DEFAULTS.length; i += 2) {
            settings.put(DEFAULTS[i], DEFAULTS[i + 1]);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        File file = new File(root, URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        byte[] body;
        if (!"1".equals(params.get("custom"))) {
            body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } else if ("4001".equals(params.get("cmd"))) {
            // A photo is its own thumbnail; a video gets a plain frame.
            body = !file.isFile() ? null : file.getName().toUpperCase().endsWith(".JPG") ? Files.readAllBytes(file.toPath()) : frame();
        } else {
            String par = params.get("par");
            body = answer(Integer.parseInt(params.get("cmd")), par == null ? null : Integer.valueOf(par), params.get("str")).getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    private static byte[] frame() throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB), "jpg", frame);
        return frame.toByteArray();
    }

    private String answer(int cmd, Integer par, String str) throws IOException {
        File card = new File(root, "CARDV");
        if (cmd == failing) {
            return reply(cmd, -1, "");
        }
        if (!card.isDirectory() && (cmd == 1001 || cmd == 2001 || cmd == 3010 || cmd == 3015 || cmd == 4003)) {
            return reply(cmd, -11, "");
        }
        synchronized (this) {
            switch (cmd) {
                case 3012:
                    return reply(cmd, 0, "<String>" + firmware + "</String>");
                case 3019:
                    return reply(cmd, 0, "<Value>" + battery + "</Value>");
                case 9408:
                    return reply(cmd, 0, "<Value>" + (mode + 2) + "</Value>");
                case 2016:
                    return reply(cmd, 0, "<Value>" + (recording ? 1 : 0) + "</Value>");
                case 9007:
                    return reply(cmd, 0, "<Value>" + settings.get(9004) + "</Value>");
                case 9008:
                    return reply(cmd, 0, "<Value>" + (photoLapse ? 1 : 0) + "</Value>");
                case 3014:
                    StringBuilder all = new StringBuilder("<Function>");
                    for (Map.Entry<Integer, Integer> setting : settings.entrySet()) {
                        all.append("<Cmd>").append(setting.getKey()).append("</Cmd><Status>").append(setting.getValue()).append("</Status>");
                    }
                    return all.append("</Function>").toString();
                case 3015:
                    StringBuilder list = new StringBuilder("<LIST><ALLFile>");
                    listFiles(card, list);
                    return list.append("</ALLFile></LIST>").toString();
                case 1001:
                    // A capture writes a photo; in photo time-lapse it starts or ends the series (9008).
                    File photo = new File(card, "PHOTO/IMG_" + System.nanoTime() + ".JPG");
                    photo.getParentFile().mkdirs();
                    Files.write(photo.toPath(), frame());
                    photoLapse = mode == 0 && settings.get(9003) != 0 && !photoLapse;
                    break;
                case 2001:
                    record(par == 1);
                    break;
                case 3001:
                    mode = par;
                    break;
                case 2015:
                    // live view on/off
                    break;
                case 4003:
                    if (!new File(root, str.substring(str.indexOf(':') + 1).replace('\\', '/')).delete()) {
                        return reply(cmd, -1, "");
                    }
                    break;
                case 3010:
                    delete(card);
                    card.mkdirs();
                    break;
                case 3011:
                    reset();
                    break;
                default:
                    // a list setting (par) is kept for 3014; a text one (str: Wi-Fi password, date, time) is taken
                    if (par != null) {
                        settings.put(cmd, par);
                    } else if (str == null) {
                        return reply(cmd, -256, "");
                    }
            }
        }
        return reply(cmd, 0, "");
    }

    private static String reply(int cmd, int status, String more) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function><Cmd>" + cmd + "</Cmd><Status>" + status + "</Status>" + more + "</Function>";
    }

    private void listFiles(File folder, StringBuilder list) {
        File[] files = folder.listFiles();
        java.util.Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                listFiles(file, list);
            } else {
                String path = "A:" + file.getPath().substring(root.getPath().length()).replace('/', '\\');
                list.append("<File><NAME>").append(file.getName()).append("</NAME><FPATH>").append(path)
                        .append("</FPATH><SIZE>").append(file.length()).append("</SIZE><TIMECODE>").append(file.lastModified() / 1000)
                        .append("</TIMECODE><TIME>").append(String.format("%tF %<tT", file.lastModified()))
                        .append("</TIME><ATTR>32</ATTR></File>");
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
