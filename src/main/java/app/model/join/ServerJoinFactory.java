package app.model.join;

import bf.e_2;

import entity.ServerEntity;

import app.vpn.model.VpnServer;

public final class ServerJoinFactory implements e_2 {
    public VpnServer create(ServerEntity serverJoin) {
        return new VpnServer(serverJoin);
    }

    @Override
    public Object d(Object o) {
        return create((ServerEntity) o);
    }
}
