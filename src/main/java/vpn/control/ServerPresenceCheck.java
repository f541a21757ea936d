/*
 * Predicate used by observeServerUpdates to drop null servers from the server subject, so
 * maintenance is fetched only for a real ServerStatus.
 */
package vpn.control;

import app.model.ServerStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ServerPresenceCheck extends Lambda implements Function1 {

    public static final ServerPresenceCheck INSTANCE = new ServerPresenceCheck();

    ServerPresenceCheck() {
        super(1);
    }

    public final Boolean isPresent(ServerStatus server) {
        return server != null;
    }

    @Override
    public Object invoke(Object obj) {
        return isPresent((ServerStatus) obj);
    }
}
