package app.location;

import com.velvivia.consumervpn.domain.model.ServerLocation;

/**
 * Location description of a server.
 *
 */
public final class EmptyServerLocation implements ServerLocation {
}
