/*
 * Gives BigImageView a plain ProgressBar that is visible while an image loads and removed from
 * layout when loading ends.
 */
package com.quasalor.ui.view;

import android.view.View;
import android.widget.ProgressBar;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;

/**
 * A spinner over a large image while it loads from the camera.
 */
public class ImageProgressIndicator implements ProgressIndicator {
    private ProgressBar progressBar;

    @Override
    public View getView(BigImageView parent) {
        // getView must run before onStart or onFinish, since both use the bar created here. A
        // second call replaces the bar, and later callbacks touch only the newest one.
        progressBar = new ProgressBar(parent.getContext());
        return progressBar;
    }

    @Override
    public void onStart() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        progressBar.setVisibility(View.GONE);
    }
}
