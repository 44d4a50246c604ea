// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.sqlbuilder.template.update;

import com.goldgov.nortalin.dao.definition.BeanEntityDef;

/**
 * One assignment of an UPDATE's SET clause.
 */
public interface UpdateFragmentTemplate {

    String toSql(BeanEntityDef entityDef);
}
