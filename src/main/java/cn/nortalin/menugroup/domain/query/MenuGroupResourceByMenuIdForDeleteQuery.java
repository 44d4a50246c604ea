/*
 * Builds a select of PLATFORM_MENU_GROUP_RESOURCE rows that belong to one menu. It inner-joins the
 * group-resource table to PLATFORM_MENU_RESOURCE on menuResId and filters by the resource's
 * menu_id.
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
public class MenuGroupResourceByMenuIdForDeleteQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef menuGroupResDef = depository.getEntityDef("PLATFORM_MENU_GROUP_RESOURCE");
        BeanEntityDef menuResDef = depository.getEntityDef("PLATFORM_MENU_RESOURCE");

        SelectBuilder sqlBuilder = new SelectBuilder(paramMap);
        // No fields are bound explicitly here, so the selected columns are left to the builder.
        sqlBuilder.from("rg",menuGroupResDef)
                .innerJoinOn("mr",menuResDef,"menuResId")
                .where()
                .and("mr.menu_id", ConditionBuilder.ConditionType.EQUALS,"menuId",true);
        return sqlBuilder.build();
    }
}
