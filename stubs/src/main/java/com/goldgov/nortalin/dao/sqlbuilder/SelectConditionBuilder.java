// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The WHERE and ORDER BY clauses of a select.
 */
public class SelectConditionBuilder extends ConditionBuilder {

    private final List<String> orders = new ArrayList<>();

    public SelectConditionBuilder(Map<String, Object> paramMap) {
        super(paramMap);
    }

    @Override
    public SelectConditionBuilder and(String column, ConditionType type, String param) {
        super.and(column, type, param);
        return this;
    }

    @Override
    public SelectConditionBuilder and(String column, ConditionType type, String param, boolean required) {
        super.and(column, type, param, required);
        return this;
    }

    public SelectConditionBuilder orderBy() {
        return this;
    }

    public SelectConditionBuilder asc(String column) {
        orders.add(column + " ASC");
        return this;
    }

    public SelectConditionBuilder desc(String column) {
        orders.add(column + " DESC");
        return this;
    }

    @Override
    public String toSql() {
        return super.toSql() + (orders.isEmpty() ? "" : " ORDER BY " + String.join(", ", orders));
    }
}
