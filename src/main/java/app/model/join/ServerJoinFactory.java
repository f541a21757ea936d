/*
 * Rx Func1 that converts a ServerEntity into a VpnServer; call casts its untyped argument, so
 * other types fail with ClassCastException.
 */
package app.model.join;

import rx.functions.Func1;

import app.entity.ServerEntity;

import app.vpn.model.VpnServer;

public final class ServerJoinFactory implements Func1 {
    public VpnServer create(ServerEntity serverJoin) {
        return new VpnServer(serverJoin);
    }

    @Override
    public Object call(Object o) {
        return create((ServerEntity) o);
    }
}
