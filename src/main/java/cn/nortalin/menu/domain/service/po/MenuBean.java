/*
 * Typed view over a string-keyed map that holds one menu record. Each setter stores its argument
 * under a fixed key, and each getter reads it back through the ValueMap conversion helpers. The
 * object can therefore be filled from a raw map and still be passed on as a map.
 */
package cn.nortalin.menu.domain.service.po;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class MenuBean extends ValueMap {
    /**
     * Map keys for the menu fields; they are private, so callers go through the typed accessors.
     */
    private static final String MENU_ID = "menuId";
    private static final String PARENT_ID = "parentId";
    private static final String MENU_NAME = "menuName";
    private static final String MENU_CODE = "menuCode";
    private static final String PAGE_URL = "pageUrl";
    private static final String MENU_ICON = "menuIcon";
    private static final String OPEN_TYPE = "openType";
    private static final String ORDER_NUM = "orderNum";

    /**
     * Only this key is public, so other code can read or write the data path by its key.
     */
    public static final String DATA_PATH = "dataPath";
    public MenuBean() {
    }

    /**
     * Copies every entry of the given map, including keys that have no accessor here.
     */
    public MenuBean(Map<String, Object> valueMap) {
        super.putAll(valueMap);
    }

    public void setMenuId(String menuId){
        super.put(MENU_ID,menuId);
    }

    public String getMenuId(){
        return super.getValueAsString(MENU_ID);
    }

    public void setParentId(String parentId){
        super.put(PARENT_ID,parentId);
    }

    public String getParentId(){
        return super.getValueAsString(PARENT_ID);
    }

    public void setMenuName(String menuName){
        super.put(MENU_NAME,menuName);
    }

    public String getMenuName(){
        return super.getValueAsString(MENU_NAME);
    }

    public void setMenuCode(String menuCode){
        super.put(MENU_CODE,menuCode);
    }

    public String getMenuCode(){
        return super.getValueAsString(MENU_CODE);
    }

    public void setPageUrl(String pageUrl){
        super.put(PAGE_URL,pageUrl);
    }

    public String getPageUrl(){
        return super.getValueAsString(PAGE_URL);
    }

    public void setMenuIcon(String menuIcon){
        super.put(MENU_ICON,menuIcon);
    }

    public String getMenuIcon(){
        return super.getValueAsString(MENU_ICON);
    }

    public void setOpenType(String openType){
        super.put(OPEN_TYPE,openType);
    }

    public String getOpenType(){
        return super.getValueAsString(OPEN_TYPE);
    }

    /**
     * The order number is stored as an Integer, and getOrderNum reads it back through
     * getValueAsInteger.
     */
    public void setOrderNum(Integer orderNum){
        super.put(ORDER_NUM,orderNum);
    }

    public Integer getOrderNum(){
        return super.getValueAsInteger(ORDER_NUM);
    }

    public void setDataPath(String dataPath){
        // Unlike the other setters, the data path is written through setValue rather than put.
        super.setValue(DATA_PATH,dataPath);
    }

    public String getDataPath(){
        return super.getValueAsString(DATA_PATH);
    }
}
