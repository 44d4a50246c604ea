/*
 * Removes a deleted menu's links to resource groups when a menu-delete event arrives. It first
 * looks up the existing links for the event's menu ids. It then deletes those links by their own
 * ids in one call.
 */
package cn.nortalin.menugroup.event;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.menugroup.application.MenuGroupApplicationServcie;
import cn.nortalin.menugroup.domain.entity.MenuGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 菜单删除事件
 * 同步删除菜单分组聚合及菜单分组操作信息
 *
 */
@EventHandler(value = "删除菜单分组下的操作",
        moduleCode = "menu",
        actionName = "DELETE_MENU_ACTION")
public class DeleteMenuGroupLocalHandler extends AbstractMessageObjectHandler {

    Log logger = LogFactory.getLog(DeleteMenuGroupLocalHandler.class);

    @Autowired
    private MenuGroupApplicationServcie menuGroupApplicationServcie;


    @Override
    protected void doHandler(MessageObject messageObject) {
        logger.info("删除菜单分组及菜单分组下的操作");

        // Unlike the add handler, this event's payload is an array of menu ids, so one delete
        // event can cover several menus; a single String payload would fail this cast.
        String[] menuIds = (String[]) messageObject.getData();
        // Looks up the links for all the given menus in one query, so the delete below sees every
        // link at once.
        List<MenuGroup> menuGroupBeans = menuGroupApplicationServcie.listMenuGroupByMenuIds(menuIds);
        // If none of the menus has links, no delete call is made.
        if(!menuGroupBeans.isEmpty()){
            // The links' own menu-group ids are passed to deleteMenuGroup, which deletes by them.
            List<String> menuGroupIds = menuGroupBeans.stream().map(item -> item.getMenuGroupId()).collect(Collectors.toList());

            menuGroupApplicationServcie.deleteMenuGroup(menuGroupIds.toArray(new String[0]));
        }
    }
}
