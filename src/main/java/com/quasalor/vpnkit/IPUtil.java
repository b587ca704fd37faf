package com.quasalor.vpnkit;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * IPv4 range arithmetic: CIDR blocks, the smallest set of blocks covering a range, and the
 * addresses next to an address.
 */
public class IPUtil {

    /**
     * Splits start..end (both included) into the fewest CIDR blocks, in address order.
     */
    public static List<CIDR> toCIDR(String start, String end) throws UnknownHostException {
        return toCIDR(InetAddress.getByName(start), InetAddress.getByName(end));
    }

    public static List<CIDR> toCIDR(InetAddress start, InetAddress end) {
        List<CIDR> listResult = new ArrayList<>();
        long from = inet2long(start);
        long to = inet2long(end);
        while (from <= to) {
            // The largest block aligned at from (the whole space at 0), halved until it fits.
            long size = (from == 0 ? 1L << 32 : Long.lowestOneBit(from));
            while (from + size - 1 > to) {
                size >>= 1;
            }
            listResult.add(new CIDR(long2inet(from), 32 - Long.numberOfTrailingZeros(size)));
            from += size;
        }
        return listResult;
    }

    /**
     * The address before addr; 0.0.0.0 wraps to 255.255.255.255.
     */
    public static InetAddress minus1(InetAddress addr) {
        return long2inet(inet2long(addr) - 1);
    }

    /**
     * The address after addr; 255.255.255.255 wraps to 0.0.0.0.
     */
    public static InetAddress plus1(InetAddress addr) {
        return long2inet(inet2long(addr) + 1);
    }

    private static long inet2long(InetAddress addr) {
        long result = 0;
        for (byte b : addr.getAddress()) {
            result = (result << 8) | (b & 0xFF);
        }
        return result;
    }

    private static InetAddress long2inet(long addr) {
        byte[] b = new byte[4];
        for (int i = 3; i >= 0; i--, addr >>= 8) {
            b[i] = (byte) addr;
        }
        try {
            return InetAddress.getByAddress(b);
        } catch (UnknownHostException ex) {
            // Never: four bytes are always a valid IPv4 address.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * A block of addresses: address with its first prefix bits fixed.
     */
    public static class CIDR {
        public InetAddress address;
        public int prefix;

        public CIDR(InetAddress address, int prefix) {
            this.address = address;
            this.prefix = prefix;
        }

        public CIDR(String ip, int prefix) {
            try {
                this.address = InetAddress.getByName(ip);
                this.prefix = prefix;
            } catch (UnknownHostException ex) {
                throw new IllegalArgumentException(ex);
            }
        }

        private long mask() {
            return (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
        }

        public InetAddress getStart() {
            return long2inet(inet2long(address) & mask());
        }

        public InetAddress getEnd() {
            return long2inet(inet2long(address) | (~mask() & 0xFFFFFFFFL));
        }
    }
}
