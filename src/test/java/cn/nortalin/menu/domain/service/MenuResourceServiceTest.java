/*
 * Tests MenuResourceService on menus added over HTTP: how repeated addBatchMenuRes calls replace a
 * menu's set of linked operates, editing and removing links, and finding menus, operates and a
 * combined tree from link ids.
 */
package cn.nortalin.menu.domain.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import cn.nortalin.ApiTestSupport;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menu.domain.service.po.MenuResourceBean;
import cn.nortalin.resource.domain.service.po.ResourceOperateBean;

import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.utils.TreeNodeUtils.Node;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MenuResourceServiceTest extends ApiTestSupport {

    @Autowired
    private MenuResourceService menuResourceService;

    @Test
    void operatesAreLinkedRenamedAndUnlinked() throws Exception {
        String m = addMenu("m");
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all", "tenantmenu-add"});
        // Read before relinking, to show that an operate listed again keeps its link id.
        String kept = menuResId(m, "tenantmenu-add");
        // resource-all is not listed again, so it is unlinked; tenantmenu-add keeps its row and
        // tenantmenu-list gets a new one.
        menuResourceService.addBatchMenuRes(m, new String[]{"tenantmenu-add", "tenantmenu-list"});
        // A new link takes its name from the operate; the list comes in the order shown, list
        // before add.
        assertThat(menuResourceService.listRes(m)).extracting(MenuResourceBean::getMenuResId, MenuResourceBean::getName)
                .containsExactly(tuple(menuResId(m, "tenantmenu-list"), "01-获取指定租户下的授权菜单"),
                        tuple(kept, "02-增加租户菜单"));

        // updateRes sets the link's code and name by link id; deleteRes below removes links by id.
        menuResourceService.updateRes(kept, "add2", "Add");
        menuResourceService.deleteRes(new String[]{menuResId(m, "tenantmenu-list")});
        assertThat(menuResourceService.listRes(m)).extracting(MenuResourceBean::getCode, MenuResourceBean::getName)
                .containsExactly(tuple("add2", "Add"));
    }

    @Test
    void linksToDisabledOperatesAreKeptOnceAndDroppedWhenUnlisted() throws Exception {
        String m = addMenu("m");
        String links = "SELECT OPERATE_ID FROM PLATFORM_MENU_RESOURCE WHERE MENU_ID = ?";
        menuResourceService.addBatchMenuRes(m, new String[]{"tenantmenu-list"});
        // Disables the linked operate straight in the table, behind the service.
        jdbc.update("UPDATE PLATFORM_RESOURCE_OPERATE SET IS_ENABLE = 0 WHERE OPERATE_ID = 'tenantmenu-list'");
        // Relinking the disabled operate neither duplicates nor drops its link.
        menuResourceService.addBatchMenuRes(m, new String[]{"tenantmenu-list"});
        assertThat(jdbc.queryForList(links, String.class, m)).containsExactly("tenantmenu-list");
        // A list without it does drop the disabled operate's link.
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all"});
        assertThat(jdbc.queryForList(links, String.class, m)).containsExactly("resource-all");
    }

    @Test
    void menusAndOperatesAreFoundByTheirLinks() throws Exception {
        String a = addMenu("a", "orderNum", "1");
        // a is top-level with order 1, b sits under a, and c is top-level with order 2.
        String b = addMenu("b", "parentId", a);
        String c = addMenu("c", "orderNum", "2");
        menuResourceService.addBatchMenuRes(b, new String[]{"resource-all", "tenantmenu-add"});
        menuResourceService.addBatchMenuRes(c, new String[]{"tenantmenu-list"});
        String[] links = {menuResId(b, "resource-all"), menuResId(b, "tenantmenu-add"), menuResId(c, "tenantmenu-list")};

        // The second argument limits the search to menus below a: c also has a listed link but
        // lies outside a, and a has none.
        assertThat(menuResourceService.listMenuByRes(links, a)).extracting(MenuBean::getMenuId).containsExactly(b);
        // Links grouped by the id of their menu: b's two and c's one.
        Map<String, List<MenuResourceBean>> byMenu = menuResourceService.listAllMenuRes(links);
        assertThat(byMenu.get(b)).hasSize(2);
        assertThat(byMenu.get(c)).extracting(MenuResourceBean::getMenuResId).containsExactly(links[2]);
        assertThat(menuResourceService.listOperates(new String[]{links[0]})).extracting(ResourceOperateBean::getOperatePath)
                .containsExactly("/resource/all");

        // Operates appear as child nodes under their menu, keyed by link id and marked isOperate
        // true, while menu nodes carry isOperate false.
        List<Node<ValueMap>> tree = menuResourceService.treeMenuRes();
        assertThat(tree).extracting(Node::getId).containsExactly(a, c);
        Node<ValueMap> menuB = tree.get(0).getChildren().get(0);
        assertThat(menuB.getData().get("isOperate")).isEqualTo(false);
        assertThat(menuB.getChildren()).extracting(Node::getId).containsExactlyInAnyOrder(links[0], links[1]);
        assertThat(menuB.getChildren()).allMatch(node -> Boolean.TRUE.equals(node.getData().get("isOperate")));
    }
}
