// Stands in for BigImageViewer's progress indicator interface (com.github.piasy:BigImageViewer).
package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ProgressIndicator {
    /** The view BigImageView shows over the image. */
    View getView(BigImageView parent);

    void onStart();

    void onFinish();
}
