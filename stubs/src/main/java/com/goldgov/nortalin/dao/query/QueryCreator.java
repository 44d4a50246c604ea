// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.query;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;

import java.util.Map;

public interface QueryCreator {

    QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository);
}
