/*
 * Carries the input for creating a menu. menuName, menuCode, pageUrl and openType are required in
 * effect: their getters throw a RuntimeException when null, so reading an incomplete request fails
 * at the first missing value. menuIcon and parentId return null freely, which lets a caller leave
 * the icon or the parent unset.
 */
package cn.nortalin.menu.web.model;

/**
 * 新增菜单的接口传入类
 */
public class AddModel {

    private String menuName;//菜单名字

    private String menuCode;//菜单代码

    private String pageUrl;//菜单URL

    private String menuIcon;//菜单图标

    private String openType;//菜单页面打开方式

    private String parentId;//父菜单ID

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
        if(pageUrl == null){
            throw new RuntimeException("pageUrl不能为null");
        }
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

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Unlike most getters in this class, this one has no null check, so a null parentId is passed
     * on as is.
     */
    public String getParentId() {

        return parentId;
    }
}
