/*
 * Supplies the menu-table query for the QueryCreator contract. It looks up the entity definition
 * under MenuService.TABLE_MENU and filters by menu ids, a name substring and parent ids taken from
 * the parameter map. Rows are sorted by ORDER_NUM ascending.
 */
package cn.nortalin.menu.domain.query;

import cn.nortalin.menu.domain.service.MenuService;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MenuQuery implements QueryCreator {
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        BeanEntityDef entityDef = depository.getEntityDef(MenuService.TABLE_MENU);

        SelectBuilder selectBuilder = new SelectBuilder(entityDef,paramMap);
        // The third argument of each condition is the key in paramMap that holds its value, not a
        // literal; callers must use the keys menuIds, menuName and parentIds.
        selectBuilder.where()
                .and("MENU_ID", ConditionBuilder.ConditionType.IN,"menuIds")
                .and("MENU_NAME", ConditionBuilder.ConditionType.CONTAINS,"menuName")
                .and("PARENT_ID",ConditionBuilder.ConditionType.IN,"parentIds")
                .orderBy().asc("ORDER_NUM");
        return selectBuilder.build();
    }
}
