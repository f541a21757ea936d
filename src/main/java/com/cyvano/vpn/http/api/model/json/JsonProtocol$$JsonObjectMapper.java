/*
 * Maps one protocol entry between JSON and JsonProtocol using ten keys: three ints ("id", "port",
 * "capacity"), one boolean ("scramble") and six strings. The protocol list mapper and the server
 * mapper both use this mapper, so it reads whatever subset of keys an entry carries and leaves the
 * rest at null, 0 or false. serialize writes the numeric and boolean keys unconditionally and the
 * strings only when non-null. Re-serializing an entry that had only "id" and "capacity" therefore
 * adds "port": 0 and "scramble": false.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class JsonProtocol$$JsonObjectMapper extends JsonMapper<JsonProtocol> {
    @Override
    public JsonProtocol parse(JsonParser jsonParser) throws IOException {
        JsonProtocol instance = new JsonProtocol();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a null element in a protocols array this returns null, and the list mappers store
        // that as a null entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop on this object's own keys when an unknown key holds a nested value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(JsonProtocol instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsInt());
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("cipher".equals(fieldName)) {
            instance.setCipher(jsonParser.getValueAsString(null));
        } else if ("port".equals(fieldName)) {
            instance.setPort(jsonParser.getValueAsInt());
        } else if ("protocol".equals(fieldName)) {
            instance.setProtocol(jsonParser.getValueAsString(null));
        } else if ("scramble".equals(fieldName)) {
            // True for JSON true, any non-zero integer or the string "true". Everything else,
            // including an absent key, leaves false.
            instance.setScramble(jsonParser.getValueAsBoolean());
        } else if ("scramble_word".equals(fieldName)) {
            instance.setScrambleWord(jsonParser.getValueAsString(null));
        } else if ("hostname".equals(fieldName)) {
            instance.setHostname(jsonParser.getValueAsString(null));
        } else if ("remote_id".equals(fieldName)) {
            instance.setRemoteId(jsonParser.getValueAsString(null));
        } else if ("capacity".equals(fieldName)) {
            // Read like id and port: a number or numeric string becomes an int, a fractional 45.7
            // becomes 45, and anything else gives 0.
            instance.setCapacity(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(JsonProtocol object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getCipher() != null) {
            jsonGenerator.writeStringField("cipher", object.getCipher());
        }
        jsonGenerator.writeNumberField("port", object.getPort());
        if (object.getProtocol() != null) {
            jsonGenerator.writeStringField("protocol", object.getProtocol());
        }
        // Written even when false, so a round trip turns an absent "scramble" into an explicit
        // false.
        jsonGenerator.writeBooleanField("scramble", object.isScramble());
        if (object.getScrambleWord() != null) {
            jsonGenerator.writeStringField("scramble_word", object.getScrambleWord());
        }
        if (object.getHostname() != null) {
            jsonGenerator.writeStringField("hostname", object.getHostname());
        }
        if (object.getRemoteId() != null) {
            jsonGenerator.writeStringField("remote_id", object.getRemoteId());
        }
        jsonGenerator.writeNumberField("capacity", object.getCapacity());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
