package com.quasalor.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * A menu that pops up over the bottom of the screen. The constructor calls getPopView(context)
 * and then setViews(), before a subclass constructor's own lines run.
 */
public abstract class BasePopWindow extends PopupWindow {

    /**
     * The screen's spinner, shown while a chosen value is being sent; null if none was set.
     */
    protected ProgressBar progressBar;

    public BasePopWindow(Context context) {
        super(context);
        setContentView(getPopView(context));
        setViews();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public abstract View getPopView(Context context);

    public abstract void setViews();

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Shows the menu at the bottom of the screen, just above view.
     */
    public void showPopupWindow(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, view.getHeight());
    }
}
