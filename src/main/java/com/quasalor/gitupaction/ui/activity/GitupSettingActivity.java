/*
 * Shows and edits the action camera's settings. onCreate fills the rows from the passed
 * SettingModel through show. A click goes to onClick, which calls an ISettingClick method; that
 * method maps the row to a command id and goes through choose (a list dialog) or toggle (an on/off
 * switch) into send. send records the pending row and issues setSingleSettings. Every request here
 * answers back to this activity's onSuccess or onError, so replies are told apart only by their
 * command id. An accepted change leads to a 3014 read, whose value is written into the pending
 * row, and done then clears the pending state and the loading dialog.
 */
package com.quasalor.gitupaction.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quasalor.ISettingClick;
import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ActivitySettingsBinding;
import com.quasalor.gitup.databinding.CommonSetupItemBinding;
import com.quasalor.gitup.databinding.ContentSettingsBinding;
import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.data.ResponseData;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.ui.activity.BaseActivity;
import com.quasalor.ui.model.PhotoSettingModel;
import com.quasalor.ui.model.SettingModel;
import com.quasalor.ui.model.VideoSettingModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The action camera's settings. Each row shows a setting of the model the live view passes in
 * "mSettingDatas" (rows whose setting the model lacks stay hidden) and sends a change with the
 * command id GitupLiveViewActivity reads that setting from; once the camera accepts it, the row
 * shows the value read back with 3014.
 */
public class GitupSettingActivity extends BaseActivity implements ISettingClick, View.OnClickListener, CommandCallBack<ResponseData> {

    private ActivitySettingsBinding binding;
    private ContentSettingsBinding contentBinding;
    /**
     * Holds a PhotoSettingModel or a VideoSettingModel as isPhotoMode says, and onCreate casts it
     * to match. A mismatched pair fails that cast.
     */
    private SettingModel model;
    /**
     * Settings shared by both modes have separate photo and video command ids. This flag picks
     * which one each row reads and changes.
     */
    private boolean isPhotoMode;
    // The row whose change awaits the 3014 read: its command id, list (null for on/off) and the
    // offset between list index and camera value.
    private CommonSetupItemBinding pendingItem;
    /**
     * The key into the 3014 status map. send always sets it to the command the change went out
     * with.
     */
    private int pendingCmd;
    private List<String> pendingList;
    /**
     * Added to the list index when sending and subtracted when reading back. Only itemPhotoSize
     * ever passes a value other than 0.
     */
    private int pendingOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setToolBar(binding.toolbar, getString(R.string.set_title), R.drawable.ic_left, 0);
        contentBinding = binding.contentSettings;
        // Falls back to video mode when the extra is missing.
        isPhotoMode = getIntent().getBooleanExtra("isPhotoMode", false);
        model = (SettingModel) getIntent().getSerializableExtra("mSettingDatas");
        contentBinding.tvSettingType.setText(isPhotoMode ? R.string.set_photo_settings : R.string.set_video_settings);
        // Titles come in row order; the group's first child is tvSettingType.
        String[] titles = getResources().getStringArray(R.array.set_titles);
        // Child i+1 gets titles[i], so titles[0] labels child 1, the first row. The array must
        // therefore list the rows in layout order.
        for (int i = 0; i < titles.length; i++) {
            ((TextView) contentBinding.itemGroupFunctions.getChildAt(i + 1).findViewById(R.id.tv_title)).setText(titles[i]);
        }
        if (isPhotoMode) {
            PhotoSettingModel photoSettingModel = (PhotoSettingModel) model;
            show(contentBinding.itemPhotoSize, photoSettingModel.getPhotoSize(), false);
            show(contentBinding.itemPhotoShutter, photoSettingModel.getPhotoShutter(), false);
            show(contentBinding.itemPhotoIso, photoSettingModel.getPhotoISO(), false);
            show(contentBinding.itemPhotoSaveDng, photoSettingModel.getPhotoSaveDng(), true);
            show(contentBinding.itemAvailableLeft, photoSettingModel.getAvailablePhotoNumbers(), false);
            show(contentBinding.itemContrast, photoSettingModel.getContrast(), false);
        } else {
            VideoSettingModel videoSettingModel = (VideoSettingModel) model;
            show(contentBinding.itemVideoResolution, videoSettingModel.getVideoResolution(), false);
            show(contentBinding.itemVideoCyclic, videoSettingModel.getCyclicRecordingPeriod(), false);
            show(contentBinding.itemVideoBitrate, videoSettingModel.getVideoBitrate(), false);
            show(contentBinding.itemGit3VideoRecordingAudio, videoSettingModel.getRecordingAudioGit3(), false);
            show(contentBinding.itemVideoGSensor, videoSettingModel.getVideoGSensor(), false);
            show(contentBinding.itemVideoWdr, videoSettingModel.getVideoWDR(), true);
            show(contentBinding.itemVideoStabilization, videoSettingModel.getVideoStabilization(), true);
            show(contentBinding.itemVideoAutoLowLight, videoSettingModel.getVideoAutoLowLight(), true);
            show(contentBinding.itemVideoMotionDetect, videoSettingModel.getVideoMotionDetect(), true);
        }
        // Rows shared by both modes, each shown only when the model has a value for it. Date
        // stamp, quick capture, GPS and beep are the shared on/off rows.
        show(contentBinding.itemWhiteBalance, model.getWhiteBalance(), false);
        show(contentBinding.itemMetering, model.getMetering(), false);
        show(contentBinding.itemExposureValue, model.getExposureValue(), false);
        show(contentBinding.itemSharpness, model.getSharpness(), false);
        show(contentBinding.itemColor, model.getColor(), false);
        show(contentBinding.itemZoom, model.getZoom(), false);
        show(contentBinding.itemDateStamp, model.getDateStampOn(), true);
        show(contentBinding.itemGpsStamp, model.getGpsStamp(), false);
        show(contentBinding.itemLanguage, model.getLanguage(), false);
        show(contentBinding.itemDateFormat, model.getDateFormat(), false);
        show(contentBinding.itemQuickCapture, model.getQuickCapture(), true);
        show(contentBinding.itemGps, model.getGps(), true);
        show(contentBinding.itemSpeedUnit, model.getSpeedUnit(), false);
        show(contentBinding.itemExternalPower, model.getExternalPower(), false);
        show(contentBinding.itemLockScreenSaver, model.getScreenSaver(), false);
        show(contentBinding.itemTvMode, model.getTvMode(), false);
        show(contentBinding.itemBeep, model.getBeepOn(), true);
        show(contentBinding.itemStatusLed, model.getGit2_3LED(), false);
        show(contentBinding.itemOsd, model.getGit3Osd(), false);
        show(contentBinding.itemFrequency, model.getLightFrequency(), false);
        show(contentBinding.itemAutoPowerOff, model.getAutoPowerOff(), false);
        // GIT3 firmware rotates by a list choice, GIT2 by an on/off switch.
        if (model.getGit3Rotation() != null) {
            show(contentBinding.itemImageRotation, model.getGit3Rotation(), false);
        } else {
            show(contentBinding.itemImageRotation, model.getImageRotation(), true);
        }
        // Action rows have no value to show. Passing an empty string rather than null still makes
        // them visible and clickable.
        show(contentBinding.itemWifiPwdSet, "", false);
        show(contentBinding.itemSetDeviceTime, "", false);
        show(contentBinding.itemFormatMemoryCard, "", false);
        show(contentBinding.itemResetCameraSettings, "", false);
        // The firmware text shown here also decides the photo size offset in itemPhotoSize.
        show(contentBinding.itemFwVersion, model.getFirmware(), false);
        // If the package lookup throws, show is never called and the app version row stays hidden.
        try {
            show(contentBinding.itemAppVersion, getPackageManager().getPackageInfo(getPackageName(), 0).versionName, false);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Shows a row with its value ("On" checks the switch of an on/off row); a null value leaves
     * the row hidden.
     */
    private void show(CommonSetupItemBinding item, String value, boolean onOff) {
        // Returning before setOnClickListener also means a hidden row is never wired to onClick.
        if (value == null) {
            return;
        }
        item.getRoot().setVisibility(View.VISIBLE);
        item.getRoot().setOnClickListener(this);
        // On/off rows show no text. List rows hold their current entry here, which choose later
        // matches to preselect it.
        item.tvValue.setText(onOff ? "" : value);
        item.swValue.setVisibility(onOff ? View.VISIBLE : View.GONE);
        // Applied to every row, but only on/off rows show the switch, so only exactly "On" appears
        // checked.
        item.swValue.setChecked("On".equals(value));
    }

    /**
     * Rows call their ISettingClick method, on/off rows with the opposite of their switch. The
     * firmware and app version rows are read-only.
     */
    @Override
    public void onClick(View v) {
        // The toolbar's left icon is checked first, because the sw_value lookup below only works
        // on a setup row.
        if (v == binding.titleBar.titleLeft) {
            onBackPressed();
            return;
        }
        // Computed for every row from its sw_value view; list rows ignore it. On an on/off row the
        // request is the opposite of what is shown, so a checked switch sends 0.
        boolean turnOn = !((Checkable) v.findViewById(R.id.sw_value)).isChecked();
        // Ids without a case, such as the two version rows, fall through and do nothing.
        switch (v.getId()) {
            case R.id.item_video_resolution:
                itemVideoResolution();
                break;
            case R.id.item_video_cyclic:
                itemVideoCyclic();
                break;
            case R.id.item_video_bitrate:
                itemVideoBitrate();
                break;
            case R.id.item_git3_video_recording_audio:
                itemVideoRecordingAudioGit3();
                break;
            case R.id.item_video_g_sensor:
                itemVideoGSensor();
                break;
            case R.id.item_video_wdr:
                itemVideoWDR(turnOn);
                break;
            case R.id.item_video_stabilization:
                itemVideoStabilization(turnOn);
                break;
            case R.id.item_video_auto_low_light:
                itemVideoAutoLowLight(turnOn);
                break;
            case R.id.item_video_motion_detect:
                itemVideoMotionDetect(turnOn);
                break;
            case R.id.item_photo_size:
                itemPhotoSize();
                break;
            case R.id.item_photo_shutter:
                itemPhotoShutter();
                break;
            case R.id.item_photo_iso:
                itemPhotoIso();
                break;
            case R.id.item_photo_save_dng:
                itemPhotoSaveDng(turnOn);
                break;
            case R.id.item_contrast:
                itemContrast();
                break;
            case R.id.item_white_balance:
                itemWhiteBalance();
                break;
            case R.id.item_metering:
                itemMetering();
                break;
            case R.id.item_exposure_value:
                itemExposureValue();
                break;
            case R.id.item_sharpness:
                itemSharpness();
                break;
            case R.id.item_color:
                itemColor();
                break;
            // Zoom has no ISettingClick method; its row chooses like the other list rows.
            case R.id.item_zoom:
                choose(contentBinding.itemZoom, SettingDatas.ZOOM, isPhotoMode ? 9016 : 9213, 0);
                break;
            case R.id.item_date_stamp:
                itemDateStamp(turnOn);
                break;
            case R.id.item_gps_stamp:
                itemGPSStamp();
                break;
            case R.id.item_language:
                itemLanguage();
                break;
            case R.id.item_date_format:
                itemDateFormat();
                break;
            case R.id.item_quick_capture:
                itemQuickCapture(turnOn);
                break;
            case R.id.item_gps:
                itemGps(turnOn);
                break;
            case R.id.item_speed_unit:
                itemSpeedUnit();
                break;
            case R.id.item_external_power:
                itemExternalPower();
                break;
            case R.id.item_lock_screen_saver:
                itemScreenSaver();
                break;
            case R.id.item_tv_mode:
                itemTvMode();
                break;
            case R.id.item_beep:
                itemBeep(turnOn);
                break;
            case R.id.item_status_led:
                itemLed();
                break;
            case R.id.item_osd:
                itemGit3Osd();
                break;
            case R.id.item_frequency:
                itemFrequency();
                break;
            case R.id.item_auto_power_off:
                itemAutoPowerOff();
                break;
            case R.id.item_image_rotation:
                // show makes the switch visible only in the on/off case, so its visibility tells
                // which rotation style the row uses. Both styles send command 9413.
                if (contentBinding.itemImageRotation.swValue.getVisibility() == View.VISIBLE) {
                    itemImageRotation(turnOn);
                } else {
                    itemGit3ImageRotation();
                }
                break;
            case R.id.item_wifi_pwd_set:
                askWifiPassword();
                break;
            case R.id.item_set_device_time:
                itemSetDeviceTime();
                break;
            case R.id.item_format_memory_card:
                itemFormatMemoryCard();
                break;
            case R.id.item_reset_camera_settings:
                itemResetCameraSettings();
                break;
        }
    }

    /**
     * Offers list's entries with the shown one checked and sends the chosen index plus offset.
     */
    private void choose(final CommonSetupItemBinding item, final List<String> list, final int cmd, final int offset) {
        // The preselected index comes from matching the shown text against the list. If no entry
        // matches, indexOf gives -1 and no entry is checked.
        new AlertDialog.Builder(this).setTitle(item.tvTitle.getText())
                .setSingleChoiceItems(list.toArray(new String[0]), list.indexOf(item.tvValue.getText().toString()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // For example, choosing the third entry with offset 1 sends par 3. offset
                        // is passed along as well so the read-back can subtract it again.
                        send(item, cmd, list, which + offset, offset);
                    }
                }).show();
    }

    private void toggle(CommonSetupItemBinding item, int cmd, boolean isOpen) {
        // On/off values go out as 1 and 0. The null list tells onSuccess to update the switch
        // rather than the text.
        send(item, cmd, null, isOpen ? 1 : 0, 0);
    }

    /**
     * Records the row before sending so onSuccess knows where to write the 3014 result. A second
     * send before the reply arrives replaces this record.
     */
    private void send(CommonSetupItemBinding item, int cmd, List<String> list, int par, int offset) {
        pendingItem = item;
        pendingCmd = cmd;
        pendingList = list;
        pendingOffset = offset;
        // Every reply path ends in done, sometimes after a follow-up command, and done closes this
        // loading dialog.
        showDialog();
        // The reply comes back to this activity with cmd as its requestId.
        GitupTools.setSingleSettings(cmd, par, this);
    }

    /**
     * Whatever is typed, including empty text, is sent through itemCameraWifiPwd.
     */
    private void askWifiPassword() {
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(this).setTitle(contentBinding.itemWifiPwdSet.tvTitle.getText()).setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemCameraWifiPwd(editText.getText().toString());
                    }
                }).show();
    }

    /**
     * Asks with a warning dialog before sending a command that erases the card or the settings.
     */
    private void confirm(CommonSetupItemBinding item, int tips, final int cmd) {
        // Cancel just closes the dialog. Only the confirm button sends cmd, and it sets no pending
        // row, so the follow-up 3014 read changes no row.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(item.tvTitle.getText().toString())
                .setContentText(getString(tips))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(android.R.string.ok))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        showDialog();
                        // Both confirmed commands go out without an argument.
                        GitupTools.sendCommand(cmd, GitupSettingActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void onError(Exception e, int requestId) {
        // Any failed request, the 3014 read included, clears the pending row and closes the
        // loading dialog.
        done();
        Toast.makeText(this, getString(R.string.connect_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * A refused command leaves the rows as shown; an accepted one is read back with 3014, which
     * updates the pending row. The date (3005) is followed by the time (3006); an accepted reset
     * (3011) closes the screen.
     */
    @Override
    public void onSuccess(ResponseData response, int requestId) {
        // The 3014 reply is checked first, so its isSuccess flag is never looked at.
        if (requestId == 3014) {
            // For example, after a 2002 change this looks up the key 2002 to get the resolution
            // index. With no pending row, or with the key missing from the map, value is null and
            // only done runs.
            Integer value = pendingItem == null ? null : response.getAllStatus().get(pendingCmd);
            if (value != null && pendingList == null) {
                // Any nonzero value checks the switch.
                pendingItem.swValue.setChecked(value != 0);
            } else if (value != null) {
                // Turns the camera value back into a list entry. A photo size value of 3 with
                // offset 1 shows pendingList.get(2), the third entry.
                pendingItem.tvValue.setText(pendingList.get(value - pendingOffset));
            }
            done();
        } else if (!response.isSuccess()) {
            done();
            Toast.makeText(this, getString(R.string.set_failed), Toast.LENGTH_SHORT).show();
        } else if (requestId == 3011) {
            // The live view the screen hands back to reads every setting again when it resumes.
            done();
            finish();
        } else if (requestId == 3005) {
            // Locale.US keeps the digits ASCII. The reply to 3006 takes the last branch, whose
            // 3014 read finds no pending row and just calls done.
            GitupTools.setStringSettings(3006, new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()), this);
        } else {
            // Handles every other accepted command, including 3006, the Wi-Fi password (3004), the
            // card format (3010) and row changes.
            GitupTools.getAllStatus(this);
        }
    }

    /**
     * Clearing pendingItem stops a later 3014 read from writing into a row whose change has
     * already finished.
     */
    private void done() {
        pendingItem = null;
        dismissLoadingDialog();
    }

    /**
     * Each on/off setting passes its command id to toggle. That id must also be the key of the
     * same setting in the 3014 map; otherwise the read-back finds nothing and the switch is left
     * unchanged.
     */
    @Override
    public void itemVideoAutoLowLight(boolean isOpen) {
        toggle(contentBinding.itemVideoAutoLowLight, 9211, isOpen);
    }

    @Override
    public void itemVideoStabilization(boolean isOpen) {
        toggle(contentBinding.itemVideoStabilization, 9210, isOpen);
    }

    @Override
    public void itemVideoWDR(boolean isOpen) {
        toggle(contentBinding.itemVideoWdr, 2004, isOpen);
    }

    @Override
    public void itemImageRotation(boolean isOpen) {
        // Uses the same command as itemGit3ImageRotation, but here the value is 1 or 0 rather than
        // a list index.
        toggle(contentBinding.itemImageRotation, 9413, isOpen);
    }

    @Override
    public void itemVideoMotionDetect(boolean isOpen) {
        toggle(contentBinding.itemVideoMotionDetect, 2006, isOpen);
    }

    @Override
    public void itemVideoGSensor() {
        // List settings pass the entries that the row displays. The chosen index is the value
        // sent, so the list order must match the camera's numbering.
        choose(contentBinding.itemVideoGSensor, SettingDatas.mVideoGSensor, 2011, 0);
    }

    @Override
    public void itemVideoResolution() {
        choose(contentBinding.itemVideoResolution, SettingDatas.mVideoReslutionList, 2002, 0);
    }

    @Override
    public void itemVideoCyclic() {
        choose(contentBinding.itemVideoCyclic, SettingDatas.mVideoCyclicList, 2003, 0);
    }

    @Override
    public void itemVideoBitrate() {
        choose(contentBinding.itemVideoBitrate, SettingDatas.mVideoBitrate, 9212, 0);
    }

    @Override
    public void itemPhotoSaveDng(boolean isOpen) {
        toggle(contentBinding.itemPhotoSaveDng, 9006, isOpen);
    }

    @Override
    public void itemQuickCapture(boolean isOpen) {
        toggle(contentBinding.itemQuickCapture, 9409, isOpen);
    }

    @Override
    public void itemPhotoShutter() {
        choose(contentBinding.itemPhotoShutter, SettingDatas.mPhotoShutterSpeedList, 9001, 0);
    }

    @Override
    public void itemPhotoIso() {
        choose(contentBinding.itemPhotoIso, SettingDatas.ISO, 9011, 0);
    }

    /**
     * The shared settings from here on switch their command id by mode. Each row shows and changes
     * only the value for the mode this screen was opened in.
     */
    @Override
    public void itemWhiteBalance() {
        choose(contentBinding.itemWhiteBalance, SettingDatas.WB, isPhotoMode ? 9010 : 9203, 0);
    }

    @Override
    public void itemMetering() {
        choose(contentBinding.itemMetering, SettingDatas.METERING, isPhotoMode ? 9014 : 9207, 0);
    }

    @Override
    public void itemExposureValue() {
        choose(contentBinding.itemExposureValue, SettingDatas.EV, isPhotoMode ? 9009 : 2005, 0);
    }

    @Override
    public void itemSharpness() {
        choose(contentBinding.itemSharpness, SettingDatas.SHARPNESS, isPhotoMode ? 9013 : 9206, 0);
    }

    @Override
    public void itemColor() {
        choose(contentBinding.itemColor, SettingDatas.COLOR, isPhotoMode ? 9012 : 9205, 0);
    }

    @Override
    public void itemContrast() {
        choose(contentBinding.itemContrast, SettingDatas.CONTRAST, 9015, 0);
    }

    @Override
    public void itemDateStamp(boolean isStamp) {
        toggle(contentBinding.itemDateStamp, isPhotoMode ? 9002 : 2008, isStamp);
    }

    @Override
    public void itemGPSStamp() {
        choose(contentBinding.itemGpsStamp, SettingDatas.GPS_STAMP, isPhotoMode ? 9017 : 9214, 0);
    }

    @Override
    public void itemDateFormat() {
        choose(contentBinding.itemDateFormat, SettingDatas.DATE_FORMAT_OPTIONS, 9416, 0);
    }

    @Override
    public void itemFrequency() {
        choose(contentBinding.itemFrequency, SettingDatas.mFrequencyList, 9406, 0);
    }

    @Override
    public void itemGps(boolean isOpen) {
        toggle(contentBinding.itemGps, 9410, isOpen);
    }

    @Override
    public void itemTvMode() {
        choose(contentBinding.itemTvMode, SettingDatas.TV_MODE_OPTIONS, 3009, 0);
    }

    @Override
    public void itemLed() {
        choose(contentBinding.itemStatusLed, SettingDatas.LED_OPTIONS, 9414, 0);
    }

    @Override
    public void itemBeep(boolean isOpen) {
        toggle(contentBinding.itemBeep, 9403, isOpen);
    }

    @Override
    public void itemScreenSaver() {
        choose(contentBinding.itemLockScreenSaver, SettingDatas.SCREEN_SAVER_OPTIONS, 9405, 0);
    }

    @Override
    public void itemAutoPowerOff() {
        choose(contentBinding.itemAutoPowerOff, SettingDatas.mAutoPowerOffList, 3007, 0);
    }

    @Override
    public void itemExternalPower() {
        choose(contentBinding.itemExternalPower, SettingDatas.EXTERNAL_POWER_OPTIONS, 9415, 0);
    }

    @Override
    public void itemSpeedUnit() {
        choose(contentBinding.itemSpeedUnit, SettingDatas.SPEED_UNIT_OPTIONS, 9412, 0);
    }

    @Override
    public void itemLanguage() {
        choose(contentBinding.itemLanguage, SettingDatas.LANGUAGE_OPTIONS, 3008, 0);
    }

    @Override
    public void itemGit3Osd() {
        choose(contentBinding.itemOsd, SettingDatas.mVideoOSD, 9404, 0);
    }

    @Override
    public void itemGit3ImageRotation() {
        choose(contentBinding.itemImageRotation, SettingDatas.ROTATION_OPTIONS, 9413, 0);
    }

    @Override
    public void itemVideoRecordingAudioGit3() {
        choose(contentBinding.itemGit3VideoRecordingAudio, SettingDatas.mVideoAudio, 9202, 0);
    }

    @Override
    public void itemFormatMemoryCard() {
        // 3010 formats the card and 3011 resets the settings; confirm shows the matching warning
        // text before either is sent.
        confirm(contentBinding.itemFormatMemoryCard, R.string.set_format_card_tips, 3010);
    }

    @Override
    public void itemResetCameraSettings() {
        confirm(contentBinding.itemResetCameraSettings, R.string.set_reset_settings_tips, 3011);
    }

    /**
     * GIT3 and S3W firmware count photo sizes from 1.
     */
    @Override
    public void itemPhotoSize() {
        // For example, firmware starting with GIT3 gives offset 1, so the first entry goes out as
        // 1, and a read-back of 1 shows that first entry again. getFirmware must not be null here.
        boolean fromOne = model.getFirmware().startsWith("GIT3") || model.getFirmware().startsWith("S3W");
        choose(contentBinding.itemPhotoSize, SettingDatas.mPhotoResolutionList, 1002, fromOne ? 1 : 0);
    }

    @Override
    public void itemSetDeviceTime() {
        // Sends only the date, as 3005. onSuccess follows an accepted date with the time, as 3006,
        // so the camera clock is set in two requests from two separate readings of the phone
        // clock.
        showDialog();
        GitupTools.setStringSettings(3005, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), this);
    }

    @Override
    public void itemCameraWifiPwd(String pwd) {
        // No pending row is set, so the follow-up 3014 read only closes the dialog.
        // setStringSettings escapes the password text.
        showDialog();
        GitupTools.setStringSettings(3004, pwd, this);
    }

    // The models carry none of these settings, so their rows stay hidden and never call them.
    @Override
    public void itemVideoRecordingAudio(boolean isOpen) {
    }

    @Override
    public void itemVideoVideoQuality() {
    }

    @Override
    public void itemDefaultCapture() {
    }

    @Override
    public void itemStatusLed(boolean isOpen) {
    }

    @Override
    public void itemOsd(boolean isOpen) {
    }

    @Override
    public void itemF1Beep() {
    }

    @Override
    public void itemRemoveFisheye(boolean isRemove) {
    }
}
