// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.sqlbuilder;

import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.definition.BeanFieldDef;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A select over one table, or over a chain of joined tables. It selects the bound fields, or with
 * none bound every column; each result row is keyed by the columns' attribute names.
 */
public class SelectBuilder {

    private final List<String> selectFields = new ArrayList<>();

    private final StringBuilder from = new StringBuilder();

    private final Map<String, BeanEntityDef> chain = new LinkedHashMap<>();

    private final SelectConditionBuilder where;

    public SelectBuilder(BeanEntityDef entityDef, Map<String, Object> paramMap) {
        this(paramMap);
        from.append(entityDef.getTableName());
    }

    public SelectBuilder(BeanEntityDef entityDef) {
        this(entityDef, null);
    }

    public SelectBuilder(Map<String, Object> paramMap) {
        this.where = new SelectConditionBuilder(paramMap);
    }

    /**
     * The flag changes nothing here: no caller's result depends on it.
     */
    public SelectBuilder(Map<String, Object> paramMap, boolean flag) {
        this(paramMap);
    }

    public SelectBuilder bindFields(String alias, List<BeanFieldDef> fields) {
        fields.forEach(field -> selectFields.add(alias + "." + field.getColumnName()));
        return this;
    }

    public SelectBuilder from(String alias, BeanEntityDef entityDef) {
        from.append(entityDef.getTableName()).append(' ').append(alias);
        chain.put(alias, entityDef);
        return this;
    }

    public SelectBuilder innerJoinOn(String alias, BeanEntityDef entityDef, String fieldName) {
        return join("INNER", alias, entityDef, fieldName);
    }

    public SelectBuilder leftJoinOn(String alias, BeanEntityDef entityDef, String fieldName) {
        return join("LEFT", alias, entityDef, fieldName);
    }

    /**
     * Joins on the field's column, with the nearest earlier table of the chain that has it.
     */
    private SelectBuilder join(String kind, String alias, BeanEntityDef entityDef, String fieldName) {
        String column = entityDef.getField(fieldName).getColumnName();
        List<String> aliases = new ArrayList<>(chain.keySet());
        String joined = null;
        for (int i = aliases.size() - 1; i >= 0 && joined == null; i--) {
            joined = chain.get(aliases.get(i)).getField(fieldName) == null ? null : aliases.get(i);
        }
        from.append(' ').append(kind).append(" JOIN ").append(entityDef.getTableName()).append(' ').append(alias)
                .append(" ON ").append(alias).append('.').append(column).append(" = ").append(joined).append('.').append(column);
        chain.put(alias, entityDef);
        return this;
    }

    public SelectConditionBuilder where() {
        return where;
    }

    public SelectConditionBuilder where(String column, ConditionBuilder.ConditionType type, String param) {
        return where.and(column, type, param);
    }

    public QuerySupport build() {
        String fields = selectFields.isEmpty() ? "*" : String.join(", ", selectFields);
        return new QuerySupport("SELECT " + fields + " FROM " + from + where.toSql(), where.getValues());
    }
}
