/*
 * Holds a menu-to-group assignment as entries of the inherited ValueMap. Each accessor writes with
 * setValue or reads with getValueAsString under a fixed string key, so the same bean can also be
 * built from an existing Map.
 */
package cn.nortalin.menugroup.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class MenuGroupBean extends ValueMap {

    public MenuGroupBean(){}

    /**
     * Builds the bean from an existing key-value map, so entries stored under keys such as
     * "menuId" are read back by the getters.
     */
    public MenuGroupBean(Map<String,Object> map){
        super(map);
    }

    public static final String MENU_GROUP_ID = "menuGroupId";
    public static final String MENU_ID = "menuId";
    public static final String GROUP_ID = "groupId";
    /**
     * These keys are private, so code outside the class reaches groupName and groupCode only
     * through the accessors or the literal strings.
     */
    private static final String GROUP_NAME = "groupName";
    private static final String GROUP_CODE = "groupCode";

    public void setMenuGroupId(String menuGroupId){
        super.setValue(MENU_GROUP_ID,menuGroupId);
    }

    public String getMenuGroupId(){
        return super.getValueAsString(MENU_GROUP_ID);
    }

    public void setMenuId(String menuId){
        super.setValue(MENU_ID,menuId);
    }

    public String getMenuId(){
        return super.getValueAsString(MENU_ID);
    }

    public void setGroupId(String groupId){
        super.setValue(GROUP_ID,groupId);
    }

    public String getGroupId(){
        return super.getValueAsString(GROUP_ID);
    }

    public void setGroupName(String groupName){
        super.setValue(GROUP_NAME,groupName);
    }

    public String getGroupName(){
        return super.getValueAsString(GROUP_NAME);

    }
    public void setGroupCode(String groupCode){
        super.setValue(GROUP_CODE,groupCode);
    }

    public String getGroupCode(){
        return super.getValueAsString(GROUP_CODE);

    }
}
