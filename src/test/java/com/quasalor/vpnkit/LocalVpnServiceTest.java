/*
 * Drives LocalVpnService under Robolectric through the shadow ConnectivityManager. Creating the
 * service registers one network callback. Announcing a network and idling the main looper delivers
 * that callback, and the private fields vpn and tunnelThread, read by reflection, show whether a
 * tunnel and its packet loop exist. stop() sends the stop intent and then replays it into
 * onStartCommand by hand. The route checks read the builder that ShadowVpnServiceBuilder records
 * when it establishes a tunnel.
 */
package com.quasalor.vpnkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.quasalor.camkit.Constant;
import com.quasalor.stub.ShadowVpnServiceBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalVpnServiceTest {

    /** A network of transport with what a default request asks for. */
    private static NetworkCapabilities network(int transport) {
        // Adds every capability a default request asks for, so the transport type alone decides
        // whether the service's callback fires: Wi-Fi does not, cellular does.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        for (int c : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
            shadowOf(caps).addCapability(c);
        }
        return caps;
    }

    /**
     * JUnit builds a new instance for each test, so each test gets a freshly created service;
     * create() is what registers the callback counted at the start of the first test.
     */
    private final ServiceController<LocalVpnService> controller = Robolectric.buildService(LocalVpnService.class).create();
    private final LocalVpnService service = controller.get();
    private final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * A new netId makes each call a distinct network; idling the main looper runs the posted
     * callbacks before the assertions that follow.
     */
    private void cellular(int netId) {
        shadowOf(cm).setNetworkCapabilities(ShadowNetwork.newInstance(netId), network(NetworkCapabilities.TRANSPORT_CELLULAR));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void stop() {
        // The start request is only recorded, so the next line takes it from the application and
        // delivers it to onStartCommand with flags 0 and startId 1.
        LocalVpnService.stopVpnService(service, new Intent(service, LocalVpnService.class));
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void cellularBringsTheTunnelUpAroundTheCameraAndTheStopActionTakesItDown() throws Exception {
        // With a null prepare result consent counts as granted, and only then does the builder
        // stub's establish return a tun descriptor.
        ShadowVpnService.setPrepareResult(null);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        // Lets setNetworkCapabilities dispatch to registered callbacks; without it, no network
        // change would reach the service.
        shadowOf(cm).setNetworkCallbacksEnabled(true);

        // Wi-Fi does not answer the request.
        shadowOf(cm).setNetworkCapabilities(ShadowNetwork.newInstance(100), network(NetworkCapabilities.TRANSPORT_WIFI));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(service, "vpn"));

        // Cellular does: the tunnel is established and its thread runs the packet loop.
        cellular(101);
        ParcelFileDescriptor tun = ReflectionHelpers.getField(service, "vpn");
        Thread tunnel = ReflectionHelpers.getField(service, "tunnelThread");
        assertTrue(tun.getFileDescriptor().valid());
        assertTrue(tunnel.isAlive());
        // Every address is routed into the tunnel but the camera's.
        List<RouteInfo> routes = ShadowVpnServiceBuilder.established.routes();
        // Probes a public address, the last address below multicast, a multicast address and the
        // camera; each expected value is true for all but Constant.IP, and the address is used as
        // the assertion message.
        for (String address : new String[]{"8.8.8.8", "223.255.255.255", "224.0.0.1", Constant.IP}) {
            InetAddress destination = InetAddress.getByName(address);
            assertEquals(address, !address.equals(Constant.IP), routes.stream().anyMatch(route -> route.matches(destination)));
        }

        // Cellular again: the loop restarts on the same tunnel once the old one has ended.
        cellular(102);
        assertFalse(tunnel.isAlive());
        // Re-read because the service replaces the thread object on restart; the old reference is
        // already dead.
        tunnel = ReflectionHelpers.getField(service, "tunnelThread");
        assertTrue(tunnel.isAlive());
        assertSame(tun, ReflectionHelpers.getField(service, "vpn"));

        stop();
        assertNull(ReflectionHelpers.getField(service, "vpn"));
        // Stopping closes the descriptor, not just the field reference.
        assertFalse(tun.getFileDescriptor().valid());
        assertFalse(tunnel.isAlive());
    }

    @Test
    public void withoutConsentCellularLeavesTheTunnelDownAndAStopStillEndsTheService() {
        shadowOf(cm).setNetworkCallbacksEnabled(true);
        cellular(101);
        // This test never calls setPrepareResult(null), and expects cellular to leave the tunnel
        // down.
        assertNull(ReflectionHelpers.getField(service, "vpn"));
        stop();
        // Even with no tunnel, stopping unregisters the network callback.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }
}
