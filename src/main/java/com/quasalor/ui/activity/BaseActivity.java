package com.quasalor.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quasalor.gitup.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Common screen: the title bar inside the toolbar, a loading dialog and the socket subscriptions
 * that end with the screen.
 */
public class BaseActivity extends AppCompatActivity {

    protected CompositeDisposable socketDisposables = new CompositeDisposable();
    private SweetAlertDialog loadingDialog;

    /**
     * Shows title and the two title buttons (icon 0 hides a button). The buttons' clicks go to
     * the screen's onClick when the screen is a View.OnClickListener.
     */
    public void setToolBar(Toolbar toolbar, String title, int leftIcon, int rightIcon) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.title_name)).setText(title);
        setTitleButton(toolbar.findViewById(R.id.title_left), leftIcon);
        setTitleButton(toolbar.findViewById(R.id.title_right), rightIcon);
    }

    private void setTitleButton(ImageView button, int icon) {
        button.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
        button.setImageResource(icon);
        if (this instanceof View.OnClickListener) {
            button.setOnClickListener((View.OnClickListener) this);
        }
    }

    /**
     * Shows the loading dialog; may be called from any thread.
     */
    public void showDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new SweetAlertDialog(BaseActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    loadingDialog.setCancelable(false);
                }
                loadingDialog.show();
            }
        });
    }

    /**
     * Closes the loading dialog; may be called from any thread.
     */
    public void dismissLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Spaces two camera commands sent one after the other (call off the main thread).
     */
    public void threadWait200() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        socketDisposables.dispose();
    }
}
