/*
 * Error fallback for VpnController.disconnect2, applied through onErrorReturn. It logs any
 * disconnect failure at error level and maps it to false, so the disconnect Observable completes
 * with false instead of failing.
 */
package vpn.control;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.Logger;

final class DisconnectErrorHandler extends Lambda implements Function1 {
    public static final DisconnectErrorHandler INSTANCE = new DisconnectErrorHandler();

    DisconnectErrorHandler() {
        super(1);
    }

    public final Boolean handleDisconnectError(Throwable throwable) {
        Intrinsics.checkNotNull(throwable);
        Logger.INSTANCE.error(throwable, "Failed to disconnect");
        return false;
    }

    @Override
    public Object invoke(Object obj) {
        return handleDisconnectError((Throwable) obj);
    }
}
