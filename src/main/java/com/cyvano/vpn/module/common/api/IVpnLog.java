package com.cyvano.vpn.module.common.api;

/**
 * One log line reported by a VPN engine.
 */
public interface IVpnLog {

    long getTimestampMillis();

    String getMessage();
}
