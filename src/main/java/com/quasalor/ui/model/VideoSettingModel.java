/*
 * Adds ten video-only settings to the shared SettingModel fields, each one more nullable display
 * String with a plain getter and setter. Because it inherits Serializable, one object carries the
 * complete video-mode state, parent fields included. The live view keeps one of these next to a
 * photo model, and the tests read the firmware through the inherited getter.
 */
package com.quasalor.ui.model;

/**
 * Video mode settings.
 */
public class VideoSettingModel extends SettingModel {

    private String videoMode;
    /**
     * The live-view tests show the matching screen text, for example "1080P 60fps" or "2.7K 4:3
     * 30fps". One entry joins two streams ("1080P 30fps + 480P"), and with that entry the
     * parameter menu is disabled.
     */
    private String videoResolution;
    private String cyclicRecordingPeriod;
    private String recordingAudioGit3;
    private String videoWDR;
    private String videoStabilization;
    private String videoAutoLowLight;
    private String videoBitrate;
    private String videoMotionDetect;
    private String videoGSensor;

    public String getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(String videoMode) {
        this.videoMode = videoMode;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public String getCyclicRecordingPeriod() {
        return cyclicRecordingPeriod;
    }

    public void setCyclicRecordingPeriod(String cyclicRecordingPeriod) {
        this.cyclicRecordingPeriod = cyclicRecordingPeriod;
    }

    public String getRecordingAudioGit3() {
        return recordingAudioGit3;
    }

    public void setRecordingAudioGit3(String recordingAudioGit3) {
        this.recordingAudioGit3 = recordingAudioGit3;
    }

    public String getVideoWDR() {
        return videoWDR;
    }

    public void setVideoWDR(String videoWDR) {
        this.videoWDR = videoWDR;
    }

    public String getVideoStabilization() {
        return videoStabilization;
    }

    public void setVideoStabilization(String videoStabilization) {
        this.videoStabilization = videoStabilization;
    }

    public String getVideoAutoLowLight() {
        return videoAutoLowLight;
    }

    public void setVideoAutoLowLight(String videoAutoLowLight) {
        this.videoAutoLowLight = videoAutoLowLight;
    }

    public String getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(String videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public String getVideoMotionDetect() {
        return videoMotionDetect;
    }

    public void setVideoMotionDetect(String videoMotionDetect) {
        this.videoMotionDetect = videoMotionDetect;
    }

    public String getVideoGSensor() {
        return videoGSensor;
    }

    public void setVideoGSensor(String videoGSensor) {
        this.videoGSensor = videoGSensor;
    }
}
