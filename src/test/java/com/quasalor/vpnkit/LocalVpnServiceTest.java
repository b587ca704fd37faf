package com.quasalor.vpnkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class LocalVpnServiceTest {

    /** A network of transport with what a default request asks for. */
    private static NetworkCapabilities network(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        for (int c : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
            shadowOf(caps).addCapability(c);
        }
        return caps;
    }

    @Test
    public void createdAsksForCellularAndBuildsTheTunnelWhenItComes() {
        Robolectric.buildService(LocalVpnService.class).create();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        shadowOf(cm).setNetworkCallbacksEnabled(true);

        // Wi-Fi does not answer the request.
        shadowOf(cm).setNetworkCapabilities(ShadowNetwork.newInstance(100), network(NetworkCapabilities.TRANSPORT_WIFI));
        shadowOf(Looper.getMainLooper()).idle();

        // Cellular does: the service starts building the tunnel. The host's VpnService.Builder
        // stops at addAddress(String, int), whose libcore InetAddress.parseNumericAddress the JVM lacks.
        shadowOf(cm).setNetworkCapabilities(ShadowNetwork.newInstance(101), network(NetworkCapabilities.TRANSPORT_CELLULAR));
        NoSuchMethodError e = assertThrows(NoSuchMethodError.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(Log.getStackTraceString(e).contains("LocalVpnService.getBuilder"));
    }
}
