/*
 * Holds the id of a newly added menu; reading it through getMenuId throws a RuntimeException while
 * it is still null.
 */
package cn.nortalin.menu.web.json.pack1;

public class AddResponse {
    
    private String menuId;

    public AddResponse(){}

    public AddResponse(String menuId){
        this.menuId = menuId;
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

}
