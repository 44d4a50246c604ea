/*
 * Builds a select of PLATFORM_MENU_GROUP_RESOURCE rows for a set of menu group ids. It inner-joins
 * the resource table to PLATFORM_MENU_GROUP on menuGroupId and filters the group side by the ids
 * passed under menuGroupId.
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
public class MenuGroupResourceByMenuGroupIdsQuery implements QueryCreator {
    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef menuGroupDef = depository.getEntityDef("PLATFORM_MENU_GROUP");
        BeanEntityDef menuGroupResourceDef = depository.getEntityDef("PLATFORM_MENU_GROUP_RESOURCE");
        SelectBuilder sqlBuilder = new SelectBuilder(paramMap);
        // Only the mgr fields are bound, so each result row is a group-resource record and no menu
        // group columns are returned.
        sqlBuilder.bindFields("mgr",menuGroupResourceDef.getFieldList());
        // The inner join drops any resource row whose menuGroupId has no matching menu group.
        sqlBuilder.from("mg",menuGroupDef)
                .innerJoinOn("mgr",menuGroupResourceDef,"menuGroupId")
                .where()
                .and("mg.menu_group_id", ConditionBuilder.ConditionType.IN,"menuGroupId",true);
        return sqlBuilder.build();
    }
}
