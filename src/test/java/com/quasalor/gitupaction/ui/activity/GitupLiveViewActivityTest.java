package com.quasalor.gitupaction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ContentLiveviewBinding;
import com.quasalor.gitupaction.command.Constant_Git3;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.stub.ActionCamera;
import com.quasalor.stub.StandInCamera;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GitupLiveViewActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File root;
    private ActionCamera camera;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder();
        new File(root, "CARDV").mkdir();
        camera = StandInCamera.start(root);
        new SettingDatas(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        StandInCamera.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A tap past Utils.isFastClick's 800 ms. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(810);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810));
        view.performClick();
    }

    private static View menu() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The shown menu's row, laid out wide enough for all its options. */
    private static RecyclerView row(int id) {
        RecyclerView row = menu().findViewById(id);
        row.measure(0, 0);
        row.layout(0, 0, 5000, 200);
        return row;
    }

    /** Taps option position of the shown menu's row. */
    private static void pick(int id, int position) throws InterruptedException {
        row(id).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** Opens the live view and waits until it shows the camera's state. */
    private GitupLiveViewActivity open() throws InterruptedException {
        final GitupLiveViewActivity live = Robolectric.buildActivity(GitupLiveViewActivity.class).setup().get();
        waitFor(() -> live.isFinishing() || (live.binding.contentHome.progressBar.getVisibility() == View.GONE
                && live.binding.contentHome.ivBattery.getDrawable() != null && camera.isConnected()));
        return live;
    }

    @Test
    public void opensWithTheCameraStateAndStream() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        camera.setBattery(5);
        camera.setSetting(2008, 1);
        ActivityController<GitupLiveViewActivity> controller = Robolectric.buildActivity(GitupLiveViewActivity.class).setup();
        GitupLiveViewActivity live = controller.get();
        ContentLiveviewBinding screen = live.binding.contentHome;
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE && screen.ivBattery.getDrawable() instanceof AnimationDrawable
                && camera.isConnected());

        assertEquals("GIT3_V1.2", live.videoSettingModel.getFirmware());
        assertSame(SettingDatas.mGit3PhotoResolutionList, SettingDatas.mPhotoResolutionList);
        assertFalse(screen.ivModeChange.isSelected());
        assertEquals("On", live.videoSettingModel.getDateStampOn());
        assertEquals("On", live.photoSettingModel.getBeepOn());
        assertEquals(SettingDatas.G3_NORMAL, text(screen.tvCameraMode));
        assertEquals("1080P 60fps", text(screen.tvResolution));
        assertEquals(View.GONE, screen.llInterval.getVisibility());
        assertEquals(DataSource.toDataSource(Constant_Git3.LIVE_VIEW_DOMAIN_VIDEO()), players.get(players.size() - 1).getDataSource());

        camera.setBattery(2);
        controller.pause().resume();
        waitFor(() -> shadowOf(screen.ivBattery.getDrawable()).getCreatedFromResId() == R.drawable.ic_battery_2);
    }

    @Test
    public void recordsFollowsTheCameraAndCloses() throws Exception {
        GitupLiveViewActivity live = open();
        ContentLiveviewBinding screen = live.binding.contentHome;
        tap(screen.ivRecord);
        waitFor(() -> screen.ivRecord.isSelected() && screen.progressBar.getVisibility() == View.GONE);
        assertTrue(camera.isRecording());
        assertEquals(View.VISIBLE, screen.pbRecordingOn.getVisibility());
        tap(screen.ivModeChange);
        assertEquals(live.getString(R.string.stop_recording_warning), ShadowToast.getTextOfLatestToast());
        tap(screen.ivRecord);
        waitFor(() -> !screen.ivRecord.isSelected());
        assertFalse(camera.isRecording());
        assertEquals(1, camera.getMode());

        camera.record(true);
        waitFor(() -> screen.ivRecord.isSelected());
        camera.record(false);
        waitFor(() -> !screen.ivRecord.isSelected());
        camera.push(6);
        waitFor(live::isFinishing);

        GitupLiveViewActivity other = open();
        other.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        waitFor(other::isFinishing);
    }

    @Test
    public void capturesCountsDownTheSelfTimerAndReadsPhotoTimeLapse() throws Exception {
        camera.setMode(0);
        camera.setSetting(9004, 1);
        GitupLiveViewActivity live = open();
        ContentLiveviewBinding screen = live.binding.contentHome;
        assertEquals(SettingDatas.G3_SELF_TIMER, text(screen.tvCameraMode));
        assertEquals("2s", text(screen.tvInterval));
        tap(screen.ivRecord);
        assertFalse(screen.ivRecord.isEnabled());
        waitFor(() -> text(screen.tvRecordCount).equals("1"));
        waitFor(() -> screen.ivRecord.isEnabled());
        assertEquals("", text(screen.tvRecordCount));
        assertEquals(1, new File(root, "CARDV/PHOTO").list().length);

        camera.setSetting(9004, 0);
        camera.setSetting(9003, 2);
        GitupLiveViewActivity lapse = open();
        ContentLiveviewBinding lapseScreen = lapse.binding.contentHome;
        assertEquals(SettingDatas.G3_TIME_LAPSE, text(lapseScreen.tvCameraMode));
        tap(lapseScreen.ivRecord);
        waitFor(() -> lapseScreen.ivRecord.isSelected());
        tap(lapseScreen.ivRecord);
        waitFor(() -> !lapseScreen.ivRecord.isSelected() && lapseScreen.progressBar.getVisibility() == View.GONE);
        assertEquals(3, new File(root, "CARDV/PHOTO").list().length);
    }

    @Test
    public void switchesModesAndSetsTheMenusValues() throws Exception {
        GitupLiveViewActivity live = open();
        ContentLiveviewBinding screen = live.binding.contentHome;
        tap(screen.ivModeChange);
        waitFor(() -> screen.ivModeChange.isSelected() && screen.progressBar.getVisibility() == View.GONE);
        assertEquals(0, camera.getMode());
        assertEquals("16M", text(screen.tvResolution));

        tap(screen.ivShowMenuMode);
        tap(menu().findViewById(R.id.rb_photo_timelapse));
        waitFor(() -> text(screen.tvCameraMode).equals(SettingDatas.G3_TIME_LAPSE) && screen.progressBar.getVisibility() == View.GONE);
        assertEquals("1s", text(screen.tvInterval));
        tap(screen.ivShowMenuParam);
        pick(R.id.rcv3, 3);
        waitFor(() -> text(screen.tvInterval).equals("5s"));
        tap(screen.ivShowMenuParam);
        pick(R.id.rcv1, 2);
        waitFor(() -> text(screen.tvResolution).equals("8M"));
        assertEquals(3, (int) camera.getSetting(1002));

        tap(screen.ivModeChange);
        waitFor(() -> !screen.ivModeChange.isSelected() && screen.progressBar.getVisibility() == View.GONE);
        tap(screen.ivShowMenuMode);
        tap(menu().findViewById(R.id.rb_video_timelapse));
        waitFor(() -> text(screen.tvCameraMode).equals(SettingDatas.G3_TIME_LAPSE) && screen.progressBar.getVisibility() == View.GONE);
        tap(screen.ivShowMenuParam);
        pick(R.id.rcv1, 1);
        pick(R.id.rcv2, 2);
        waitFor(() -> text(screen.tvResolution).equals("960P 60fps"));
        assertEquals(7, (int) camera.getSetting(2002));
    }

    @Test
    public void aCameraWithoutCardShowsTheNoCardToast() throws Exception {
        new File(root, "CARDV").delete();
        GitupLiveViewActivity live = open();
        tap(live.binding.contentHome.ivRecord);
        waitFor(() -> live.getString(R.string.no_sd_card_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(camera.isRecording());
    }

    @Test
    public void firmwareChoosesTheListsAndAnEmptyOneCloses() throws Exception {
        String[] firmwares = {"git2_v1.5", "GIT2_V1.6", "S3W_V1.0", "GIT3"};
        List<?>[][] lists = {
                {SettingDatas.mPhotoShutterSpeedGit2OldList, SettingDatas.mGit2PhotoResolutionList, SettingDatas.mVideoGit2Sharpness},
                {SettingDatas.mPhotoShutterSpeedGit2NewList, SettingDatas.mGit2PhotoResolutionList, SettingDatas.mVideoGit2Sharpness},
                {SettingDatas.mPhotoShutterSpeedGit3List, SettingDatas.mGit3PhotoResolutionList, SettingDatas.mVideoGit3Sharpness},
                {SettingDatas.mPhotoShutterSpeedGit2NewList, SettingDatas.mGit2PhotoResolutionList, SettingDatas.mVideoGit2Sharpness}};
        for (int i = 0; i < firmwares.length; i++) {
            camera.setFirmware(firmwares[i]);
            GitupLiveViewActivity live = open();
            assertEquals(firmwares[i].toUpperCase(), live.photoSettingModel.getFirmware());
            assertSame(firmwares[i], lists[i][0], SettingDatas.mPhotoShutterSpeedList);
            assertSame(firmwares[i], lists[i][1], SettingDatas.mPhotoResolutionList);
            assertSame(firmwares[i], lists[i][2], SettingDatas.SHARPNESS);
        }
        camera.setFirmware("");
        assertTrue(open().isFinishing());
    }

    @Test
    public void videoResolutionPicksAspectAndPosition() throws Exception {
        int[] values = {1, 12, 15};
        String[] aspects = {"4:3", "16:9", null};
        String[] shown = {"2.7K 4:3 30fps", "VGA 240fps", "1080P 30fps + 480P"};
        for (int i = 0; i < values.length; i++) {
            camera.setSetting(2002, values[i]);
            GitupLiveViewActivity live = open();
            ContentLiveviewBinding screen = live.binding.contentHome;
            assertEquals(shown[i], text(screen.tvResolution));
            assertEquals(aspects[i] != null, screen.ivShowMenuParam.isEnabled());
            if (aspects[i] == null) continue;
            tap(screen.ivShowMenuParam);
            assertTrue(row(R.id.rcv1).findViewHolderForAdapterPosition(aspects[i].equals("4:3") ? 1 : 0).itemView.isSelected());
            assertTrue(row(R.id.rcv2).findViewHolderForAdapterPosition(i == 0 ? 0 : 6).itemView.isSelected());
        }
    }
}
