/*
 * Groups one menu resource, by id and name, with the array of MenuGroupResource links that assign
 * it to menu groups. Unlike the map-backed beans, it uses plain fields.
 */
package cn.nortalin.menugroup.domain.service.po;

public class MenuGroupResourceBatch {
    private String menuResId;
    private String menuResName;

    private MenuGroupResource[] groups;

    public MenuGroupResource[] getGroups() {
        return groups;
    }

    public void setGroups(MenuGroupResource[] groups) {
        this.groups = groups;
    }

    public String getMenuResId() {
        return menuResId;
    }

    public void setMenuResId(String menuResId) {
        this.menuResId = menuResId;
    }

    public String getMenuResName() {
        return menuResName;
    }

    /**
     * The parameter name differs from the field, but the method sets menuResName.
     */
    public void setMenuResName(String name) {
        this.menuResName = name;
    }
}
