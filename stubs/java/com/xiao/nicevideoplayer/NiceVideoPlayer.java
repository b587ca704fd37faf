// Stands in for NiceVideoPlayer's player view (com.xiao.nicevideoplayer), on the platform's VideoView.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.Map;

/**
 * Shows a play button; a tap on it plays the set-up url.
 */
public class NiceVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final ImageView playButton;
    private String url;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    public void setUp(String url, Map<String, String> headers) {
        // The headers are dropped here, while the library sends them with the request; this stub
        // plays the bare path.
        this.url = url;
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        playButton.setVisibility(GONE);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
        playButton.setVisibility(VISIBLE);
    }
}
