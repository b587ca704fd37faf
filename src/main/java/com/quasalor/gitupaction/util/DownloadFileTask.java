/*
 * Downloads the URLs one after another on an io thread. Each local file takes the URL's last path
 * segment as its name, is announced to the media scanner, and gets a thumbnail only when the cache
 * has none. A failed copy skips the remaining steps for that URL and moves on to the next, and at
 * the end a toast posted to the UI thread reports how many main files were copied out of the
 * total.
 */
package com.quasalor.gitupaction.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.quasalor.gitup.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Copies camera files (http URLs) into the download folder off the main thread. Each file's
 * thumbnail (the camera's cmd 4001 on the file's path) is kept in the thumbnail cache for the
 * local list, unless it is cached already.
 */
public class DownloadFileTask {
    private final Activity activity;

    public DownloadFileTask(Activity activity) {
        this.activity = activity;
    }

    public void download(final List<String> urls) {
        // observeOn hands the single list to an io thread, so every network and file step runs off
        // the caller's thread.
        Observable.just(urls).observeOn(Schedulers.io()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                int done = 0;
                for (String url : list) {
                    // For example, a URL ending in /DCIM/A001.MP4 saves as A001.MP4, and a later
                    // URL with the same last segment overwrites that file.
                    File file = new File(ToolUtil.getDownloadDir(), url.substring(url.lastIndexOf('/') + 1));
                    try {
                        copy(url, file);
                        // The count rises after the main copy, so a file whose thumbnail fails
                        // still counts as done.
                        done++;
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        File thumb = ToolUtil.getThumbFilePathAccordingUrl(url);
                        if (!thumb.exists()) {
                            // The same camera path with these query parameters returns the
                            // thumbnail image, which is saved under the cache name.
                            copy(url + "?custom=1&cmd=4001", thumb);
                        }
                    } catch (IOException e) {
                    }
                }
                // Formats done and the list size into the message, e.g. 2 and 3 when one of three
                // downloads failed.
                final String message = activity.getString(R.string.download_done, done, list.size());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /** A failed copy leaves no partial file. */
    private static void copy(String url, File file) throws IOException {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // stops only at the end.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
    }
}
