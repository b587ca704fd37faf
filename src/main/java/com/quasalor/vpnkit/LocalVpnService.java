/*
 * Runs a VPN tunnel whose packet work happens in a native library, and brings the tunnel up only
 * while a cellular network with internet is available. onCreate creates the native context and
 * requests a cellular network. Each onAvailable callback calls start, which establishes the
 * interface once and then starts or restarts the native loop on its own thread. A stop arrives
 * either as a start intent carrying STOP_VPN_SERVICE or through onDestroy, and both paths reach
 * stopAndExitVPN. That method drops the network request, stops the loop, closes the interface and
 * frees the native context. The vpn descriptor, tunnelThread and cellularNetId are shared between
 * the callback thread, the tunnel thread and the main thread.
 */
package com.quasalor.vpnkit;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.quasalor.camkit.Constant;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocalVpnService extends VpnService {

    private static final String TAG = "LocalVpnService";

    private static final String STOP_VPN_SERVICE = "stop_vpn_service";

    /**
     * Static, so it outlives each service instance. It is reset in onCreate and set once shutdown
     * begins, and while it is set, stopVpnService sends no stop intent.
     */
    private static boolean isVPNClosed = false;

    private  long jni_context = 0;

    private ParcelFileDescriptor vpn = null;
    private Thread tunnelThread = null;
    /**
     * Holds 0 while a cellular network is available and -1 otherwise. start refuses to run at -1,
     * and the native loop receives this value when it begins.
     */
    private int cellularNetId = -1;
    private Network cellularNetwork;
    private ConnectivityManager.NetworkCallback cellularNetworkMonitorCallback;

    static {
        // Every native method depends on this library, so a failed load ends the process.
        try {
            System.loadLibrary("net");
        } catch (UnsatisfiedLinkError ex) {
            System.exit(1);
        }
    }

    public static void startVpnService(Context context, Intent intent) {
        context.startService(intent);
    }

    /**
     * Puts the stop action on the caller's intent and starts the service with it, so the shutdown
     * runs inside the service through onStartCommand.
     */
    public static   void stopVpnService(Context context, Intent intent) {
        if (isVPNClosed) {
            return;
        }
        intent.setAction(STOP_VPN_SERVICE);
        context.startService(intent);

    }

    //region life cycle
    @Override
    public void onCreate() {
        LogUtils.d(TAG,"onCreate");
        // Cleared here because an earlier instance may have left it set, which would make
        // stopVpnService ignore the next stop request.
        isVPNClosed =false;
        jni_context = jni_init(Build.VERSION.SDK_INT);
        super.onCreate();
        addCellularNetworkMonitorCallback();
        ConnectivityManager cm;
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder networkrequestbuilder = new NetworkRequest.Builder();
        networkrequestbuilder = networkrequestbuilder.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        networkrequestbuilder = networkrequestbuilder.addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest cellularRequest = networkrequestbuilder.build();
        // The request stays active until stopAndExitVPN unregisters the callback, so onAvailable
        // can fire again whenever cellular returns.
        cm.requestNetwork(cellularRequest, cellularNetworkMonitorCallback);

    }
    private void addCellularNetworkMonitorCallback(){
        cellularNetworkMonitorCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Must be set before start, which does nothing while the id is -1.
                cellularNetId = 0;
                LogUtils.d(TAG, network.toString() + "= network");
                cellularNetwork = network;

                // Runs on the callback's thread. A failed establish (e.g. no VPN consent) leaves
                // the tunnel down, to be tried again when cellular comes back.
                try {
                    start();
                } catch (StartFailedException | SecurityException ex) {
                    LogUtils.e(TAG, ex.toString());
                }
            }

            @Override
            public void onLost(Network network) {
                LogUtils.d(TAG,"onLost");
                cellularNetId = -1;
            }

            @Override
            public void onUnavailable() {
                LogUtils.d(TAG,"onUnavailable");
                cellularNetId = -1;
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG,"onStartCommand" + jni_context);
        // Any other intent, including a null one, changes nothing here and only yields the
        // superclass's return value.
        if (intent != null && intent.getAction() != null && STOP_VPN_SERVICE.equals(intent.getAction())) {
            LogUtils.d(TAG,"ready to stop vpn ");
            stopAndExitVPN();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void start() {
        // The first successful call establishes the interface and starts the native loop. Later
        // calls, such as after cellular comes back, keep the same descriptor and only restart the
        // loop. A null result from establish becomes a StartFailedException, which onAvailable
        // catches.
        if (cellularNetId == -1) return;
        if (vpn == null) {
            LogUtils.d(TAG,"start vpn == null");
            vpn = startVPN(getBuilder());
            if (vpn == null) {
                throw new StartFailedException(getString(R.string.msg_start_failed));
            }
            startNative(vpn);
        } else {
            LogUtils.d(TAG,"start");
            stopNative();
            startNative(vpn);
        }
    }

    private void stop() {
        // With no interface, only the teardown is skipped and stopSelf still runs. The loop is
        // stopped before its descriptor is closed.
        if (vpn != null) {
            stopNative();
            stopVPN(vpn);
            vpn = null;
        }
        LogUtils.d(TAG,"vpn stopSelf");
        stopSelf();
    }

    @Override
    public void onRevoke() {
        // The system has already taken the interface down at this point. The superclass calls
        // stopSelf, and onDestroy then runs the full shutdown.
        super.onRevoke();
    }

    private void stopAndExitVPN(){
        // Runs once, with or without a VPN descriptor, so a stop before cellular keeps the tunnel
        // down.
        if (isVPNClosed) return;
        isVPNClosed = true;
        LogUtils.d(TAG,"vpn stopAndExitVPN");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cellularNetworkMonitorCallback != null) {
            cm.unregisterNetworkCallback(cellularNetworkMonitorCallback);
        }
        cellularNetworkMonitorCallback = null;
        // The tunnel stops before its native context is released.
        stop();
        jni_done(jni_context);
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG,"vpn onDestroy");
        // After an explicit stop, the isVPNClosed guard turns this call into a no-op, so the
        // native context is released only once.
        stopAndExitVPN();
        super.onDestroy();
    }
    //endregion

    private class StartFailedException extends java.lang.IllegalStateException {

        private StartFailedException(String message) {
            super(message);
        }
    }

    private ParcelFileDescriptor startVPN(Builder builder)
            throws SecurityException {
        // establish returns null when the app is not prepared for VPN or has been revoked. A
        // SecurityException is passed on to the caller. Any other failure is logged and mapped to
        // null, which start turns into StartFailedException.
        try {
            return builder.establish();
        } catch (SecurityException ex) {
            throw ex;
        } catch (Throwable ex) {
            LogUtils.d(TAG,ex.toString()+"\n"+Log.getStackTraceString(ex));
            return null;
        }
    }

    private void startNative(final ParcelFileDescriptor vpn) {
        // Only one loop runs at a time: while tunnelThread is set, further calls do nothing.
        // jni_start runs on the calling thread before the loop thread exists.
        if (tunnelThread == null) {
            LogUtils.d(TAG,"Starting tunnel thread");
            jni_start(jni_context, 5);

            tunnelThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d(TAG,"Running tunnel");
                    // Blocks until jni_stop ends the loop. cellularNetId is read when this call
                    // begins, so a later change to it does not reach a loop that is already
                    // running.
                    jni_run(jni_context, vpn.getFd(), true, 3,cellularNetId);
                    LogUtils.d(TAG,"Tunnel exited");
                    tunnelThread = null;
                }
            });
            tunnelThread.start();
            LogUtils.d(TAG,"Started tunnel thread");
        }
    }

    private void stopNative() {
        // Held here, because the thread clears the field itself as soon as its loop returns.
        Thread thread = tunnelThread;
        if (thread != null) {
            jni_stop(jni_context);

            // The loop has ended before its state is cleared and another thread may start.
            while (true) {
                // An interrupt does not skip the wait. join is retried until the thread has really
                // finished, and only then is the native state cleared.
                try {
                    thread.join();
                } catch (InterruptedException ignored) {
                    continue;
                }
                tunnelThread = null;
                jni_clear(jni_context);
                break;
            }

            LogUtils.d(TAG,"Stopped tunnel thread");
        }
    }

    private void stopVPN(ParcelFileDescriptor pfd) {
        LogUtils.i(TAG,"Stopping");
        try {
            // A close failure is logged rather than thrown, so stop still reaches stopSelf.
            pfd.close();
        } catch (IOException ex) {
            LogUtils.d(TAG,ex.toString()+"\n"+Log.getStackTraceString(ex));
        }
    }

    private Builder getBuilder() {
        Builder builder = new Builder();
        builder.setSession(getString(R.string.app_name));

        // The tunnel gets a single /32 IPv4 address, and four DNS servers follow in the order
        // given.
        builder.addAddress("10.1.10.1", 32);

        final String DEFAULT_DNS1 = "8.8.8.8";
        final String DEFAULT_DNS2 = "8.8.4.4";

        builder.addDnsServer(DEFAULT_DNS1);
        builder.addDnsServer(DEFAULT_DNS2);
        String FAKE_DNS = "208.67.222.222";
        builder.addDnsServer(FAKE_DNS);
        final String FAKE_DNS3 = "114.114.114.114";
        builder.addDnsServer(FAKE_DNS3);
        addRoute(builder);

        // The native side chooses the MTU.
        int mtu = jni_get_mtu();
        LogUtils.i(TAG,"MTU=" + mtu);
        builder.setMtu(mtu);

        return builder;
    }

    private void addRoute(Builder builder) {
        List<IPUtil.CIDR> listExclude = new ArrayList<>();

        listExclude.add(new IPUtil.CIDR(Constant.IP, 32));
        listExclude.add(new IPUtil.CIDR("224.0.0.0", 3));

        // Each pass routes the gap from start up to the address just before the exclusion, then
        // moves start past the exclusion, so exclusions must be listed in ascending order. A
        // failed addRoute skips only that one block.
        try {
            InetAddress start = InetAddress.getByName("0.0.0.0");
            for (IPUtil.CIDR exclude : listExclude) {
                Collection<IPUtil.CIDR> listInclude = IPUtil.toCIDR(start, IPUtil.minus1(exclude.getStart()));
                for (IPUtil.CIDR include : listInclude) {
                    try {
                        builder.addRoute(include.address, include.prefix);
                    } catch (Throwable ex) {
                        LogUtils.d(TAG,ex.toString()+"\n"+Log.getStackTraceString(ex));
                    }
                }
                start = IPUtil.plus1(exclude.getEnd());
            }

            Collection<IPUtil.CIDR> listInclude = IPUtil.toCIDR("224.0.0.0", "255.255.255.255");
            for (IPUtil.CIDR include : listInclude) {
                try {
                    builder.addRoute(include.address, include.prefix);
                } catch (Throwable ex) {
                    LogUtils.d(TAG,ex.toString()+"\n"+Log.getStackTraceString(ex));
                }
            }
        } catch (UnknownHostException ex) {
            LogUtils.d(TAG,ex.toString()+"\n"+Log.getStackTraceString(ex));
        }
    }

    private void accountUsage(Usage usage) {

    }

    private Allowed isAddressAllowed(Packet packet) {
        // Returns a new Allowed with its default field values for every packet, without reading
        // the packet.
        Allowed allowed = new Allowed();

        LogUtils.d(TAG,"allowed------>" + allowed.raddr + "/" + allowed.rport);
        return allowed;
    }

    private boolean isDomainBlocked(String name) {

        // Every name is reported as not blocked.
        return false;
    }

    private void dnsResolved(ResourceRecord rr) {

    }

    //socket binding to a Network
    private int bindSocketToNetwork(int socketFD) {
        LogUtils.d("vpn--","start bindSocketToNetwork");
        // Network.bindSocket exists only from API 23, so older systems and a missing cellular
        // network both return -1 without touching the socket.
        if ((cellularNetwork != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            // create a new FileDescriptor to be populated with the socket's file descriptor.
            FileDescriptor fdWrapper = new FileDescriptor();

            try {
                // use reflection to access the private field "descriptor"
                Field descriptor = FileDescriptor.class.getDeclaredField("descriptor");
                descriptor.setAccessible(true);
                // The raw int is written into the wrapper's private field. Any failure there or in
                // bindSocket returns -1, and 0 means the socket is now bound to the cellular
                // network.
                descriptor.setInt(fdWrapper, socketFD);

                cellularNetwork.bindSocket(fdWrapper);
                LogUtils.d("","bindSocketToNetwork success: network" + cellularNetwork + "+socket-fd" + socketFD);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        } else { return -1; }
        return 0;
    }

    /**
     * The handle from jni_init is passed to every native call that takes a context, from jni_start
     * to jni_done, which releases it in stopAndExitVPN.
     */
    private native long jni_init(int sdk);

    private native void jni_start(long context, int loglevel);

    private native void jni_run(long context, int tun, boolean fwd53, int rcode,int cellularFD);

    private native void jni_stop(long context);

    private native void jni_clear(long context);

    private native int jni_get_mtu();

    private native void jni_done(long context);
}
