/*
 * Mutable holder pairing one menu id with the menu groups to save under it.
 */
package cn.nortalin.menugroup.domain.entity;

public class MenuGroupBatch {
    private String menuId;
    private MenuGroup[] menuGroups;

    /**
     * The accessors named ...Beans read and write the menuGroups field and hand back the same
     * array reference.
     */
    public MenuGroup[] getMenuGroupBeans() {
        return menuGroups;
    }

    public void setMenuGroupBeans(MenuGroup[] menuGroups) {
        this.menuGroups = menuGroups;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
