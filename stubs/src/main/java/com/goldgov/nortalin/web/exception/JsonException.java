// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.web.exception;

/**
 * A failure that a controller answers as JSON with its code and message.
 */
public class JsonException extends Exception {

    private final int code;

    public JsonException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * No data comes with these failures.
     */
    public Object getData() {
        return null;
    }
}
