/*
 * Static helpers that check whether the device's Wi-Fi link goes to a camera or to a named
 * network, filter out repeated clicks, and read whether cellular data is switched on with a SIM
 * ready. The methods are independent of each other, and only isFastClick keeps state between
 * calls.
 */
package com.quasalor.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.michael.mtool.MTool;
import com.quasalor.gitup.R;
import com.quasalor.vpnkit.LogUtils;

public class Utils {

    public Utils() {
    }

    /**
     * Returns false at once when there is no Wi-Fi. Otherwise MTool matches the current network
     * against the prefixes listed in the wifi_prefix array resource.
     */
    public static boolean isConnectedToCamera(Context context) {
        if (!MTool.isWifiConnect(context))
            return false;
        String cameraWiFiPrefix[] = context.getResources().getStringArray(R.array.wifi_prefix);
        if (MTool.isConnectToTargetWifiStartWithPrefixIgnoreCase(context, cameraWiFiPrefix))
            return true;
        else
            return false;
    }

    public static boolean isConnectToTargetWiFi(Context context, String target) {
        if (MTool.isWifiConnect(context)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // getSSID wraps names in double quotes, so the quotes are stripped before the prefix
            // test. This test is case-sensitive.
            if (connectionInfo != null && connectionInfo.getSSID().replaceAll("\"", "").startsWith(target)) {
                return true;
            }
        }
        return false;
    }
    private static long lastClickTime;
    private static int MIN_CLICK_DELAY_TIME = 800;
    public static  boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = false;
        // With the 800 ms limit, calls at 1000 ms and 1500 ms are 500 ms apart, so the second call
        // returns true. The first call ever compares against zero and so returns false.
        // lastClickTime moves on every call, so taps that keep coming under 800 ms apart are all
        // reported as fast.
        if ((currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentTime;
        return flag;
    }

    @SuppressWarnings("deprecation")
    public static boolean isMobileDataOn(Context context) {
        boolean mobileYN = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int sim_state = telephonyManager.getSimState();
        // Without a ready SIM the result is false, whatever the setting says.
        if (sim_state == TelephonyManager.SIM_STATE_READY) {
            int status = 0;
            int data_status_22 = 1;
            // The mobile_data setting is read from Settings.Global from API 17 on and from
            // Settings.Secure before that. A missing entry reads as 1, so it counts as on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                status = Settings.Global.getInt(context.getContentResolver(), "mobile_data", data_status_22);
            } else {
                status = Settings.Secure.getInt(context.getContentResolver(), "mobile_data", data_status_22);
            }
            if (status == 1) {
                mobileYN = true;
            } else {
                mobileYN = false;
            }
            LogUtils.e("mobileYN", mobileYN + "");
        }
        return mobileYN;
    }

}
