/*
 * Gives a newly added menu a link to each existing resource group when a menu-add event arrives.
 * It reads the resource groups through the application service and builds one MenuGroup per group,
 * all for the event's menu id. It then saves them together as one MenuGroupBatch. Nothing is
 * written when no resource groups are returned.
 */
package cn.nortalin.menugroup.event;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.menugroup.application.MenuGroupApplicationServcie;
import cn.nortalin.menugroup.domain.entity.MenuGroup;
import cn.nortalin.menugroup.domain.entity.MenuGroupBatch;
import cn.nortalin.menugroup.domain.entity.ResourceGroup;

import com.goldgov.nortalin.dao.id.IdGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 菜单新增后，将已有的资源分组赋权
 *
 */
@EventHandler(value = "新增菜单分组",
        moduleCode = "menu",
        actionName = "ADD_MENU_ACTION")
public class AddMenuGroupLocalHandler extends AbstractMessageObjectHandler {

    Log logger = LogFactory.getLog(AddMenuGroupLocalHandler.class);

    @Autowired
    private MenuGroupApplicationServcie menuGroupApplicationServcie;

    @Autowired
    private IdGenerator idGenerator;

    @Override
    protected void doHandler(MessageObject messageObject) {
        logger.info("新增菜单分组");

        // A null condition is passed here, and each group returned becomes one link for the new
        // menu, so three groups give three MenuGroup rows.
        List<ResourceGroup> resourceGroupBeans = menuGroupApplicationServcie.listResourceGroup(null);
        List<MenuGroup> menuGroupBeans = new ArrayList<>();
        for (ResourceGroup resourceGroupBean : resourceGroupBeans) {
            MenuGroup menuGroupBean = new MenuGroup();
            // Each link gets its own id from the generator, converted to a string, while menuId is
            // the same on every row.
            menuGroupBean.setMenuGroupId(idGenerator.nextId().toString());
            // The event payload must be the single menu id as a String; any other payload type
            // throws ClassCastException at this cast.
            menuGroupBean.setMenuId((String) messageObject.getData());
            menuGroupBean.setGroupId(resourceGroupBean.getGroupId());

            menuGroupBeans.add(menuGroupBean);
        }

        // With no resource groups the list stays empty, and this guard skips saveMenuGroup
        // entirely rather than saving an empty batch.
        if(!menuGroupBeans.isEmpty()){
            MenuGroupBatch menuGroupBatchsBean = new MenuGroupBatch();
            // The batch carries the menu id as well as the links, so the service receives the menu
            // once at batch level.
            menuGroupBatchsBean.setMenuId((String) messageObject.getData());
            menuGroupBatchsBean.setMenuGroupBeans(menuGroupBeans.toArray(new MenuGroup[0]));

            menuGroupApplicationServcie.saveMenuGroup(menuGroupBatchsBean);
        }

    }

}
