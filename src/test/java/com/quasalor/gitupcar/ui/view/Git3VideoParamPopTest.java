package com.quasalor.gitupcar.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.ui.data.ResponseData;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.stub.ActionCamera;
import com.quasalor.stub.StandInCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
        final List<Integer> answered = new ArrayList<>();
        CommandCallBack<ResponseData> callBack = new CommandCallBack<ResponseData>() {
            @Override
            public void onError(Exception e, int id) {
                fail(e.toString());
            }

            @Override
            public void onSuccess(ResponseData response, int id) {
                answered.add(response.getAllStatus().get(2002));
            }
        };
        int[][] codes = {{0, 2, 4, 5, 8, 11, 12}, {1, 3, 7}};
        for (int aspect = 0; aspect < 2; aspect++) {
            Git3VideoParamPop pop = new Git3VideoParamPop(RuntimeEnvironment.getApplication(), 1, SettingDatas.mVideoAspectRadioList, 0,
                    SettingDatas.mVideoReslution169List, 0, null, 0, callBack);
            pop.onItemClick(1, 1, aspect);
            for (int index = 0; index < codes[aspect].length; index++) {
                pop.onItemClick(1, 2, index);
                for (int i = 0; answered.isEmpty() && i < 200; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(codes[aspect][index], (int) answered.remove(0));
                assertEquals(codes[aspect][index], (int) camera.getSetting(2002));
            }
        }
    }
}
