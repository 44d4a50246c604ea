/*
 * Typed map wrapper for a resource entry bound to a menu. Its setters and getters read and write
 * fixed keys through ValueMap, and the map constructor fills it from raw data.
 */
package cn.nortalin.menu.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class MenuResourceBean extends ValueMap {
    private static final String MENU_RES_ID = "menuResId";
    /**
     * Uses the same key string as MenuBean's menu id.
     */
    private static final String MENU_ID = "menuId";
    private static final String OPERATE_ID = "operateId";
    private static final String NAME = "name";
    private static final String CODE = "code";

    public MenuResourceBean() {
    }

    /**
     * Copies all entries of the given map as they are, so unknown keys are kept too.
     */
    public MenuResourceBean(Map<String, Object> valueMap) {
        super.putAll(valueMap);
    }

    public void setMenuResId(String menuResId){
        super.put(MENU_RES_ID,menuResId);
    }

    public String getMenuResId(){
        return super.getValueAsString(MENU_RES_ID);
    }

    public void setMenuId(String menuId){
        super.put(MENU_ID,menuId);
    }

    public String getMenuId(){
        return super.getValueAsString(MENU_ID);
    }

    public void setOperateId(String operateId){
        super.put(OPERATE_ID,operateId);
    }

    public String getOperateId(){
        return super.getValueAsString(OPERATE_ID);
    }

    public void setName(String name){
        super.put(NAME,name);
    }

    public String getName(){
        return super.getValueAsString(NAME);
    }

    public void setCode(String code){
        super.put(CODE,code);
    }

    public String getCode(){
        return super.getValueAsString(CODE);
    }

}
