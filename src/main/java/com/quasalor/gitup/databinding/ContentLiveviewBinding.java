/*
 * Exposes the views of content_liveview to the screen code as final fields, each set once by the
 * constructor from views a subclass has mapped. The parameters follow the ASCII order of the field
 * names, not the layout order, so a subclass must line its arguments up with that order.
 */
package com.quasalor.gitup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasalor.ui.ijkmedia.IjkVideoView;

/**
 * Base binding for content_liveview: the live picture, its status row and the bottom buttons.
 * The landscape layout has no recordingStatus or tvRecordCount, so those are null there.
 */
public abstract class ContentLiveviewBinding extends ViewDataBinding {

    /**
     * Takes 21 views in this order. Several of them share a type, so a swapped pair still compiles
     * and the fields simply point at the wrong views.
     */
    protected ContentLiveviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout groupButtonBottom, ImageView ivAlbum, ImageView ivBattery, ImageView ivModeChange, ImageView ivRecord, ImageView ivShowMenuMode, ImageView ivShowMenuParam, RelativeLayout liveViewLayout, IjkVideoView liveviewLayout, LinearLayout llInterval, LinearLayout llMode, LinearLayout llResolution, ProgressBar pbRecordingOn, ProgressBar progressBar, ProgressBar recordingStatus, TextView tvCameraMode, TextView tvInterval, TextView tvRecordCount, TextView tvRecordingTime, TextView tvResolution, TextView tvTimeLapseTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupButtonBottom = groupButtonBottom;
        this.ivAlbum = ivAlbum;
        this.ivBattery = ivBattery;
        this.ivModeChange = ivModeChange;
        this.ivRecord = ivRecord;
        this.ivShowMenuMode = ivShowMenuMode;
        this.ivShowMenuParam = ivShowMenuParam;
        this.liveViewLayout = liveViewLayout;
        this.liveviewLayout = liveviewLayout;
        this.llInterval = llInterval;
        this.llMode = llMode;
        this.llResolution = llResolution;
        this.pbRecordingOn = pbRecordingOn;
        this.progressBar = progressBar;
        this.recordingStatus = recordingStatus;
        this.tvCameraMode = tvCameraMode;
        this.tvInterval = tvInterval;
        this.tvRecordCount = tvRecordCount;
        this.tvRecordingTime = tvRecordingTime;
        this.tvResolution = tvResolution;
        this.tvTimeLapseTip = tvTimeLapseTip;
    }

    public final LinearLayout groupButtonBottom;

    public final ImageView ivAlbum;

    public final ImageView ivBattery;

    public final ImageView ivModeChange;

    public final ImageView ivRecord;

    public final ImageView ivShowMenuMode;

    public final ImageView ivShowMenuParam;

    /**
     * liveViewLayout and liveviewLayout differ only in the case of one letter: this one is the
     * RelativeLayout, the other the IjkVideoView.
     */
    public final RelativeLayout liveViewLayout;

    public final IjkVideoView liveviewLayout;

    public final LinearLayout llInterval;

    public final LinearLayout llMode;

    public final LinearLayout llResolution;

    /**
     * pbRecordingOn, progressBar and recordingStatus are all ProgressBar, so only the argument
     * position tells them apart.
     */
    public final ProgressBar pbRecordingOn;

    public final ProgressBar progressBar;

    public final ProgressBar recordingStatus;

    /**
     * Six TextView fields start here; tvRecordCount sorts before tvRecordingTime because uppercase
     * C precedes lowercase i.
     */
    public final TextView tvCameraMode;

    public final TextView tvInterval;

    public final TextView tvRecordCount;

    public final TextView tvRecordingTime;

    public final TextView tvResolution;

    public final TextView tvTimeLapseTip;
}
