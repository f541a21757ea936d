package com.cyvano.vpn.module.common.api;

/**
 * Bytes moved through the tunnel: totals since the connection started and the change since the
 * last report.
 */
public interface IVpnDataTransferred {

    long getDown();

    long getDownDiff();

    long getUp();

    long getUpDiff();
}
