/*
 * Converts the token refresh body between JSON and RefreshRequest using five string keys:
 * "client", "os", "refresh_token", "api_key" and "access_token". serialize writes each key only
 * when its getter returns non-null, so a request built with a null access token produces JSON
 * without that key. parse mirrors this, turning each present key into a setter call and leaving
 * absent ones null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RefreshRequest$$JsonObjectMapper extends JsonMapper<RefreshRequest> {
    @Override
    public RefreshRequest parse(JsonParser jsonParser) throws IOException {
        RefreshRequest instance = new RefreshRequest();
        // Advancing only when there is no current token lets this mapper start both on a fresh
        // parser and on a parser that another mapper has already placed on the value.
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
            // Without this skip, a key whose value is an object or array, such as "client": {"a":
            // 1}, would leave the loop inside that value and read its inner keys as top-level
            // ones.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RefreshRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("client".equals(fieldName)) {
            // getValueAsString(null) returns the text of a string and the printed form of a number
            // or boolean, such as "7" for 7. It returns null for JSON null or a nested value.
            instance.setClient(jsonParser.getValueAsString(null));
        } else if ("os".equals(fieldName)) {
            instance.setOs(jsonParser.getValueAsString(null));
        } else if ("refresh_token".equals(fieldName)) {
            instance.setRefreshToken(jsonParser.getValueAsString(null));
        } else if ("api_key".equals(fieldName)) {
            instance.setApiKey(jsonParser.getValueAsString(null));
        } else if ("access_token".equals(fieldName)) {
            instance.setAccessToken(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(RefreshRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted rather than written as JSON null.
        if (object.getClient() != null) {
            jsonGenerator.writeStringField("client", object.getClient());
        }
        if (object.getOs() != null) {
            jsonGenerator.writeStringField("os", object.getOs());
        }
        if (object.getRefreshToken() != null) {
            jsonGenerator.writeStringField("refresh_token", object.getRefreshToken());
        }
        if (object.getApiKey() != null) {
            jsonGenerator.writeStringField("api_key", object.getApiKey());
        }
        if (object.getAccessToken() != null) {
            jsonGenerator.writeStringField("access_token", object.getAccessToken());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
