/*
 * Reads and writes the credentials object with the keys "username" and "password", mapping each
 * key to the matching setter or getter of LoginRequestAuth. parse walks the object key by key and
 * hands each value to parseField. serialize emits only the strings that are set. LoginResponse's
 * mapper calls both methods on the nested "auth" value.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginRequestAuth$$JsonObjectMapper extends JsonMapper<LoginRequestAuth> {
    @Override
    public LoginRequestAuth parse(JsonParser jsonParser) throws IOException {
        LoginRequestAuth instance = new LoginRequestAuth();
        // A fresh parser has no current token yet, so it is advanced once. When an enclosing
        // mapper calls in, the parser already sits on this value and is not moved.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value, stores it, then skips any object or array
        // that value opens. An unknown key such as "extra": {...} is therefore consumed whole, and
        // the next pass lands on a key or the closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LoginRequestAuth instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("username".equals(fieldName)) {
            instance.setUsername(jsonParser.getValueAsString(null));
        } else if ("password".equals(fieldName)) {
            instance.setPassword(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LoginRequestAuth object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
