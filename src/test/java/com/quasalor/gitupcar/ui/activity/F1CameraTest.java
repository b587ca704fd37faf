package com.quasalor.gitupcar.ui.activity;

import static com.quasalor.gitupcar.ui.activity.LocalFilesActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;

import com.quasalor.gitupcar.socket.CommandConnectorManager;
import com.quasalor.stub.F1Camera;
import com.quasalor.stub.StandInCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Runs the F1 screens against the stand-in camera, whose card folder is root/F1/NORMAL.
 */
public abstract class F1CameraTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Files written here appear as the camera's stored files. Tests list this folder to see what
     * the camera created or deleted.
     */
    File card;
    F1Camera camera;
    /**
     * Filled in start order. Teardown walks it backwards so that later activities go before the
     * ones that launched them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startCamera() throws Exception {
        File root = folder.newFolder();
        card = new File(root, "F1/NORMAL");
        card.mkdirs();
        StandInCamera.start(root);
        camera = StandInCamera.f1();
    }

    @After
    public void stopCamera() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            // A test may already have destroyed a controller itself, and destroying it twice is
            // skipped.
            if (!controllers.get(i).get().isDestroyed()) controllers.get(i).destroy();
        }
        StandInCamera.stop();
    }


    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // The controller is registered before it is returned, so teardown covers it even if the
        // test then fails.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    F1LiveViewActivity openLiveView() throws InterruptedException {
        F1LiveViewActivity activity = start(F1LiveViewActivity.class, null).get();
        // A session other than 0 means the live view has connected to the camera. Commands sent
        // before that point would not be answered.
        waitFor(() -> CommandConnectorManager.getInstance().getSession() != 0);
        return activity;
    }

    void photo(String name) throws Exception {
        // Writes an all-black 320×240 JPEG. Tests later expect the camera to report this size as
        // "320x240".
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", new File(card, name));
    }
}
