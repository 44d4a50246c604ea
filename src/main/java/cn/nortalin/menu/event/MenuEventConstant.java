/*
 * Chinese module name, module code and the action names under which the menu module's events are
 * published.
 */
package cn.nortalin.menu.event;

public class MenuEventConstant {
    public final static String MODULE_NAME_ZH = "菜单管理";
    public final static String MODULE_CODE = "menu";

    public final static String ADD_MENU_ACTION = "ADD_MENU_ACTION";
    public final static String DELETE_MENU_ACTION = "DELETE_MENU_ACTION";
    public final static String DELETE_MENU_RESOURCE_ACTION = "DELETE_MENU_RESOURCE_ACTION";
}
