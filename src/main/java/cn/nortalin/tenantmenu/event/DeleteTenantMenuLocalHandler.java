/*
 * Handles the menu module's DELETE_MENU_ACTION event. The doHandler override receives each
 * message, reads its payload as an array of menu ids, and hands the array to the tenant menu
 * service's delete-by-menu-id call.
 */
package cn.nortalin.tenantmenu.event;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.tenantmenu.domain.service.TenantMenuService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

@EventHandler(value = "删除租户菜单下的菜单",moduleCode = "menu",actionName = "DELETE_MENU_ACTION")
public class DeleteTenantMenuLocalHandler extends AbstractMessageObjectHandler {
    Log logger = LogFactory.getLog(DeleteTenantMenuLocalHandler.class);

    @Autowired
    private TenantMenuService tenantMenuService;

    @Override
    protected void doHandler(MessageObject messageObject) {
        logger.info("删除租户菜单下的菜单");
        // The payload must be a String[]; any other payload type makes this cast throw
        // ClassCastException before the service is reached.
        String[] menuIds = (String[])messageObject.getData();
        tenantMenuService.deletetenantMenuByMenuId(menuIds);
    }
}
