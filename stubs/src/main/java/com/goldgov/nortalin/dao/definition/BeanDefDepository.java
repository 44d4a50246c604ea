// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.definition;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.stereotype.Component;

/**
 * Reads each table's columns and primary key from the database metadata.
 */
@Component
public class BeanDefDepository {

    private final DataSource dataSource;

    private final Map<String, BeanEntityDef> entityDefs = new ConcurrentHashMap<>();

    public BeanDefDepository(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public BeanEntityDef getEntityDef(String tableName) {
        return entityDefs.computeIfAbsent(tableName.toUpperCase(Locale.ROOT), this::readEntityDef);
    }

    public List<BeanFieldDef> getFieldDefList(String tableName) {
        return getEntityDef(tableName).getFieldList();
    }

    private BeanEntityDef readEntityDef(String tableName) {
        try (Connection connection = dataSource.getConnection()) {
            DatabaseMetaData metaData = connection.getMetaData();
            List<BeanFieldDef> fields = new ArrayList<>();
            try (ResultSet columns = metaData.getColumns(null, null, tableName, null)) {
                while (columns.next()) {
                    fields.add(new BeanFieldDef(columns.getString("COLUMN_NAME")));
                }
            }
            if (fields.isEmpty()) {
                throw new IllegalArgumentException("No such table: " + tableName);
            }
            BeanFieldDef primaryKey = null;
            try (ResultSet keys = metaData.getPrimaryKeys(null, null, tableName)) {
                if (keys.next()) {
                    String column = keys.getString("COLUMN_NAME");
                    primaryKey = fields.stream().filter(field -> field.getColumnName().equals(column)).findFirst().orElse(null);
                }
            }
            return new BeanEntityDef(tableName, fields, primaryKey);
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read table " + tableName, e);
        }
    }
}
