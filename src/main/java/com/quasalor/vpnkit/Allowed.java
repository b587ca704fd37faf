package com.quasalor.vpnkit;

/**
 * Where a packet may go: the remote address and port (null and 0 leave it unchanged).
 */
public class Allowed {
    public String raddr;
    public int rport;
}
