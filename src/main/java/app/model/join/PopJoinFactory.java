package app.model.join;

import bf.e_2;

import entity.PopJoin;

import app.vpn.model.VpnPop;

public final class PopJoinFactory implements e_2 {
    public VpnPop create(PopJoin popJoin) {
        return new VpnPop(popJoin);
    }

    @Override
    public Object d(Object o) {
        return create((PopJoin) o);
    }
}
