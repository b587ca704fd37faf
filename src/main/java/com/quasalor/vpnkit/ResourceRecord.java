package com.quasalor.vpnkit;

/**
 * A DNS answer the native tunnel reports to dnsResolved.
 */
public class ResourceRecord {
}
