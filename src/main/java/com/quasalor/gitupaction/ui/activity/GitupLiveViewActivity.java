/*
 * Drives a live-view screen for a connected camera: on resume it asks the camera for firmware and
 * battery, and each command reply reaching onSuccess is routed by request id in
 * handleCommandResponse, which often sends the next command, so the replies form a chain that ends
 * in getCurrentSettings filling photoSettingModel and videoSettingModel. A socket listener
 * receives pushed record and power states, and the isClickedRecording flag keeps those pushes from
 * overriding a start or stop the user sent that is still waiting for its reply. Button clicks send
 * commands or open parameter pop-ups seeded from the two setting models. isPhotoMode selects which
 * model, labels and stream address apply.
 */
package com.quasalor.gitupaction.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quasalor.camkit.Constant;
import com.quasalor.camkit.LogUtils;
import com.quasalor.camkit.SocketManager;
import com.quasalor.camkit.listener.NotifyStatusListener;
import com.quasalor.gitup.R;
import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.Constant_Git3;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.data.ResponseData;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.gitupcar.ui.model.FileData;
import com.quasalor.gitupcar.ui.view.Git3PhotoModePop;
import com.quasalor.gitupcar.ui.view.Git3PhotoNormalParamPop;
import com.quasalor.gitupcar.ui.view.Git3PhotoSelftimerParamPop;
import com.quasalor.gitupcar.ui.view.Git3PhotoTimelapseParamPop;
import com.quasalor.gitupcar.ui.view.Git3VideoModePop;
import com.quasalor.gitupcar.ui.view.Git3VideoParamPop;
import com.quasalor.ui.activity.BaseLiveViewActivity;
import com.quasalor.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GitupLiveViewActivity extends BaseLiveViewActivity implements View.OnClickListener, CommandCallBack<ResponseData> {

	/**
	 * True from a record-button start or stop until a reply for request id 2001 arrives, whether
	 * success, failure or the -11 status; while set, pushed RECORD_STARTED and RECORD_STOPPED
	 * states are dropped so they cannot fight the local toggle done in handleCommandResponse.
	 */
	private boolean isClickedRecording = false;
	/**
	 * Index into the 16:9 or 4:3 resolution list, set by getResourceIndex4VideoNormal and handed
	 * to the video parameter pop-ups; it stays -1 for resolution codes with no case there, such as
	 * 13 or 15.
	 */
	private int resolution_index = 0;
	private String LIVE_VIEW_DOMAIN_MJPEG;
	private String LIVE_VIEW_DOMAIN_VIDEO;
	/**
	 * Set from camera replies by updateModeStatus, but the mode-change button flips it at once,
	 * before the camera answers.
	 */
	private boolean isPhotoMode;
	/**
	 * Also set true during a self-timer countdown, which makes further shutter presses no-ops
	 * until the countdown completes.
	 */
	private boolean isRecording;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both stream addresses are read before anything else, because startPlay chooses between
		// them on every recording-state update.
		LIVE_VIEW_DOMAIN_VIDEO = Constant_Git3.LIVE_VIEW_DOMAIN_VIDEO();
		LIVE_VIEW_DOMAIN_MJPEG = Constant_Git3.LIVE_VIEW_DOMAIN_MJPEG();
		initView(LIVE_VIEW_DOMAIN_VIDEO);
		bindSocket();
	}

	/**
	 * Sets the MJPEG address first and, outside photo mode, replaces it with the video address, so
	 * photo mode ends on MJPEG and video mode on the video stream. Called from every
	 * updateRecordingStatus, which is the only place playback is restarted after onPause releases
	 * it.
	 */
	private void startPlay() {
		LogUtils.d("isPhotoMode", "" + isPhotoMode);
		binding.contentHome.liveviewLayout.setVideoPath(LIVE_VIEW_DOMAIN_MJPEG);
		if (!isPhotoMode) {
			binding.contentHome.liveviewLayout.setVideoPath(LIVE_VIEW_DOMAIN_VIDEO);
		}

	}

	/**
	 * Registers one listener on the shared SocketManager. Pushed record states update the button
	 * through updateRecordingStatus unless a user toggle is pending, and a power-off state closes
	 * the screen; connect and break events do nothing.
	 */
	private void bindSocket() {
		//bind socket
		SocketManager.getInstance().createConnect(new NotifyStatusListener() {
			@Override
			public void onConnected() {

			}

			@Override
			public void onReceive(int status) {
				LogUtils.e("status", "" + status);

				if (Constant.ErrorStatus.RECORD_STARTED.getValue() == status) {
					// A user start or stop is still pending, and its own reply will toggle the
					// state, so this push is ignored rather than applied twice.
					if (isClickedRecording) {
						return;
					}
					isRecording = true;
					updateRecordingStatus(isRecording);
				} else if (Constant.ErrorStatus.RECORD_STOPPED.getValue() == status) {
					//查看status，录像停止
					if (isClickedRecording) {
						return;
					}
					isRecording = false;
					updateRecordingStatus(isRecording);
				} else if (Constant.ErrorStatus.POWER_OFF.getValue() == status) {
					// The camera reported power-off; finishing leads to onDestroy, which
					// disconnects the socket.
					finish();
				}
			}

			@Override
			public void onBreak() {
			}
		});
	}

	/**
	 * Every resume re-queries the camera, which restarts the reply chain that rebuilds the
	 * settings and, through updateRecordingStatus, the stream.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getCameraDatas();
	}

	/**
	 * Observable.just emits once and observeOn moves the Consumer onto an IO thread, so the 200 ms
	 * pause between the two requests does not block the UI. The progress bar shown here is hidden
	 * by later replies, for example at the end of getCurrentSettings or on any error.
	 */
	private void getCameraDatas() {
		binding.contentHome.progressBar.setVisibility(View.VISIBLE);
		Observable.just("").observeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				GitupTools.getFirmwwareVersion(GitupLiveViewActivity.this);
				threadWait200();
				GitupTools.getBatteryLevel(GitupLiveViewActivity.this);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The player is released here and is not restarted directly in onResume; the next
		// recording-state update does it through startPlay.
		binding.contentHome.liveviewLayout.release(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SocketManager.getInstance().disconnect();
	}

	@Override
	public void onError(Exception e, int requestId) {
		Toast.makeText(GitupLiveViewActivity.this, getString(R.string.connect_fail), Toast.LENGTH_SHORT).show();
		binding.contentHome.progressBar.setVisibility(View.GONE);
		// A failed start or stop lets pushed record states count again.
		if (requestId == 2001) {
			isClickedRecording = false;
		}
	}

	@Override
	public void onSuccess(ResponseData response, int requestId) {
		// A -11 status ends the chain here: no per-id handling runs, the progress bar hides and
		// the no_sd_card_tips message shows. Clearing isClickedRecording for 2001 lets pushed
		// record states apply again.
		if (response.getStatus() == -11) {
			binding.contentHome.progressBar.setVisibility(View.GONE);
			if (requestId == 2001) {
				isClickedRecording = false;
			}
			Toast.makeText(GitupLiveViewActivity.this, getString(R.string.no_sd_card_tips), Toast.LENGTH_SHORT).show();
			return;
		}
		handleCommandResponse(response, requestId);
	}

	@Override
	public void onClick(View v) {
		// Taps that Utils.isFastClick reports as too quick are dropped, so one press cannot send a
		// command twice.
		if (Utils.isFastClick()) {
			return;
		}
		if (v == binding.titleBar.titleLeft) {
			onBackPressed();
		} else {
			// While any command is in progress every button except back is ignored, so a second
			// command cannot be sent before the first reply hides the bar.
			if (binding.contentHome.progressBar.isShown()) {
				Log.e("progressBar====", "isShown");

			} else if (v == binding.contentHome.ivRecord) {
				// Shown before the command; for video start and stop it is hidden again by the
				// 2001 reply or by onError.
				binding.contentHome.progressBar.setVisibility(View.VISIBLE);
				if (isPhotoMode) {
					photoModeRecordingButtonPressed();
				} else {
					if (isRecording) {
						//stop
						isClickedRecording = true;
						GitupTools.stopMovieRecording(this);
					} else {
						//start
						isClickedRecording = true;
						GitupTools.startMovieRecording(this);
					}
				}
			} else if (isRecording) {
				Toast.makeText(GitupLiveViewActivity.this, getResources().getString(R.string.stop_recording_warning), Toast.LENGTH_SHORT).show();
			} else if (v == binding.titleBar.titleRight) {
				Intent intent = new Intent(GitupLiveViewActivity.this, GitupSettingActivity.class);
				intent.putExtra("isPhotoMode", isPhotoMode);
				// The model of the current mode is passed, so the settings screen sees photo or
				// video values to match isPhotoMode.
				intent.putExtra("mSettingDatas", isPhotoMode ? photoSettingModel : videoSettingModel);
				startActivity(intent);

			} else if (v == binding.contentHome.ivAlbum) {
				//相册
				getCameraFileList();
			} else if (v == binding.contentHome.ivModeChange) {
				//mode change:
				binding.contentHome.progressBar.setVisibility(View.VISIBLE);
				if (isPhotoMode) {
					//to video mode
					GitupTools.changeToVideoMode(GitupLiveViewActivity.this);
				} else {
					GitupTools.changeToPhotoMode(GitupLiveViewActivity.this);
				}
				// Flipped before the camera confirms. When a 9408 reply later arrives, values 2
				// and 3 overwrite it through updateModeStatus, and any other value re-sends the
				// mode command chosen from this flipped value.
				isPhotoMode = !isPhotoMode;
			} else if (v == binding.contentHome.ivShowMenuMode) {
				//mode select  pop
				if (isPhotoMode) {
					showPhotoModesWindow();
				} else {
					showVideoModesWindow();
				}
			} else if (v == binding.contentHome.ivShowMenuParam) {
				//param pop
				showModeParam();
			}
		}

	}

	/**
	 * The parameter pop-up follows the sub-mode string of the current model; a sub-mode matching
	 * none of the branches shows no pop-up.
	 */
	private void showModeParam() {
		if (isPhotoMode) {
			if (SettingDatas.G3_NORMAL.equals(photoSettingModel.getPhotoMode())) {
				showPhotoNormalPop();
			} else if (SettingDatas.G3_SELF_TIMER.equals(photoSettingModel.getPhotoMode())) {
				showPhotoSelftimerPop();
			} else if (SettingDatas.G3_TIME_LAPSE.equals(photoSettingModel.getPhotoMode())) {
				showPhotoTimelapsePop();
			}
		} else {
			if (SettingDatas.G3_NORMAL.equals(videoSettingModel.getVideoMode())) {
				showVideoNormalParamPop();
			} else if (SettingDatas.G3_TIME_LAPSE.equals(videoSettingModel.getVideoMode())) {
				showVideoTimelapseParamPop();
			}
		}
	}

	/**
	 * In self-timer mode capturePhoto is sent at once and the on-screen countdown starts; as the
	 * countdown sets isRecording, presses during it are ignored. Other photo sub-modes simply
	 * capture.
	 */
	private void photoModeRecordingButtonPressed() {
		if (photoSettingModel.getPhotoMode().equals(SettingDatas.G3_SELF_TIMER)) {
			if (!isRecording) {
				GitupTools.capturePhoto(this);
				takePhotoWithTimer();
			}
		} else {
			GitupTools.capturePhoto(this);
		}
	}

	/**
	 * The parameter shadows the field and is copied into it. Each call also restarts the stream
	 * and refreshes the time-lapse tip, so callers need not do either.
	 */
	private void updateRecordingStatus(boolean isRecording) {
		startPlay();
		this.isRecording = isRecording;
		binding.contentHome.ivRecord.setSelected(this.isRecording);
		binding.contentHome.pbRecordingOn.setVisibility(this.isRecording ? View.VISIBLE : View.GONE);
		showTimeLapseView();
	}

	private void showTimeLapseView() {
		// The tip shows only while recording with the video sub-mode set to time-lapse; it reads
		// videoSettingModel whichever mode is active.
		if (isRecording && SettingDatas.G3_TIME_LAPSE.equals(videoSettingModel.getVideoMode())) {
			binding.contentHome.tvTimeLapseTip.setVisibility(View.VISIBLE);
		} else {
			binding.contentHome.tvTimeLapseTip.setVisibility(View.GONE);
		}
	}

	private void updateModeStatus(boolean isPhotoMode) {
		this.isPhotoMode = isPhotoMode;
		// The selected state lets both mode buttons' drawables reflect photo mode.
		binding.contentHome.ivModeChange.setSelected(this.isPhotoMode);
		binding.contentHome.ivShowMenuMode.setSelected(this.isPhotoMode);
	}

	/**
	 * Each successful reply is dispatched by request id. Several cases send the next command, so
	 * one resume produces a chain of replies rather than a single one; ids with no case are
	 * ignored.
	 */
	private void handleCommandResponse(ResponseData response, int requestId) {
		switch (requestId) {
			case 1001:
				binding.contentHome.progressBar.setVisibility(View.GONE);
				if (SettingDatas.G3_TIME_LAPSE.equals(photoSettingModel.getPhotoMode())) {
					GitupTools.getPhotoTimelapseState(this);
				}
				break;
			case 1002:
			// All of these ids lead to a full status re-read.
			case 9001:
			case 9201:
			case 9003:
			case 9004:
				//get all status
				GitupTools.getAllStatus(this);
				break;
			case 2001:
				binding.contentHome.progressBar.setVisibility(View.GONE);
				// The state is toggled locally instead of being read from the reply: with
				// isRecording false it becomes true, the button is selected and the recording
				// indicator shows. Clearing isClickedRecording first lets later pushes apply
				// again.
				isClickedRecording = false;
				isRecording = !isRecording;
				updateRecordingStatus(isRecording);
				break;
			case 3001:
				GitupTools.getDeviceMode(this);
				break;
			case 3012:
				// A failed or empty reply closes the screen. Otherwise the firmware is saved
				// before the next query, because the later settings parsing branches on the
				// firmware prefix and uses the lists saveFirmware selects.
				if (response.isSuccess() && !TextUtils.isEmpty(response.getStr())) {
					//保存固件
					saveFirmware(response.getStr());
					GitupTools.getDeviceMode(GitupLiveViewActivity.this);
				} else {
					finish();
				}
				break;
			case 2016:
				// Any non-zero value counts as recording.
				updateRecordingStatus(isStatusOpen(response.getValue()));
				binding.contentHome.progressBar.setVisibility(View.GONE);
				break;
			case 3014:
				getCurrentSettings(response.getAllStatus());
				break;
			case 9408:
				if (!response.isSuccess()) {
					binding.contentHome.progressBar.setVisibility(View.GONE);
					return;
				}
				// Value 3 sets video mode and also starts the live view with a null callback, so
				// that command's reply is not routed here; value 2 sets photo mode. Both then
				// re-read all status.
				if (response.getValue() == 3) {
					GitupTools.startLiveView(null);
					updateModeStatus(false);
					GitupTools.getAllStatus(this);
				} else if (response.getValue() == 2) {
					updateModeStatus(true);
					GitupTools.getAllStatus(this);
				} else if (isPhotoMode) {
					GitupTools.changeToPhotoMode(this);
				} else {
					GitupTools.changeToVideoMode(this);
				}
				break;
			case 9008:
				binding.contentHome.progressBar.setVisibility(View.GONE);
				updateRecordingStatus(isStatusOpen(response.getValue()));
				break;
			case 3019:
				updateBatteryStatus(response.getValue());
				break;
			case 9007:
				Log.e("live====", "" + response.getValue());
				break;
		}

	}

	/**
	 * Rebuilds the current mode's settings from a map of status id to value, then the system
	 * settings of both models, then the labels, and hides the progress bar. Photo mode marks
	 * itself not recording directly, while video mode asks the camera whether it is recording.
	 */
	private void getCurrentSettings(Map<Integer, Integer> maps) {
		if (isPhotoMode) {
			//照相模式
			photoSettingModel.setPhotoMode(isStatusOpen(getMapValue(maps, 9004)) ? SettingDatas.G3_SELF_TIMER : (isStatusOpen(getMapValue(maps, 9003)) ? SettingDatas.G3_TIME_LAPSE : SettingDatas.G3_NORMAL));
			//定时拍照
			if (SettingDatas.G3_SELF_TIMER.equals(photoSettingModel.getPhotoMode())) {
				GitupTools.getPhotoSelftimerCount(this);
				photoSettingModel.setPhotoTiming(getCurrentSetting(SettingDatas.mPhotoSelftimerList, maps, 9004));
			} else if (SettingDatas.G3_TIME_LAPSE.equals(photoSettingModel.getPhotoMode())) {
				GitupTools.getPhotoTimelapseState(this);
				photoSettingModel.setTimelapse(getCurrentSetting(SettingDatas.mPhotoIntervalList, maps, 9003));
			}
			//照片大小
			if (photoSettingModel.getFirmware().startsWith("GIT3") || photoSettingModel.getFirmware().startsWith("S3W")) {
				photoSettingModel.setPhotoSize(getPhotoSizeCurrentSetting(SettingDatas.mPhotoResolutionList, maps, 1002));
			} else {
				photoSettingModel.setPhotoSize(getCurrentSetting(SettingDatas.mPhotoResolutionList, maps, 1002));
			}
			//快门
			photoSettingModel.setPhotoShutter(getCurrentSetting(SettingDatas.mPhotoShutterSpeedList, maps, 9001));

			photoSettingModel.setDateStampOn(getCurrentSwicthStatus(maps, 9002));

			updateRecordingStatus(false);
		} else {
			//视频模式
			videoSettingModel.setVideoMode(isStatusOpen(getMapValue(maps, 9201)) ? SettingDatas.G3_TIME_LAPSE : SettingDatas.G3_NORMAL);
			// Runs after the video sub-mode is set on the line above, because code 15 checks it,
			// and before updateModeText, which shows the resolution label set here.
			getResourceIndex4VideoNormal(getMapValue(maps, 2002));
			videoSettingModel.setTimelapse(getCurrentSetting(SettingDatas.mVideoIntervalList, maps, 9201));
			videoSettingModel.setDateStampOn(getCurrentSwicthStatus(maps, 2008));
			videoSettingModel.setCyclicRecordingPeriod(getCurrentSetting(SettingDatas.mVideoCyclicList, maps, 2003));
			videoSettingModel.setRecordingAudioGit3(getCurrentSetting(SettingDatas.mVideoAudio, maps, 9202));
			GitupTools.isVideoRecording(this);
		}

		// System settings go into both models whatever the mode, so either model can be handed to
		// the settings screen.
		refreshSystemSettings(maps);

		updateModeText();
		binding.contentHome.progressBar.setVisibility(View.GONE);
	}


	private void refreshSystemSettings(Map<Integer, Integer> maps) {
		//系统
		photoSettingModel.setGit2_3LED(getCurrentSetting(SettingDatas.LED_OPTIONS, maps, 9414));
		photoSettingModel.setLanguage(getCurrentSetting(SettingDatas.LANGUAGE_OPTIONS, maps, 3008));
		photoSettingModel.setDateFormat(getCurrentSetting(SettingDatas.DATE_FORMAT_OPTIONS, maps, 9416));
		photoSettingModel.setQuickCapture(getCurrentSwicthStatus(maps, 9409));
		photoSettingModel.setGps(getCurrentSwicthStatus(maps, 9410));
		photoSettingModel.setSpeedUnit(getCurrentSetting(SettingDatas.SPEED_UNIT_OPTIONS, maps, 9412));
		photoSettingModel.setExternalPower(getCurrentSetting(SettingDatas.EXTERNAL_POWER_OPTIONS, maps, 9415));
		photoSettingModel.setScreenSaver(getCurrentSetting(SettingDatas.SCREEN_SAVER_OPTIONS, maps, 9405));
		photoSettingModel.setTvMode(getCurrentSetting(SettingDatas.TV_MODE_OPTIONS, maps, 3009));
		photoSettingModel.setBeepOn(getCurrentSwicthStatus(maps, 9403));
		photoSettingModel.setLightFrequency(getCurrentSetting(SettingDatas.mFrequencyList, maps, 9406));
		photoSettingModel.setAutoPowerOff(getCurrentSetting(SettingDatas.mAutoPowerOffList, maps, 3007));
		photoSettingModel.setGit3Osd(getCurrentSetting(SettingDatas.mVideoOSD, maps, 9404));
		photoSettingModel.setContrast(getCurrentSetting(SettingDatas.CONTRAST, maps, 9015));
		photoSettingModel.setZoom(getCurrentSetting(SettingDatas.ZOOM, maps, 9016));
		photoSettingModel.setSharpness(getCurrentSetting(SettingDatas.SHARPNESS, maps, 9013));
		photoSettingModel.setWhiteBalance(getCurrentSetting(SettingDatas.WB, maps, 9010));
		photoSettingModel.setExposureValue(getCurrentSetting(SettingDatas.EV, maps, 9009));
		photoSettingModel.setMetering(getCurrentSetting(SettingDatas.METERING, maps, 9014));
		photoSettingModel.setPhotoISO(getCurrentSetting(SettingDatas.ISO, maps, 9011));
		photoSettingModel.setColor(getCurrentSetting(SettingDatas.COLOR, maps, 9012));
		photoSettingModel.setContrast(getCurrentSetting(SettingDatas.CONTRAST, maps, 9015));
		photoSettingModel.setGpsStamp(getCurrentSetting(SettingDatas.GPS_STAMP, maps, 9017));
		photoSettingModel.setPhotoSaveDng(getCurrentSwicthStatus(maps, 9006));

		photoSettingModel.setAvailablePhotoNumbers("0");

		videoSettingModel.setGit2_3LED(getCurrentSetting(SettingDatas.LED_OPTIONS, maps, 9414));
		videoSettingModel.setLanguage(getCurrentSetting(SettingDatas.LANGUAGE_OPTIONS, maps, 3008));
		videoSettingModel.setDateFormat(getCurrentSetting(SettingDatas.DATE_FORMAT_OPTIONS, maps, 9416));
		videoSettingModel.setQuickCapture(getCurrentSwicthStatus(maps, 9409));
		videoSettingModel.setGps(getCurrentSwicthStatus(maps, 9410));
		videoSettingModel.setSpeedUnit(getCurrentSetting(SettingDatas.SPEED_UNIT_OPTIONS, maps, 9412));
		videoSettingModel.setExternalPower(getCurrentSetting(SettingDatas.EXTERNAL_POWER_OPTIONS, maps, 9415));
		videoSettingModel.setScreenSaver(getCurrentSetting(SettingDatas.SCREEN_SAVER_OPTIONS, maps, 9405));
		videoSettingModel.setTvMode(getCurrentSetting(SettingDatas.TV_MODE_OPTIONS, maps, 3009));
		videoSettingModel.setBeepOn(getCurrentSwicthStatus(maps, 9403));
		videoSettingModel.setLightFrequency(getCurrentSetting(SettingDatas.mFrequencyList, maps, 9406));
		videoSettingModel.setAutoPowerOff(getCurrentSetting(SettingDatas.mAutoPowerOffList, maps, 3007));
		videoSettingModel.setGit3Osd(getCurrentSetting(SettingDatas.mVideoOSD, maps, 9404));
		videoSettingModel.setVideoWDR(getCurrentSwicthStatus(maps, 2004));
		videoSettingModel.setVideoStabilization(getCurrentSwicthStatus(maps, 9210));
		videoSettingModel.setZoom(getCurrentSetting(SettingDatas.ZOOM, maps, 9213));
		videoSettingModel.setSharpness(getCurrentSetting(SettingDatas.SHARPNESS, maps, 9206));
		videoSettingModel.setWhiteBalance(getCurrentSetting(SettingDatas.WB, maps, 9203));
		videoSettingModel.setVideoAutoLowLight(getCurrentSwicthStatus(maps, 9211));
		videoSettingModel.setExposureValue(getCurrentSetting(SettingDatas.EV, maps, 2005));
		videoSettingModel.setMetering(getCurrentSetting(SettingDatas.METERING, maps, 9207));
		videoSettingModel.setColor(getCurrentSetting(SettingDatas.COLOR, maps, 9205));
		videoSettingModel.setVideoBitrate(getCurrentSetting(SettingDatas.mVideoBitrate, maps, 9212));
		videoSettingModel.setVideoMotionDetect(getCurrentSwicthStatus(maps, 2006));
		videoSettingModel.setVideoGSensor(getCurrentSetting(SettingDatas.mVideoGSensor, maps, 2011));
		videoSettingModel.setGpsStamp(getCurrentSetting(SettingDatas.GPS_STAMP, maps, 9214));

		// Rotation is stored as an on/off switch for GIT2 firmware and as a ROTATION_OPTIONS entry
		// for GIT3; other firmware leaves rotation untouched.
		if (photoSettingModel.getFirmware().startsWith("GIT2")) {
			photoSettingModel.setImageRotation(getCurrentSwicthStatus(maps, 9413));
			videoSettingModel.setImageRotation(getCurrentSwicthStatus(maps, 9413));
		} else if (photoSettingModel.getFirmware().startsWith("GIT3")) {
			photoSettingModel.setGit3Rotation(getCurrentSetting(SettingDatas.ROTATION_OPTIONS, maps, 9413));
			videoSettingModel.setGit3Rotation(getCurrentSetting(SettingDatas.ROTATION_OPTIONS, maps, 9413));
		}
	}

	/**
	 * Labels come from the model that matches isPhotoMode. The interval row shows only for
	 * sub-modes with an interval or timer value, and for self-timer it shows the timer.
	 */
	private void updateModeText() {
		if (isPhotoMode) {
			//照相模式
			binding.contentHome.tvCameraMode.setText(photoSettingModel.getPhotoMode());
			binding.contentHome.tvResolution.setText(photoSettingModel.getPhotoSize());
			if (photoSettingModel.getPhotoMode().equals(SettingDatas.G3_TIME_LAPSE)) {
				binding.contentHome.llInterval.setVisibility(View.VISIBLE);
				binding.contentHome.tvInterval.setText(photoSettingModel.getTimelapse());
			} else if (photoSettingModel.getPhotoMode().equals(SettingDatas.G3_SELF_TIMER)) {
				binding.contentHome.llInterval.setVisibility(View.VISIBLE);
				binding.contentHome.tvInterval.setText(photoSettingModel.getPhotoTiming());
			} else {
				binding.contentHome.llInterval.setVisibility(View.GONE);
			}
		} else {
			//视频模式
			binding.contentHome.tvCameraMode.setText(videoSettingModel.getVideoMode());
			binding.contentHome.tvResolution.setText(videoSettingModel.getVideoResolution());
			if (videoSettingModel.getVideoMode().equals(SettingDatas.G3_TIME_LAPSE)) {
				binding.contentHome.llInterval.setVisibility(View.VISIBLE);
				binding.contentHome.tvInterval.setText(videoSettingModel.getTimelapse());
			} else {
				binding.contentHome.llInterval.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * A value of 0 gives "Off" and any other value "On"; a missing id makes the Integer unboxing
	 * throw NullPointerException, which turns into null.
	 */
	private String getCurrentSwicthStatus(Map<Integer, Integer> maps, int command) {
		try {
			if (maps.get(command) == 0) {
				return "Off";
			} else {
				return "On";
			}
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Values here are 1-based: a value of 3 picks datas.get(2). A missing id or an index outside
	 * the list is caught and falls back to the first entry.
	 */
	private String getPhotoSizeCurrentSetting(List<String> datas, Map<Integer, Integer> map, int command) {
		try {
			return datas.get(map.get(command) - 1);
		} catch (Exception e) {
			return datas.get(0);
		}
	}

	/**
	 * A missing id gives 0, which isStatusOpen reads as off.
	 */
	private int getMapValue(Map<Integer, Integer> maps, int command) {
		try {
			return maps.get(command);
		} catch (NullPointerException e) {
			return 0;
		}
	}

	/**
	 * The value is used as a 0-based index, so a value of 2 picks datas.get(2); a missing id
	 * yields null instead of an entry.
	 */
	private String getCurrentSetting(List<String> datas, Map<Integer, Integer> maps, int command) {
		try {
			return datas.get(maps.get(command));
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**************************Pop*******************************/

	/**
	 * video mode shoot pop
	 */
	private void showVideoModesWindow() {
		Git3VideoModePop popWindow = new Git3VideoModePop(this, this);
		popWindow.setCurrentMode(videoSettingModel.getVideoMode());
		popWindow.setProgressBar(binding.contentHome.progressBar);
		popWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * photo mode shoot pop
	 */
	private void showPhotoModesWindow() {
		Git3PhotoModePop popWindow = new Git3PhotoModePop(this, this);
		popWindow.setCurrentMode(photoSettingModel.getPhotoMode());
		popWindow.setProgressBar(binding.contentHome.progressBar);
		popWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * normal
	 */
	private void showPhotoNormalPop() {
		// indexOf gives -1 when the model's value is absent from the list, for example while the
		// photo size is still null before the first status read.
		Git3PhotoNormalParamPop paramPopWindow = new Git3PhotoNormalParamPop(this, 1, SettingDatas.mPhotoResolutionList, SettingDatas.mPhotoResolutionList.indexOf(photoSettingModel.getPhotoSize()), SettingDatas.mPhotoShutterSpeedList, SettingDatas.mPhotoShutterSpeedList.indexOf(photoSettingModel.getPhotoShutter()), this);
		paramPopWindow.setProgressBar(binding.contentHome.progressBar);
		paramPopWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * selftimer
	 */
	private void showPhotoSelftimerPop() {
		Git3PhotoSelftimerParamPop paramPopWindow = new Git3PhotoSelftimerParamPop(this, 1, SettingDatas.mPhotoResolutionList, SettingDatas.mPhotoResolutionList.indexOf(photoSettingModel.getPhotoSize()), SettingDatas.mPhotoShutterSpeedList, SettingDatas.mPhotoShutterSpeedList.indexOf(photoSettingModel.getPhotoShutter()), SettingDatas.mPhotoSelftimerList, SettingDatas.mPhotoSelftimerList.indexOf(photoSettingModel.getPhotoTiming()), this);
		paramPopWindow.setProgressBar(binding.contentHome.progressBar);
		paramPopWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * timelapse
	 */
	private void showPhotoTimelapsePop() {
		Git3PhotoTimelapseParamPop paramPopWindow = new Git3PhotoTimelapseParamPop(this, 1, SettingDatas.mPhotoResolutionList, SettingDatas.mPhotoResolutionList.indexOf(photoSettingModel.getPhotoSize()), SettingDatas.mPhotoShutterSpeedList, SettingDatas.mPhotoShutterSpeedList.indexOf(photoSettingModel.getPhotoShutter()), SettingDatas.mPhotoIntervalList, SettingDatas.mPhotoIntervalList.indexOf(photoSettingModel.getTimelapse()), this);
		paramPopWindow.setProgressBar(binding.contentHome.progressBar);
		paramPopWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * Set only by getResourceIndex4VideoNormal: true for resolution codes mapped to type 0, false
	 * otherwise, including code 15. It chooses the resolution list and aspect index the video
	 * pop-ups start with.
	 */
	private boolean Is169;

	/**
	 * video normal mode paramter window
	 */
	private void showVideoNormalParamPop() {
		Git3VideoParamPop paramPopWindow = null;
		if (Is169) {
			// Aspect index 0 is paired with the 16:9 list and index 1 with the 4:3 list; normal
			// mode passes no interval list.
			paramPopWindow = new Git3VideoParamPop(this, 1, SettingDatas.mVideoAspectRadioList, 0, SettingDatas.mVideoReslution169List, resolution_index, null, 0, this);
		} else {
			paramPopWindow = new Git3VideoParamPop(this, 1, SettingDatas.mVideoAspectRadioList, 1, SettingDatas.mVideoReslution43List, resolution_index, null, 0, this);
		}
		paramPopWindow.setProgressBar(binding.contentHome.progressBar);
		paramPopWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * video timelapse parameter pop
	 */
	private void showVideoTimelapseParamPop() {
		Git3VideoParamPop paramPopWindow = null;
		if (Is169) {
			// Time-lapse adds the interval list and the position of the current interval in it,
			// which is -1 if it is not found.
			paramPopWindow = new Git3VideoParamPop(this, 1, SettingDatas.mVideoAspectRadioList, 0, SettingDatas.mVideoReslution169List, resolution_index, SettingDatas.mVideoIntervalList, SettingDatas.mVideoIntervalList.indexOf(videoSettingModel.getTimelapse()), this);
		} else {
			paramPopWindow = new Git3VideoParamPop(this, 1, SettingDatas.mVideoAspectRadioList, 1, SettingDatas.mVideoReslution43List, resolution_index, SettingDatas.mVideoIntervalList, SettingDatas.mVideoIntervalList.indexOf(videoSettingModel.getTimelapse()), this);
		}
		paramPopWindow.setProgressBar(binding.contentHome.progressBar);
		paramPopWindow.showPopupWindow(binding.contentHome.groupButtonBottom);
	}

	/**
	 * Codes 0 to 4 pick a static icon and 5 loads an animation drawable; any other code leaves the
	 * current icon as it is.
	 */
	private void updateBatteryStatus(int code) {
		switch (code) {
			case 5:
				binding.contentHome.ivBattery.setImageResource(R.drawable.live_view_battery);
				final AnimationDrawable mAnimationDrawable = (AnimationDrawable) binding.contentHome.ivBattery.getDrawable();
				// The start call is queued on the view and runs after setImageResource has
				// returned, rather than inline.
				binding.contentHome.ivBattery.post(new Runnable() {
					@Override
					public void run() {
						mAnimationDrawable.start();
					}
				});

				break;
			case 1:
				binding.contentHome.ivBattery.setImageResource(R.drawable.ic_battery_1);
				break;
			case 2:
				binding.contentHome.ivBattery.setImageResource(R.drawable.ic_battery_2);
				break;
			case 3:
				//3格电
				binding.contentHome.ivBattery.setImageResource(R.drawable.ic_battery_3);
				break;
			case 4:
				binding.contentHome.ivBattery.setImageResource(R.drawable.ic_battery_4);
				break;

			case 0:
				binding.contentHome.ivBattery.setImageResource(R.drawable.ic_battery_0);

				break;

		}
	}

	/**
	 * Length of the self-timer countdown in seconds. It keeps its value between runs, so a timing
	 * string that fails to parse reuses the previous count, or 0 on the first run.
	 */
	private int timerCount;

	private void takePhotoWithTimer() {

		if (photoSettingModel.getPhotoTiming() == null) {
			return;
		}

		try {
			// A timing of "10s" becomes "10" and then 10.
			timerCount = Integer.parseInt(photoSettingModel.getPhotoTiming().replace("s", ""));
		} catch (Exception e) {
		}

		// interval emits 0, 1, 2 and so on, one per second, starting at once; take(timerCount + 1)
		// and the map turn that into timerCount down to 0, so 3 gives 3, 2, 1, 0 and completes
		// after about three seconds. doOnSubscribe runs on the subscribing main thread, marking
		// recording and disabling the button before the first tick.
		Observable.interval(0, 1, TimeUnit.SECONDS).take(timerCount + 1).map(new Function<Long, Long>() {
			@Override
			public Long apply(Long aLong) throws Exception {
				return timerCount - aLong;
			}
		}).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) throws Exception {
				updateRecordingStatus(true);
				binding.contentHome.ivRecord.setEnabled(false);
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(Long aLong) {
				// Each remaining second is shown on the main thread because of observeOn.
				if (binding.contentHome.tvRecordCount != null) {
					binding.contentHome.tvRecordCount.setText("" + aLong);
				}

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {
				if (binding.contentHome.tvRecordCount != null) {
					binding.contentHome.tvRecordCount.setText("");
				}
				// When the countdown ends the screen returns to idle and the record button is
				// enabled again.
				updateRecordingStatus(false);
				binding.contentHome.ivRecord.setEnabled(true);
			}
		});

	}

	/**
	 * load the camera file list and open the album
	 */
	private void getCameraFileList() {
		// The loading dialog is closed in both callbacks of getFileList, so an error also clears
		// it.
		showDialog();
		Observable.just("").observeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// The playback-mode command has no callback, so its reply never reaches
				// handleCommandResponse; the 200 ms wait spaces it from the file-list request.
				GitupTools.changeToPlayBackMode(null);
				threadWait200();
				GitupTools.getFileList(GitupLiveViewActivity.this, new CommandCallBack<List<FileData>>() {
					@Override
					public void onError(Exception e, int requestId) {
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(List<FileData> mlist, int requestId) {
						dismissLoadingDialog();
						if (mlist != null) {
							Intent intent = new Intent(GitupLiveViewActivity.this, GitupAlbumActivity.class);
							// The list is reversed in place before it is passed, so the album gets
							// it in the opposite order from the camera's reply; a null list leaves
							// the screen as it is.
							Collections.reverse(mlist);
							intent.putExtra("fileList", (Serializable) mlist);
							startActivityForResult(intent, 1);
						}
					}
				});
			}
		});
	}

	/**
	 * Stores the upper-cased firmware in both models and swaps the shared SettingDatas lists. The
	 * GIT2 lists are set first, so firmware matching no branch, or a string that fails to parse,
	 * keeps those defaults.
	 */
	private void saveFirmware(String firmware) {
		photoSettingModel.setFirmware(firmware.toUpperCase());
		videoSettingModel.setFirmware(firmware.toUpperCase());

		SettingDatas.mPhotoShutterSpeedList = SettingDatas.mPhotoShutterSpeedGit2NewList;
		SettingDatas.mPhotoResolutionList = SettingDatas.mGit2PhotoResolutionList;
		SettingDatas.SHARPNESS = SettingDatas.mVideoGit2Sharpness;
		try {
			// For "GIT2_V1.5" the parts are "GIT2" and "V1.5"; substring(1) gives "1.5", which is
			// below 1.6, so the old shutter list is used. A string without "_" throws on
			// elements[1] and the catch keeps the defaults.
			String elements[] = firmware.split("_");
			String version = elements[1];

			if (elements[0].equalsIgnoreCase("GIT2")) {
				//固件小于1.6的时候，快门值发生改变
				if (Float.valueOf(version.substring(1)) < 1.6) {
					SettingDatas.mPhotoShutterSpeedList = SettingDatas.mPhotoShutterSpeedGit2OldList;
				}
			} else if (elements[0].equalsIgnoreCase("GIT3") || elements[0].equalsIgnoreCase("S3W")) {
				//GIT3 or S3W firmware
				SettingDatas.mPhotoShutterSpeedList = SettingDatas.mPhotoShutterSpeedGit3List;
				SettingDatas.mPhotoResolutionList = SettingDatas.mGit3PhotoResolutionList;
				SettingDatas.SHARPNESS = SettingDatas.mVideoGit3Sharpness;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获取默认的分辨率
	 * video normal
	 */
	private void getResourceIndex4VideoNormal(int resolution) {
		int type = -1;
		resolution_index = -1;
		// The default list and an enabled parameter button are restored on every call, so a
		// previous code 15 does not carry over.
		SettingDatas.mVideoReslutionList = SettingDatas.mGitVideoReslutionList;
		binding.contentHome.ivShowMenuParam.setEnabled(true);
		switch (resolution) {
			case 15:
				SettingDatas.mVideoReslutionList = SettingDatas.mGit3DoubleVideoReslutionList;
				if (videoSettingModel.getVideoMode().equals(SettingDatas.G3_NORMAL)) {
					binding.contentHome.ivShowMenuParam.setEnabled(false);
				}
				resolution = 0;
				break;
			case 12:
				type = 0;
				resolution_index = 6;
				break;
			case 11:
				type = 0;
				resolution_index = 5;
				break;
			case 8:
			case 9:
			case 10:
				type = 0;
				resolution_index = 4;
				break;
			case 0:
				type = 0;
				resolution_index = 0;
				break;
			case 1:
				type = 1;
				resolution_index = 0;
				break;
			case 2:
				type = 0;
				resolution_index = 1;
				break;
			case 3:
				type = 1;
				resolution_index = 1;
				break;
			case 4:
				type = 0;
				resolution_index = 2;
				break;
			case 7:
				type = 1;
				resolution_index = 2;
				break;
			case 6:
			case 5:
				type = 0;
				resolution_index = 3;
				break;
		}
		videoSettingModel.setVideoResolution(SettingDatas.mVideoReslutionList.get(resolution));

		if (type == 0) {
			Is169 = true;
		} else {
			Is169 = false;
		}
	}

	/**
	 * Any non-zero value counts as on, so 2 gives true as well as 1.
	 */
	private boolean isStatusOpen(int status) {
		return status != 0;
	}

}
