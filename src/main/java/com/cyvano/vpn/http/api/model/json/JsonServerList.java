package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The server list, bundled or from the API: {"servers": [...]}.
 */
@JsonObject
public class JsonServerList {
    private List<JsonServer> servers;

    public List<JsonServer> getServers() {
        return servers;
    }

    public void setServers(List<JsonServer> servers) {
        this.servers = servers;
    }
}
