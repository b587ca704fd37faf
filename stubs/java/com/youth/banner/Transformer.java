// Stands in for the banner library's Transformer: the page animations Banner.setBannerAnimation takes.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The leaving page stays in place, fading and shrinking, while the next slides over it. */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position < 1;
            float scale = behind ? 0.75f + 0.25f * (1 - position) : 1;
            page.setAlpha(behind ? 1 - position : 1);
            page.setTranslationX(behind ? -page.getWidth() * position : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
