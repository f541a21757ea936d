/*
 * Maps a VPN state to whether it is STATE_DISCONNECTED or STATE_DISCONNECTED_ERROR, for use by
 * isVpnIdleOnce. A null state gives false, and the null checks avoid unboxing a null Integer.
 */
package vpn.control;

import com.cyvano.vpn.module.common.api.IVpnStateListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatusCheck extends Lambda implements Function1 {
    public static final StatusCheck INSTANCE = new StatusCheck();

    StatusCheck() {
        super(1);
    }

    public final Boolean isIdleOrDisconnected(Integer state) {
        return (state != null && state == IVpnStateListener.STATE_DISCONNECTED)
                || (state != null && state == IVpnStateListener.STATE_DISCONNECTED_ERROR);
    }

    @Override
    public Object invoke(Object obj) {
        return isIdleOrDisconnected((Integer) obj);
    }
}
