// Stands in for BigImageViewer's Glide loader (com.github.piasy:GlideImageLoader), here on Glide 3.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.piasy.biv.indicator.ProgressIndicator;

public final class GlideImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    /**
     * Shows thumbnail until uri is loaded; indicator (may be null) runs from the start to the end
     * of the load.
     */
    public void loadImage(Uri thumbnail, Uri uri, ImageView target, final ProgressIndicator indicator) {
        if (indicator != null) indicator.onStart();
        // Unlike the library's loader, which downloads the file and hands it back through a
        // callback, this stub has Glide draw the image straight into the given ImageView.
        Glide.with(context).load(uri).thumbnail(Glide.with(context).load(thumbnail))
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> t, boolean isFirstResource) {
                        if (indicator != null) indicator.onFinish();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> t, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (indicator != null) indicator.onFinish();
                        return false;
                    }
                }).into(target);
    }
}
