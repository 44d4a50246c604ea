/*
 * Plain mutable holder for one resource group's id, name, code, type and sort number.
 */
package cn.nortalin.menugroup.domain.entity;

/**
 * A resource group; its fields are the keys of ResourceGroupBean.
 */
public class ResourceGroup {

    private String groupId;

    private String groupName;

    private String groupCode;

    /**
     * The tests add type 1 as "system" and type 2 as "custom" groups; each menu added afterwards
     * is bound to both kinds, while a group made through addMenuResGroup is not.
     */
    private Integer groupType;

    private Integer orderNum;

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

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
