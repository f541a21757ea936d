/*
 * Reads and writes the {"servers": [...]} document for JsonServerList with Jackson's streaming API
 * and hands each array element to the JsonServer mapper. parse walks the top-level object one
 * field at a time and passes each field to parseField. It then calls skipChildren, which steps
 * over any value the handler did not consume. serialize writes the same shape back out.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonServerList$$JsonObjectMapper extends JsonMapper<JsonServerList> {
    /**
     * This is looked up once, when the class loads, and is shared by parse and serialize.
     */
    private static final JsonMapper<JsonServer> JSON_SERVER_MAPPER = LoganSquare.mapperFor(JsonServer.class);

    @Override
    public JsonServerList parse(JsonParser jsonParser) throws IOException {
        JsonServerList instance = new JsonServerList();
        // A fresh parser has no current token yet, so it is moved forward once. A parser that is
        // already on a token, as happens in a nested call, stays where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any top-level value that is not an object, such as an array or a literal null, is
        // skipped and gives null instead of an empty list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After the "servers" loop the parser already sits on END_ARRAY, so this call does
            // nothing. For an unknown object or array field, it skips the whole value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(JsonServerList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("servers".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<JsonServer> servers = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    servers.add(JSON_SERVER_MAPPER.parse(jsonParser));
                }
                instance.setServers(servers);
            } else {
                // A "servers" value that is not an array, for example null, gives a null list. If
                // that value is an object, parse skips it afterwards.
                instance.setServers(null);
            }
        }
    }

    @Override
    public void serialize(JsonServerList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no "servers" field at all. The result is {}, which parses back to a
        // null list because setServers is never called.
        if (object.getServers() != null) {
            jsonGenerator.writeArrayFieldStart("servers");
            for (JsonServer server : object.getServers()) {
                JSON_SERVER_MAPPER.serialize(server, jsonGenerator, true);
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
