/*
 * Reads and writes the object {"protocols": [...]} as a JsonProtocolList, handing each array
 * element to the shared JsonProtocol mapper. parseField builds a new list from the array, and
 * serialize writes the array back one element at a time. Keys other than "protocols" are skipped
 * on input.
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

public final class JsonProtocolList$$JsonObjectMapper extends JsonMapper<JsonProtocolList> {
    /**
     * Fetched once at class load and used for every element, in both directions.
     */
    private static final JsonMapper<JsonProtocol> JSON_PROTOCOL_MAPPER = LoganSquare.mapperFor(JsonProtocol.class);

    @Override
    public JsonProtocolList parse(JsonParser jsonParser) throws IOException {
        JsonProtocolList instance = new JsonProtocolList();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(JsonProtocolList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("protocols".equals(fieldName)) {
            // There are three outcomes. A filled array gives a list, [] gives an empty but
            // non-null list, and null or any non-array value sets the list to null, the same as an
            // absent key.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<JsonProtocol> protocols = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element parse starts on that element's first token. An object element
                    // yields a JsonProtocol, while a null or scalar element yields a null entry
                    // that still takes a slot, so [{"id":1}, null] gives a list of size two.
                    protocols.add(JSON_PROTOCOL_MAPPER.parse(jsonParser));
                }
                instance.setProtocols(protocols);
            } else {
                instance.setProtocols(null);
            }
        }
    }

    @Override
    public void serialize(JsonProtocolList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no "protocols" key at all, while an empty list writes "protocols":
        // [].
        if (object.getProtocols() != null) {
            jsonGenerator.writeArrayFieldStart("protocols");
            for (JsonProtocol protocol : object.getProtocols()) {
                JSON_PROTOCOL_MAPPER.serialize(protocol, jsonGenerator, true);
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
