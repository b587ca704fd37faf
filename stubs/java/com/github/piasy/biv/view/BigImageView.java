// Stands in for BigImageViewer's view (com.github.piasy:BigImageViewer): one fitted image, no zoom.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.ProgressIndicator;

public class BigImageView extends FrameLayout {
    private final ImageView imageView;
    private ProgressIndicator indicator;
    private View indicatorView;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        removeView(indicatorView);
        indicator = progressIndicator;
        indicatorView = indicator.getView(this);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showImage(Uri thumbnail, Uri uri) {
        // The ImageView goes straight to the loader, with none of the cached file or loader
        // callback that the library's view works from.
        BigImageViewer.imageLoader().loadImage(thumbnail, uri, imageView, indicator);
    }
}
