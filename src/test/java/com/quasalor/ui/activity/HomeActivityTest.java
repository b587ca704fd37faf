/*
 * Drives HomeActivity under Robolectric and checks its visible behaviour. This covers the
 * auto-turning banner, the side-menu popup, the navigation items that start other screens, the
 * back-press exit sequence, the storage permission request, and the network callbacks and
 * broadcast receiver. Started screens are read back through assertStarted, which pops
 * Robolectric's record of started activities. The banner and back tests advance the main looper's
 * clock with idleFor rather than waiting in real time.
 */
package com.quasalor.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.idleFor;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.activity.F1LiveViewActivity;
import com.quasalor.gitupcar.ui.activity.LocalFilesActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Robolectric creates no manifest providers; Picasso.get() needs its own. */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Takes the most recently started activity. With url null, it must be an explicit intent for
     * screen carrying show_icon false; reading the extra with a default of true makes a missing
     * extra fail. With a url, it must be an ACTION_VIEW intent for exactly that address, and
     * screen is not checked.
     */
    private static void assertStarted(HomeActivity home, Class<?> screen, String url) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (url == null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            assertFalse(intent.getBooleanExtra("show_icon", true));
        } else {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
    }

    /**
     * Native graphics decodes the banner assets into real pixels, which the colour check below
     * reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerShowsTheThreePicturesAndTurnsOnlyWhileStarted() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The banner's ViewPager is its first child.
        final ViewPager pager = (ViewPager) ((ViewGroup) controller.get().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(0, pager.getCurrentItem());
        // One 5000 ms period moves the banner from page 0 to page 1.
        idleFor(5000);
        assertEquals(1, pager.getCurrentItem());
        // page 1 is current, so all three pages are in the pager: each shows its asset's colour
        // (waiting a few frames for the new page's layout, which Picasso's fit() waits for)
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
            }
            // The wait ends only when the pager holds three children and every one has a drawable.
            return pager.getChildCount() == 3;
        });
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            BitmapDrawable picture = (BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable();
            // Only the centre pixel is sampled. It counts as red when red exceeds 150, otherwise
            // green when green exceeds 100, otherwise blue when blue exceeds 150, otherwise 0. The
            // set must come out as exactly red, green and blue, so each page shows a different
            // asset.
            int c = picture.getBitmap().getPixel(picture.getBitmap().getWidth() / 2, picture.getBitmap().getHeight() / 2);
            colours.add(Color.red(c) > 150 ? Color.RED : Color.green(c) > 100 ? Color.GREEN : Color.blue(c) > 150 ? Color.BLUE : 0);
        }
        assertEquals(new HashSet<>(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE)), colours);

        controller.pause().stop();
        // 15000 ms is three periods, yet the page stays at 1, so the banner does not turn while
        // stopped.
        idleFor(15000);
        assertEquals(1, pager.getCurrentItem());
        controller.restart().resume();
        idleFor(5000);
        // After resume, turning continues from page 1: one period gives page 2, and the next wraps
        // round to 0.
        assertEquals(2, pager.getCurrentItem());
        idleFor(5000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void titleIconTogglesTheSideMenuAndItsItemsCloseItOrOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.title_left).performClick();
        PopupWindow menu = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        home.findViewById(R.id.title_left).performClick();
        assertFalse(menu.isShowing());

        // Each of the six items must close the popup. The title icon reopens the same PopupWindow
        // instance each time, so the captured menu stays valid.
        int[] items = {R.id.menu_home, R.id.menu_close, R.id.pop_window, R.id.menu_media, R.id.menu_facebook, R.id.menu_support};
        for (int item : items) {
            home.findViewById(R.id.title_left).performClick();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(item).performClick();
            assertFalse(menu.isShowing());
        }
        // latest first
        assertStarted(home, null, "http://www.camera-vendor.example");
        // Because starts are popped newest first, these three match the last three items in
        // reverse: menu_support, then menu_facebook, then menu_media.
        assertStarted(home, null, "https://www.facebook.com/camera.vendor");
        assertStarted(home, LocalFilesActivity.class, null);
    }

    @Test
    public void navItemsOpenTheirWebPagesOrLocalFiles() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each tap is checked right after it is made, so each assertStarted sees only that tap's
        // start: item 2 opens local files, and items 1, 3 and 4 open web pages.
        home.findViewById(R.id.nav_item_1).performClick();
        assertStarted(home, null, "http://www.camera-vendor.example/video-gallery");
        home.findViewById(R.id.nav_item_2).performClick();
        assertStarted(home, LocalFilesActivity.class, null);
        home.findViewById(R.id.nav_item_3).performClick();
        assertStarted(home, null, "http://www.camera-vendor.example/photo-gallery");
        home.findViewById(R.id.nav_item_4).performClick();
        assertStarted(home, null, "http://camera-vendor.example/forum");
    }

    @Test
    public void backClosesTheMenuThenWarnsThenExitsWithinTwoSeconds() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.title_left).performClick();
        PopupWindow menu = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With the menu open, back only closes it and shows no toast.
        home.onBackPressed();
        assertFalse(menu.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());

        home.onBackPressed();
        // The second back shows the exit_app toast but does not finish the activity.
        assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 1500 ms is inside the two-second window, so the third back finishes the activity.
        idleFor(1500);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedWhenNotGranted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without the grant, setup requests WRITE_EXTERNAL_STORAGE.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh activity built after the grant requests nothing.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void wifiCallbackBindsTheProcessToTheCameraNetworkAndClearsItWhenLost() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConnectivityManager manager = home.getSystemService(ConnectivityManager.class);
        Network camera = ShadowNetwork.newInstance(42);
        // Every callback the activity registered receives the same network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(camera);
        }
        // onAvailable binds the whole process to that network, and onLost clears the binding.
        assertEquals(camera, manager.getBoundNetworkForProcess());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(camera);
        }
        assertNull(manager.getBoundNetworkForProcess());
    }

    @Test
    public void wifiDirectLinkSendsConnectToTheF1LiveView() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The broadcast reports a connected Wi-Fi Direct link.
        Intent link = new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI_P2P, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(link);
        // Idling delivers the broadcast to the receiver before the connect button is tapped, so
        // the tap sees the link.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_connect_device).performClick();
        assertEquals(F1LiveViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop().destroy();
        // After destroy, no receiver matches the intent, so the activity's receiver is
        // unregistered within its lifecycle.
        assertFalse(shadowOf((Application) RuntimeEnvironment.getApplication()).hasReceiverForIntent(link));
    }
}
