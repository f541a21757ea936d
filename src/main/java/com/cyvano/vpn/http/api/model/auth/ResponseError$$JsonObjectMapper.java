/*
 * Reads and writes an API error body with a numeric "code" and a string "message", mapping them
 * onto ResponseError. parse returns null unless the input starts with an object, then fills the
 * two fields from their keys. serialize always writes "code", which is 0 if never set, and writes
 * "message" only when it is non-null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResponseError$$JsonObjectMapper extends JsonMapper<ResponseError> {
    @Override
    public ResponseError parse(JsonParser jsonParser) throws IOException {
        ResponseError instance = new ResponseError();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Because this returns null instead of throwing, callers get a null error for input
            // such as [] or a bare string, and must handle it.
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
    public void parseField(ResponseError instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            // A code sent as a numeric string such as "12" is parsed to 12. A non-numeric string
            // or JSON null gives 0.
            instance.setCode(jsonParser.getValueAsInt());
        } else if ("message".equals(fieldName)) {
            instance.setMessage(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(ResponseError object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted rather than written as JSON null.
        jsonGenerator.writeNumberField("code", object.getCode());
        if (object.getMessage() != null) {
            jsonGenerator.writeStringField("message", object.getMessage());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
