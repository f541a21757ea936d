/*
 * Converts the login answer between JSON and LoginResponse, reading ten keys into strings, two
 * longs, two ints and a nested credentials object. parse opens the object and loops over its keys,
 * and parseField sends each key to one setter. The "auth" key goes to the shared LoginRequestAuth
 * mapper, which consumes the nested object itself. serialize writes the same keys back: always for
 * the four numeric fields, and only when non-null for the rest.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginResponse$$JsonObjectMapper extends JsonMapper<LoginResponse> {
    /**
     * Looked up once when the class loads and reused for every nested "auth" value, in both
     * directions.
     */
    private static final JsonMapper<LoginRequestAuth> LOGIN_REQUEST_AUTH_MAPPER = LoganSquare.mapperFor(LoginRequestAuth.class);

    @Override
    public LoginResponse parse(JsonParser jsonParser) throws IOException {
        LoginResponse instance = new LoginResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Key order in the input does not matter. A key seen twice calls its setter twice, so the
        // last value wins.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LoginResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("access_token".equals(fieldName)) {
            instance.setAccessToken(jsonParser.getValueAsString(null));
        } else if ("refresh_token".equals(fieldName)) {
            instance.setRefreshToken(jsonParser.getValueAsString(null));
        } else if ("access_expire_epoch".equals(fieldName)) {
            // getValueAsLong converts the current scalar: 120 stays 120 and a numeric string such
            // as "5" becomes 5. JSON null or an unparsable value gives 0, which is also what the
            // field holds when the key is absent.
            instance.setAccessExpireEpoch(jsonParser.getValueAsLong());
        } else if ("sub_end_epoch".equals(fieldName)) {
            instance.setSubEndEpoch(jsonParser.getValueAsLong());
        } else if ("auth".equals(fieldName)) {
            // The nested parse starts on the value's first token. For {"username":"a"} it returns
            // a filled LoginRequestAuth and leaves the parser on the closing brace, so the
            // following skipChildren does nothing. JSON null yields a null auth.
            instance.setAuth(LOGIN_REQUEST_AUTH_MAPPER.parse(jsonParser));
        } else if ("email".equals(fieldName)) {
            instance.setEmail(jsonParser.getValueAsString(null));
        } else if ("account_status".equals(fieldName)) {
            // getValueAsInt gives 0 for null or unparsable values, so 0 here cannot be told apart
            // from an absent key.
            instance.setAccountStatus(jsonParser.getValueAsInt());
        } else if ("account_type".equals(fieldName)) {
            instance.setAccountType(jsonParser.getValueAsInt());
        } else if ("uid".equals(fieldName)) {
            instance.setUid(jsonParser.getValueAsString(null));
        } else if ("braze_id".equals(fieldName)) {
            instance.setBrazeId(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted rather than written as JSON null.
        if (object.getAccessToken() != null) {
            jsonGenerator.writeStringField("access_token", object.getAccessToken());
        }
        if (object.getRefreshToken() != null) {
            jsonGenerator.writeStringField("refresh_token", object.getRefreshToken());
        }
        jsonGenerator.writeNumberField("access_expire_epoch", object.getAccessExpireEpoch());
        jsonGenerator.writeNumberField("sub_end_epoch", object.getSubEndEpoch());
        if (object.getAuth() != null) {
            // The key must be written here, because the nested serialize, called with true, writes
            // only the braces and fields of the value.
            jsonGenerator.writeFieldName("auth");
            LOGIN_REQUEST_AUTH_MAPPER.serialize(object.getAuth(), jsonGenerator, true);
        }
        if (object.getEmail() != null) {
            jsonGenerator.writeStringField("email", object.getEmail());
        }
        jsonGenerator.writeNumberField("account_status", object.getAccountStatus());
        jsonGenerator.writeNumberField("account_type", object.getAccountType());
        if (object.getUid() != null) {
            jsonGenerator.writeStringField("uid", object.getUid());
        }
        if (object.getBrazeId() != null) {
            jsonGenerator.writeStringField("braze_id", object.getBrazeId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
