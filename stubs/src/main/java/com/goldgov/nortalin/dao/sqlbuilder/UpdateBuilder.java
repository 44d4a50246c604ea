// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.sqlbuilder;

import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.template.update.UpdateFragmentTemplate;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * An update whose SET clause is made of the given fragments.
 */
public class UpdateBuilder {

    private final BeanEntityDef entityDef;

    private final UpdateFragmentTemplate[] fragments;

    private final ConditionBuilder where;

    public UpdateBuilder(BeanEntityDef entityDef, Map<String, Object> valueMap, UpdateFragmentTemplate[] fragments) {
        this.entityDef = entityDef;
        this.fragments = fragments;
        this.where = new ConditionBuilder(valueMap);
    }

    public ConditionBuilder where(String column, ConditionBuilder.ConditionType type, String param) {
        return where.and(column, type, param);
    }

    public QuerySupport build() {
        String set = Arrays.stream(fragments).map(fragment -> fragment.toSql(entityDef)).collect(Collectors.joining(", "));
        return new QuerySupport("UPDATE " + entityDef.getTableName() + " SET " + set + where.toSql(), where.getValues());
    }
}
