package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The body of an API error answer: its code and message. JSON keys are in ResponseError$$JsonObjectMapper.
 */
@JsonObject
public class ResponseError {
    private int code;
    private String message;

    public ResponseError() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
