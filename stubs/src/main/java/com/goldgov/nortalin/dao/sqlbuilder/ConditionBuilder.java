// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The WHERE clause of a statement. A condition is added only when the parameter map holds a value
 * for it that is not null, not an empty string and not an empty array; a required condition is
 * added all the same and then matches no row. A parameter written as ${x} is the literal value x.
 */
public class ConditionBuilder {

    public enum ConditionType {
        EQUALS("="), NOT_EQUALS("<>"), IN("IN"), CONTAINS("LIKE"), GREATER_EQUALS(">=");

        private final String operator;

        ConditionType(String operator) {
            this.operator = operator;
        }
    }

    private final Map<String, Object> paramMap;

    private final List<String> conditions = new ArrayList<>();

    private final List<Object> values = new ArrayList<>();

    public ConditionBuilder(Map<String, Object> paramMap) {
        this.paramMap = paramMap == null ? Collections.emptyMap() : paramMap;
    }

    public ConditionBuilder and(String column, ConditionType type, String param) {
        return and(column, type, param, false);
    }

    public ConditionBuilder and(String column, ConditionType type, String param, boolean required) {
        boolean literal = param.startsWith("${") && param.endsWith("}");
        List<Object> params = toList(literal ? param.substring(2, param.length() - 1) : paramMap.get(param));
        if (params.isEmpty()) {
            if (required) {
                conditions.add("1 = 0");
            }
        } else if (type == ConditionType.IN) {
            conditions.add(column + " IN (" + String.join(", ", Collections.nCopies(params.size(), "?")) + ")");
            values.addAll(params);
        } else {
            conditions.add(column + " " + type.operator + " ?");
            values.add(type == ConditionType.CONTAINS ? "%" + params.get(0) + "%" : params.get(0));
        }
        return this;
    }

    private static List<Object> toList(Object value) {
        if (value == null || "".equals(value)) {
            return Collections.emptyList();
        }
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        return value instanceof Collection ? new ArrayList<>((Collection<?>) value) : Collections.singletonList(value);
    }

    public String toSql() {
        return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
    }

    public List<Object> getValues() {
        return values;
    }
}
