/*
 * Tests MenuService listing, path and tree calls on a small menu tree, and the renumbering of
 * sibling order.
 */
package cn.nortalin.menu.domain.service;

import static org.assertj.core.api.Assertions.assertThat;

import cn.nortalin.ApiTestSupport;
import cn.nortalin.menu.domain.service.po.MenuBean;

import com.goldgov.nortalin.utils.TreeNodeUtils.Node;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MenuServiceTest extends ApiTestSupport {

    @Autowired
    private MenuService menuService;

    @Test
    void menusAreListedByParentNameAndPath() throws Exception {
        String a = addMenu("a", "orderNum", "1");
        String b = addMenu("b", "parentId", a);
        String c = addMenu("c", "parentId", b);
        String d = addMenu("d", "orderNum", "2");

        // The third argument filters by parent id, so "-1" gives the top-level menus a and d in
        // orderNum order.
        assertThat(menuService.listMenu(null, null, new String[]{"-1"})).extracting(MenuBean::getMenuId).containsExactly(a, d);
        assertThat(menuService.listMenu(new String[]{a, b, c}, "C", null)).extracting(MenuBean::getMenuId).containsExactly(c);
        // c's path includes its ancestors b and a and the root entry "-1".
        assertThat(menuService.listPathMenus(new String[]{c})).extracting(MenuBean::getMenuId).containsExactlyInAnyOrder("-1", a, b, c);

        List<Node<MenuBean>> path = menuService.treeMenu(new String[]{c});
        assertThat(path).extracting(Node::getId).containsExactly(a);
        assertThat(path.get(0).getChildren().get(0).getChildren()).extracting(Node::getId).containsExactly(c);
        // An empty id array gives null rather than an empty list.
        assertThat(menuService.treeMenu(new String[0])).isNull();
        assertThat(menuService.treeMenu("any")).extracting(Node::getId).containsExactly(a, d);
    }

    @Test
    void updateOrderRenumbersFromTheMenuOn() throws Exception {
        String a = addMenu("a", "orderNum", "5");
        String b = addMenu("b", "orderNum", "6");
        String d = addMenu("d", "orderNum", "7");
        // Menus from b's position in the array onward get that 1-based position: b at index 1
        // becomes 2 and a becomes 3, while d, before b, keeps 7.
        menuService.updateOrder(b, new String[]{d, b, a});
        assertThat(menuService.getMenusByParentId(null)).extracting(row -> row.get("menuId") + ":" + row.get("orderNum"))
                .containsExactly(b + ":2", a + ":3", d + ":7");
    }
}
