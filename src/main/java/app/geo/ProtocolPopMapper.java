/*
 * Maps one pop to an Observable of its servers for GeoServerList's concatMap, calling back into
 * the owning GeoServerList for the fetch.
 */
package app.geo;

import app.entity.PopJoin;

import rx.Observable;

final class ProtocolPopMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final String protocolName;
    final GeoServerList owner;

    ProtocolPopMapper(String protocolName, GeoServerList owner) {
        super(1);
        this.protocolName = protocolName;
        this.owner = owner;
    }

    public final Observable mapPopToServers(PopJoin pop) {
        String name = protocolName;
        // With a protocol name it tries fetchServersNamed first; a null name, or a null result
        // from that call, falls back to fetchServers.
        if (name != null) {
            Observable servers = owner.fetchServersNamed(pop, name);
            if (servers != null) {
                return servers;
            }
        }
        return owner.fetchServers(pop);
    }

    @Override
    public Object invoke(Object item) {
        return mapPopToServers((PopJoin) item);
    }
}
