// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.service;

import java.util.HashMap;
import java.util.Map;

public class ValueMap extends HashMap<String, Object> {

    public ValueMap() {
    }

    public ValueMap(Map<String, Object> map) {
        super(map);
    }

    public void setValue(String key, Object value) {
        put(key, value);
    }

    public String getValueAsString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Integer getValueAsInteger(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
    }
}
