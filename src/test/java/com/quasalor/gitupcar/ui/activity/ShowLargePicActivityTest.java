/*
 * Checks ShowLargePicActivity both when it is opened from GitupAlbumActivity on a real camera file
 * list and when it is started directly with a local list. Each test drives the pager by scrolling
 * and deleting pages, then reads the title, page views and result intent. The album test feeds the
 * large view's result back to the album and waits for the deletion to take effect there. The local
 * test checks how deleted positions map back to the list first passed in. waitForImages keeps the
 * pager's layout stable between steps.
 */
package com.quasalor.gitupcar.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.cell;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.confirm;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.idle;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.make;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.position;
import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.quasalor.gitup.R;
import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.activity.GitupAlbumActivity;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.ui.view.RecyclerViewPager;
import com.quasalor.stub.StandInCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShowLargePicActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including the second one, which never calls StandInCamera.start.
        StandInCamera.stop();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_name)).getText().toString();
    }

    /** Waits until the laid-out pages have their images, so that no late image lays the pages out again. */
    private static void waitForImages(RecyclerViewPager pager) throws InterruptedException {
        // Drains pending work first so that the pages from the latest scroll or delete exist
        // before their requests are checked.
        idle();
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewGroup image = pager.getChildAt(i).findViewById(R.id.big_image_view);
                // The first child of each page's big_image_view carries a Glide Request as its
                // tag. While any request is still running, a finishing image could lay the pager
                // out again and move pages under the test.
                if (((Request) image.getChildAt(0).getTag()).isRunning()) return false;
            }
            return true;
        });
    }

    private static void delete(Activity show) {
        show.findViewById(R.id.iv_delete_select).performClick();
        // Every call to delete is one tap on the delete icon followed by confirm().
        confirm();
    }

    @Test
    public void pagesCameraFilesAndTheAlbumDeletesTheDeletedPages() throws Exception {
        File root = folder.newFolder();
        make(new File(root, "CARDV/PHOTO"), "P1.JPG");
        make(new File(root, "CARDV/PHOTO"), "P2.JPG");
        File video = make(new File(root, "CARDV/MOVIE"), "V.MP4");
        // The file list is fetched with GitupTools.getFileList after the camera is started on
        // root, and the first list delivered becomes the album's fileList extra.
        StandInCamera.start(root);
        final List<List<FileData>> got = new ArrayList<>();
        GitupTools.getFileList(RuntimeEnvironment.getApplication(), new CommandCallBack<List<FileData>>() {
            @Override
            public void onError(Exception e, int id) {
            }

            @Override
            public void onSuccess(List<FileData> list, int id) {
                got.add(list);
            }
        });
        // onError adds nothing, so a failed fetch leaves got empty and the test never gets past
        // this wait.
        waitFor(() -> !got.isEmpty());
        GitupAlbumActivity album = Robolectric.buildActivity(GitupAlbumActivity.class,
                new Intent().putExtra("fileList", (Serializable) got.get(0))).setup().get();
        cell(album, "P2.JPG").performClick();
        // Tapping the P2 cell must start the large view for a result. That same intent builds
        // ShowLargePicActivity here and is later used to hand its result back to the album.
        Intent large = shadowOf(album).getNextStartedActivityForResult().intent;
        ShowLargePicActivity show = Robolectric.buildActivity(ShowLargePicActivity.class, large).setup().get();
        idle();
        assertEquals("P2.JPG", title(show));

        RecyclerViewPager pager = show.findViewById(R.id.rcv_large_image);
        // The video's position is looked up in the album's own list, so the check does not depend
        // on the order in which files are listed.
        int videoPosition = position(album.fileDataList, "V.MP4");
        pager.scrollToPosition(videoPosition);
        idle();
        assertEquals("V.MP4", title(show));
        View page = pager.findViewHolderForAdapterPosition(videoPosition).itemView;
        // A video page shows the player and hides the image view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_player).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.big_image_view).getVisibility());

        delete(show);
        // Three pages minus the deleted video leaves two.
        assertEquals(2, pager.getAdapter().getItemCount());
        show.findViewById(R.id.title_left).performClick();
        Intent result = shadowOf(show).getResultIntent();
        // Tapping title_left returns the deleted positions under clickDeleteButton; here that is
        // only the video's position.
        assertEquals(Arrays.asList(videoPosition), result.getSerializableExtra("clickDeleteButton"));
        shadowOf(album).receiveResult(large, Activity.RESULT_OK, result);
        // Given that result, the album must remove V.MP4 from under root and drop to two cells.
        // Both happen asynchronously, hence the wait.
        waitFor(() -> !video.exists() && album.cameraFilesAdapter.getItemCount() == 2);
    }

    @Test
    public void showsThePageThatSlidInAndReturnsTheOriginalPositionsOfDeletedPages() throws Exception {
        ArrayList<FileData> files = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            File image = new File(folder.getRoot(), i + ".JPG");
            // Each file is a real 64 by 48 JPEG, so Glide can decode it and its request can
            // finish.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
            FileData file = new FileData();
            file.setFileName(image.getName());
            file.setUrl(image.getAbsolutePath());
            file.setPhoto(true);
            files.add(file);
        }
        ShowLargePicActivity show = Robolectric.buildActivity(ShowLargePicActivity.class, new Intent()
                .putExtra("fileList", files).putExtra("currentPosition", 2).putExtra("isFromLocal", true)).setup().get();
        RecyclerViewPager pager = show.findViewById(R.id.rcv_large_image);
        waitForImages(pager);
        // Page 2 is kept with its image, so nothing lays the pages out again when it slides in.
        pager.scrollToPosition(1);
        waitForImages(pager);
        delete(show);
        assertEquals("2.JPG", title(show));
        delete(show);
        waitForImages(pager);
        pager.scrollToPosition(2);
        waitForImages(pager);
        delete(show);
        assertEquals("3.JPG", title(show));
        pager.scrollToPosition(0);
        idle();
        delete(show);
        // One page is left, so the activity is still open.
        assertFalse(show.isFinishing());
        delete(show);
        assertTrue(show.isFinishing());
        assertEquals(Arrays.asList(1, 2, 4, 0, 3), shadowOf(show).getResultIntent().getSerializableExtra("clickDeleteButton"));
    }
}
