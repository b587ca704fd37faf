/*
 * Declares one callback per camera setting for an implementer to handle, with no logic of its own.
 * Variants taking a boolean pass an on/off flag for that setting, itemCameraWifiPwd passes a
 * password string, and the rest take no arguments, so the implementer must fetch or choose any
 * value itself.
 */
package com.quasalor;

public interface ISettingClick {

    void itemVideoAutoLowLight(boolean isOpen);

    void itemVideoStabilization(boolean isOpen);

    void itemVideoRecordingAudio(boolean isOpen);

    void itemVideoWDR(boolean isOpen);

    void itemImageRotation(boolean isOpen);

    void itemVideoMotionDetect(boolean isOpen);

    void itemVideoGSensor();

    void itemVideoResolution();

    void itemVideoCyclic();

    void itemVideoBitrate();

    void itemVideoVideoQuality();

    void itemPhotoSize();

    void itemDefaultCapture();

    void itemPhotoSaveDng(boolean isOpen);

    void itemQuickCapture(boolean isOpen);

    void itemPhotoShutter();

    void itemPhotoIso();

    void itemWhiteBalance();

    void itemMetering();

    void itemExposureValue();

    /*
     * 锐度
     */
    void itemSharpness();

    void itemColor();

    void itemContrast();

    /**
     * Here the flag is named isStamp rather than isOpen, but it is still a plain on/off value.
     */
    void itemDateStamp(boolean isStamp);

    void itemGPSStamp();

    void itemDateFormat();

    void itemFrequency();

    void itemGps(boolean isOpen);

    void itemSetDeviceTime();

    void itemTvMode();

    void itemLed();

    void itemBeep(boolean isOpen);

    void itemStatusLed(boolean isOpen);

    void itemOsd(boolean isOpen);

    void itemF1Beep();

    void itemScreenSaver();

    void itemAutoPowerOff();

    void itemExternalPower();

    void itemFormatMemoryCard();

    void itemResetCameraSettings();

    void itemCameraWifiPwd(String pwd);

    void itemSpeedUnit();

    void itemRemoveFisheye(boolean isRemove);

    void itemLanguage();

    void itemGit3Osd();

    void itemGit3ImageRotation();

    /*
     * git3
     */
    void itemVideoRecordingAudioGit3();

}
