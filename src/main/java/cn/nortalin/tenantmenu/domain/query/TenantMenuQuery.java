/*
 * Builds the select over the platform_tenant_menu entity for tenant-menu lookups, applying the
 * tenant code and menu id filters given in paramMap. TenantMenuServiceImpl obtains it through
 * getQuery with a map holding tenantCode.
 */
package cn.nortalin.tenantmenu.domain.query;

import cn.nortalin.tenantmenu.domain.service.TenantMenuService;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TenantMenuQuery implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
        // The entity definition is looked up by the table code declared on TenantMenuService, the
        // same constant the service uses for its writes.
        BeanEntityDef beanEntityDef = beanDefDepository.getEntityDef(TenantMenuService.TABLE_CODE);
        SelectBuilder selectBuilder = new SelectBuilder(beanEntityDef, paramMap);
        // Each condition is bound to a parameter name: tenantCode filters tenant_code with
        // EQUALS, and menuIds filters menu_id with IN.
        selectBuilder.where()
                .and("tenant_code", ConditionBuilder.ConditionType.EQUALS,"tenantCode")
                .and("menu_id", ConditionBuilder.ConditionType.IN,"menuIds");
        return selectBuilder.build();
    }
}
