/*
 * Kotlin Function1 with a shared INSTANCE that returns its Boolean argument unchanged after
 * rejecting null; scheduleAutoConnect() in MainPresenterImpl uses it as the filter predicate, so
 * only a true startup flag lets the disconnect and bus event run.
 */
package vpn.autoconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AutoConnectIdentity extends Lambda implements Function1 {
    public static final AutoConnectIdentity INSTANCE = new AutoConnectIdentity();

    AutoConnectIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return this.identity((Boolean) o);
    }

    public final Boolean identity(Boolean shouldAutoConnect) {
        Intrinsics.checkNotNullParameter(shouldAutoConnect, "shouldAutoConnect");
        return shouldAutoConnect;
    }
}
