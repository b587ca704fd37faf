// Stands in for the native tunnel library ("net") of LocalVpnService: skips its loadLibrary block and serves the jni_ methods.
package com.quasalor.stub;

import com.quasalor.vpnkit.LocalVpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

@Implements(LocalVpnService.class)
public class ShadowLocalVpnService extends ShadowVpnService {

    /** done: the context is released, and no call may use it again. */
    private boolean running, done;
    private int runs;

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

    /** Blocks, as the native packet loop does, until it sees jni_stop on its next turn (20 ms). */
    @Implementation
    protected synchronized void jni_run(long context, int tun, boolean fwd53, int rcode, int cellularFD) {
        runs++;
        try {
            while (running) {
                wait(20);
            }
        } catch (InterruptedException e) {
        } finally {
            runs--;
        }
    }

    @Implementation
    protected synchronized void jni_stop(long context) {
        check();
        running = false;
    }

    /** Clears the run's state, which a loop still running would go on using. */
    @Implementation
    protected synchronized void jni_clear(long context) {
        check();
        if (runs > 0) {
            throw new IllegalStateException("jni_clear while jni_run runs");
        }
    }

    private void check() {
        if (done) {
            throw new IllegalStateException("context used after jni_done");
        }
    }

    @Implementation
    protected int jni_get_mtu() {
        return 1500;
    }

    @Implementation
    protected synchronized void jni_done(long context) {
        check();
        running = false;
        done = true;
    }
}
