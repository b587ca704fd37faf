// Stands in for the platform's VpnService.Builder on the host: its String forms need Android's InetAddress, and establish() a tun device.
package com.quasalor.stub;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** The builder that established the latest tunnel. */
    public static VpnService.Builder established;

    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws IOException {
        return builder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws IOException {
        return builder.addDnsServer(InetAddress.getByName(address));
    }

    /** A temporary file stands in for the tun device; null, as on the platform, while VpnService.prepare asks for consent. */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) {
            return null;
        }
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        established = builder;
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
