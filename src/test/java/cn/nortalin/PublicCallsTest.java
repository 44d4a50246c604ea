/*
 * Checks results against the menus and groups each test adds through the inherited helpers, and
 * against the three operates already present in the database: resource-all, tenantmenu-list and
 * tenantmenu-add.
 */
package cn.nortalin;

import static org.assertj.core.api.Assertions.assertThat;

import cn.nortalin.menu.application.MenuApplicationService;
import cn.nortalin.menu.domain.entity.Menu;
import cn.nortalin.menu.domain.service.MenuResourceService;
import cn.nortalin.menu.web.MenuUtils;
import cn.nortalin.menugroup.domain.service.MenuGroupService;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResource;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResourceBatch;
import cn.nortalin.resource.application.ResourceApplicationService;
import cn.nortalin.tenantmenu.domain.service.TenantMenuService;

import com.goldgov.nortalin.module.apidata.builder.model.MultipleTree;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.TreeNodeUtils.Node;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The in-process calls that other modules make.
 */
class PublicCallsTest extends ApiTestSupport {

    @Autowired
    private MenuApplicationService menuApplicationService;

    @Autowired
    private ResourceApplicationService resourceApplicationService;

    @Autowired
    private MenuResourceService menuResourceService;

    @Autowired
    private MenuGroupService menuGroupService;

    @Autowired
    private TenantMenuService tenantMenuService;

    /**
     * The test relies on getMultipleTree building MultipleTree nodes; the cast reaches the checked
     * flag, and any other Tree type would throw ClassCastException here.
     */
    private static boolean checked(Tree<Menu> node) {
        return ((MultipleTree<Menu>) node).getChecked();
    }

    @Test
    void multipleTreeKeepsOnlySelectedLeavesCheckedAndResourcesCarryTheirResource() throws Exception {
        String a = addMenu("a", "orderNum", "1");
        String b = addMenu("b", "parentId", a, "orderNum", "1");
        String c = addMenu("c", "parentId", a, "orderNum", "2");
        // With a and b selected, the first entry is a root with id "-1" above the top-level menus.
        Tree<Menu> root = menuApplicationService.getMultipleTree(List.of(a, b)).get(0);
        assertThat(root.getId()).isEqualTo("-1");
        Tree<Menu> menuA = root.getChildren().get(0);
        // a was selected but has children, so it is unchecked; under it only the selected leaf b
        // is checked, while c, not selected, is not.
        assertThat(checked(menuA)).isFalse();
        // Children follow orderNum: b has 1 and c has 2.
        assertThat(menuA.getChildren()).extracting(Tree::getId).containsExactly(b, c);
        assertThat(menuA.getChildren()).extracting(PublicCallsTest::checked).containsExactly(true, false);
        assertThat(menuA.getChildren().get(0).getData().getMenuCode()).isEqualTo("b");

        // Each operate carries its Resource; exactly the three seeded operates come back, since
        // adding menus adds no operates.
        assertThat(resourceApplicationService.listAllResource())
                .extracting(operate -> operate.getOperateId() + " " + operate.getMethod() + " " + operate.getResource().getResourceName())
                .containsExactlyInAnyOrder("resource-all GET 系统资源", "tenantmenu-list GET 租户菜单授权", "tenantmenu-add POST 租户菜单授权");
    }

    @Test
    void groupResourcesAreMappedByMenuGroup() throws Exception {
        // Both groups exist before m is added, so m is bound to g1 and g2 as it is created.
        addGroup("g1", 1, 1);
        addGroup("g2", 2, 2);
        String m = addMenu("m");
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all", "tenantmenu-add"});
        String r1 = menuResId(m, "resource-all");
        String r2 = menuResId(m, "tenantmenu-add");
        // Relies on m's entry being the first one listed, giving its two bindings.
        MenuGroupBean[] bindings = menuGroupService.listMenuGroup().get(0).getMenuGroupBeans();
        MenuGroupResourceBatch[] batches = {new MenuGroupResourceBatch(), new MenuGroupResourceBatch()};
        batches[0].setMenuResId(r1);
        // r1 goes into both bindings and r2 only into the first, so the expected map is first to
        // r1 and r2, second to r1 alone.
        batches[0].setGroups(new MenuGroupResource[]{new MenuGroupResource(bindings[0]), new MenuGroupResource(bindings[1])});
        batches[1].setMenuResId(r2);
        batches[1].setGroups(new MenuGroupResource[]{new MenuGroupResource(bindings[0])});
        menuGroupService.saveMenuGroupResource(m, batches);

        String first = bindings[0].getMenuGroupId();
        String second = bindings[1].getMenuGroupId();
        // The unknown id "none" gets no key at all rather than an empty list.
        Map<String, List<String>> byMenuGroup = menuGroupService.getMenuGroupResourceByMenuGroupIds(new String[]{first, second, "none"});
        assertThat(byMenuGroup).containsOnlyKeys(first, second);
        assertThat(byMenuGroup.get(first)).containsExactlyInAnyOrder(r1, r2);
        assertThat(byMenuGroup.get(second)).containsExactly(r1);
    }

    @Test
    void deleteTenantMenuRemovesOnlyThatTenantsGrants() throws Exception {
        String m = addMenu("m");
        // addTenantMenu takes any number of menu ids after the tenant code: t1 is granted m and
        // "-1", t2 only m.
        tenantMenuService.addTenantMenu("t1", m, "-1");
        tenantMenuService.addTenantMenu("t2", m);
        tenantMenuService.deleteTenantMenu("t1");
        assertThat(jdbc.queryForList("SELECT TENANT_CODE FROM platform_tenant_menu", String.class)).containsExactly("t2");
    }

    /**
     * The keys match the id, name and pid property names passed to formatTreeNode below.
     */
    private static ValueMap row(String id, String parentId) {
        ValueMap row = new ValueMap();
        row.setValue("id", id);
        row.setValue("name", "menu " + id);
        row.setValue("pid", parentId);
        return row;
    }

    @Test
    void formatTreeNodeKeepsTheBranchesThatEndInTheGivenRows() {
        ValueMapList all = new ValueMapList();
        // all holds three trees: a with b and c, d with e, and f alone.
        all.addAll(List.of(row("a", null), row("b", "a"), row("c", "a"), row("d", null), row("e", "d"), row("f", null)));
        ValueMapList data = new ValueMapList();
        data.addAll(List.of(row("b", "a"), row("d", null), row("f", null)));

        // b and f are leaves of all while d has a child e, so the result keeps a with only b under
        // it, and f, while d is dropped although it was given.
        List<Node<ValueMap>> tree = MenuUtils.formatTreeNode(all, data, "id", "name", "pid");
        assertThat(tree).extracting(Node::getId).containsExactly("a", "f");
        assertThat(tree.get(0).getChildren()).extracting(Node::getTitle).containsExactly("menu b");
    }
}
