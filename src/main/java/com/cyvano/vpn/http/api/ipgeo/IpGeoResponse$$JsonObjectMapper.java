/*
 * LoganSquare mapper that streams an IpGeoResponse to and from JSON with Jackson's parser and
 * generator. parse walks each field of one object and hands it to parseField, which sets ip and
 * delegates the nested location object to the Location mapper. serialize writes the non-null
 * fields back and nests location through the same mapper.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IpGeoResponse$$JsonObjectMapper extends JsonMapper<IpGeoResponse> {
    /**
     * Looked up once when the class loads, and shared by parseField and serialize.
     */
    private static final JsonMapper<Location> COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Location.class);

    @Override
    public IpGeoResponse parse(JsonParser jsonParser) throws IOException {
        IpGeoResponse instance = new IpGeoResponse();
        // A fresh parser has no current token yet, so it is advanced once; a parser already
        // positioned on the object is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object value, such as an array, string or null, is skipped whole and yields null
        // rather than an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the contents of unknown object or array values. After a nested location is
            // parsed, the token is already END_OBJECT, so this call does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(IpGeoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ip".equals(fieldName)) {
            // getValueAsString(null) yields null for a JSON null or a non-scalar value.
            instance.setIp(jsonParser.getValueAsString(null));
        } else if ("location".equals(fieldName)) {
            instance.setLocation(COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(IpGeoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields inside an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getIp() != null) {
            jsonGenerator.writeStringField("ip", object.getIp());
        }

        if (object.getLocation() != null) {
            jsonGenerator.writeFieldName("location");
            COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.serialize(object.getLocation(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
