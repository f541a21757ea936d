/*
 * Maps LoginRequest to and from JSON for LoganSquare, with the six string fields under the keys
 * username, password, device_id, api_key, client and os. parse reads one object field by field
 * through parseField and ignores unknown keys; serialize writes the fields that are set,
 * optionally wrapped in braces.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginRequest$$JsonObjectMapper extends JsonMapper<LoginRequest> {
    @Override
    public LoginRequest parse(JsonParser jsonParser) throws IOException {
        LoginRequest instance = new LoginRequest();
        // A parser not yet started has no current token, so the first nextToken moves to the
        // object's start.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // For {"username":"a","extra":{"x":1}} the username is set, and the skipChildren below
        // passes over the extra object so the loop resumes at the next key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LoginRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys match exactly and case-sensitively, so deviceId or DEVICE_ID is ignored.
        if ("username".equals(fieldName)) {
            // A JSON null or a nested value gives null.
            instance.setUsername(jsonParser.getValueAsString(null));
        } else if ("password".equals(fieldName)) {
            instance.setPassword(jsonParser.getValueAsString(null));
        } else if ("device_id".equals(fieldName)) {
            instance.setDeviceId(jsonParser.getValueAsString(null));
        } else if ("api_key".equals(fieldName)) {
            instance.setApiKey(jsonParser.getValueAsString(null));
        } else if ("client".equals(fieldName)) {
            instance.setClient(jsonParser.getValueAsString(null));
        } else if ("os".equals(fieldName)) {
            instance.setOs(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LoginRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, the fields go into an object the caller has opened and will
        // close.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted rather than written as JSON null.
        if (object.getUsername() != null) {
            jsonGenerator.writeStringField("username", object.getUsername());
        }
        if (object.getPassword() != null) {
            jsonGenerator.writeStringField("password", object.getPassword());
        }
        if (object.getDeviceId() != null) {
            jsonGenerator.writeStringField("device_id", object.getDeviceId());
        }
        if (object.getApiKey() != null) {
            jsonGenerator.writeStringField("api_key", object.getApiKey());
        }
        if (object.getClient() != null) {
            jsonGenerator.writeStringField("client", object.getClient());
        }
        if (object.getOs() != null) {
            jsonGenerator.writeStringField("os", object.getOs());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
