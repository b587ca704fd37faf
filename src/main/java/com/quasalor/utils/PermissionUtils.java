package com.quasalor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Request code of the system write-settings screen; HomeActivity.onActivityResult handles it.
     */
    public static final int REQUEST_WRITE_SETTINGS = 21;

    /**
     * Asks for WRITE_EXTERNAL_STORAGE when it is not granted yet.
     */
    public static void checkPermissionWriteExternalStorage(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Returns whether the app may write system settings (always before API 23). When ask is set
     * and it may not, the system screen to grant it is opened for this app.
     */
    public static boolean checkPermissionWriteSettings(Activity activity, boolean ask) {
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity);
        if (!granted && ask) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
        }
        return granted;
    }
}
