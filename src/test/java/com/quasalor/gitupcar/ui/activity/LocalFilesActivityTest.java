/*
 * Holds the looper and waiting helpers that the other activity tests import, along with tests of
 * the local files screen and of empty lists. `waitFor` is how tests wait for work on other
 * threads. It alternates short real sleeps with runs of Robolectric's paused main looper until a
 * condition holds, and fails after a fixed number of rounds. `cell`, `position` and `confirm` find
 * grid cells by file name and press a SweetAlert dialog's confirm button.
 */
package com.quasalor.gitupcar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.gitupaction.ui.activity.GitupAlbumActivity;
import com.quasalor.gitupaction.util.ToolUtil;
import com.quasalor.gitupcar.ui.model.FileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LocalFilesActivityTest {

    /** Runs the main looper (frames and animations included) for ms milliseconds. */
    public static void idleFor(long ms) {
        // The main looper is paused under Robolectric. Posted work, including frames and
        // animations, runs only when it is advanced like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void idle() {
        idleFor(100);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time so that other threads can progress, then runs 100
        // ms of looper time. 500 rounds give at most about 10 s of sleeping.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The condition is checked once more after the loop, so a condition met on the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A file whose content is its name. */
    public static File make(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // Writing the name as the content gives each file a non-empty body that differs from file
        // to file.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /** The grid cell of the file named name. */
    public static View cell(BaseFileListActivity list, String name) {
        // Idling first lets the grid lay out after any change, so a holder exists for the
        // position.
        idle();
        return list.binding.contentAlbum.rcvAlbum.findViewHolderForAdapterPosition(position(list.fileDataList, name)).itemView;
    }

    public static int position(List<FileData> files, String name) {
        for (int i = 0; i < files.size(); i++) {
            if (name.equals(files.get(i).getFileName())) return i;
        }
        // A missing name fails the test with that name as the message, instead of returning -1.
        throw new AssertionError(name);
    }

    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    @Test
    public void deletesSelectedFilesAfterConfirmAndOpensTheLargeView() throws Exception {
        File dir = ToolUtil.getDownloadDir();
        File a = make(dir, "A.JPG");
        // Puts a file at the place where `A.JPG`'s thumbnail is cached, so that deleting A can be
        // shown to remove it too.
        File thumb = make(ToolUtil.getThumbCacheFile("A.JPG").getParentFile(), "A.JPG");
        make(dir, "B.MP4");
        LocalFilesActivity local = Robolectric.buildActivity(LocalFilesActivity.class,
                new Intent().putExtra("show_icon", false)).setup().get();
        // The `show_icon` extra set to false hides the right-hand title button.
        assertEquals(View.GONE, local.findViewById(R.id.title_right).getVisibility());
        assertEquals(2, local.cameraFilesAdapter.getItemCount());
        assertFalse(local.binding.contentAlbum.ivDeleteSelect.isEnabled());

        cell(local, "A.JPG").performLongClick();
        assertTrue(local.binding.contentAlbum.ivDeleteSelect.isEnabled());
        // Local files are already on the device, so selecting one enables delete but never
        // download.
        assertFalse(local.binding.contentAlbum.ivDownloadSelect.isEnabled());
        local.binding.contentAlbum.ivDeleteSelect.performClick();
        // The file must survive the delete tap alone, because deleting waits for the confirm
        // dialog.
        assertTrue(a.exists());
        confirm();
        assertFalse(a.exists());
        assertFalse(thumb.exists());
        assertEquals(1, local.cameraFilesAdapter.getItemCount());

        cell(local, "B.MP4").performClick();
        // After A is gone, B is the only row, so the large view opens at position 0.
        Intent large = shadowOf(local).getNextStartedActivityForResult().intent;
        assertEquals(ShowLargePicActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(0, large.getIntExtra("currentPosition", -1));
        ShowLargePicActivity show = Robolectric.buildActivity(ShowLargePicActivity.class, large).setup().get();
        assertFalse(show.findViewById(R.id.iv_download_select).isEnabled());
    }

    @Test
    public void anEmptyFolderOrFileListShowsAnEmptyGrid() {
        BaseFileListActivity local = Robolectric.buildActivity(LocalFilesActivity.class).setup().get();
        BaseFileListActivity album = Robolectric.buildActivity(GitupAlbumActivity.class,
                new Intent().putExtra("fileList", new ArrayList<FileData>())).setup().get();
        // The local screen gets no extras and the album gets an empty list. Both must show no rows
        // and the empty label.
        for (BaseFileListActivity list : new BaseFileListActivity[]{local, album}) {
            idle();
            assertEquals(0, list.binding.contentAlbum.rcvAlbum.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, list.binding.contentAlbum.tvEmpty.getVisibility());
        }
    }
}
