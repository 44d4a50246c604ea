// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.web.json;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * An answer, serialised as {code, message, data}: code 0 for success, -1 for failure.
 */
@JsonPropertyOrder({"code", "message", "data"})
public class JsonObject {

    public static final JsonObject SUCCESS = new JsonObject(null, 0, "success");

    public static final JsonObject FAIL = new JsonObject(null, -1, "fail");

    private final Object data;

    private final int code;

    private final String message;

    public JsonObject(Object data) {
        this(data, SUCCESS.code, SUCCESS.message);
    }

    public JsonObject(Object data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
