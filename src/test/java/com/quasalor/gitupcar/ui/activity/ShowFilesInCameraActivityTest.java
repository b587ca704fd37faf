package com.quasalor.gitupcar.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.confirm;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.model.FileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShowFilesInCameraActivityTest extends F1CameraTest {
    private F1LiveViewActivity liveView;
    private Intent filesIntent;

    /** Opens the album from the live view on the given photos. */
    private ActivityController<ShowFilesInCameraActivity> openFiles(String... names) throws Exception {
        // Photos must be on the card before the live view opens, because pressing the album button
        // fetches the list at that moment.
        for (String name : names) photo(name);
        liveView = openLiveView();
        liveView.binding.contentHome.ivAlbum.performClick();
        waitFor(() -> shadowOf(liveView).peekNextStartedActivity() != null);
        filesIntent = shadowOf(liveView).getNextStartedActivity();
        return start(ShowFilesInCameraActivity.class, filesIntent);
    }

    /** Waits until the thumbnail pass has given every file its thumbnail. */
    private static void waitForThumbnails(ShowFilesInCameraActivity files) throws Exception {
        // The thumbnail path is set once a file's thumbnail has arrived, so a null path means it
        // is still pending.
        waitFor(() -> files.fileDataList.stream().allMatch(f -> f.getThumbPath() != null));
    }

    /** Each thumbnail in the cache is the camera's whole 160-pixel-wide picture. */
    private static void assertThumbnailsCached(ShowFilesInCameraActivity files) throws Exception {
        waitForThumbnails(files);
        for (FileData file : files.fileDataList) {
            // The photos are 320 px wide, so a width of 160 shows that the camera's thumbnail was
            // stored rather than the full picture.
            assertEquals(160, ImageIO.read(new File(file.getThumbPath())).getWidth());
        }
    }

    private static RecyclerView grid(ShowFilesInCameraActivity files) {
        RecyclerView grid = files.binding.contentAlbum.rcvAlbum;
        grid.measure(0, 0);
        // A 1080×1920 box holds every cell in these tests, so child index equals adapter position.
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static void select(ShowFilesInCameraActivity files, int... positions) {
        // A long click selects a cell, and each position is selected in turn.
        for (int position : positions) grid(files).getChildAt(position).performLongClick();
    }

    private static void confirmDelete(ShowFilesInCameraActivity files) {
        files.binding.contentAlbum.ivDeleteSelect.performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void thumbnailsArriveOverTheDataSocket() throws Exception {
        assertThumbnailsCached(openFiles("A.JPG", "B.JPG").get());
    }

    @Test
    public void thumbnailCompletesWhenItsSizeComesAfterTheBytes() throws Exception {
        camera.sizeAfterBytes = true;
        assertThumbnailsCached(openFiles("A.JPG").get());
    }

    /** A row that goes while a thumbnail is on its way restarts the pass, one request at a time. */
    @Test
    public void aRowRemovedDuringTheThumbnailPassRestartsIt() throws Exception {
        ShowFilesInCameraActivity files = openFiles("A.JPG", "B.JPG", "C.JPG", "D.JPG").get();
        // Row 3 is removed only after the first thumbnail has arrived, so the pass is already
        // under way when the list shrinks.
        waitFor(() -> files.fileDataList.get(0).getThumbPath() != null);
        files.cameraFilesAdapter.remove(3);
        assertThumbnailsCached(files);
    }

    @Test
    public void deleteRemovesTheSelectedFilesOnTheCamera() throws Exception {
        ShowFilesInCameraActivity files = openFiles("A.JPG", "B.JPG", "C.JPG").get();
        waitForThumbnails(files);
        // Positions 0 and 2 are A and C, which leaves B on the screen and on the card.
        select(files, 0, 2);
        confirmDelete(files);
        waitFor(() -> files.fileDataList.size() == 1);
        assertEquals("B.JPG", files.fileDataList.get(0).getFileName());
        assertArrayEquals(new String[]{"B.JPG"}, card.list());
        // Selection is cleared after the delete, so the delete button turns off.
        assertFalse(files.binding.contentAlbum.ivDeleteSelect.isEnabled());
    }

    @Test
    public void failedDeleteIsReportedAndSkipped() throws Exception {
        ShowFilesInCameraActivity files = openFiles("A.JPG", "B.JPG").get();
        waitForThumbnails(files);
        select(files, 0, 1);
        // A is removed behind the screen's back, so the camera fails to delete it while B still
        // succeeds.
        new File(card, "A.JPG").delete();
        confirmDelete(files);
        waitFor(() -> files.selectedFileList.isEmpty() && files.fileDataList.size() == 1);
        // The failure is reported once. A stays in the list, and the card is empty because B was
        // deleted and A was already gone.
        assertEquals("Delete Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("A.JPG", files.fileDataList.get(0).getFileName());
        assertEquals(0, card.list().length);
    }

    @Test
    public void rightTitleOpensLocalFiles() throws Exception {
        ShowFilesInCameraActivity files = openFiles("A.JPG").get();
        files.binding.titleBar.titleRight.performClick();
        assertEquals(LocalFilesActivity.class.getName(), shadowOf(files).getNextStartedActivity().getComponent().getClassName());
    }

    /** The large view asks the camera for the shown page's resolution, and for the page that slides into a deleted one's place. */
    @Test
    public void largeViewShowsTheResolutionOfTheShownPageAndOfThePageThatSlidIn() throws Exception {
        ShowFilesInCameraActivity files = openFiles("A.JPG", "B.JPG").get();
        waitForThumbnails(files);
        // Tapping a cell opens the large view with the whole list as pages, starting at that file.
        grid(files).getChildAt(0).performClick();
        Intent intent = shadowOf(files).getNextStartedActivity();
        List<FileData> pages = (List<FileData>) intent.getSerializableExtra("fileList");
        FileData shown = pages.get(0), next = pages.get(1);
        ShowLargePicActivity large = start(ShowLargePicActivity.class, intent).get();
        // The camera reports the 320×240 size of the photo, and that size is stored on the shown
        // page's file.
        waitFor(() -> "320x240".equals(shown.getResolution()));
        large.findViewById(R.id.iv_delete_select).performClick();
        confirm();
        // Deleting the shown page slides the next one into its place, and the camera is asked for
        // the new page's resolution.
        waitFor(() -> "320x240".equals(next.getResolution()));
        assertEquals(next.getFileName(), ((TextView) large.findViewById(R.id.title_name)).getText().toString());
        RecyclerView pager = large.findViewById(R.id.rcv_large_image);
        // The pager's first visible page now shows the slid-in file's resolution.
        assertEquals("320x240", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_resolution)).getText().toString());
    }
}
