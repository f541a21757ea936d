package com.velvivia.consumervpn.domain.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A VPN server as the app shows it: only its location is read.
 */
public final class Server {
    private final ServerLocation location;

    public Server(ServerLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    public final ServerLocation getLocation() {
        return this.location;
    }
}
