/*
 * Carries a tenant code and a menu list for adding tenant menus; the getters throw rather than
 * return null, so reading an unset field fails.
 */
package cn.nortalin.tenantmenu.web.model;

import java.util.List;

/**
 * 添加租户菜单参数模型定义
 */

public class AddTenantMenuModel {

    private String tenantCode;
    private List<MenusData> menus;

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTenantCode() {
        // Throws if setTenantCode was never called or was given null; an empty string passes.
        if(this.tenantCode == null){
            throw new RuntimeException("tenantCode不能为null");
        }
        return this.tenantCode;
    }

    public void setMenus(List<MenusData> menus) {
        this.menus = menus;
    }

    public List<MenusData> getMenus() {
        // An empty list passes; only null throws.
        if(this.menus == null){
            throw new RuntimeException("menus不能为null");
        }
        return this.menus;
    }

}
