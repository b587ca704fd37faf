/*
 * Checks which screen the home screen's connect button opens for a given Wi-Fi network name. Names
 * with the tested prefixes pick a live view directly, while an unmatched name opens the guide
 * unless StandInCamera has been started. connect() marks Wi-Fi as connected, sets the SSID, taps
 * connect and polls for the activity that gets started.
 */
package com.quasalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.ui.activity.GitupLiveViewActivity;
import com.quasalor.gitupaction.ui.activity.GuideActivity;
import com.quasalor.gitupcar.ui.activity.F1LiveViewActivity;
import com.quasalor.stub.StandInCamera;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeConnectTest {

    @After
    public void tearDown() throws Exception {
        StandInCamera.stop();
    }

    /** Joins the Wi-Fi ssid, taps connect on the home screen and returns the screen it opens. */
    private static String connect(String ssid) throws InterruptedException {
        // Wi-Fi is marked connected before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(home.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // Clears any starts made during setup, so only the tap's result is read.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.home_connect_device).performClick();
        Intent next = null;
        // The screen is chosen asynchronously, so the loop sleeps and idles up to 300 times 20 ms,
        // about six seconds. If nothing starts, next stays null and the return throws, which fails
        // the test.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(home).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void connectOpensTheScreenOfTheSsidOrOfTheFirmwareProbe() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        assertEquals(GitupLiveViewActivity.class.getName(), connect("GIT3_1234"));
        assertEquals(GitupLiveViewActivity.class.getName(), connect("MAPIR_CAM"));
        assertEquals(F1LiveViewActivity.class.getName(), connect("F1_CAR_42"));
        assertEquals(GuideActivity.class.getName(), connect("HomeNet"));
        // The same name, HomeNet, now opens the live view instead of the guide. tearDown stops the
        // camera so this does not carry over to later tests.
        StandInCamera.start(Files.createTempDirectory("camera").toFile());
        assertEquals(GitupLiveViewActivity.class.getName(), connect("HomeNet"));
    }
}
