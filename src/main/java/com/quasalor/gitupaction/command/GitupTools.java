/*
 * Every public method here only picks a command number and an optional suffix, then passes them to
 * request. request fetches the reply on an RxJava io thread, parses the XML body into
 * ResponseData, and delivers the result or the error on the main thread. getFileList builds on
 * sendCommand: it rewrites each file's camera path into download and thumbnail addresses before
 * passing the list on. The class keeps no state between calls, so several commands can be in
 * flight at once, and their replies arrive in whatever order the camera answers.
 */
package com.quasalor.gitupaction.command;

import android.content.Context;
import android.net.Uri;

import com.quasalor.camkit.Constant;
import com.quasalor.camkit.LogUtils;
import com.quasalor.camkit.parse.ResponseXml;
import com.quasalor.gitupaction.ui.data.ResponseData;
import com.quasalor.gitupcar.ui.model.FileData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The action camera's HTTP commands. Each call sends one GET
 * http://IP/?custom=1&cmd=N[&par=P][&str=S] off the main thread and answers the callback (which
 * may be null) on the main thread, with the command number as id.
 */
public class GitupTools {

    public static void getFirmwwareVersion(CommandCallBack callBack) {
        sendCommand(3012, callBack);
    }

    /**
     * Value 0-4 battery bars, 5 charging.
     */
    public static void getBatteryLevel(CommandCallBack callBack) {
        sendCommand(3019, callBack);
    }

    /**
     * Recording, mode and live view switches all use the same command with a different par value.
     * For example, 2001 with par 1 starts recording and 2001 with par 0 stops it.
     */
    public static void startMovieRecording(CommandCallBack callBack) {
        setSingleSettings(2001, 1, callBack);
    }

    public static void stopMovieRecording(CommandCallBack callBack) {
        setSingleSettings(2001, 0, callBack);
    }

    public static void capturePhoto(CommandCallBack callBack) {
        sendCommand(1001, callBack);
    }

    /**
     * Command 3001 selects the mode: par 0 is photo, 1 is video, 2 is playback.
     */
    public static void changeToPhotoMode(CommandCallBack callBack) {
        setSingleSettings(3001, 0, callBack);
    }

    public static void changeToVideoMode(CommandCallBack callBack) {
        setSingleSettings(3001, 1, callBack);
    }

    public static void changeToPlayBackMode(CommandCallBack callBack) {
        setSingleSettings(3001, 2, callBack);
    }

    /**
     * Value 2 photo, 3 video.
     */
    public static void getDeviceMode(CommandCallBack callBack) {
        sendCommand(9408, callBack);
    }

    /**
     * The reply's ResponseData.getAllStatus() maps every setting to its current index.
     */
    public static void getAllStatus(CommandCallBack callBack) {
        sendCommand(3014, callBack);
    }

    public static void isVideoRecording(CommandCallBack callBack) {
        sendCommand(2016, callBack);
    }

    public static void getPhotoSelftimerCount(CommandCallBack callBack) {
        sendCommand(9007, callBack);
    }

    public static void getPhotoTimelapseState(CommandCallBack callBack) {
        sendCommand(9008, callBack);
    }

    public static void startLiveView(CommandCallBack callBack) {
        setSingleSettings(2015, 1, callBack);
    }

    public static void stopLiveView(CommandCallBack callBack) {
        setSingleSettings(2015, 0, callBack);
    }

    public static void setSingleSettings(int cmd, int par, CommandCallBack callBack) {
        request(cmd, "&par=" + par, callBack);
    }

    /**
     * Uri.encode percent-escapes the text, so a path such as A:\X.JPG goes out as
     * str=A%3A%5CX.JPG.
     */
    public static void setStringSettings(int cmd, String str, CommandCallBack callBack) {
        request(cmd, "&str=" + Uri.encode(str), callBack);
    }

    /**
     * Deletes the file at path (its FPATH) from the card.
     */
    public static void deleteFile(String path, CommandCallBack callBack) {
        setStringSettings(4003, path, callBack);
    }

    /**
     * Commands without an argument get an empty suffix, so the query ends at cmd=N.
     */
    public static void sendCommand(int cmd, CommandCallBack callBack) {
        request(cmd, "", callBack);
    }

    /**
     * The camera's files (3015) with their download and thumbnail addresses; null when the camera
     * refuses (e.g. no card).
     */
    public static void getFileList(Context context, final CommandCallBack<List<FileData>> callBack) {
        sendCommand(3015, new CommandCallBack<ResponseData>() {
            @Override
            public void onError(Exception e, int id) {
                callBack.onError(e, id);
            }

            @Override
            public void onSuccess(ResponseData data, int id) {
                // The addresses are filled in for each file before isSuccess is checked.
                for (FileData file : data.getFileList()) {
                    // A:\CARDV\MOVIE\X.MP4 is served at /CARDV/MOVIE/X.MP4
                    String path = file.getFullPathInCamera();
                    // Drops everything up to the first colon and turns backslashes into slashes. A
                    // path without a colon gives indexOf -1, so the whole path is kept.
                    file.setUrl("http://" + Constant.IP + path.substring(path.indexOf(':') + 1).replace('\\', '/'));
                    // The thumbnail address is the same file address with command 4001 added in
                    // the query.
                    file.setThumbPath(file.getUrl() + "?custom=1&cmd=4001");
                    // Upper-casing first makes x.jpg and X.JPG both count as photos; any other
                    // extension does not.
                    file.setPhoto(path.toUpperCase().endsWith(".JPG"));
                }
                // A refused reply still goes through onSuccess, but with null in place of the
                // list.
                callBack.onSuccess(data.isSuccess() ? data.getFileList() : null, id);
            }
        });
    }

    /**
     * Every command ends up here. cmd is also the id that each callback receives, and par is
     * appended to the query exactly as given.
     */
    private static void request(final int cmd, final String par, final CommandCallBack callBack) {
        Observable.fromCallable(new Callable<ResponseData>() {
            @Override
            public ResponseData call() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL("http://" + Constant.IP + "/?custom=1&cmd=" + cmd + par).openConnection();
                // Connecting may take up to 3 s and each read up to 10 s. A timeout is delivered
                // to the error consumer below.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(10000);
                try {
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads until read returns -1 at the end of the stream. The buffer is never
                    // empty, so a read of 0 bytes does not occur.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    // The whole body is decoded as UTF-8 and passed to ResponseXml. The cast
                    // requires the parse result to be a ResponseData.
                    return (ResponseData) new ResponseXml().parse(out.toString("UTF-8"));
                } finally {
                    // Disconnects whether the read succeeds or throws.
                    connection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseData>() {
            @Override
            public void accept(ResponseData data) throws Exception {
                // With a null callback the reply is dropped, but errors are still logged below.
                if (callBack != null) {
                    callBack.onSuccess(data, cmd);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.e("GitupTools", cmd + ": " + e);
                if (callBack != null) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped so that
                    // onError always receives an Exception.
                    callBack.onError(e instanceof Exception ? (Exception) e : new Exception(e), cmd);
                }
            }
        });
    }
}
