// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.sqlbuilder.template.update.impl;

import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.sqlbuilder.template.update.UpdateFragmentTemplate;

/**
 * Sets the field's column to itself plus one.
 */
public class FieldIncrease implements UpdateFragmentTemplate {

    private final String fieldName;

    public FieldIncrease(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String toSql(BeanEntityDef entityDef) {
        String column = entityDef.getField(fieldName).getColumnName();
        return column + " = " + column + " + 1";
    }
}
