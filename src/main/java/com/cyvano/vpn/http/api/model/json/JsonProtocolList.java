package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The protocol list, bundled or from the API: {"protocols": [...]}.
 */
@JsonObject
public class JsonProtocolList {
    private List<JsonProtocol> protocols;

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<JsonProtocol> protocols) {
        this.protocols = protocols;
    }
}
