/*
 * Maps Location to and from JSON for LoganSquare. parse reads one object field by field and hands
 * each value to parseField, which fills the four known keys and ignores the rest; serialize writes
 * the fields back.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Location$$JsonObjectMapper extends JsonMapper<Location> {

    @Override
    public Location parse(JsonParser jsonParser) throws IOException {
        Location instance = new Location();
        // At the stream's start no token has been read yet, so the parser advances to the first
        // one.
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
            // Skips a nested object or array value, so the next nextToken lands on the following
            // field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Location instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("city".equals(fieldName)) {
            // A JSON null or a nested value gives null; a number comes back as its text.
            instance.setCity(jsonParser.getValueAsString(null));
        } else if ("country_code".equals(fieldName)) {
            instance.setCountryCode(jsonParser.getValueAsString(null));
        } else if ("latitude".equals(fieldName)) {
            // Gives 0.0 for a null or non-numeric value.
            instance.setLatitude(jsonParser.getValueAsDouble());
        } else if ("longitude".equals(fieldName)) {
            instance.setLongitude(jsonParser.getValueAsDouble());
        }
    }

    @Override
    public void serialize(Location object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out, but latitude and longitude are primitives and always written,
        // as 0.0 when never set.
        if (object.getCity() != null) {
            jsonGenerator.writeStringField("city", object.getCity());
        }
        if (object.getCountryCode() != null) {
            jsonGenerator.writeStringField("country_code", object.getCountryCode());
        }
        jsonGenerator.writeNumberField("latitude", object.getLatitude());
        jsonGenerator.writeNumberField("longitude", object.getLongitude());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
