package com.quasalor.gitupaction.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.stub.ActionCamera;
import com.quasalor.stub.StandInCamera;
import com.quasalor.ui.model.PhotoSettingModel;
import com.quasalor.ui.model.SettingModel;
import com.quasalor.ui.model.VideoSettingModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class GitupSettingActivityTest {

    @Rule
    public TemporaryFolder root = new TemporaryFolder();
    private ActionCamera camera;

    @Before
    public void setUp() throws Exception {
        // The instance is discarded, so only what this constructor does with the application
        // matters to the tests.
        new SettingDatas(RuntimeEnvironment.getApplication());
        // The returned camera is kept so that tests can read the values it stored, by command id.
        camera = StandInCamera.start(root.getRoot());
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after every test gives the next test a fresh camera on its own temporary
        // folder.
        StandInCamera.stop();
    }


    /**
     * `setup()` runs create, start and resume, so the returned activity is already showing the
     * values from the model.
     */
    private static GitupSettingActivity open(boolean photo, SettingModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GitupSettingActivity.class)
                .putExtra("isPhotoMode", photo).putExtra("mSettingDatas", model);
        return Robolectric.buildActivity(GitupSettingActivity.class, intent).setup().get();
    }

    /** Clicks a list row and picks entry index in its dialog. */
    private static void choose(Activity screen, int row, int index) {
        // The click opens the row's list dialog. The item click then passes `index` as both
        // position and id, with no view.
        screen.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /**
     * Each setting row holds its own `tv_value`, so the search starts from the row to pick the
     * right label.
     */
    private static String value(Activity screen, int row) {
        return ((TextView) screen.findViewById(row).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void opensFromLiveViewChangesAListAndAnOnOffSettingThenResets() throws Exception {
        ActivityController<GitupLiveViewActivity> controller = Robolectric.buildActivity(GitupLiveViewActivity.class).setup();
        final GitupLiveViewActivity live = controller.get();
        // Settings must not be opened until the live view has read the camera's settings and
        // hidden its progress bar. Otherwise the settings screen would receive a model without
        // those values.
        waitFor(() -> live.videoSettingModel.getBeepOn() != null && live.binding.contentHome.progressBar.getVisibility() == View.GONE);
        final GitupSettingActivity screen = settings(live);
        // the camera is in video mode: photo rows stay hidden, the firmware shows
        assertEquals(View.GONE, screen.findViewById(R.id.item_photo_size).getVisibility());
        assertEquals("GIT3_V1.2", value(screen, R.id.item_fw_version));
        assertEquals("English", value(screen, R.id.item_language));

        // Entry index 2 of the language dialog is expected to turn the row to "Français".
        choose(screen, R.id.item_language, 2);
        waitFor(() -> "Français".equals(value(screen, R.id.item_language)));
        final Checkable beep = screen.findViewById(R.id.item_beep).findViewById(R.id.sw_value);
        assertTrue(beep.isChecked());
        screen.findViewById(R.id.item_beep).performClick();
        // The switch is checked only after the camera's reply arrives, so the test waits rather
        // than asserting at once.
        waitFor(() -> !beep.isChecked());

        // the camera stored both, so the live view reads them when it comes back
        controller.pause().resume();
        waitFor(() -> "Off".equals(live.videoSettingModel.getBeepOn()) && "Français".equals(live.videoSettingModel.getLanguage()));

        // a confirmed reset hands back to the live view, which reads the camera's defaults again
        final GitupSettingActivity reset = settings(live);
        reset.findViewById(R.id.item_reset_camera_settings).performClick();
        // The reset asks for confirmation in a SweetAlert dialog. Nothing is sent until its
        // confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(reset::isFinishing);
        controller.pause().resume();
        waitFor(() -> "English".equals(live.videoSettingModel.getLanguage()) && live.binding.contentHome.progressBar.getVisibility() == View.GONE);
        // A settings screen opened after the reset shows English again, which proves the live view
        // passed on the reloaded model.
        assertEquals("English", value(settings(live), R.id.item_language));
    }

    private static GitupSettingActivity settings(GitupLiveViewActivity live) throws InterruptedException {
        Thread.sleep(810); // Utils.isFastClick drops a tap within 800 ms of the last one
        // The right-hand title button starts the settings activity. Robolectric only records that
        // start, so the next line builds the activity from the recorded intent.
        live.binding.titleBar.titleRight.performClick();
        return Robolectric.buildActivity(GitupSettingActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sendsThePhotoOrTheVideoCommandIdByMode() throws Exception {
        // The same row is driven once in each mode, with a different model type and a different
        // entry: index 2 for photo, index 3 for video.
        for (final boolean photo : new boolean[] {true, false}) {
            SettingModel model = photo ? new PhotoSettingModel() : new VideoSettingModel();
            model.setWhiteBalance("Auto");
            final GitupSettingActivity screen = open(photo, model);
            choose(screen, R.id.item_white_balance, photo ? 2 : 3);
            waitFor(() -> !"Auto".equals(value(screen, R.id.item_white_balance)));
        }
        // Each mode writes to its own command id. The photo pick (2) lands under 9010 and the
        // video pick (3) under 9203, so neither value overwrites the other.
        assertEquals(2, (int) camera.getSetting(9010));
        assertEquals(3, (int) camera.getSetting(9203));
    }

    @Test
    public void refusedChangeKeepsTheShownValue() throws Exception {
        StandInCamera.stop();
        // a camera that refuses every command, and whose 3014 would report GPS on (-1 != 0)
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        refusing.createContext("/", exchange -> {
            // Every request gets the same body, whatever command it carried, so each command reads
            // as failed.
            byte[] body = "<Function><Cmd>9410</Cmd><Status>-1</Status></Function>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            SettingModel model = new VideoSettingModel();
            model.setGps("Off");
            GitupSettingActivity screen = open(false, model);
            screen.findViewById(R.id.item_gps).performClick();
            // The switch click sends the command on another thread, so the toast appears only
            // after the reply has been handled.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getString(R.string.set_failed), ShadowToast.getTextOfLatestToast());
            // The model said "Off" and the change was refused, so the switch must stay unchecked.
            assertFalse(((Checkable) screen.findViewById(R.id.item_gps).findViewById(R.id.sw_value)).isChecked());
        } finally {
            // The server is stopped in `finally` so that a failed assertion still frees the port
            // for the next test.
            refusing.stop(0);
        }
    }
}
