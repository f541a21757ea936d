/*
 * Immutable pair of a cipher name and a port. It is built either directly or from a
 * ConnectedProtocol, whose cipher and port are read once at construction.
 */
package com.cyvano.vpn.core.configuration;

import app.model.ConnectedProtocol;

public final class ConfigurableEncryption {
    private final String cipher;
    private final int port;

    /**
     * A null protocol throws NullPointerException here.
     */
    public ConfigurableEncryption(final ConnectedProtocol protocol) {
        this(protocol.cipher(), protocol.getPort());
    }

    public ConfigurableEncryption(String cipher, int port) {
        this.cipher = cipher;
        this.port = port;
    }

    public String getCipher() {
        return this.cipher;
    }

    public int getPort() {
        return this.port;
    }
}
