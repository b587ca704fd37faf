package com.quasalor.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static void join(Application app, String ssid, boolean connected) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
    }

    @Test
    public void ssidChecksNeedConnectedWifiAndMatchThePrefix() {
        Application app = RuntimeEnvironment.getApplication();
        join(app, "git3_cam", false);
        assertFalse(Utils.isConnectToTargetWiFi(app, "git3"));
        assertFalse(Utils.isConnectedToCamera(app));

        join(app, "git3_cam", true);
        assertTrue(Utils.isConnectToTargetWiFi(app, "git3"));
        assertFalse(Utils.isConnectToTargetWiFi(app, "GIT"));
        assertTrue(Utils.isConnectedToCamera(app));
        join(app, "HomeNet", true);
        assertFalse(Utils.isConnectedToCamera(app));
    }

    @Test
    public void aTapWithin800msOfTheLastIsFast() throws Exception {
        Utils.isFastClick();
        assertTrue(Utils.isFastClick());
        Thread.sleep(810);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810));
        assertFalse(Utils.isFastClick());
        assertTrue(Utils.isFastClick());
    }
}
