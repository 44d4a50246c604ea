/*
 * Builds a select over the PLATFORM_MENU_GROUP entity. The query filters on a list of menu ids
 * and, when both keys are supplied, on one exact menu and group pair. Rows are sorted by menu id.
 */
package cn.nortalin.menugroup.domain.query;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectConditionBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MenuGroupQuery implements QueryCreator {
    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef menuGroupEntityDef = depository.getEntityDef("PLATFORM_MENU_GROUP");
        SelectBuilder sqlBuilder = new SelectBuilder(menuGroupEntityDef,paramMap);

        SelectConditionBuilder whereBuilder = sqlBuilder.where();
        // The menu_id and group_id equality filters are added together only when both keys are
        // present in the map; a map with just one of them adds neither.
        if(paramMap.containsKey("menuId") && paramMap.containsKey("groupId")){
            whereBuilder.and("menu_id", ConditionBuilder.ConditionType.EQUALS, "menuId")
                    .and("group_id", ConditionBuilder.ConditionType.EQUALS, "groupId");
        }
        // The IN filter on menuIds is added on every call, after any pair filter.
        whereBuilder.and("menu_id", ConditionBuilder.ConditionType.IN, "menuIds");
        // Ascending menu_id order keeps rows for the same menu adjacent.
        whereBuilder.orderBy().asc("menu_id");
        return sqlBuilder.build();
    }
}
