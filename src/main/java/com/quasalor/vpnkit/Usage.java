package com.quasalor.vpnkit;

/**
 * Traffic of one connection, handed from the native tunnel to accountUsage.
 */
public class Usage {
}
