// Stands in for the native tunnel library ("net") of LocalVpnService: skips its loadLibrary block and serves the jni_ methods.
package com.quasalor.stub;

import com.quasalor.vpnkit.LocalVpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

@Implements(LocalVpnService.class)
public class ShadowLocalVpnService extends ShadowVpnService {

    private boolean running;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long jni_init(int sdk) {
        return System.identityHashCode(this);
    }

    @Implementation
    protected synchronized void jni_start(long context, int loglevel) {
        running = true;
    }

    /** Blocks, as the native packet loop does, until jni_stop or jni_done. */
    @Implementation
    protected synchronized void jni_run(long context, int tun, boolean fwd53, int rcode, int cellularFD) {
        while (running) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Implementation
    protected synchronized void jni_stop(long context) {
        running = false;
        notifyAll();
    }

    /** No per-run state to clear here. */
    @Implementation
    protected void jni_clear(long context) {
    }

    @Implementation
    protected int jni_get_mtu() {
        return 1500;
    }

    @Implementation
    protected void jni_done(long context) {
        jni_stop(context);
    }
}
