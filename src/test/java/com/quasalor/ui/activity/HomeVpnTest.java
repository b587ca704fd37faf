/*
 * Covers the VPN flow HomeActivity starts on setup. Confirming its dialog checks mobile data, then
 * the write-settings permission, then VPN consent, before LocalVpnService is started; destroying
 * the activity stops the service again. setUp grants storage and sets a ready SIM before any
 * activity is built. The helpers set mobile data and the write-settings app-op, and read back the
 * next started service.
 */
package com.quasalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.quasalor.gitup.R;
import com.squareup.picasso.PicassoProvider;
import com.quasalor.vpnkit.LocalVpnService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class HomeVpnTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The host does not create the manifest's providers; the banner's Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
    }

    private void mobileData(boolean on) {
        // The global mobile_data setting is written as 1 or 0.
        Settings.Global.putInt(app.getContentResolver(), "mobile_data", on ? 1 : 0);
    }

    private void writeSettings(boolean granted) {
        // The write-settings app-op for this uid and package is set to allowed or errored.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Starts the home screen and confirms the VPN dialog it shows. */
    private ActivityController<HomeActivity> startAndConfirm() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The latest dialog must be showing. It is confirmed through its SweetAlert confirm
        // button, and the looper is then idled so the follow-up steps run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private void assertServiceStarted(String action) {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocalVpnService.class.getName(), service.getComponent().getClassName());
        assertEquals(action, service.getAction());
    }

    @Test
    public void confirmWithMobileDataOffShowsTheError() {
        mobileData(false);
        startAndConfirm();
        // With mobile data off, confirming only shows mobile_data_off, and no service starts.
        assertEquals(app.getString(R.string.mobile_data_off), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void writeSettingsScreenOpensAndGrantingGoesOn() {
        mobileData(true);
        writeSettings(false);
        ShadowActivity home = shadowOf(startAndConfirm().get());
        ShadowActivity.IntentForResult screen = home.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.intent.getAction());
        // Request code 21 marks the write-settings screen. Its result code is ignored: returning
        // RESULT_CANCELED after the grant still moves on, and the next for-result start uses 0x0F,
        // which is 15.
        assertEquals(21, screen.requestCode);
        assertNull(shadowOf(app).getNextStartedService());

        // back from the system screen, granted: the VPN consent is asked next
        writeSettings(true);
        home.receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0x0F, home.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void consentStartsTheServiceAndLeavingStopsIt() {
        mobileData(true);
        writeSettings(true);
        Intent consent = new Intent("consent");
        // Setting the prepare result makes VpnService.prepare return consent, so the activity must
        // start that intent for a result before any service starts.
        ShadowVpnService.setPrepareResult(consent);
        ActivityController<HomeActivity> home = startAndConfirm();
        assertSame(consent, shadowOf(home.get()).getNextStartedActivityForResult().intent);
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(home.get()).receiveResult(consent, Activity.RESULT_OK, null);
        // RESULT_OK starts the service with no action. Destroying the activity starts it again
        // with the stop_vpn_service action.
        assertServiceStarted(null);
        home.pause().stop().destroy();
        assertServiceStarted("stop_vpn_service");
    }
}
