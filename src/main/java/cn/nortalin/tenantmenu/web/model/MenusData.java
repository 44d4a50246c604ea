package cn.nortalin.tenantmenu.web.model;

/**
 * One menu granted to a tenant.
 */
public class MenusData {

    /**
     * The menu's id is the only thing a grant carries.
     */
    private String menuId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
