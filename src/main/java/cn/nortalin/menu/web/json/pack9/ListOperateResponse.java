/*
 * Describes one resource attached to a menu, linking a menuResId with its menuId and operateId
 * plus a name and a code. Every getter throws a RuntimeException when its field is null. All five
 * values must therefore be set, through the constructor or the setters, before any of them is
 * read.
 */
package cn.nortalin.menu.web.json.pack9;

/**
 * 获取某菜单下所有菜单资源列表功能的接口返回类
 */
public class ListOperateResponse {

    private String menuResId;//菜单资源ID

    private String menuId;//菜单ID

    private String operateId;//菜单资源ID

    private String name;//菜单资源名字

    private String code;//菜单资源代码

    /**
     * Leaves every field null, so each getter throws until its setter has run.
     */
    public ListOperateResponse() {
    }

    /**
     * Takes five Strings in field order; a swap among the three ids compiles, and nothing here
     * compares them.
     */
    public ListOperateResponse(String menuResId, String menuId, String operateId, String name, String code) {
        this.menuResId = menuResId;
        this.menuId = menuId;
        this.operateId = operateId;
        this.name = name;
        this.code = code;
    }

    public void setMenuResId(String menuResId) {
        this.menuResId = menuResId;
    }

    public String getMenuResId() {
        if(menuResId == null){
            throw new RuntimeException("menuResId不能为null");
        }
        return menuResId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuId() {
        if(menuId == null){
            throw new RuntimeException("menuId不能为null");
        }
        return menuId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public String getOperateId() {
        if(operateId == null){
            throw new RuntimeException("operateId不能为null");
        }
        return operateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        if(name == null){
            throw new RuntimeException("name不能为null");
        }
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        if(code == null){
            throw new RuntimeException("code不能为null");
        }
        return code;
    }
}
