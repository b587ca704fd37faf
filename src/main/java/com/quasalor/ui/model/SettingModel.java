/*
 * Holds every setting the two camera modes share as display text, one nullable String per setting,
 * with a getter and a setter for each of the 25 fields. Nothing is filled in by construction, so a
 * setting not yet read from the camera stays null and callers must allow for that before
 * comparing. Because the class is Serializable, a subclass such as VideoSettingModel is serialized
 * with these fields too, so the whole model travels as one extra. Any field added here must
 * therefore be of a serializable type.
 */
package com.quasalor.ui.model;

import java.io.Serializable;

/**
 * Settings both camera modes share, as the live view reads them from the camera (3014); the
 * settings screen gets a model through the intent extra "mSettingDatas". Values are the list texts
 * of SettingDatas, or "On"/"Off".
 */
public class SettingModel implements Serializable {

    /**
     * The live-view tests expect this exact text upper-cased, for example "GIT3_V1.2". The setter
     * stores what it is given, so the caller has to upper-case it.
     */
    private String firmware;
    private String timelapse;
    private String dateStampOn;
    private String git2_3LED;
    private String language;
    private String dateFormat;
    private String quickCapture;
    private String gps;
    private String speedUnit;
    private String externalPower;
    private String screenSaver;
    private String tvMode;
    private String beepOn;
    private String lightFrequency;
    private String autoPowerOff;
    private String git3Osd;
    private String zoom;
    /**
     * The live-view tests show the list behind this text, SettingDatas.SHARPNESS, switching
     * between the Git2 and Git3 lists according to firmware.
     */
    private String sharpness;
    private String whiteBalance;
    private String exposureValue;
    private String metering;
    private String color;
    /**
     * Kept apart from dateStampOn; no method here keeps the two stamp fields in step.
     */
    private String gpsStamp;
    /**
     * Kept apart from git3Rotation; the two rotation fields are read and written independently.
     */
    private String imageRotation;
    private String git3Rotation;

    /**
     * Each accessor below reads or replaces its field as it is. None copies, trims or checks the
     * value, so null passes straight through in both directions.
     */
    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getTimelapse() {
        return timelapse;
    }

    public void setTimelapse(String timelapse) {
        this.timelapse = timelapse;
    }

    public String getDateStampOn() {
        return dateStampOn;
    }

    public void setDateStampOn(String dateStampOn) {
        this.dateStampOn = dateStampOn;
    }

    public String getGit2_3LED() {
        return git2_3LED;
    }

    public void setGit2_3LED(String git2_3LED) {
        this.git2_3LED = git2_3LED;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getQuickCapture() {
        return quickCapture;
    }

    public void setQuickCapture(String quickCapture) {
        this.quickCapture = quickCapture;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getExternalPower() {
        return externalPower;
    }

    public void setExternalPower(String externalPower) {
        this.externalPower = externalPower;
    }

    public String getScreenSaver() {
        return screenSaver;
    }

    public void setScreenSaver(String screenSaver) {
        this.screenSaver = screenSaver;
    }

    public String getTvMode() {
        return tvMode;
    }

    public void setTvMode(String tvMode) {
        this.tvMode = tvMode;
    }

    public String getBeepOn() {
        return beepOn;
    }

    public void setBeepOn(String beepOn) {
        this.beepOn = beepOn;
    }

    public String getLightFrequency() {
        return lightFrequency;
    }

    public void setLightFrequency(String lightFrequency) {
        this.lightFrequency = lightFrequency;
    }

    public String getAutoPowerOff() {
        return autoPowerOff;
    }

    public void setAutoPowerOff(String autoPowerOff) {
        this.autoPowerOff = autoPowerOff;
    }

    public String getGit3Osd() {
        return git3Osd;
    }

    public void setGit3Osd(String git3Osd) {
        this.git3Osd = git3Osd;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getSharpness() {
        return sharpness;
    }

    public void setSharpness(String sharpness) {
        this.sharpness = sharpness;
    }

    public String getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(String whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public String getExposureValue() {
        return exposureValue;
    }

    public void setExposureValue(String exposureValue) {
        this.exposureValue = exposureValue;
    }

    public String getMetering() {
        return metering;
    }

    public void setMetering(String metering) {
        this.metering = metering;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGpsStamp() {
        return gpsStamp;
    }

    public void setGpsStamp(String gpsStamp) {
        this.gpsStamp = gpsStamp;
    }

    public String getImageRotation() {
        return imageRotation;
    }

    public void setImageRotation(String imageRotation) {
        this.imageRotation = imageRotation;
    }

    public String getGit3Rotation() {
        return git3Rotation;
    }

    public void setGit3Rotation(String git3Rotation) {
        this.git3Rotation = git3Rotation;
    }
}
