// Stands in for the banner library's ImageLoader: how the app puts one banner picture into a view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the picture at path in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view a banner page shows its picture in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
