// Stands in for BigImageViewer's entry point (com.github.piasy:BigImageViewer): keeps the loader BigImageView uses.
package com.github.piasy.biv;

import com.github.piasy.biv.loader.glide.GlideImageLoader;

public final class BigImageViewer {
    private static GlideImageLoader imageLoader;

    public static void initialize(GlideImageLoader loader) {
        imageLoader = loader;
    }

    public static GlideImageLoader imageLoader() {
        return imageLoader;
    }
}
