/*
 * Publishes local events for changes to menus and menu resources. Each method passes an action
 * name from MenuEventConstant and the affected id or ids to the publishing base class. The
 * annotations describe each event's action name and parameter for the module's event
 * documentation.
 */
package cn.nortalin.menu.event;

import cn.nortalin.event.annotation.EventPublish;
import cn.nortalin.event.annotation.EventService;
import cn.nortalin.event.publisher.AbstractPublishEventService;
import cn.nortalin.servicedoc.annotations.EventField;
import cn.nortalin.servicedoc.annotations.EventOperation;
import cn.nortalin.servicedoc.annotations.EventParam;

@EventService(moduleName = MenuEventConstant.MODULE_NAME_ZH, moduleCode = MenuEventConstant.MODULE_CODE, eventClass = MenuEvent.class)
@EventPublish(type = EventPublish.Type.local)
public class MenuEventService extends AbstractPublishEventService {

    @EventOperation(value = "菜单增加后触发事件", eventClass = MenuEvent.class,
            actionName = MenuEventConstant.ADD_MENU_ACTION,since = "1.0.1")
    @EventParam(@EventField(name = "menuId", description = "菜单Id", type = String.class))
    public void addMenuAction(String menuId){
        // The single menu id becomes the event's data object.
        super.publishEvent(new MenuEvent(this, MenuEventConstant.ADD_MENU_ACTION, menuId));
    }

    @EventOperation(value = "菜单删除后触发事件", eventClass = MenuEvent.class,
            actionName = MenuEventConstant.DELETE_MENU_ACTION)
    @EventParam(@EventField(name = "menuIds", description = "菜单Id数组", type = String[].class))
    public void deleMenuAction(String[] menuIds){
        // The whole id array is sent as the data of one event, not as one event per id.
        super.publishEvent(new MenuEvent(this, MenuEventConstant.DELETE_MENU_ACTION, menuIds));
    }
    @EventOperation(value = "菜单下绑定资源删除后触发事件", eventClass = MenuEvent.class,
            actionName = MenuEventConstant.DELETE_MENU_RESOURCE_ACTION)
    @EventParam(@EventField(name = "menuResIds", description = "菜单资源Id数组", type = String[].class))
    public void deleMenuResourceAction(String[] menuResIds){
        // Unlike the two methods above, this one does not build a MenuEvent itself; it passes the
        // action name and ids to the base class's publishEvent overload.
        super.publishEvent(MenuEventConstant.DELETE_MENU_RESOURCE_ACTION, menuResIds);
    }



}
