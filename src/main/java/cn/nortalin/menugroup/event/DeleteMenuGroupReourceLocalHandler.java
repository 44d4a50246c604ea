/*
 * Removes menu-group resource records when a menu-resource delete event arrives, by passing the
 * event's id array straight to the application service.
 */
package cn.nortalin.menugroup.event;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.menugroup.application.MenuGroupApplicationServcie;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 删除菜单操作事件
 * 同步删除菜单分组资源信息
 *
 */
@EventHandler(value = "删除菜单分组资源",
        moduleCode = "menu",
        actionName = "DELETE_MENU_RESOURCE_ACTION")
public class DeleteMenuGroupReourceLocalHandler extends AbstractMessageObjectHandler {
    Log logger = LogFactory.getLog(DeleteMenuGroupReourceLocalHandler.class);

    @Autowired
    private MenuGroupApplicationServcie menuGroupApplicationServcie;

    @Override
    protected void doHandler(MessageObject messageObject) {
        logger.info("解除菜单资源绑定操作，同步删除菜单分组资源");

        // The payload must be a String array and is handed over unchanged; unlike the menu-delete
        // handler, there is no lookup and no empty check first.
        String[] data = (String[]) messageObject.getData();
        menuGroupApplicationServcie.deleteMenuGroupResource(data);
    }
}
