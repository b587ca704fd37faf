package com.quasalor.vpnkit;

/**
 * A packet the native tunnel asks about in isAddressAllowed.
 */
public class Packet {
}
