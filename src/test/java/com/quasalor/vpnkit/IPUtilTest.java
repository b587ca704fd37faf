package com.quasalor.vpnkit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.InetAddress;
import java.util.List;

public class IPUtilTest {

    /**
     * Joins the blocks in list order as space-separated "address/prefix", so a single assertEquals
     * checks the blocks and their order together.
     */
    private static String blocks(List<IPUtil.CIDR> list) {
        StringBuilder sb = new StringBuilder();
        for (IPUtil.CIDR c : list) {
            sb.append(sb.length() == 0 ? "" : " ").append(c.address.getHostAddress()).append('/').append(c.prefix);
        }
        return sb.toString();
    }

    private static String ip(InetAddress a) {
        return a.getHostAddress();
    }

    @Test
    public void splitsASingleAddressAndTheWholeRange() throws Exception {
        assertEquals("10.0.0.5/32", blocks(IPUtil.toCIDR("10.0.0.5", "10.0.0.5")));
        // The full IPv4 range comes back as one /0 block rather than smaller pieces, so toCIDR
        // merges aligned spans into the largest block that fits.
        assertEquals("0.0.0.0/0", blocks(IPUtil.toCIDR("0.0.0.0", "255.255.255.255")));
    }

    @Test
    public void splitsTheRangesAroundTheCameraAddress() throws Exception {
        IPUtil.CIDR camera = new IPUtil.CIDR("192.168.1.254", 32);
        IPUtil.CIDR multicast = new IPUtil.CIDR("224.0.0.0", 3);
        assertEquals("224.0.0.0", ip(multicast.getStart()));
        assertEquals("255.255.255.255", ip(multicast.getEnd()));

        assertEquals("0.0.0.0/1 128.0.0.0/2 192.0.0.0/9 192.128.0.0/11 192.160.0.0/13 192.168.0.0/24"
                        + " 192.168.1.0/25 192.168.1.128/26 192.168.1.192/27 192.168.1.224/28"
                        + " 192.168.1.240/29 192.168.1.248/30 192.168.1.252/31",
                blocks(IPUtil.toCIDR(InetAddress.getByName("0.0.0.0"), IPUtil.minus1(camera.getStart()))));
        assertEquals("192.168.1.255/32 192.168.2.0/23 192.168.4.0/22 192.168.8.0/21 192.168.16.0/20"
                        + " 192.168.32.0/19 192.168.64.0/18 192.168.128.0/17 192.169.0.0/16 192.170.0.0/15"
                        + " 192.172.0.0/14 192.176.0.0/12 192.192.0.0/10 193.0.0.0/8 194.0.0.0/7 196.0.0.0/6"
                        + " 200.0.0.0/5 208.0.0.0/4",
                blocks(IPUtil.toCIDR(IPUtil.plus1(camera.getEnd()), IPUtil.minus1(multicast.getStart()))));
    }

    @Test
    public void minus1AndPlus1CarryAcrossOctetsAndWrap() throws Exception {
        assertEquals("192.167.255.255", ip(IPUtil.minus1(InetAddress.getByName("192.168.0.0"))));
        assertEquals("192.169.0.0", ip(IPUtil.plus1(InetAddress.getByName("192.168.255.255"))));
        // At either end of the address space, minus1 and plus1 wrap around instead of throwing.
        assertEquals("255.255.255.255", ip(IPUtil.minus1(InetAddress.getByName("0.0.0.0"))));
        assertEquals("0.0.0.0", ip(IPUtil.plus1(InetAddress.getByName("255.255.255.255"))));
    }
}
