/*
 * Plain mutable holder for one binding between a menu and a resource group, carrying the group's
 * name and code beside the ids.
 */
package cn.nortalin.menugroup.domain.entity;

/**
 * A menu bound to a resource group; its fields are the keys of MenuGroupBean.
 */
public class MenuGroup {

    /**
     * Id of the binding itself, distinct from menuId and groupId; menu resources are assigned to
     * groups, and looked up again, by this id.
     */
    private String menuGroupId;

    private String menuId;

    private String groupId;

    private String groupName;

    private String groupCode;

    public String getMenuGroupId() {
        return menuGroupId;
    }

    public void setMenuGroupId(String menuGroupId) {
        this.menuGroupId = menuGroupId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
