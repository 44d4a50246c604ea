// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.service;

import com.goldgov.nortalin.dao.NameFieldFilter;
import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.definition.BeanFieldDef;
import com.goldgov.nortalin.dao.id.IdGenerator;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.util.ObjectUtils;

/**
 * The services' base class: reads and writes the tables through JdbcTemplate, so that the
 * callers' transactions hold. Rows are keyed by the columns' attribute names.
 */
public abstract class DefaultService {

    private static final RowMapper<ValueMap> ROW_MAPPER = (resultSet, rowNum) -> {
        ResultSetMetaData metaData = resultSet.getMetaData();
        ValueMap row = new ValueMap();
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            row.put(BeanFieldDef.toFieldName(metaData.getColumnLabel(i)), resultSet.getObject(i));
        }
        return row;
    };

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private BeanDefDepository beanDefDepository;

    @Autowired
    private IdGenerator idGenerator;

    @Autowired
    private ApplicationContext applicationContext;

    public BeanEntityDef getEntityDef(String tableName) {
        return beanDefDepository.getEntityDef(tableName);
    }

    public QuerySupport getQuery(Class<? extends QueryCreator> queryClass, Map<String, Object> paramMap) {
        return applicationContext.getBean(queryClass).createQuery(paramMap == null ? new HashMap<>() : paramMap, beanDefDepository);
    }

    public ValueMapList list(QuerySupport query) {
        return list(query, null);
    }

    /**
     * With a page, the page gets the total count and only its rows are read.
     */
    private ValueMapList list(QuerySupport query, Page page) {
        String sql = query.getSql();
        List<Object> values = new ArrayList<>(query.getValues());
        if (page != null) {
            page.setTotalCount(count(query));
            sql += " LIMIT ? OFFSET ?";
            values.add(page.getPageSize());
            values.add((page.getCurrentPage() - 1) * page.getPageSize());
        }
        ValueMapList result = new ValueMapList();
        result.addAll(jdbcTemplate.query(sql, ROW_MAPPER, values.toArray()));
        return result;
    }

    private long count(QuerySupport query) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM (" + query.getSql() + ") T", Long.class, query.getValues().toArray());
    }

    public <T> List<T> listForBean(QuerySupport query, Function<ValueMap, T> creator) {
        return listForBean(query, null, creator);
    }

    public <T> List<T> listForBean(QuerySupport query, Page page, Function<ValueMap, T> creator) {
        return listForBean(query, page, null, creator);
    }

    public <T> List<T> listForBean(QuerySupport query, Page page, NameFieldFilter fieldFilter, Function<ValueMap, T> creator) {
        ValueMapList rows = list(query, page);
        if (fieldFilter != null) {
            rows.forEach(fieldFilter::filter);
        }
        return rows.stream().map(creator).collect(Collectors.toList());
    }

    public boolean exist(QuerySupport query) {
        return count(query) > 0;
    }

    public ValueMap get(String tableName, Serializable id) {
        BeanEntityDef entityDef = getEntityDef(tableName);
        String sql = "SELECT * FROM " + entityDef.getTableName() + " WHERE " + entityDef.getPrimaryKey().getColumnName() + " = ?";
        List<ValueMap> rows = jdbcTemplate.query(sql, ROW_MAPPER, id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> T getForBean(String tableName, Serializable id, Function<ValueMap, T> creator) {
        ValueMap row = get(tableName, id);
        return row == null ? null : creator.apply(row);
    }

    public <T> T getForBean(QuerySupport query, Function<ValueMap, T> creator) {
        List<T> rows = listForBean(query, creator);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * A bean without a primary key value gets one from the IdGenerator, written back into it. Only
     * the entries that are columns are inserted.
     */
    public void add(String tableName, Map<String, Object> bean) {
        BeanEntityDef entityDef = getEntityDef(tableName);
        String primaryKey = entityDef.getPrimaryKey().getFieldName();
        if (ObjectUtils.isEmpty(bean.get(primaryKey))) {
            bean.put(primaryKey, idGenerator.nextId().toString());
        }
        List<BeanFieldDef> fields = columnsOf(entityDef, bean, null);
        String columns = fields.stream().map(BeanFieldDef::getColumnName).collect(Collectors.joining(", "));
        String marks = String.join(", ", Collections.nCopies(fields.size(), "?"));
        jdbcTemplate.update("INSERT INTO " + entityDef.getTableName() + " (" + columns + ") VALUES (" + marks + ")",
                fields.stream().map(field -> bean.get(field.getFieldName())).toArray());
    }

    public void batchAdd(String tableName, List<? extends Map<String, Object>> beans) {
        beans.forEach(bean -> add(tableName, bean));
    }

    /**
     * Puts the given values into every bean before it is added.
     */
    public void batchAdd(String tableName, ValueMap[] beans, Map<String, Object> values) {
        for (ValueMap bean : beans) {
            bean.putAll(values);
        }
        batchAdd(tableName, Arrays.asList(beans));
    }

    /**
     * The flag changes nothing here: every bean is added the same way.
     */
    public void batchAdd(String tableName, ValueMap[] beans, boolean flag) {
        batchAdd(tableName, Arrays.asList(beans));
    }

    public void update(String tableName, Map<String, Object> bean) {
        update(tableName, getEntityDef(tableName).getPrimaryKey().getFieldName(), bean);
    }

    /**
     * Sets the bean's column entries on the rows whose field equals the bean's value of it.
     */
    public void update(String tableName, String fieldName, Map<String, Object> bean) {
        BeanEntityDef entityDef = getEntityDef(tableName);
        List<BeanFieldDef> fields = columnsOf(entityDef, bean, fieldName);
        if (fields.isEmpty()) {
            return;
        }
        String set = fields.stream().map(field -> field.getColumnName() + " = ?").collect(Collectors.joining(", "));
        List<Object> values = fields.stream().map(field -> bean.get(field.getFieldName())).collect(Collectors.toList());
        values.add(bean.get(fieldName));
        jdbcTemplate.update("UPDATE " + entityDef.getTableName() + " SET " + set + " WHERE "
                + entityDef.getField(fieldName).getColumnName() + " = ?", values.toArray());
    }

    public void delete(String tableName, String[] ids) {
        delete(tableName, getEntityDef(tableName).getPrimaryKey().getFieldName(), ids);
    }

    public void delete(String tableName, String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            return;
        }
        BeanEntityDef entityDef = getEntityDef(tableName);
        jdbcTemplate.update("DELETE FROM " + entityDef.getTableName() + " WHERE " + entityDef.getField(fieldName).getColumnName()
                + " IN (" + String.join(", ", Collections.nCopies(values.length, "?")) + ")", (Object[]) values);
    }

    public void executeUpdate(QuerySupport update) {
        jdbcTemplate.update(update.getSql(), update.getValues().toArray());
    }

    private static List<BeanFieldDef> columnsOf(BeanEntityDef entityDef, Map<String, Object> bean, String exceptField) {
        return entityDef.getFieldList().stream()
                .filter(field -> bean.containsKey(field.getFieldName()) && !field.getFieldName().equals(exceptField))
                .collect(Collectors.toList());
    }
}
