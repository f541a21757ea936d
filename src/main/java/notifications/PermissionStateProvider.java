/*
 * StateProvider that turns the Boolean from a Fetcher into a NotificationState. observeState takes
 * the gateway's Single and maps each emitted value through BooleanStateMapper.
 */
package notifications;

import app.fetch.Fetcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class PermissionStateProvider implements StateProvider {
    private final Fetcher gateway;

    public PermissionStateProvider(Fetcher notificationPermissionGateway) {
        Intrinsics.checkNotNullParameter(notificationPermissionGateway, "notificationPermissionGateway");
        this.gateway = notificationPermissionGateway;
    }

    /**
     * Rejects a null mapper or value, then casts the mapper's result to NotificationState.
     */
    private static final NotificationState mapToState(Function1 p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "$tmp0");
        Intrinsics.checkNotNullParameter(p1, "p0");
        return (NotificationState) p0.invoke(p1);
    }

    @Override
    public Single observeState() {
        // A new Single is taken from the gateway on every observeState call, and nothing is cached
        // here.
        Single fetch = this.gateway.fetch();
        Function1 callback1 = BooleanStateMapper.instance;
        Single map = fetch.map(value -> mapToState(callback1, value));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }
}
