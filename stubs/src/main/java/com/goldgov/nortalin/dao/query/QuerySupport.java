// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.query;

import java.util.List;

/**
 * A built SQL statement with the values of its parameters, in order.
 */
public class QuerySupport {

    private final String sql;

    private final List<Object> values;

    public QuerySupport(String sql, List<Object> values) {
        this.sql = sql;
        this.values = values;
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getValues() {
        return values;
    }
}
