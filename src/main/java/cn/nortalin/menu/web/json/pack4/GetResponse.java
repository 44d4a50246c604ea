/*
 * Carries one menu's fields, filled by property copying from a MenuBean through the no-argument
 * constructor and setters, or all at once through the eight-argument constructor. menuId, menuName
 * and menuCode are treated as required: their getters throw a RuntimeException when the value is
 * null, while the setters accept null without complaint.
 */
package cn.nortalin.menu.web.json.pack4;

public class GetResponse {
    
    private String menuId;
    
    private String parentId;
    
    private String menuName;
    
    private String menuCode;
    
    private String pageUrl;
    
    private String menuIcon;
    
    private String openType;
    
    private Integer orderNum;

    public GetResponse(){}

    /**
     * Argument order is id, parent id, name, code, page URL, icon, open type, order number;
     * swapping two String arguments compiles but misplaces values.
     */
    public GetResponse(String menuId,String parentId,String menuName,String menuCode,String pageUrl,String menuIcon,String openType,Integer orderNum){
        this.menuId = menuId;
        this.parentId = parentId;
        this.menuName = menuName;
        this.menuCode = menuCode;
        this.pageUrl = pageUrl;
        this.menuIcon = menuIcon;
        this.openType = openType;
        this.orderNum = orderNum;
    }

    public void setMenuId(String menuId){
        this.menuId = menuId;
    }

    public String getMenuId(){
        if(menuId == null){
            throw new RuntimeException("menuId不能为null");
        }
        return menuId;
    }

    public void setParentId(String parentId){
        this.parentId = parentId;
    }

    /**
     * parentId, pageUrl, menuIcon, openType and orderNum are optional and returned as stored, null
     * included.
     */
    public String getParentId(){
        return parentId;
    }

    public void setMenuName(String menuName){
        this.menuName = menuName;
    }

    public String getMenuName(){
        if(menuName == null){
            throw new RuntimeException("menuName不能为null");
        }
        return menuName;
    }

    public void setMenuCode(String menuCode){
        this.menuCode = menuCode;
    }

    public String getMenuCode(){
        if(menuCode == null){
            throw new RuntimeException("menuCode不能为null");
        }
        return menuCode;
    }

    public void setPageUrl(String pageUrl){
        this.pageUrl = pageUrl;
    }

    public String getPageUrl(){
        return pageUrl;
    }

    public void setMenuIcon(String menuIcon){
        this.menuIcon = menuIcon;
    }

    public String getMenuIcon(){
        return menuIcon;
    }

    public void setOpenType(String openType){
        this.openType = openType;
    }

    public String getOpenType(){
        return openType;
    }

    public void setOrderNum(Integer orderNum){
        this.orderNum = orderNum;
    }

    public Integer getOrderNum(){
        return orderNum;
    }

}
