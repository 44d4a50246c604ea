/*
 * Adds, deletes and relinks menus through the services and checks the side effects on group
 * bindings, group resources and tenant grants: new menus are bound to groups of types 1 and 2,
 * deleted menus lose bindings and grants, and unlinked operates leave their groups.
 */
package cn.nortalin.menu.event;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.nortalin.ApiTestSupport;
import cn.nortalin.menu.domain.service.MenuResourceService;
import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menugroup.domain.service.MenuGroupService;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResource;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResourceBatch;
import cn.nortalin.tenantmenu.domain.service.TenantMenuService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The menu events' handlers, run by the service calls that fire the events.
 */
class MenuEventHandlersTest extends ApiTestSupport {

    @Autowired
    private MenuService menuService;

    @Autowired
    private MenuResourceService menuResourceService;

    @Autowired
    private MenuGroupService menuGroupService;

    @Autowired
    private TenantMenuService tenantMenuService;

    /**
     * Adds through MenuService directly rather than over HTTP, returning the new menu's id.
     */
    private String newMenu(String code) {
        MenuBean menu = new MenuBean();
        menu.setMenuName(code);
        menu.setMenuCode(code);
        return menuService.addMenu(menu);
    }

    private List<String> boundGroups(String menuId) {
        return menuGroupService.listMenuGroupByMenuIds(new String[]{menuId}).stream().map(MenuGroupBean::getGroupId).toList();
    }

    /**
     * The member carries only groupId, not a whole binding as in PublicCallsTest; the save still
     * records the row, as the last test checks.
     */
    private MenuGroupResourceBatch inGroup(String menuResId, String groupId) {
        MenuGroupResource member = new MenuGroupResource();
        member.setValue("groupId", groupId);
        MenuGroupResourceBatch batch = new MenuGroupResourceBatch();
        batch.setMenuResId(menuResId);
        batch.setGroups(new MenuGroupResource[]{member});
        return batch;
    }

    @Test
    void anAddedMenuIsBoundToEverySystemAndCustomGroup() throws Exception {
        // Groups exist before the menus, so binding happens when each menu is added.
        String system = addGroup("system", 1, 1);
        String custom = addGroup("custom", 2, 2);
        // A group made for menu "other" through addMenuResGroup, which the next new menu must not
        // get.
        ok(post("/menu/group/addMenuResGroup").param("menuId", newMenu("other")).param("groupName", "Own").param("groupCode", "own"));
        assertThat(boundGroups(newMenu("m"))).containsExactlyInAnyOrder(system, custom);
    }

    @Test
    void deletedMenusLoseTheirGroupBindingsAndTenantGrants() throws Exception {
        addGroup("system", 1, 1);
        String m = newMenu("m");
        String n = newMenu("n");
        // Grants both menus to t1 so the deletion of m can be seen to spare n's grant.
        tenantMenuService.addTenantMenu("t1", m, n);
        menuService.deleteMenu(new String[]{m});
        assertThat(boundGroups(m)).isEmpty();
        // n keeps its binding to the single system group.
        assertThat(boundGroups(n)).hasSize(1);
        assertThat(jdbc.queryForList("SELECT MENU_ID FROM platform_tenant_menu", String.class)).containsExactly(n);
    }

    @Test
    void anUnlinkedOperateLeavesItsGroups() throws Exception {
        String group = addGroup("g", 1, 1);
        String m = newMenu("m");
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all", "tenantmenu-add"});
        String kept = menuResId(m, "tenantmenu-add");
        menuGroupService.saveMenuGroupResource(m, new MenuGroupResourceBatch[]{inGroup(menuResId(m, "resource-all"), group), inGroup(kept, group)});
        // Relinking without resource-all removes that link's group row too, leaving only kept's.
        menuResourceService.addBatchMenuRes(m, new String[]{"tenantmenu-add"});
        assertThat(jdbc.queryForList("SELECT MENU_RES_ID FROM PLATFORM_MENU_GROUP_RESOURCE", String.class)).containsExactly(kept);
    }
}
