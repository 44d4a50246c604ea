/*
 * Holds one menu row for the list endpoint as a plain bean. It is either built empty and filled by
 * setters, or built in one call with the all-field constructor, and then read back through
 * getters. Most getters return whatever was stored, null included. getMenuName and getMenuCode
 * instead throw a RuntimeException when their field is null, so those two values must be set
 * before anything reads the object.
 */
package cn.nortalin.menu.web.json.pack5;

/**
 * 菜单列表功能接口返回类
 */
public class ListResponse {

    private String menuId;//菜单ID

    private String parentId;//父菜单ID

    private String menuName;//菜单名字

    private String menuCode;//菜单代码

    private String pageUrl;//菜单对应页面URL

    private String menuIcon;//菜单图标

    private String openType;//菜单页面打开方式

    /**
     * orderNum is an Integer rather than an int, so it can stay null when a row has no position; a
     * caller that unboxes it must check for null first.
     */
    private Integer orderNum;//同级菜单显示顺序


    public ListResponse() {
    }

    /**
     * Arguments follow field order, with parentId second and before menuName; all but the last are
     * Strings, so a swap still compiles.
     */
    public ListResponse(String menuId, String parentId, String menuName, String menuCode, String pageUrl, String menuIcon, String openType,Integer orderNum) {
        this.menuId = menuId;
        this.parentId = parentId;
        this.menuName = menuName;
        this.menuCode = menuCode;
        this.pageUrl = pageUrl;
        this.menuIcon = menuIcon;
        this.openType = openType;
        this.orderNum = orderNum;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuName() {
        if(menuName == null){
            throw new RuntimeException("menuName不能为null");
        }
        return menuName;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuCode() {
        if(menuCode == null){
            throw new RuntimeException("menuCode不能为null");
        }
        return menuCode;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }
}
