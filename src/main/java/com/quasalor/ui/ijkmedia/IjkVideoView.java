/*
 * Despite its name, plays the stream with the platform's MediaPlayer on a SurfaceView it adds to
 * itself. The path is kept so that the surface callbacks can reopen the stream: each
 * surfaceCreated reopens it with the new holder, and surfaceDestroyed frees the player but keeps
 * the path. Every open first releases the previous player, so at most one player is held.
 * release(true) also clears the path, which stops a later surface from restarting playback.
 */
package com.quasalor.ui.ijkmedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.quasalor.camkit.LogUtils;

/**
 * The live view: plays the camera's stream through the platform's MediaPlayer onto a surface.
 */
public class IjkVideoView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Null before surfaceCreated and after surfaceDestroyed; an open in that window gets a null
     * display, and the next surfaceCreated reopens it with the surface.
     */
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private String path;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Plays path, in place of whatever was playing.
     */
    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    private void openVideo() {
        // Frees any current player while keeping the path, which the new player needs.
        release(false);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setDisplay(surfaceHolder);
            // prepareAsync returns before the stream is ready, so playback starts in this
            // callback.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("IjkVideoView", "open " + path + ": " + e);
        }
    }

    /**
     * Stops and frees the player. clearTargetState also forgets the path, so a surface created
     * later does not start it again.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled so that a second release does nothing.
            mediaPlayer = null;
        }
        if (clearTargetState) {
            path = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // Reopens only if a path is still set, i.e. release(true) has not run since the last
        // setVideoPath.
        if (path != null) {
            openVideo();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // Keeps the path, so the stream resumes when the surface is created again.
        release(false);
    }
}
