/*
 * Follows one path from the live view into the album against an ActionCamera that
 * StandInCamera.start serves from a temporary folder. The album button puts the camera in mode 2
 * and launches GitupAlbumActivity, whose cells are then tapped and long-pressed to open, select,
 * download and delete files. Helpers shared with LocalFilesActivityTest make the card files, find
 * cells and wait on conditions. tearDown stops the camera so that none outlives a test.
 */
package com.quasalor.gitupaction.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.cell;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.confirm;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.make;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.position;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.util.ToolUtil;
import com.quasalor.gitupcar.ui.activity.LocalFilesActivity;
import com.quasalor.gitupcar.ui.activity.ShowLargePicActivity;
import com.quasalor.stub.ActionCamera;
import com.quasalor.stub.StandInCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GitupAlbumActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        StandInCamera.stop();
    }

    @Test
    public void albumButtonListsTheCameraFilesToDownloadAndDelete() throws Exception {
        File root = folder.newFolder();
        // The size assertions below rely on each made file holding 5 bytes, shown as "5 B" for
        // B.JPG.
        File video = make(new File(root, "CARDV/MOVIE"), "A.MP4");
        make(new File(root, "CARDV/PHOTO"), "B.JPG");
        ActionCamera camera = StandInCamera.start(root);
        ActivityController<GitupLiveViewActivity> liveView = Robolectric.buildActivity(GitupLiveViewActivity.class).setup();
        GitupLiveViewActivity live = liveView.get();
        // Controls are touched only after the spinner is gone and the camera reports a connection.
        waitFor(() -> live.binding.contentHome.progressBar.getVisibility() == View.GONE && camera.isConnected());
        Thread.sleep(810);
        live.binding.contentHome.ivAlbum.performClick();
        waitFor(() -> shadowOf(live).peekNextStartedActivityForResult() != null);
        // Opening the album leaves the camera in mode 2; the final lines check that it moves off
        // mode 2 once the live view resumes.
        assertEquals(2, camera.getMode());
        // Pausing here and resuming at the end mirrors leaving the live view and coming back to
        // it.
        liveView.pause();

        // The album is built from the very intent the live view started, so every extra it set
        // reaches the album.
        GitupAlbumActivity album = Robolectric.buildActivity(GitupAlbumActivity.class,
                shadowOf(live).getNextStartedActivityForResult().intent).setup().get();
        View a = cell(album, "A.MP4");
        View b = cell(album, "B.JPG");
        // Only the video cell shows the video tag.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_video_tag).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.iv_video_tag).getVisibility());
        assertEquals("5 B", ((TextView) b.findViewById(R.id.tv_file_size)).getText().toString());

        a.performClick();
        // Outside selection mode, a tap opens ShowLargePicActivity even for a video, with
        // currentPosition set to the file's index in fileDataList.
        Intent large = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(ShowLargePicActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(position(album.fileDataList, "A.MP4"), large.getIntExtra("currentPosition", -1));

        // A long press enters selection mode and selects A. A plain tap on B then adds it to the
        // selection instead of opening it.
        a.performLongClick();
        b.performClick();
        cell(album, "A.MP4");
        assertTrue(album.binding.contentAlbum.ivDownloadSelect.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_item_selected).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.iv_item_selected).getVisibility());
        // Downloading copies both files to the download directory at full size and caches
        // thumbnails. The video's thumbnail is cached as A.JPG at any non-empty size, while the
        // photo's is a 5-byte copy of B.JPG.
        album.binding.contentAlbum.ivDownloadSelect.performClick();
        File dir = ToolUtil.getDownloadDir();
        waitFor(() -> new File(dir, "A.MP4").length() == 5 && new File(dir, "B.JPG").length() == 5
                && ToolUtil.getThumbCacheFile("A.JPG").length() > 0 && ToolUtil.getThumbCacheFile("B.JPG").length() == 5);
        // A finished download clears the selection, which disables delete again.
        assertTrue(album.selectedFileList.isEmpty());
        assertFalse(album.binding.contentAlbum.ivDeleteSelect.isEnabled());

        a.performLongClick();
        album.binding.contentAlbum.ivDeleteSelect.performClick();
        // Once the delete prompt is confirmed, the file disappears from the card and the adapter
        // drops to one item.
        confirm();
        waitFor(() -> !video.exists() && album.cameraFilesAdapter.getItemCount() == 1);

        // The right title button opens LocalFilesActivity and the left one finishes the album.
        album.binding.titleBar.titleRight.performClick();
        assertEquals(LocalFilesActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        album.binding.titleBar.titleLeft.performClick();
        assertTrue(album.isFinishing());
        liveView.resume();
        // Resuming the live view moves the camera off mode 2.
        waitFor(() -> camera.getMode() != 2);
    }
}
