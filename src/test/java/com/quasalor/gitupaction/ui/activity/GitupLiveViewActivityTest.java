/*
 * Exercises GitupLiveViewActivity against an ActionCamera served from a temporary folder whose
 * CARDV directory is the camera's card. Each test first shapes the camera (mode, settings,
 * firmware, battery, a failing command). It then calls open() and checks both the screen and the
 * camera's own state after taps. Taps go through tap(), and menus are read from the latest popup
 * window. SettingDatas is constructed in setUp, before any activity opens, because the tests
 * compare its static lists by identity.
 */
package com.quasalor.gitupaction.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.idle;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasalor.camkit.SocketManager;
import com.quasalor.camkit.listener.NotifyStatusListener;
import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ContentLiveviewBinding;
import com.quasalor.gitupaction.command.Constant_Git3;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.stub.ActionCamera;
import com.quasalor.stub.StandInCamera;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GitupLiveViewActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Tests count files in its PHOTO folder, and one test deletes it to open with no card.
     */
    private File card;
    private ActionCamera camera;
    private ActivityController<GitupLiveViewActivity> controller;
    private GitupLiveViewActivity live;
    /**
     * The content binding of the live view that open() last built; every open() reassigns it.
     */
    private ContentLiveviewBinding s;

    @Before
    public void setUp() throws Exception {
        card = new File(folder.getRoot(), "CARDV");
        card.mkdir();
        camera = StandInCamera.start(folder.getRoot());
        new SettingDatas(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        StandInCamera.stop();
    }


    /**
     * Both clocks advance by 810 ms before the click. Thread.sleep covers work off the main
     * thread, and idleFor runs the main-looper tasks due in that span.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(810);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810));
        view.performClick();
    }

    /**
     * Reads the popup shown most recently anywhere in the app, so this must be called after the
     * tap that shows the menu.
     */
    private static View menu() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** An option of the shown menu's row, laid out wide enough for all. */
    private static View option(int row, int position) {
        RecyclerView list = menu().findViewById(row);
        // A RecyclerView binds no holders until it is measured and laid out. Without this step,
        // findViewHolderForAdapterPosition returns null for options that never got a holder.
        list.measure(0, 0);
        list.layout(0, 0, 5000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String t(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * The live view counts as idle when its spinner is GONE.
     */
    private boolean idle() {
        return s.progressBar.getVisibility() == View.GONE;
    }

    /** Opens the live view; waits for the camera's state. */
    private void open() throws InterruptedException {
        // Each call builds a new activity and rebinds controller, live and s, so a test may open
        // several times in a row.
        controller = Robolectric.buildActivity(GitupLiveViewActivity.class).setup();
        live = controller.get();
        s = live.binding.contentHome;
        // Waiting also ends when the activity finishes, so tests that expect a close do not hang
        // here.
        waitFor(() -> live.isFinishing() || (idle() && s.ivBattery.getDrawable() != null && camera.isConnected()));
    }

    @Test
    public void opensWithTheCameraStateAndStream() throws Exception {
        // Every data source gets an empty MediaInfo, so any stream URL is accepted. The create
        // listener records each player the activity makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        camera.setBattery(5);
        open();
        // Battery level 5 shows an AnimationDrawable. After level 2 and a pause/resume cycle, the
        // static ic_battery_2 drawable is shown, so the battery level is read again on resume.
        waitFor(() -> s.ivBattery.getDrawable() instanceof AnimationDrawable);
        assertEquals("GIT3_V1.2", live.videoSettingModel.getFirmware());
        // GIT3 firmware makes the shared photo resolution list the very same object as the Git3
        // list.
        assertSame(SettingDatas.mGit3PhotoResolutionList, SettingDatas.mPhotoResolutionList);
        assertFalse(s.ivModeChange.isSelected());
        assertEquals(SettingDatas.G3_NORMAL, t(s.tvCameraMode));
        assertEquals("1080P 60fps", t(s.tvResolution));
        // More than two players are created, and the newest must stream from
        // LIVE_VIEW_DOMAIN_VIDEO.
        waitFor(() -> players.size() > 2);
        assertEquals(DataSource.toDataSource(Constant_Git3.LIVE_VIEW_DOMAIN_VIDEO()), players.get(players.size() - 1).getDataSource());

        camera.setBattery(2);
        controller.pause().resume();
        waitFor(() -> shadowOf(s.ivBattery.getDrawable()).getCreatedFromResId() == R.drawable.ic_battery_2);
    }

    @Test
    public void recordsFollowsTheCameraAndCloses() throws Exception {
        open();
        tap(s.ivRecord);
        waitFor(() -> s.ivRecord.isSelected() && idle());
        assertTrue(camera.isRecording());
        // A mode change during recording is refused with a toast, and recording stays on.
        tap(s.ivModeChange);
        assertEquals(live.getString(R.string.stop_recording_warning), ShadowToast.getTextOfLatestToast());
        tap(s.ivRecord);
        waitFor(() -> !s.ivRecord.isSelected());
        assertFalse(camera.isRecording());

        // Recording started or stopped on the camera itself reaches the button. A push of 6, the
        // value of ErrorStatus.POWER_OFF, closes the live view.
        camera.record(true);
        waitFor(() -> s.ivRecord.isSelected());
        camera.record(false);
        waitFor(() -> !s.ivRecord.isSelected());
        camera.push(6);
        waitFor(live::isFinishing);

        open();
        // A broadcast saying Wi-Fi is disabled closes the live view as well.
        live.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        waitFor(live::isFinishing);
    }

    @Test
    public void capturesCountsDownTheSelfTimerAndReadsPhotoTimeLapse() throws Exception {
        // Photo mode 0 with setting 9004 at 1 opens showing G3_SELF_TIMER and a 2s interval.
        camera.setMode(0);
        camera.setSetting(9004, 1);
        open();
        assertEquals(SettingDatas.G3_SELF_TIMER, t(s.tvCameraMode));
        assertEquals("2s", t(s.tvInterval));
        tap(s.ivRecord);
        // The record button stays disabled through the countdown, which shows "1" before clearing.
        // Exactly one photo is then on the card.
        assertFalse(s.ivRecord.isEnabled());
        waitFor(() -> t(s.tvRecordCount).equals("1"));
        waitFor(() -> s.ivRecord.isEnabled() && t(s.tvRecordCount).isEmpty());
        assertEquals(1, new File(card, "PHOTO").list().length);

        // With 9004 at 0 and 9003 at 2 the mode reads G3_TIME_LAPSE. Starting and stopping leaves
        // three photos in total: the earlier one plus two more.
        camera.setSetting(9004, 0);
        camera.setSetting(9003, 2);
        open();
        assertEquals(SettingDatas.G3_TIME_LAPSE, t(s.tvCameraMode));
        tap(s.ivRecord);
        waitFor(() -> s.ivRecord.isSelected());
        tap(s.ivRecord);
        waitFor(() -> !s.ivRecord.isSelected() && idle());
        assertEquals(3, new File(card, "PHOTO").list().length);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSelfTimerCountsDownWithoutTheCountView() throws Exception {
        camera.setMode(0);
        camera.setSetting(9004, 1);
        open();
        // The landscape layout has no count view, so tvRecordCount is null. The countdown must
        // still run and take one photo.
        assertNull(s.tvRecordCount);
        tap(s.ivRecord);
        assertFalse(s.ivRecord.isEnabled());
        waitFor(() -> s.ivRecord.isEnabled() && !s.ivRecord.isSelected());
        assertEquals(1, new File(card, "PHOTO").list().length);
    }

    @Test
    public void aClosedLiveViewNoLongerReceivesPushes() throws Exception {
        open();
        // After the first activity is destroyed and a second is opened, a proxy wraps
        // SocketManager's statusListener and counts onReceive calls. One camera push must be
        // counted exactly once.
        controller.pause().stop().destroy();
        open();
        NotifyStatusListener listener = ReflectionHelpers.getField(SocketManager.getInstance(), "statusListener");
        AtomicInteger pushes = new AtomicInteger();
        ReflectionHelpers.setField(SocketManager.getInstance(), "statusListener", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NotifyStatusListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onReceive")) pushes.incrementAndGet();
                    return method.invoke(listener, args);
                }));
        camera.record(true);
        waitFor(() -> s.ivRecord.isSelected());
        // The extra 200 ms gives a duplicate delivery time to arrive and be counted.
        Thread.sleep(200);
        idle();
        assertEquals(1, pushes.get());
    }

    @Test
    public void switchesModesAndSetsTheMenusValues() throws Exception {
        open();
        // Switching to photo sets camera mode 0 and the resolution label to "16M".
        tap(s.ivModeChange);
        waitFor(() -> s.ivModeChange.isSelected() && idle());
        assertEquals(0, camera.getMode());
        assertEquals("16M", t(s.tvResolution));

        tap(s.ivShowMenuMode);
        tap(menu().findViewById(R.id.rb_photo_timelapse));
        waitFor(() -> t(s.tvCameraMode).equals(SettingDatas.G3_TIME_LAPSE) && idle());
        assertEquals("1s", t(s.tvInterval));
        tap(s.ivShowMenuParam);
        // Options are picked by row and position. rcv3 position 3 sets the interval to 5s, and
        // rcv1 position 2 shows "8M", which the camera stores as 3 under setting 1002.
        option(R.id.rcv3, 3).performClick();
        waitFor(() -> t(s.tvInterval).equals("5s"));
        tap(s.ivShowMenuParam);
        option(R.id.rcv1, 2).performClick();
        waitFor(() -> t(s.tvResolution).equals("8M"));
        assertEquals(3, (int) camera.getSetting(1002));

        tap(s.ivModeChange);
        waitFor(() -> !s.ivModeChange.isSelected() && idle());
        tap(s.ivShowMenuMode);
        tap(menu().findViewById(R.id.rb_video_timelapse));
        waitFor(() -> t(s.tvCameraMode).equals(SettingDatas.G3_TIME_LAPSE) && idle());
        tap(s.ivShowMenuParam);
        // In video time-lapse, rcv1 position 1 together with rcv2 position 2 gives "960P 60fps",
        // which the camera stores as 7 under setting 2002.
        option(R.id.rcv1, 1).performClick();
        option(R.id.rcv2, 2).performClick();
        waitFor(() -> t(s.tvResolution).equals("960P 60fps"));
        assertEquals(7, (int) camera.getSetting(2002));
    }

    /** A record command that fails, for want of a card or of an answer, leaves the camera's pushes counting. */
    @Test
    public void aCameraWithoutCardShowsTheNoCardToastAndFailedRecordsLeavePushesCounting() throws Exception {
        // Without CARDV, a record tap shows no_sd_card_tips and the camera does not record. A
        // start made on the camera still selects the button.
        card.delete();
        open();
        tap(s.ivRecord);
        waitFor(() -> live.getString(R.string.no_sd_card_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(camera.isRecording());
        camera.record(true);
        waitFor(() -> s.ivRecord.isSelected());

        ((HttpServer) ReflectionHelpers.getField(camera, "http")).stop(0);
        // With the camera's HTTP server stopped, the tap fails with connect_fail, yet pushes still
        // arrive and clear the button.
        tap(s.ivRecord);
        waitFor(() -> live.getString(R.string.connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        camera.record(false);
        waitFor(() -> !s.ivRecord.isSelected());
    }

    @Test
    public void aFailedModeReplyLeavesTheControlsUsable() throws Exception {
        // The camera fails command 9408, yet the right title button must still open
        // GitupSettingActivity.
        camera.failing = 9408;
        open();
        tap(live.binding.titleBar.titleRight);
        assertEquals(GitupSettingActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firmwareChoosesTheListsAndAnEmptyOneCloses() throws Exception {
        // Each firmware is paired with the shutter list at the same index: git2_v1.5 gets the old
        // Git2 list, while GIT2_V1.6 and GIT3 get the new one. Only S3W_V1.0 (i == 2) takes the
        // Git3 resolution and sharpness lists.
        String[] firmwares = {"git2_v1.5", "GIT2_V1.6", "S3W_V1.0", "GIT3"};
        List<?>[] shutter = {SettingDatas.mPhotoShutterSpeedGit2OldList, SettingDatas.mPhotoShutterSpeedGit2NewList,
                SettingDatas.mPhotoShutterSpeedGit3List, SettingDatas.mPhotoShutterSpeedGit2NewList};
        for (int i = 0; i < firmwares.length; i++) {
            camera.setFirmware(firmwares[i]);
            open();
            boolean git3 = i == 2;
            assertEquals(firmwares[i].toUpperCase(), live.photoSettingModel.getFirmware());
            assertSame(firmwares[i], shutter[i], SettingDatas.mPhotoShutterSpeedList);
            assertSame(git3 ? SettingDatas.mGit3PhotoResolutionList : SettingDatas.mGit2PhotoResolutionList, SettingDatas.mPhotoResolutionList);
            assertSame(git3 ? SettingDatas.mVideoGit3Sharpness : SettingDatas.mVideoGit2Sharpness, SettingDatas.SHARPNESS);
        }
        // An empty firmware string closes the live view.
        camera.setFirmware("");
        open();
        assertTrue(live.isFinishing());
    }

    @Test
    public void videoResolutionPicksAspectAndPosition() throws Exception {
        // A 2002 value of 1 shows "2.7K 4:3 30fps" with rcv1 option 1 and rcv2 option 0 selected,
        // and 12 shows "VGA 240fps" at options 0 and 6. Value 15 shows a two-stream label and
        // disables the parameter menu, so its null entry skips the menu check.
        int[] values = {1, 12, 15};
        int[][] selected = {{1, 0}, {0, 6}, null};
        String[] shown = {"2.7K 4:3 30fps", "VGA 240fps", "1080P 30fps + 480P"};
        for (int i = 0; i < values.length; i++) {
            camera.setSetting(2002, values[i]);
            open();
            assertEquals(shown[i], t(s.tvResolution));
            assertEquals(selected[i] != null, s.ivShowMenuParam.isEnabled());
            if (selected[i] == null) continue;
            tap(s.ivShowMenuParam);
            assertTrue(option(R.id.rcv1, selected[i][0]).isSelected());
            assertTrue(option(R.id.rcv2, selected[i][1]).isSelected());
        }
    }
}
