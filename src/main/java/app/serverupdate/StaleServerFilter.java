/*
 * Rx predicate that keeps enabled, unblocked servers whose scheduled time is either unset or at
 * least six hours away.
 */
package app.serverupdate;

import app.entity.ServerEntity;
import app.model.ServerStatus;

import rx.functions.Func1;

public final class StaleServerFilter implements Func1 {

    @Override
    public Object call(Object server) {
        return isStaleServer((ServerEntity) server);
    }

    public Boolean isStaleServer(final ServerEntity serverJoin) {
        ServerStatus status = serverJoin.getStatus();
        long now = System.currentTimeMillis() / 1000;
        long scheduledTime = status.getScheduledTime();
        // 21600 seconds = 6 hours
        boolean isWithinSixHours = now > scheduledTime - 21600;
        // scheduledTime is compared with the current time in epoch seconds. A schedule seven hours
        // ahead passes, while one five hours ahead makes isWithinSixHours true and is rejected.
        // Zero means unset and passes.
        return !status.isBlocked() && status.isEnabled() && (scheduledTime == 0 || !isWithinSixHours);
    }
}
