package com.quasalor.gitupaction.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Time formatting and the download folder with its thumbnail cache.
 */
public class ToolUtil {

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05".
     */
    public static String secFormatToTime(long sec) {
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    /**
     * The folder downloads are saved in, created if missing.
     */
    public static File getDownloadDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "CameraRemote");
        dir.mkdirs();
        return dir;
    }

    /**
     * A file of the thumbnail cache, a hidden folder inside the download folder (the local list
     * skips folders).
     */
    public static File getThumbCacheFile(String name) {
        File dir = new File(getDownloadDir(), ".thumbnails");
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * The cached thumbnail of a file path or URL: the same name, with ".MP4" swapped for ".JPG"
     * as the camera screens cache it.
     */
    public static File getThumbFilePathAccordingUrl(String path) {
        return getThumbCacheFile(new File(path).getName().replace(".MP4", ".JPG"));
    }

    /**
     * Deletes a local file and its thumbnail and tells the media scanner.
     */
    public static void deleteFile(Context context, String path) {
        File file = new File(path);
        file.delete();
        getThumbFilePathAccordingUrl(path).delete();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
