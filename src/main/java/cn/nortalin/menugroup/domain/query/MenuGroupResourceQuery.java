/*
 * Lists every PLATFORM_MENU_RESOURCE of one menu together with its group assignment. Each resource
 * row is left-joined to its PLATFORM_MENU_GROUP_RESOURCE record on menuResId, then to
 * PLATFORM_MENU_GROUP on menuGroupId. The result is ordered by the group-resource id.
 */
package cn.nortalin.menugroup.domain.query;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.utils.BeanDefUtils;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MenuGroupResourceQuery implements QueryCreator {
    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef menuGroupResourceDef = depository.getEntityDef("PLATFORM_MENU_GROUP_RESOURCE");

        BeanEntityDef menuResourceDef = depository.getEntityDef("PLATFORM_MENU_RESOURCE");
        BeanEntityDef menuGroupDef = depository.getEntityDef("PLATFORM_MENU_GROUP");
        SelectBuilder sqlBuilder = new SelectBuilder(paramMap);
        // The gr binding leaves out menuResId because r already supplies it. From mg only groupId
        // is taken, so each row is a resource plus its assignment and group id.
        sqlBuilder.bindFields("r",menuResourceDef.getFieldList())
                .bindFields("gr", BeanDefUtils.excludeField(menuGroupResourceDef.getFieldList(),new String[]{"menuResId"}))
                .bindFields("mg", BeanDefUtils.includeField(menuGroupDef.getFieldList(),new String[]{"groupId"}));
        // Left joins keep resources with no group assignment; their gr and mg columns come back as
        // SQL NULL. The order by gr.menu_res_id therefore also sorts those unassigned rows by a
        // NULL key.
        sqlBuilder.from("r",menuResourceDef)
                .leftJoinOn("gr",menuGroupResourceDef,"menuResId")
                .leftJoinOn("mg",menuGroupDef,"menuGroupId")
                .where()
                .and("r.menu_id", ConditionBuilder.ConditionType.EQUALS,"menuId",true)
                .orderBy()
                .asc("gr.menu_res_id");
        return sqlBuilder.build();
    }
}
