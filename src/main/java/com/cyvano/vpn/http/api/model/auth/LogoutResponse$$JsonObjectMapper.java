/*
 * Maps a logout answer of the form {"success": true} to LogoutResponse and back, reading one key
 * and ignoring all others. parse checks for an object, walks its keys through parseField and skips
 * the nested values of unknown keys. serialize always writes "success", which is false when it was
 * never set.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LogoutResponse$$JsonObjectMapper extends JsonMapper<LogoutResponse> {
    @Override
    public LogoutResponse parse(JsonParser jsonParser) throws IOException {
        LogoutResponse instance = new LogoutResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object yields null.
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
    public void parseField(LogoutResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("success".equals(fieldName)) {
            // getValueAsBoolean reads true, a non-zero integer or the string "true" as true.
            // false, 0, null and any other value read as false.
            instance.setSuccess(jsonParser.getValueAsBoolean());
        }
    }

    @Override
    public void serialize(LogoutResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted rather than written as JSON null.
        jsonGenerator.writeBooleanField("success", object.isSuccess());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
