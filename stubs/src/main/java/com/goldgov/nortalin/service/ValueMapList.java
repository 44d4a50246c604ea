// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.service;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ValueMapList extends ArrayList<ValueMap> {

    public List<Object> getValueList(String key) {
        return stream().map(row -> row.get(key)).collect(Collectors.toList());
    }

    public <T> List<T> convertList(Function<ValueMap, T> creator) {
        return stream().map(creator).collect(Collectors.toList());
    }
}
