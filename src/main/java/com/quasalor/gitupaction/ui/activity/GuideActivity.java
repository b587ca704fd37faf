/*
 * Shows a fixed layout under a toolbar with a back icon and nothing on the right; any click this
 * activity receives as a listener closes it.
 */
package com.quasalor.gitupaction.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quasalor.gitup.R;
import com.quasalor.ui.activity.BaseActivity;

/**
 * Shown when no camera answers: how to join the camera's Wi-Fi.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The trailing 0 asks for no right-hand icon, as in the file lists.
        setToolBar(findViewById(R.id.toolbar), getString(R.string.guide_title), R.drawable.ic_left, 0);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
