/*
 * Loads each setting's option strings from string-array resources into static lists that any
 * screen can read once an instance has been built; before that every list is null. The constructor
 * overwrites every list, so building a second instance reloads them all from the resources of the
 * context given, for example in a new device language. The four lists in use start as the Git2
 * variants and the general video resolution list, and they can be pointed at other lists without
 * touching the sources.
 */
package com.quasalor.gitupaction.ui.data;

import android.content.Context;
import android.content.res.Resources;

import com.quasalor.gitup.R;

import java.util.Arrays;
import java.util.List;

/**
 * The action camera's setting lists: a setting's value on the camera (3014) is an index into its
 * list. Built once from the resources by the home screen (new SettingDatas(context)); the live
 * view then picks the lists that depend on the firmware.
 */
public class SettingDatas {

    /**
     * Photo modes (normal / self-timer / time-lapse) and video modes (normal / time-lapse).
     */
    public static final String G3_NORMAL = "Normal";
    /**
     * These mode names are fixed English strings, not resources, so unlike the lists they do not
     * follow the device language.
     */
    public static final String G3_SELF_TIMER = "Self Timer";
    public static final String G3_TIME_LAPSE = "Time Lapse";

    /**
     * Each list wraps its resource array at a fixed size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> mPhotoSelftimerList, mPhotoIntervalList, mGit2PhotoResolutionList,
            mGit3PhotoResolutionList, mPhotoShutterSpeedGit2OldList, mPhotoShutterSpeedGit2NewList,
            mPhotoShutterSpeedGit3List, mVideoGit2Sharpness, mVideoGit3Sharpness,
            mVideoIntervalList, mVideoCyclicList, mVideoAudio, mGitVideoReslutionList,
            mVideoReslution169List, mVideoReslution43List, mGit3DoubleVideoReslutionList,
            mVideoAspectRadioList, mVideoBitrate, mVideoGSensor, mVideoOSD, mFrequencyList,
            mAutoPowerOffList, LED_OPTIONS, LANGUAGE_OPTIONS, DATE_FORMAT_OPTIONS,
            SPEED_UNIT_OPTIONS, EXTERNAL_POWER_OPTIONS, SCREEN_SAVER_OPTIONS, TV_MODE_OPTIONS,
            CONTRAST, ZOOM, WB, EV, METERING, ISO, COLOR, GPS_STAMP, ROTATION_OPTIONS;

    /**
     * The lists in use, chosen by firmware (GitupLiveViewActivity.saveFirmware) and by the video
     * resolution the camera reports.
     */
    public static List<String> mPhotoShutterSpeedList, mPhotoResolutionList, SHARPNESS, mVideoReslutionList;

    /**
     * This must run before any list is read; the context is used only for its resources and is not
     * kept.
     */
    public SettingDatas(Context context) {
        Resources res = context.getResources();
        mPhotoSelftimerList = list(res, R.array.sd_photo_selftimer_list);
        mPhotoIntervalList = list(res, R.array.sd_photo_interval_list);
        mGit2PhotoResolutionList = list(res, R.array.sd_git2_photo_resolution_list);
        mGit3PhotoResolutionList = list(res, R.array.sd_git3_photo_resolution_list);
        mPhotoShutterSpeedGit2OldList = list(res, R.array.sd_photo_shutter_speed_git2_old_list);
        mPhotoShutterSpeedGit2NewList = list(res, R.array.sd_photo_shutter_speed_git2_new_list);
        mPhotoShutterSpeedGit3List = list(res, R.array.sd_photo_shutter_speed_git3_list);
        mVideoGit2Sharpness = list(res, R.array.sd_video_git2_sharpness);
        mVideoGit3Sharpness = list(res, R.array.sd_video_git3_sharpness);
        mVideoIntervalList = list(res, R.array.sd_video_interval_list);
        mVideoCyclicList = list(res, R.array.sd_video_cyclic_list);
        mVideoAudio = list(res, R.array.sd_video_audio);
        mGitVideoReslutionList = list(res, R.array.sd_git_video_reslution_list);
        mVideoReslution169List = list(res, R.array.sd_video_reslution169_list);
        mVideoReslution43List = list(res, R.array.sd_video_reslution43_list);
        mGit3DoubleVideoReslutionList = list(res, R.array.sd_git3_double_video_reslution_list);
        mVideoAspectRadioList = list(res, R.array.sd_video_aspect_radio_list);
        mVideoBitrate = list(res, R.array.sd_video_bitrate);
        mVideoGSensor = list(res, R.array.sd_video_gsensor);
        mVideoOSD = list(res, R.array.sd_video_osd);
        mFrequencyList = list(res, R.array.sd_frequency_list);
        mAutoPowerOffList = list(res, R.array.sd_auto_power_off_list);
        LED_OPTIONS = list(res, R.array.sd_led_options);
        LANGUAGE_OPTIONS = list(res, R.array.sd_language_options);
        DATE_FORMAT_OPTIONS = list(res, R.array.sd_date_format_options);
        SPEED_UNIT_OPTIONS = list(res, R.array.sd_speed_unit_options);
        EXTERNAL_POWER_OPTIONS = list(res, R.array.sd_external_power_options);
        SCREEN_SAVER_OPTIONS = list(res, R.array.sd_screen_saver_options);
        TV_MODE_OPTIONS = list(res, R.array.sd_tv_mode_options);
        CONTRAST = list(res, R.array.sd_contrast);
        ZOOM = list(res, R.array.sd_zoom);
        WB = list(res, R.array.sd_wb);
        EV = list(res, R.array.sd_ev);
        METERING = list(res, R.array.sd_metering);
        ISO = list(res, R.array.sd_iso);
        COLOR = list(res, R.array.sd_color);
        GPS_STAMP = list(res, R.array.sd_gps_stamp);
        ROTATION_OPTIONS = list(res, R.array.sd_rotation_options);
        // Defaults until the firmware is known: the new Git2 shutter speeds rather than the old
        // ones, Git2 photo resolution and sharpness, and the general video resolutions. Each field
        // is given the same list object, not a copy, so a change through one is seen through the
        // other.
        mPhotoShutterSpeedList = mPhotoShutterSpeedGit2NewList;
        mPhotoResolutionList = mGit2PhotoResolutionList;
        SHARPNESS = mVideoGit2Sharpness;
        mVideoReslutionList = mGitVideoReslutionList;
    }

    /**
     * Order follows the resource array, which lets a camera value serve as an index; for example,
     * a value of 2 selects the third string.
     */
    private static List<String> list(Resources res, int id) {
        return Arrays.asList(res.getStringArray(id));
    }
}
