/*
 * Describes the settings screen layout as a binding. It holds a scroll container, a function
 * group, a type label and many included setting rows, each row exposed as its own
 * CommonSetupItemBinding. The constructor stores every view and registers each row binding as
 * contained in this one. Static inflate and bind methods resolve to R.layout.content_settings and
 * cast the result to this type. Subclasses supply the concrete binding behaviour.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ContentSettingsBinding extends ViewDataBinding  {


    /**
     * Takes already-resolved views and row bindings; the caller must pass them in exactly this
     * parameter order, since each argument goes straight into the field of the same name.
     */
    protected ContentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView contentHome, CommonSetupItemBinding itemAppVersion, CommonSetupItemBinding itemAutoPowerOff, CommonSetupItemBinding itemAvailableLeft, CommonSetupItemBinding itemBeep, CommonSetupItemBinding itemColor, CommonSetupItemBinding itemContrast, CommonSetupItemBinding itemDateFormat, CommonSetupItemBinding itemDateStamp, CommonSetupItemBinding itemDefaultCapture, CommonSetupItemBinding itemExposureValue, CommonSetupItemBinding itemExternalPower, CommonSetupItemBinding itemF1Beep, CommonSetupItemBinding itemFormatMemoryCard, CommonSetupItemBinding itemFrequency, CommonSetupItemBinding itemFwVersion, CommonSetupItemBinding itemGit3VideoRecordingAudio, CommonSetupItemBinding itemGps, CommonSetupItemBinding itemGpsStamp, LinearLayout itemGroupFunctions, CommonSetupItemBinding itemImageRotation, CommonSetupItemBinding itemLanguage, CommonSetupItemBinding itemLockScreenSaver, CommonSetupItemBinding itemMetering, CommonSetupItemBinding itemOsd, CommonSetupItemBinding itemPhotoIso, CommonSetupItemBinding itemPhotoSaveDng, CommonSetupItemBinding itemPhotoShutter, CommonSetupItemBinding itemPhotoSize, CommonSetupItemBinding itemQuickCapture, CommonSetupItemBinding itemRemoveFisheye, CommonSetupItemBinding itemResetCameraSettings, CommonSetupItemBinding itemSetDeviceTime, CommonSetupItemBinding itemSharpness, CommonSetupItemBinding itemSpeedUnit, CommonSetupItemBinding itemStatusLed, CommonSetupItemBinding itemTvMode, CommonSetupItemBinding itemVideoAutoLowLight, CommonSetupItemBinding itemVideoBitrate, CommonSetupItemBinding itemVideoCyclic, CommonSetupItemBinding itemVideoGSensor, CommonSetupItemBinding itemVideoMotionDetect, CommonSetupItemBinding itemVideoRecordingAudio, CommonSetupItemBinding itemVideoResolution, CommonSetupItemBinding itemVideoStabilization, CommonSetupItemBinding itemVideoVideoQuality, CommonSetupItemBinding itemVideoWdr, CommonSetupItemBinding itemWhiteBalance, CommonSetupItemBinding itemWifiPwdSet, CommonSetupItemBinding itemZoom, TextView tvSettingType) {
        // Passes the observable field count through unchanged; the parent class uses it to size
        // its field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHome = contentHome;
        this.itemAppVersion = itemAppVersion;
        // setContainedBinding makes this binding the container of the row binding, so a rebind the
        // row requests is forwarded to this binding instead of being scheduled separately. The
        // same two-step store-then-register pattern repeats for every CommonSetupItemBinding
        // below; a new row added without this call would be skipped by that forwarding.
        setContainedBinding(this.itemAppVersion);
        this.itemAutoPowerOff = itemAutoPowerOff;
        setContainedBinding(this.itemAutoPowerOff);
        this.itemAvailableLeft = itemAvailableLeft;
        setContainedBinding(this.itemAvailableLeft);
        this.itemBeep = itemBeep;
        setContainedBinding(this.itemBeep);
        this.itemColor = itemColor;
        setContainedBinding(this.itemColor);
        this.itemContrast = itemContrast;
        setContainedBinding(this.itemContrast);
        this.itemDateFormat = itemDateFormat;
        setContainedBinding(this.itemDateFormat);
        this.itemDateStamp = itemDateStamp;
        setContainedBinding(this.itemDateStamp);
        this.itemDefaultCapture = itemDefaultCapture;
        setContainedBinding(this.itemDefaultCapture);
        this.itemExposureValue = itemExposureValue;
        setContainedBinding(this.itemExposureValue);
        this.itemExternalPower = itemExternalPower;
        setContainedBinding(this.itemExternalPower);
        this.itemF1Beep = itemF1Beep;
        setContainedBinding(this.itemF1Beep);
        this.itemFormatMemoryCard = itemFormatMemoryCard;
        setContainedBinding(this.itemFormatMemoryCard);
        this.itemFrequency = itemFrequency;
        setContainedBinding(this.itemFrequency);
        this.itemFwVersion = itemFwVersion;
        setContainedBinding(this.itemFwVersion);
        this.itemGit3VideoRecordingAudio = itemGit3VideoRecordingAudio;
        setContainedBinding(this.itemGit3VideoRecordingAudio);
        this.itemGps = itemGps;
        setContainedBinding(this.itemGps);
        this.itemGpsStamp = itemGpsStamp;
        setContainedBinding(this.itemGpsStamp);
        // A plain LinearLayout rather than an included binding, so it is only stored and not
        // registered as contained.
        this.itemGroupFunctions = itemGroupFunctions;
        this.itemImageRotation = itemImageRotation;
        setContainedBinding(this.itemImageRotation);
        this.itemLanguage = itemLanguage;
        setContainedBinding(this.itemLanguage);
        this.itemLockScreenSaver = itemLockScreenSaver;
        setContainedBinding(this.itemLockScreenSaver);
        this.itemMetering = itemMetering;
        setContainedBinding(this.itemMetering);
        this.itemOsd = itemOsd;
        setContainedBinding(this.itemOsd);
        this.itemPhotoIso = itemPhotoIso;
        setContainedBinding(this.itemPhotoIso);
        this.itemPhotoSaveDng = itemPhotoSaveDng;
        setContainedBinding(this.itemPhotoSaveDng);
        this.itemPhotoShutter = itemPhotoShutter;
        setContainedBinding(this.itemPhotoShutter);
        this.itemPhotoSize = itemPhotoSize;
        setContainedBinding(this.itemPhotoSize);
        this.itemQuickCapture = itemQuickCapture;
        setContainedBinding(this.itemQuickCapture);
        this.itemRemoveFisheye = itemRemoveFisheye;
        setContainedBinding(this.itemRemoveFisheye);
        this.itemResetCameraSettings = itemResetCameraSettings;
        setContainedBinding(this.itemResetCameraSettings);
        this.itemSetDeviceTime = itemSetDeviceTime;
        setContainedBinding(this.itemSetDeviceTime);
        this.itemSharpness = itemSharpness;
        setContainedBinding(this.itemSharpness);
        this.itemSpeedUnit = itemSpeedUnit;
        setContainedBinding(this.itemSpeedUnit);
        this.itemStatusLed = itemStatusLed;
        setContainedBinding(this.itemStatusLed);
        this.itemTvMode = itemTvMode;
        setContainedBinding(this.itemTvMode);
        this.itemVideoAutoLowLight = itemVideoAutoLowLight;
        setContainedBinding(this.itemVideoAutoLowLight);
        this.itemVideoBitrate = itemVideoBitrate;
        setContainedBinding(this.itemVideoBitrate);
        this.itemVideoCyclic = itemVideoCyclic;
        setContainedBinding(this.itemVideoCyclic);
        this.itemVideoGSensor = itemVideoGSensor;
        setContainedBinding(this.itemVideoGSensor);
        this.itemVideoMotionDetect = itemVideoMotionDetect;
        setContainedBinding(this.itemVideoMotionDetect);
        this.itemVideoRecordingAudio = itemVideoRecordingAudio;
        setContainedBinding(this.itemVideoRecordingAudio);
        this.itemVideoResolution = itemVideoResolution;
        setContainedBinding(this.itemVideoResolution);
        this.itemVideoStabilization = itemVideoStabilization;
        setContainedBinding(this.itemVideoStabilization);
        this.itemVideoVideoQuality = itemVideoVideoQuality;
        setContainedBinding(this.itemVideoVideoQuality);
        this.itemVideoWdr = itemVideoWdr;
        setContainedBinding(this.itemVideoWdr);
        this.itemWhiteBalance = itemWhiteBalance;
        setContainedBinding(this.itemWhiteBalance);
        this.itemWifiPwdSet = itemWifiPwdSet;
        setContainedBinding(this.itemWifiPwdSet);
        this.itemZoom = itemZoom;
        setContainedBinding(this.itemZoom);
        // Like contentHome, this TextView is a plain view with no contained binding to register.
        this.tvSettingType = tvSettingType;
    }

    /**
     * Root scroll container of the settings content.
     */
    public final ScrollView contentHome;

    /**
     * Every CommonSetupItemBinding field from here on is final and assigned once in the
     * constructor, so code can read these rows directly and rely on them never being reassigned
     * after construction.
     */
    public final CommonSetupItemBinding itemAppVersion;

    public final CommonSetupItemBinding itemAutoPowerOff;

    public final CommonSetupItemBinding itemAvailableLeft;

    public final CommonSetupItemBinding itemBeep;

    public final CommonSetupItemBinding itemColor;

    public final CommonSetupItemBinding itemContrast;

    public final CommonSetupItemBinding itemDateFormat;

    public final CommonSetupItemBinding itemDateStamp;

    public final CommonSetupItemBinding itemDefaultCapture;

    public final CommonSetupItemBinding itemExposureValue;

    public final CommonSetupItemBinding itemExternalPower;

    public final CommonSetupItemBinding itemF1Beep;

    public final CommonSetupItemBinding itemFormatMemoryCard;

    public final CommonSetupItemBinding itemFrequency;

    public final CommonSetupItemBinding itemFwVersion;

    public final CommonSetupItemBinding itemGit3VideoRecordingAudio;

    public final CommonSetupItemBinding itemGps;

    public final CommonSetupItemBinding itemGpsStamp;

    /**
     * Holds the function row group as a plain layout; it is the only item-named field that is not
     * a row binding.
     */
    public final LinearLayout itemGroupFunctions;

    public final CommonSetupItemBinding itemImageRotation;

    public final CommonSetupItemBinding itemLanguage;

    public final CommonSetupItemBinding itemLockScreenSaver;

    public final CommonSetupItemBinding itemMetering;

    public final CommonSetupItemBinding itemOsd;

    public final CommonSetupItemBinding itemPhotoIso;

    public final CommonSetupItemBinding itemPhotoSaveDng;

    public final CommonSetupItemBinding itemPhotoShutter;

    public final CommonSetupItemBinding itemPhotoSize;

    public final CommonSetupItemBinding itemQuickCapture;

    public final CommonSetupItemBinding itemRemoveFisheye;

    public final CommonSetupItemBinding itemResetCameraSettings;

    public final CommonSetupItemBinding itemSetDeviceTime;

    public final CommonSetupItemBinding itemSharpness;

    public final CommonSetupItemBinding itemSpeedUnit;

    public final CommonSetupItemBinding itemStatusLed;

    public final CommonSetupItemBinding itemTvMode;

    public final CommonSetupItemBinding itemVideoAutoLowLight;

    public final CommonSetupItemBinding itemVideoBitrate;

    public final CommonSetupItemBinding itemVideoCyclic;

    public final CommonSetupItemBinding itemVideoGSensor;

    public final CommonSetupItemBinding itemVideoMotionDetect;

    public final CommonSetupItemBinding itemVideoRecordingAudio;

    public final CommonSetupItemBinding itemVideoResolution;

    public final CommonSetupItemBinding itemVideoStabilization;

    public final CommonSetupItemBinding itemVideoVideoQuality;

    public final CommonSetupItemBinding itemVideoWdr;

    public final CommonSetupItemBinding itemWhiteBalance;

    public final CommonSetupItemBinding itemWifiPwdSet;

    public final CommonSetupItemBinding itemZoom;

    /**
     * Label view for the setting type, stored as given with no binding registration.
     */
    public final TextView tvSettingType;

    /**
     * Convenience form that uses the default binding component from DataBindingUtil and delegates
     * to the four-argument overload.
     */
    public static ContentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.content_settings under root. attachToRoot decides whether the new tree
        // is added to root; the result is cast to this abstract type.
        return (ContentSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.quasalor.gitup.R.layout.content_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is supplied, so this form always inflates detached.
     */
    public static ContentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentSettingsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent and false means the layout's root params are not resolved against
        // any container.
        return (ContentSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.quasalor.gitup.R.layout.content_settings, null, false, bindingComponent);
    }
    /**
     * Wraps an already-inflated view with the default component instead of inflating a new tree.
     */
    public static ContentSettingsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentSettingsBinding bind(View view, Object bindingComponent) {
        // Looks up the binding for the view against R.layout.content_settings and casts it to this
        // type.
        return (ContentSettingsBinding)bind(bindingComponent, view, com.quasalor.gitup.R.layout.content_settings);
    }
}
