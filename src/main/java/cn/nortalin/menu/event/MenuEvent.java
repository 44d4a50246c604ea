/*
 * Local event that carries an action name and its data object and reports the menu module code as
 * its module.
 */
package cn.nortalin.menu.event;

import cn.nortalin.event.annotation.EventPublish;
import cn.nortalin.event.publisher.ObjectEvent;

@EventPublish(type = EventPublish.Type.local)
public class MenuEvent extends ObjectEvent {
    @Override
    public String getModuleName() {
        return MenuEventConstant.MODULE_CODE;
    }

    public MenuEvent(Object source, String actionName, Object dataObject) {
        super(source, actionName, dataObject);
    }
}
