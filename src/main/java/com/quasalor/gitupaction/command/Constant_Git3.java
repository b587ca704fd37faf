package com.quasalor.gitupaction.command;

import com.quasalor.camkit.Constant;

/**
 * Live view stream addresses of the action camera.
 */
public class Constant_Git3 {

    /**
     * Video mode stream (RTSP).
     */
    public static String LIVE_VIEW_DOMAIN_VIDEO() {
        return "rtsp://" + Constant.IP + "/live.mov";
    }

    /**
     * Photo mode stream (MJPEG over HTTP).
     */
    public static String LIVE_VIEW_DOMAIN_MJPEG() {
        return "http://" + Constant.IP + ":8192";
    }
}
