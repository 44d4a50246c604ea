// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.utils;

import com.goldgov.nortalin.dao.definition.BeanFieldDef;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BeanDefUtils {

    public static List<BeanFieldDef> includeField(List<BeanFieldDef> fields, String... fieldNames) {
        return select(fields, true, fieldNames);
    }

    public static List<BeanFieldDef> excludeField(List<BeanFieldDef> fields, String... fieldNames) {
        return select(fields, false, fieldNames);
    }

    private static List<BeanFieldDef> select(List<BeanFieldDef> fields, boolean named, String... fieldNames) {
        List<String> names = Arrays.asList(fieldNames);
        return fields.stream().filter(field -> names.contains(field.getFieldName()) == named).collect(Collectors.toList());
    }
}
