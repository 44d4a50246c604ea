/*
 * Builds a select over the resource operation table whose only filter compares the resource_id
 * column with the resourceId entry of the parameter map.
 */
package cn.nortalin.resource.domain.query;

import cn.nortalin.resource.domain.service.ResourceService;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ResourceOperateByResourceId implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef entityDef = depository.getEntityDef(ResourceService.TABLE_RESOURCE_OPERATE);

        SelectBuilder queryBuilder = new SelectBuilder(entityDef, paramMap);

        // Here resourceId is a key into the paramMap the builder was created with, not a literal
        // value.
        queryBuilder.where("resource_id", ConditionBuilder.ConditionType.EQUALS, "resourceId");

        return queryBuilder.build();
    }
}
