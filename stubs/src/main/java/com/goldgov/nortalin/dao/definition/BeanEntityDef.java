// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.definition;

import java.util.List;

public class BeanEntityDef {

    private final String tableName;

    private final List<BeanFieldDef> fieldList;

    private final BeanFieldDef primaryKey;

    public BeanEntityDef(String tableName, List<BeanFieldDef> fieldList, BeanFieldDef primaryKey) {
        this.tableName = tableName;
        this.fieldList = fieldList;
        this.primaryKey = primaryKey;
    }

    public String getTableName() {
        return tableName;
    }

    public List<BeanFieldDef> getFieldList() {
        return fieldList;
    }

    public BeanFieldDef getPrimaryKey() {
        return primaryKey;
    }

    public BeanFieldDef getField(String fieldName) {
        return fieldList.stream().filter(field -> field.getFieldName().equals(fieldName)).findFirst().orElse(null);
    }
}
