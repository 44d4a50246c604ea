/*
 * Builds a select over PLATFORM_RESOURCE_GROUP driven by optional map keys. It can match one group
 * id and exclude another through noGroupId. It can also restrict the group type to a list or to a
 * single value, and match a group code. Results are sorted by order_num ascending.
 */
package cn.nortalin.menugroup.domain.query;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ResourceGroupQuery implements QueryCreator {
    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef entityDef = depository.getEntityDef("PLATFORM_RESOURCE_GROUP");
        SelectBuilder sqlBuilder = new SelectBuilder(entityDef,paramMap);
        // The conditions are joined with AND, so when groupTypes and groupType are both supplied,
        // a row must satisfy both of them.
        sqlBuilder.where()
                .and("group_id", ConditionBuilder.ConditionType.EQUALS,"groupId")
                .and("group_id", ConditionBuilder.ConditionType.NOT_EQUALS,"noGroupId")
                .and("group_type", ConditionBuilder.ConditionType.IN,"groupTypes")
                .and("group_type", ConditionBuilder.ConditionType.EQUALS,"groupType")
                .and("group_code", ConditionBuilder.ConditionType.EQUALS,"groupCode")
                .orderBy().asc("order_num");
        return sqlBuilder.build();
    }
}
