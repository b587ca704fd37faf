/*
 * Adds eight photo settings to SettingModel as plain string fields, each with a getter and setter
 * that do no checks and notify no one. Every value, including a count such as
 * availablePhotoNumbers, is kept as text, and each field stays null until its setter is called.
 * Callers must parse or compare these strings themselves.
 */
package com.quasalor.ui.model;

/**
 * Photo mode settings.
 */
public class PhotoSettingModel extends SettingModel {

    /**
     * Each field below is null until set; a setter stores whatever string it is given, null
     * included.
     */
    private String photoMode;
    private String photoTiming;
    private String photoSize;
    private String photoShutter;
    private String photoISO;
    private String contrast;
    private String photoSaveDng;
    /**
     * A number kept as a String, so any arithmetic needs parsing by the caller.
     */
    private String availablePhotoNumbers;

    public String getPhotoMode() {
        return photoMode;
    }

    public void setPhotoMode(String photoMode) {
        this.photoMode = photoMode;
    }

    public String getPhotoTiming() {
        return photoTiming;
    }

    public void setPhotoTiming(String photoTiming) {
        this.photoTiming = photoTiming;
    }

    public String getPhotoSize() {
        return photoSize;
    }

    public void setPhotoSize(String photoSize) {
        this.photoSize = photoSize;
    }

    public String getPhotoShutter() {
        return photoShutter;
    }

    public void setPhotoShutter(String photoShutter) {
        this.photoShutter = photoShutter;
    }

    public String getPhotoISO() {
        return photoISO;
    }

    public void setPhotoISO(String photoISO) {
        this.photoISO = photoISO;
    }

    public String getContrast() {
        return contrast;
    }

    public void setContrast(String contrast) {
        this.contrast = contrast;
    }

    public String getPhotoSaveDng() {
        return photoSaveDng;
    }

    public void setPhotoSaveDng(String photoSaveDng) {
        this.photoSaveDng = photoSaveDng;
    }

    public String getAvailablePhotoNumbers() {
        return availablePhotoNumbers;
    }

    public void setAvailablePhotoNumbers(String availablePhotoNumbers) {
        this.availablePhotoNumbers = availablePhotoNumbers;
    }
}
