// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.definition;

/**
 * One column of a table and its attribute name, the column in camelCase.
 */
public class BeanFieldDef {

    private final String fieldName;

    private final String columnName;

    public BeanFieldDef(String columnName) {
        this.columnName = columnName;
        this.fieldName = toFieldName(columnName);
    }

    /**
     * MENU_RES_ID gives menuResId, IS_ENABLE isEnable and MD5 md5.
     */
    public static String toFieldName(String columnName) {
        StringBuilder name = new StringBuilder();
        boolean upper = false;
        for (char c : columnName.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = name.length() > 0;
            } else {
                name.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return name.toString();
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getColumnName() {
        return columnName;
    }
}
