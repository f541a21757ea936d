/*
 * Converts one server entry between JSON and JsonServer: location strings, coordinates, an IP,
 * status flags, a long "scheduled" value and an array of protocol entries. parse walks the
 * object's keys and parseField sends each one to a setter, handing every element of "protocols" to
 * the shared JsonProtocol mapper. serialize writes the keys in a fixed order: strings and the
 * protocol array only when non-null, numeric and boolean keys always. Because the protocol list
 * mapper uses the same per-protocol mapper, a protocol entry is read the same way in either place.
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

public final class JsonServer$$JsonObjectMapper extends JsonMapper<JsonServer> {
    private static final JsonMapper<JsonProtocol> JSON_PROTOCOL_MAPPER = LoganSquare.mapperFor(JsonProtocol.class);

    @Override
    public JsonServer parse(JsonParser jsonParser) throws IOException {
        JsonServer instance = new JsonServer();
        // On a fresh parser the first token is read here. Inside an array loop the parser is
        // already on the element and is left there.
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
    public void parseField(JsonServer instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("pop".equals(fieldName)) {
            instance.setPop(jsonParser.getValueAsString(null));
        } else if ("city".equals(fieldName)) {
            instance.setCity(jsonParser.getValueAsString(null));
        } else if ("country".equals(fieldName)) {
            instance.setCountry(jsonParser.getValueAsString(null));
        } else if ("lat".equals(fieldName)) {
            // Coordinates go through getValueAsDouble: 48.85 stays 48.85, a numeric string such as
            // "2.35" becomes 2.35, and a missing or non-numeric value leaves 0.0.
            instance.setLat(jsonParser.getValueAsDouble());
        } else if ("lng".equals(fieldName)) {
            instance.setLng(jsonParser.getValueAsDouble());
        } else if ("ip".equals(fieldName)) {
            instance.setIp(jsonParser.getValueAsString(null));
        } else if ("maintenance".equals(fieldName)) {
            instance.setMaintenance(jsonParser.getValueAsBoolean());
        } else if ("scheduled".equals(fieldName)) {
            // getValueAsLong truncates a fractional number and yields 0 for null or for text that
            // does not parse.
            instance.setScheduled(jsonParser.getValueAsLong());
        } else if ("exists".equals(fieldName)) {
            // Like maintenance, this is false unless the value is true, a non-zero integer or the
            // string "true".
            instance.setExists(jsonParser.getValueAsBoolean());
        } else if ("protocols".equals(fieldName)) {
            // An array becomes a list, possibly empty. Any other value, including null, clears the
            // list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<JsonProtocol> protocols = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The nested parse consumes one whole element. A null element adds a null
                    // entry rather than being dropped.
                    protocols.add(JSON_PROTOCOL_MAPPER.parse(jsonParser));
                }
                instance.setProtocols(protocols);
            } else {
                instance.setProtocols(null);
            }
        }
    }

    @Override
    public void serialize(JsonServer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getPop() != null) {
            jsonGenerator.writeStringField("pop", object.getPop());
        }
        if (object.getCity() != null) {
            jsonGenerator.writeStringField("city", object.getCity());
        }
        if (object.getCountry() != null) {
            jsonGenerator.writeStringField("country", object.getCountry());
        }
        // lat and lng are always written, so a server read without coordinates serializes as 0.0,
        // 0.0.
        jsonGenerator.writeNumberField("lat", object.getLat());
        jsonGenerator.writeNumberField("lng", object.getLng());
        if (object.getIp() != null) {
            jsonGenerator.writeStringField("ip", object.getIp());
        }
        jsonGenerator.writeBooleanField("maintenance", object.isMaintenance());
        jsonGenerator.writeNumberField("scheduled", object.getScheduled());
        jsonGenerator.writeBooleanField("exists", object.isExists());
        // Left out entirely when the list is null. Each element is written as its own object by
        // the protocol mapper.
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
