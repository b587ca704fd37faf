// Stands in for the MTool helper library (com.michael.mtool): screen size and Wi-Fi state.
package com.michael.mtool;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

public class MTool {

    /** The size in pixels of the display the context's window is on. */
    public static Point getWindowScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    /** Whether a Wi-Fi network is connected. */
    public static boolean isWifiConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /** Whether the connected Wi-Fi's SSID starts with one of the prefixes, ignoring case. */
    public static boolean isConnectToTargetWifiStartWithPrefixIgnoreCase(Context context, String[] prefixes) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = manager.getConnectionInfo().getSSID().replace("\"", "").toLowerCase();
        for (String prefix : prefixes) {
            if (ssid.startsWith(prefix.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
