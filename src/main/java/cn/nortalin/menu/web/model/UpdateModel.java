/*
 * Carries the changes for one existing menu, identified by menuId. Only menuId, menuName and
 * openType are enforced, through getters that throw a RuntimeException when null. parentId,
 * menuCode, pageUrl and menuIcon may be null when read. No constructor is declared, so the default
 * one leaves every field null until the setters run.
 */
package cn.nortalin.menu.web.model;

/**
 * 修改某菜单信息的接口传入类
 */
public class UpdateModel {

    private String menuId;//菜单ID

    private String parentId;//父菜单ID

    private String menuName;//菜单名字

    private String menuCode;//菜单代码

    private String pageUrl;//菜单URL

    private String menuIcon;//菜单图标

    private String openType;//菜单页面打开方式


    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuId() {
        if(menuId == null){
            throw new RuntimeException("menuId不能为null");
        }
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

    /**
     * Unlike in AddModel, menuCode and pageUrl have no null check here, so an update may omit
     * them; what a null means is left to the caller.
     */
    public String getMenuCode() {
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
        if(openType == null){
            throw new RuntimeException("openType不能为null");
        }
        return openType;
    }
}
