/*
 * Wraps a port number with no range check, so zero or a negative value is stored as given.
 */
package com.velvivia.consumervpn.domain.model;

public final class Port {
    private final int number;

    public Port(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return this.number;
    }
}
