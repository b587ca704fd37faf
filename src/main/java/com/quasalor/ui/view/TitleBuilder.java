package com.quasalor.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.quasalor.gitup.R;

/**
 * Sets up the screen's title bar (titlebar layout) for screens that build it by hand.
 */
public class TitleBuilder {

    private final ImageView titleLogo;
    private final ImageView titleLeft;
    private int logo;
    private int leftImage;
    private View.OnClickListener leftListener;

    public TitleBuilder(Activity activity) {
        titleLogo = activity.findViewById(R.id.title_logo);
        titleLeft = activity.findViewById(R.id.title_left);
    }

    public TitleBuilder setLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public TitleBuilder setTitleLeftImage(int leftImage) {
        this.leftImage = leftImage;
        return this;
    }

    public TitleBuilder setTitleLeftOnclick(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    /**
     * Shows what was set; parts left unset stay as the layout has them.
     */
    public void build() {
        if (logo != 0) {
            titleLogo.setImageResource(logo);
            titleLogo.setVisibility(View.VISIBLE);
        }
        if (leftImage != 0) {
            titleLeft.setImageResource(leftImage);
            titleLeft.setVisibility(View.VISIBLE);
        }
        titleLeft.setOnClickListener(leftListener);
    }
}
