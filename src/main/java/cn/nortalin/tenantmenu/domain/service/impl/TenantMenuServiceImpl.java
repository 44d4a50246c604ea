/*
 * Stores which menus each tenant may use in platform_tenant_menu and turns a tenant's stored menu
 * ids into menu trees. Reads go through TenantMenuQuery and MenuApplicationService; writes use the
 * DefaultService delete and batchAdd helpers on the same table.
 */
package cn.nortalin.tenantmenu.domain.service.impl;

import cn.nortalin.menu.application.MenuApplicationService;
import cn.nortalin.menu.domain.entity.Menu;
import cn.nortalin.tenantmenu.domain.query.TenantMenuQuery;
import cn.nortalin.tenantmenu.domain.service.TenantMenuBean;
import cn.nortalin.tenantmenu.domain.service.TenantMenuService;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.service.DefaultService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class TenantMenuServiceImpl extends DefaultService implements TenantMenuService {

    @Autowired
    private MenuApplicationService menuApplicationService;

    @Override
    public List<Tree<Menu>> getTenantMenuByCode(String tenantCode) {
        Map<String, Object> param = ParamMap.create().set(TenantMenuBean.TENANT_CODE, tenantCode).toMap();
        QuerySupport query = super.getQuery(TenantMenuQuery.class, param);
        List<TenantMenuBean> tenantMenuBeans = super.listForBean(query, TenantMenuBean::new);
        List<String> tenantMenuIds = tenantMenuBeans.stream().map(item -> item.getMenuId()).collect(Collectors.toList());
        return menuApplicationService.getMultipleTree(tenantMenuIds);
    }

    @Override
    public void addTenantMenu(String tenantCode, String... menuIds) {
        deleteTenantMenu(tenantCode);
        List<String> menuIdList = (List<String>) CollectionUtils.arrayToList(menuIds);
        if(!CollectionUtils.isEmpty(menuIdList)){
            ArrayList<TenantMenuBean> tenantMenuBeanArray = new ArrayList<>(menuIdList.size());

            for(String menuId:menuIdList){
                TenantMenuBean tenantMenuBean = new TenantMenuBean();
                tenantMenuBean.setMenuId(menuId);
                tenantMenuBean.setTenantCode(tenantCode);
                tenantMenuBeanArray.add(tenantMenuBean);
            }

            super.batchAdd(TABLE_CODE,tenantMenuBeanArray.toArray(new TenantMenuBean[0]),true);
        }
    }

    @Override
    public void deleteTenantMenu(String tenantCode) {
        super.delete(TABLE_CODE,TenantMenuBean.TENANT_CODE,new String[]{tenantCode});
    }

    @Override
    public void deletetenantMenuByMenuId(String... menuIds) {
        super.delete(TABLE_CODE,TenantMenuBean.MENU_ID,menuIds);
    }
}
