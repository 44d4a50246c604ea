/*
 * Builds a select that inner-joins the resource table to its operation rows on resourceId. It
 * returns the operation columns plus the resource columns, filters on values from the parameter
 * map, and sorts by resource name in ascending order.
 */
package cn.nortalin.resource.domain.query;

import cn.nortalin.resource.domain.service.ResourceService;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.utils.BeanDefUtils;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ResourceQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {

        SelectBuilder selectBuilder = new SelectBuilder(paramMap);
        // The resource's resourceId field is excluded from the res columns because the join makes
        // it equal to the ro column of the same name, so it is selected only once.
        selectBuilder.bindFields("ro",depository.getEntityDef(ResourceService.TABLE_RESOURCE_OPERATE).getFieldList())
                .bindFields("res", BeanDefUtils.excludeField(depository.getFieldDefList(ResourceService.TABLE_RESOURCE),"resourceId"));

        selectBuilder
                .from("res",depository.getEntityDef(ResourceService.TABLE_RESOURCE))
                .innerJoinOn("ro",depository.getEntityDef(ResourceService.TABLE_RESOURCE_OPERATE),"resourceId")
                .where()
                .and("ro.IS_ENABLE", ConditionBuilder.ConditionType.EQUALS,"${1}")
                .and("res.resource_code", ConditionBuilder.ConditionType.EQUALS,"code")
                .and("res.md5", ConditionBuilder.ConditionType.EQUALS,"md5")
                .and("ro.resource_id", ConditionBuilder.ConditionType.EQUALS,"resourceId")
                .orderBy().asc("res.RESOURCE_NAME");

        return selectBuilder.build();
    }
}
