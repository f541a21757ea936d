package app.geo;

import app.entity.PopJoin;

import xe.e_2;

final class ProtocolPopMapper extends jd.l_2 implements id.l_2 {
    final String protocolName;
    final GeoServerList owner;

    ProtocolPopMapper(String protocolName, GeoServerList owner) {
        super(1);
        this.protocolName = protocolName;
        this.owner = owner;
    }

    /**
     * With a protocol name, servers are fetched by that name. If that returns null, or there is no
     * name, fetchServers(pop) is used.
     */
    public final e_2 mapPopToServers(PopJoin pop) {
        String name = protocolName;
        if (name != null) {
            e_2 servers = owner.fetchServersNamed(pop, name);
            if (servers != null) {
                return servers;
            }
        }
        return owner.fetchServers(pop);
    }

    @Override
    public Object l(Object item) {
        return mapPopToServers((PopJoin) item);
    }
}
