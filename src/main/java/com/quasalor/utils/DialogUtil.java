/*
 * Wraps SweetAlertDialog and Toast so that a screen can raise the VPN prompt or an error toast
 * with one static call; neither method keeps any state.
 */
package com.quasalor.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.quasalor.gitup.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's dialogs and toasts.
 */
public class DialogUtil {

    /**
     * Asks whether to start the VPN over mobile data; confirming calls listener.onBack.
     */
    public static void showDialogStartVpn(Activity activity, final Listener listener) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(activity.getString(R.string.vpn_title))
                .setContentText(activity.getString(R.string.vpn_tips))
                .setCancelText(activity.getString(R.string.cancel))
                .setConfirmText(activity.getString(R.string.vpn_start))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed before the callback, so it is already closing
                        // whatever onBack then does.
                        sDialog.dismissWithAnimation();
                        // onBack always gets null here because the prompt has only a confirmation
                        // to report. No cancel listener is set, so cancelling never reaches
                        // listener.
                        listener.onBack(null);
                    }
                })
                .show();
    }

    public static void showErrorToast(Context context, String msg) {
        // LENGTH_LONG gives error text longer on screen; msg is shown exactly as given.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
