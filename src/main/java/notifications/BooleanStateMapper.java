/*
 * Singleton Function1 that maps a Boolean to one of the NotificationState singletons for
 * PermissionStateProvider.
 */
package notifications;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BooleanStateMapper extends Lambda implements Function1 {
    public final static BooleanStateMapper instance = new BooleanStateMapper();

    BooleanStateMapper() {
        super(1);
    }

    public final NotificationState toState(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // true maps to Disabled and false to Enabled, e.g. Boolean.TRUE gives
        // NotificationState.Disabled.instance; a null Boolean throws at the check above.
        return (it.booleanValue() ? NotificationState.Disabled.instance : NotificationState.Enabled.instance);
    }

    @Override
    public Object invoke(Object p1) {
        return toState((Boolean) p1);
    }
}
