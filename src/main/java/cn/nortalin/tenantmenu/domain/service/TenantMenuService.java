/*
 * Defines the tenant-to-menu operations: reading a tenant's menus as trees, replacing a tenant's
 * menu set, and removing links by tenant or by menu.
 */
package cn.nortalin.tenantmenu.domain.service;

import cn.nortalin.menu.domain.entity.Menu;

import com.goldgov.nortalin.module.apidata.builder.model.Tree;

import java.util.List;

public interface TenantMenuService {

    String TABLE_CODE = "platform_tenant_menu";

    /**
     * 根据租户编码获取租户菜单
     */
    List<Tree<Menu>> getTenantMenuByCode(String tenantCode);

    void addTenantMenu(String tenantCode,String... menuId);

    void deleteTenantMenu(String tenantCode);

    void deletetenantMenuByMenuId(String... menuId);
}
