/*
 * Pairs one menu id with the MenuGroupBean entries for that menu. The array is stored and returned
 * as the same reference, with no copy.
 */
package cn.nortalin.menugroup.domain.service.po;

public class MenuGroupBatchBean {
    private String menuId;
    private MenuGroupBean[] menuGroupBeans;

    public MenuGroupBean[] getMenuGroupBeans() {
        return menuGroupBeans;
    }

    public void setMenuGroupBeans(MenuGroupBean[] menuGroupBeans) {
        this.menuGroupBeans = menuGroupBeans;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
