/*
 * Links one menu resource to one menu group. The link id, resource id and menu group id are kept
 * as ValueMap entries under the public key constants.
 */
package cn.nortalin.menugroup.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class MenuGroupResource extends ValueMap {

    public MenuGroupResource(){}

    /**
     * Entries in the given map become readable through the getters when they use the same key
     * strings.
     */
    public MenuGroupResource(Map<String,Object> map){
        super(map);
    }

    public static final String GROUP_RES_ID = "groupResId";
    public static final String MENU_RES_ID = "menuResId";
    public static final String MENU_GROUP_ID = "menuGroupId";

    public void setGroupResId(String groupResId){
        super.setValue(GROUP_RES_ID,groupResId);
    }

    public String getGroupResId(){
        return super.getValueAsString(GROUP_RES_ID);
    }

    public void setMenuResId(String menuResId){
        super.setValue(MENU_RES_ID,menuResId);
    }

    public String getMenuResId(){
        return super.getValueAsString(MENU_RES_ID);
    }

    public void setMenuGroupId(String menuGroupId){
        super.setValue(MENU_GROUP_ID,menuGroupId);
    }

    public String getMenuGroupId(){
        return super.getValueAsString(MENU_GROUP_ID);

    }
}
