/*
 * Shows images from a URL or a local path. setImageUrl loads through Glide with a loading drawable
 * as placeholder and error image, and deletes the file at url when the load fails. showLargeImage
 * shows a bundled asset as the thumbnail first, then the full image, either from an http URL with
 * a progress indicator or from a local file. Both skip paths ending in .MP4.
 */
package com.quasalor.gitupcar.util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.piasy.biv.view.BigImageView;
import com.quasalor.gitup.R;
import com.quasalor.ui.view.ImageProgressIndicator;

import java.io.File;

public class ImageShowUtil {
    private static final String defImg = "file:///android_asset/def_loading_1.png";

    public static void setImageUrl(final ImageView imageView, final String url) {
        // The check is case-sensitive, so a name ending in .mp4 still goes to Glide, and a null
        // url is passed on as well.
        if (url != null && url.endsWith(".MP4"))
            return;
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.def_loading_2)
                .error(R.drawable.def_loading_2).crossFade().listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (!TextUtils.isEmpty(url))
                    new File(url).delete();
                // Returning false lets Glide go on to show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    public static void showLargeImage(BigImageView imageView, String url) {
        if (url == null || url.endsWith(".MP4"))
            return;
        if (url.startsWith("http://")) {
            imageView.setProgressIndicator(new ImageProgressIndicator());
            imageView.showImage(Uri.parse(defImg), Uri.parse(url));
        } else {
            imageView.showImage(Uri.parse(defImg), Uri.fromFile(new File(url)));
        }
    }
}
