package com.quasalor.gitupcar.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.idle;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ContentLiveviewBinding;
import com.quasalor.gitupcar.socket.CommandConnectorManager;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.ui.view.VideoModePopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class F1LiveViewActivityTest extends F1CameraTest {

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void opensOnRecordingCameraWithItsElapsedTime() throws Exception {
        // The camera claims to have been recording for 90 s when the screen opens, which shows as
        // 00:01:30.
        camera.startRecording(90);
        final ContentLiveviewBinding home = openLiveView().binding.contentHome;
        waitFor(() -> home.tvRecordingTime.getText().length() > 0);
        String time = home.tvRecordingTime.getText().toString();
        // A one-second tick may fall between the screen reading the time and this check, so
        // 00:01:31 is also accepted.
        assertTrue(time, time.equals("00:01:30") || time.equals("00:01:31"));
        assertTrue(home.ivRecord.isSelected());
    }

    @Test
    public void recordButtonRecordsVideoAndTakesPhotoInPhotoMode() throws Exception {
        final ContentLiveviewBinding home = openLiveView().binding.contentHome;
        home.ivRecord.performClick();
        waitFor(() -> camera.isRecording() && home.tvRecordingTime.getText().length() > 0);
        // A recording started from the screen starts counting from zero.
        assertEquals("00:00:00", home.tvRecordingTime.getText().toString());
        assertEquals(View.VISIBLE, home.tvRecordingTime.getVisibility());
        home.ivRecord.performClick();
        waitFor(() -> !camera.isRecording() && home.tvRecordingTime.getVisibility() == View.GONE);

        home.ivModeChange.performClick();
        assertEquals("Photo", home.tvCameraMode.getText().toString());
        // In photo mode the same button takes a picture, so a single JPG file appears on the card.
        home.ivRecord.performClick();
        waitFor(() -> card.list().length == 1);
        assertTrue(card.list()[0].endsWith(".JPG"));
    }

    @Test
    public void modeButtonSetsTheChosenVideoMode() throws Exception {
        final ContentLiveviewBinding home = openLiveView().binding.contentHome;
        home.ivShowMenuMode.performClick();
        ((VideoModePopWindow) latestPopup()).binding.rbVideoSlowMotion.performClick();
        waitFor(() -> "Slow Motion".equals(home.tvCameraMode.getText().toString()));
        assertEquals("Slow Motion", camera.getSetting("video_mode"));
    }

    @Test
    public void paramButtonSetsTheModesOption() throws Exception {
        final ContentLiveviewBinding home = openLiveView().binding.contentHome;
        home.ivModeChange.performClick();
        home.ivShowMenuParam.performClick();
        PopupWindow popup = latestPopup();
        assertEquals("Rate", ((TextView) popup.getContentView().findViewById(R.id.tv_resolution)).getText().toString());
        RecyclerView options = popup.getContentView().findViewById(R.id.rcv1);
        // A `RecyclerView` creates no child views until it is measured and laid out. The 2000×200
        // box is wide enough to hold the option at index 1.
        options.measure(0, 0);
        options.layout(0, 0, 2000, 200);
        // The second option in photo mode is expected to be "5/s". Choosing it must set the camera
        // and show the interval row, and it must close the popup.
        options.getChildAt(1).findViewById(R.id.tv_item).performClick();
        waitFor(() -> home.llInterval.getVisibility() == View.VISIBLE);
        assertEquals("5/s", home.tvInterval.getText().toString());
        assertEquals("5/s", camera.getSetting("photo_continue"));
        // `popup` holds the window the button opened, so this checks that choosing an option
        // dismissed that same window.
        assertFalse(popup.isShowing());
    }

    @Test
    public void albumButtonOpensTheCamerasFiles() throws Exception {
        photo("A.JPG");
        photo("B.JPG");
        F1LiveViewActivity activity = openLiveView();
        activity.binding.contentHome.ivAlbum.performClick();
        // The file list is fetched from the camera before the album starts, so the test waits for
        // the start to be recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFilesInCameraActivity.class.getName(), intent.getComponent().getClassName());
        List<FileData> files = (List<FileData>) intent.getSerializableExtra("fileList");
        assertEquals(2, files.size());
        // Files come back in name order. B is at index 1, with its camera path and an HTTP URL on
        // the camera's address.
        assertEquals("/F1/NORMAL/B.JPG", files.get(1).getFullPathInCamera());
        assertEquals("http://127.0.0.1/F1/NORMAL/B.JPG", files.get(1).getUrl());
        assertTrue(files.get(1).isPhoto());
    }

    @Test
    public void streamOpensAgainOnReturnAndOnceBackFromTheAlbum() throws Exception {
        final AtomicInteger opens = new AtomicInteger();
        final DataSource stream = DataSource.toDataSource("rtsp://127.0.0.1/live");
        // Counts only openings of the live RTSP URL. Any other media source gives an empty info
        // and is not counted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (source.equals(stream)) opens.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo();
        });
        ActivityController<F1LiveViewActivity> live = start(F1LiveViewActivity.class, null);
        waitFor(() -> CommandConnectorManager.getInstance().getSession() != 0);
        // Once the session exists, the preview has been opened exactly once.
        assertEquals(1, opens.get());
        // Leaving the screen and coming back reopens the stream once.
        live.pause().stop().restart().start().resume();
        assertEquals(2, opens.get());

        live.get().binding.contentHome.ivAlbum.performClick();
        waitFor(() -> shadowOf(live.get()).peekNextStartedActivity() != null);
        ActivityController<ShowFilesInCameraActivity> files = start(ShowFilesInCameraActivity.class, shadowOf(live.get()).getNextStartedActivity());
        // This follows the real order of returning from the album: the live view stops, the album
        // pauses, and the live view resumes before the album is destroyed. Only the resume may
        // open the stream again.
        live.pause().stop();
        files.pause();
        live.restart().start().resume();
        files.stop().destroy();
        waitFor(() -> opens.get() == 3);
        // The extra wait and looper pass give any late second opening time to happen before the
        // count is checked for exactly 3.
        Thread.sleep(500);
        idle();
        assertEquals(3, opens.get());
    }
}
