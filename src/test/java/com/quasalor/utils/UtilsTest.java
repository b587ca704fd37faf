/*
 * Checks the Utils Wi-Fi name checks and its tap debounce under Robolectric. join() sets the Wi-Fi
 * connection state and SSID on the shared application and returns it.
 */
package com.quasalor.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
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

    private static Application join(String ssid, boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected ? State.CONNECTED : State.DISCONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        return app;
    }

    @Test
    public void ssidChecksNeedConnectedWifiAndMatchThePrefix() {
        // A disconnected network fails both checks, even with a matching name.
        assertFalse(Utils.isConnectToTargetWiFi(join("git3_cam", false), "git3"));
        assertFalse(Utils.isConnectedToCamera(join("git3_cam", false)));
        assertTrue(Utils.isConnectToTargetWiFi(join("git3_cam", true), "git3"));
        // The prefix match is case-sensitive: git3 matches git3_cam, but GIT does not.
        assertFalse(Utils.isConnectToTargetWiFi(join("git3_cam", true), "GIT"));
        assertTrue(Utils.isConnectedToCamera(join("git3_cam", true)));
        // isConnectedToCamera accepts git3_cam but rejects HomeNet.
        assertFalse(Utils.isConnectedToCamera(join("HomeNet", true)));
    }

    @Test
    public void aTapWithin800msOfTheLastIsFast() throws Exception {
        // The first call's result is ignored; it only records the tap that the next call is
        // measured from.
        Utils.isFastClick();
        assertTrue(Utils.isFastClick());
        // Both the real clock and the looper clock move 810 ms, past the 800 ms window, whichever
        // clock Utils reads.
        Thread.sleep(810);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810));
        assertFalse(Utils.isFastClick());
        // The call that returned false still records its tap, so an immediate next tap counts as
        // fast again.
        assertTrue(Utils.isFastClick());
    }
}
