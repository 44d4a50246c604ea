/*
 * Builds a select of PLATFORM_MENU_GROUP_RESOURCE rows whose owning menu group has a given group
 * id. It joins through PLATFORM_MENU_GROUP on menuGroupId.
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
public class MenuGroupResourceForDeleteQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef menuGroupDef = depository.getEntityDef("PLATFORM_MENU_GROUP");
        BeanEntityDef menuGroupResDef = depository.getEntityDef("PLATFORM_MENU_GROUP_RESOURCE");

        SelectBuilder sqlBuilder = new SelectBuilder(paramMap);
        // Binding only the b fields makes each row a group-resource record; a is used for the join
        // and the filter.
        sqlBuilder.bindFields("b",menuGroupResDef.getFieldList());
        // The inner join drops group-resource rows that have no menu group. The filter compares
        // a.group_id with the groupId parameter.
        sqlBuilder.from("a",menuGroupDef)
                .innerJoinOn("b",menuGroupResDef,"menuGroupId")
                .where()
                .and("a.group_id", ConditionBuilder.ConditionType.EQUALS,"groupId");
        return sqlBuilder.build();
    }
}
