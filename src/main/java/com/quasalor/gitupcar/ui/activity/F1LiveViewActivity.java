/*
 * Shows the camera's live stream and drives it by request and reply: each tap only sends a
 * Command, and the flags, mode and params change only when a successful reply reaches
 * handleCommandBack on the main thread. Start-up sends 257, and its reply leads to 515, which
 * restores the recording state. The album click sends 1282, and its listing becomes FileData
 * passed to the album screen. isShowingFiles links startActivity, onRestart and the 259 reply, so
 * the stream is reopened once rather than twice. onPause frees the player and forgets its path,
 * and onDestroy drops the command connection.
 */
package com.quasalor.gitupcar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.quasalor.camkit.Constant;
import com.quasalor.gitup.R;
import com.quasalor.gitupaction.ui.adapter.DataAdapter;
import com.quasalor.gitupcar.socket.CommandConnectorManager;
import com.quasalor.gitupcar.ui.listener.OnModeClickListener;
import com.quasalor.gitupcar.ui.model.Command;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.ui.view.ModeParamOptionsPopupWindow;
import com.quasalor.gitupcar.ui.view.VideoModePopWindow;
import com.quasalor.ui.activity.BaseLiveViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live view of the F1 car camera. Commands go out over the command socket and their replies come
 * back on the main thread; the screen's state changes only when the camera confirms.
 */
public class F1LiveViewActivity extends BaseLiveViewActivity implements View.OnClickListener, OnModeClickListener {
    /**
     * Built from Constant.IP; used to open the stream at start, again on the 259 reply and again
     * in onRestart.
     */
    private static final String LIVE_VIEW_URL = "rtsp://" + Constant.IP + "/live";
    /**
     * The camera's folder of videos and photos.
     */
    private static final String FOLDER = "/F1/NORMAL";
    /**
     * The type of a 2 command that changes the video mode rather than a parameter.
     */
    private static final String VIDEO_MODE = "video_mode";
    /**
     * This and the two constants below are both the type of a parameter's 2 command and its key in
     * params.
     */
    private static final String VIDEO_TIME_LAPSE = "video_time_lapse";
    private static final String VIDEO_SLOW_MOTION = "video_slow_motion";
    private static final String PHOTO_CONTINUE = "photo_continue";
    /**
     * Commands this screen sends; a failed reply to one of them is reported. 515 fails when the
     * camera is not recording.
     */
    private static final List<Integer> OWN_COMMANDS = Arrays.asList(257, 2, 513, 514, 769, 1282);

    /**
     * Toggled locally by the mode button without any command to the camera.
     */
    private boolean isPhotoMode;
    /**
     * Written only by updateRecordingStatus, from the 515, 513 and 514 replies; while true,
     * onClick blocks every button but back and record.
     */
    private boolean isRecording;
    /**
     * Set while the album is open; the 259 reply that follows its closing opens the stream again.
     */
    private boolean isShowingFiles;
    /**
     * Replaced only by a confirmed video_mode reply; getParamType compares it with "Time Lapse"
     * and "Slow Motion".
     */
    private String videoMode = "Normal";
    /**
     * The chosen option of each parameter setting, e.g. "video_time_lapse" -> "2s".
     */
    private Map<String, String> params = new HashMap<>();
    private ModeParamOptionsPopupWindow paramPopupWindow;
    /**
     * Successful replies of any id go to handleCommandBack, which ignores ids it has no case for.
     * Failed replies are shown only for ids in OWN_COMMANDS, so a failed 515 or 259 stays silent.
     */
    private Consumer<Command> observerCommand = new Consumer<Command>() {
        @Override
        public void accept(Command command) throws Exception {
            if (command.isCommandSuccess()) {
                handleCommandBack(command);
            } else if (OWN_COMMANDS.contains(command.getMsg_id())) {
                dismissLoadingDialog();
                Toast.makeText(F1LiveViewActivity.this, getString(R.string.connect_fail), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(LIVE_VIEW_URL);
        updateModeText();
        // Subscribed before the first send so the 257 reply cannot arrive unobserved; observeOn
        // moves replies to the main thread, where the views may be touched.
        socketDisposables.add(CommandConnectorManager.getInstance().getCommandObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerCommand));
        // Starts the start-up chain: a successful 257 reply sends 515 in turn.
        new Command(257).send();
    }

    private void handleCommandBack(Command command) throws Exception {
        switch (command.getMsg_id()) {
            case 257:
                // Asks whether the camera is already recording.
                new Command(515).send();
                break;
            case 515:
                // The reply's param is parsed as a long and handed on as startTime.
                updateRecordingStatus(true, Long.parseLong(command.getParam()));
                break;
            case 513:
                // A confirmed start counts from 0.
                updateRecordingStatus(true, 0);
                break;
            case 514:
                updateRecordingStatus(false, 0);
                break;
            case 2:
                // Any other type is stored under its own key, so a later updateModeText can show
                // it when the current mode offers that setting.
                if (VIDEO_MODE.equals(command.getType())) {
                    videoMode = command.getParam();
                } else {
                    params.put(command.getType(), command.getParam());
                }
                updateModeText();
                break;
            case 259:
                // The camera streams again once the album has closed.
                binding.contentHome.liveviewLayout.setVideoPath(LIVE_VIEW_URL);
                break;
            case 1282:
                // Closes the dialog opened by the album click; a failed 1282 closes it in the
                // observer instead.
                dismissLoadingDialog();
                showFiles(command.getListing());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back and record are tested before isRecording, so they still work while the camera
        // records.
        if (v == binding.titleBar.titleLeft) {
            onBackPressed();
        } else if (v == binding.contentHome.ivRecord) {
            // In video mode the command follows isRecording, which changes only on the reply, so
            // two taps before the reply send the same command twice.
            if (isPhotoMode) {
                new Command(769).send();
            } else {
                new Command(isRecording ? 514 : 513).send();
            }
        } else if (isRecording) {
            // Only the record button works while the camera records.
            Toast.makeText(this, getString(R.string.stop_recording_warning), Toast.LENGTH_SHORT).show();
        } else if (v == binding.contentHome.ivModeChange) {
            // Only the local view changes; updateModeText redraws the label and the interval row
            // for the new mode.
            isPhotoMode = !isPhotoMode;
            updateModeText();
        } else if (v == binding.contentHome.ivShowMenuMode) {
            // The mode menu exists only in video mode; in photo mode the tap does nothing.
            if (!isPhotoMode) {
                VideoModePopWindow popWindow = new VideoModePopWindow(this);
                popWindow.setCurrentMode(videoMode);
                popWindow.setOnModeClickListener(this);
                popWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
            }
        } else if (v == binding.contentHome.ivShowMenuParam) {
            showModeParam();
        } else if (v == binding.contentHome.ivAlbum) {
            // The dialog stays up until the 1282 reply, whether it succeeds or fails.
            showDialog();
            new Command(1282, FOLDER).send();
        }
    }

    /**
     * Called by the mode popup; videoMode is left unchanged until the camera confirms with its 2
     * reply.
     */
    @Override
    public void setMode(String mode) {
        Command command = new Command(2, mode);
        command.setType(VIDEO_MODE);
        command.send();
    }

    /**
     * The setting the parameter button offers in the current mode; null when the mode has none.
     */
    private String getParamType() {
        // Photo mode is checked first, so in photo mode the video mode never matters.
        if (isPhotoMode) {
            return PHOTO_CONTINUE;
        } else if (videoMode.equals("Time Lapse")) {
            return VIDEO_TIME_LAPSE;
        } else if (videoMode.equals("Slow Motion")) {
            return VIDEO_SLOW_MOTION;
        }
        return null;
    }

    private void showModeParam() {
        final String type = getParamType();
        // For example, video mode "Normal" has no setting, so the button does nothing.
        if (type == null) {
            return;
        }
        int arrayId;
        if (type.equals(PHOTO_CONTINUE)) {
            arrayId = R.array.f1_photo_continue;
        } else if (type.equals(VIDEO_TIME_LAPSE)) {
            arrayId = R.array.f1_video_time_lapse;
        } else {
            arrayId = R.array.f1_video_slow_motion;
        }
        final List<String> options = Arrays.asList(getResources().getStringArray(arrayId));
        // The preselected index is the stored value's place in the options, or -1 when no value
        // has been confirmed yet or it is not in the array.
        paramPopupWindow = new ModeParamOptionsPopupWindow(this, type, options, options.indexOf(params.get(type)),
                new DataAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int tag, int rowTag, int position) {
                        // The chosen option is sent as the param of a 2 command typed with the
                        // setting; params is updated only by its reply.
                        Command command = new Command(2, options.get(position));
                        command.setType(type);
                        command.send();
                        // The popup closes right after sending, without waiting for the reply.
                        paramPopupWindow.dismiss();
                    }
                });
        paramPopupWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
    }

    private void updateModeText() {
        binding.contentHome.ivModeChange.setSelected(isPhotoMode);
        binding.contentHome.tvCameraMode.setText(isPhotoMode ? getString(R.string.f1_photo) : videoMode);
        // When the mode has no setting, or its setting has no confirmed value yet, param is null
        // and the interval row is hidden.
        String param = params.get(getParamType());
        binding.contentHome.llInterval.setVisibility(param == null ? View.GONE : View.VISIBLE);
        binding.contentHome.tvInterval.setText(param);
    }

    private void updateRecordingStatus(boolean isRecording, long startTime) {
        // This flag is shared with onClick, which uses it to block the other buttons.
        this.isRecording = isRecording;
        binding.contentHome.ivRecord.setSelected(isRecording);
        if (isRecording) {
            showRecordingStatusAndTime(startTime);
        } else {
            stopRecordingTimeCount();
        }
    }

    /**
     * Opens the album on the 1282 listing.
     */
    private void showFiles(JSONArray listing) throws Exception {
        ArrayList<FileData> fileList = new ArrayList<>();
        for (int i = 0; i < listing.length(); i++) {
            JSONObject file = listing.getJSONObject(i);
            FileData data = new FileData();
            data.setFileName(file.getString("name"));
            data.setFullPathInCamera(FOLDER + "/" + data.getFileName());
            data.setUrl("http://" + Constant.IP + data.getFullPathInCamera());
            // The suffix test is case-sensitive, so a name ending in ".jpg" is treated as a video.
            data.setPhoto(data.getFileName().endsWith(".JPG"));
            data.setSize(file.getLong("size"));
            fileList.add(data);
        }
        Intent intent = new Intent(this, ShowFilesInCameraActivity.class);
        // Travels as a Serializable extra, which FileData implements.
        intent.putExtra("fileList", fileList);
        // Set before the album opens so that onRestart leaves reopening to the 259 reply.
        isShowingFiles = true;
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // release(true) also forgets the path, so a surface created while paused does not restart
        // the stream.
        binding.contentHome.liveviewLayout.release(true);
    }

    /**
     * Back from the background the stream is opened again; back from the album, its 259 reply does.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens the stream only when returning from somewhere other than the album.
        if (!isShowingFiles) {
            binding.contentHome.liveviewLayout.setVideoPath(LIVE_VIEW_URL);
        }
        // Cleared in both cases so the next restart is treated normally.
        isShowingFiles = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already disposed the reply subscription.
        CommandConnectorManager.getInstance().disconnect();
    }
}
