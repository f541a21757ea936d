/*
 * Rx Func1 that turns each PopJoin into a VpnPop; call casts its untyped argument, so any other
 * type throws ClassCastException.
 */
package app.model.join;

import rx.functions.Func1;

import app.entity.PopJoin;

import app.vpn.model.VpnPop;

public final class PopJoinFactory implements Func1 {
    public VpnPop create(PopJoin popJoin) {
        return new VpnPop(popJoin);
    }

    @Override
    public Object call(Object o) {
        return create((PopJoin) o);
    }
}
