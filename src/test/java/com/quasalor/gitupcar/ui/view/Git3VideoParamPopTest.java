package com.quasalor.gitupcar.ui.view;

import static org.junit.Assert.assertEquals;

import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.stub.ActionCamera;
import com.quasalor.stub.StandInCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Git3VideoParamPopTest {

    @After
    public void tearDown() throws Exception {
        StandInCamera.stop();
    }

    @Test
    public void resolutionRowSendsTheCameraCodeForEachAspect() throws Exception {
        ActionCamera camera = StandInCamera.start(Files.createTempDirectory("camera").toFile());
        new SettingDatas(RuntimeEnvironment.getApplication());
        int[][] codes = {{0, 2, 4, 5, 8, 11, 12}, {1, 3, 7}};
        for (int aspect = 0; aspect < 2; aspect++) {
            Git3VideoParamPop pop = new Git3VideoParamPop(RuntimeEnvironment.getApplication(), 1, SettingDatas.mVideoAspectRadioList, 0,
                    SettingDatas.mVideoReslution169List, 0, null, 0, null);
            pop.onItemClick(1, 1, aspect);
            for (int index = 0; index < codes[aspect].length; index++) {
                pop.onItemClick(1, 2, index);
                for (int i = 0; camera.getSetting(2002) != codes[aspect][index] && i < 100; i++) {
                    Thread.sleep(20);
                }
                assertEquals(codes[aspect][index], (int) camera.getSetting(2002));
            }
        }
    }
}
