/*
 * Drives the /manage/menu endpoints through MockMvc, checking JSON answers and, where the API does
 * not show a result, the table itself; each test builds a few menus with addMenu and works on
 * them.
 */
package cn.nortalin.menu.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.ApiTestSupport;
import cn.nortalin.menu.domain.service.MenuResourceService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ManageMenuControllerTest extends ApiTestSupport {

    @Autowired
    private MenuResourceService menuResourceService;

    @Test
    void addPlacesMenusUnderTheirParentAndRefusesASiblingsCodeOrName() throws Exception {
        String a = addMenu("a");
        String b = addMenu("b", "parentId", a);
        // A menu added without parentId gets "-1" as parent and a dataPath of "/-1/" plus its own
        // id and a slash.
        ok(get("/manage/menu/get").param("menuId", a))
                .andExpect(jsonPath("$.data.parentId").value("-1")).andExpect(jsonPath("$.data.dataPath").value("/-1/" + a + "/"));
        // b's dataPath extends its parent's, and its name is its code upper-cased by addMenu.
        ok(get("/manage/menu/get").param("menuId", b))
                .andExpect(jsonPath("$.data.menuName").value("B")).andExpect(jsonPath("$.data.dataPath").value("/-1/" + a + "/" + b + "/"));

        // A top-level menu with code "a" already exists, so another top-level one with that code
        // is refused on the code.
        fails(post("/manage/menu/add").param("menuName", "other").param("menuCode", "a"), "菜单编码已存在");
        // "A" is the name of that same menu, so a new top-level menu with it is refused on the
        // name.
        fails(post("/manage/menu/add").param("menuName", "A").param("menuCode", "other"), "菜单名称已存在");
        // the same code and name under another parent
        ok(post("/manage/menu/add").param("menuName", "A").param("menuCode", "a").param("parentId", a));
        // Both menus coded "a" exist: the top-level one and the one under it.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PLATFORM_MENU WHERE MENU_CODE = 'a'", Integer.class)).isEqualTo(2);
    }

    @Test
    void updateMovesTheDataPathWithTheParentAndRefusesASiblingsName() throws Exception {
        String a = addMenu("a");
        String b = addMenu("b");
        String c = addMenu("c", "parentId", a);
        String d = addMenu("d", "parentId", c);
        // Moves c from a to b while renaming it; d, under c, must move along.
        ok(put("/manage/menu/update").param("menuId", c).param("parentId", b).param("menuName", "C2")
                .param("menuCode", "c").param("openType", "1"));
        ok(get("/manage/menu/get").param("menuId", c)).andExpect(jsonPath("$.data.menuName").value("C2"))
                .andExpect(jsonPath("$.data.parentId").value(b)).andExpect(jsonPath("$.data.dataPath").value("/-1/" + b + "/" + c + "/"));
        // The descendant's dataPath is rewritten with the new ancestor b.
        ok(get("/manage/menu/get").param("menuId", d)).andExpect(jsonPath("$.data.dataPath").value("/-1/" + b + "/" + c + "/" + d + "/"));
        // without a parentId the menu keeps its parent
        ok(put("/manage/menu/update").param("menuId", d).param("menuName", "D2"));
        ok(get("/manage/menu/get").param("menuId", d)).andExpect(jsonPath("$.data.menuName").value("D2"))
                .andExpect(jsonPath("$.data.dataPath").value("/-1/" + b + "/" + c + "/" + d + "/"));

        // Renaming b to "A" among the top-level menus clashes with a's name.
        fails(put("/manage/menu/update").param("menuId", b).param("parentId", "-1").param("menuName", "A"), "菜单名称已存在");
    }

    @Test
    void deleteRefusesMenusWithSubMenusOrOperates() throws Exception {
        String a = addMenu("a");
        String b = addMenu("b", "parentId", a);
        String c = addMenu("c");
        // Links one operate so that c is refused on its link, not on sub-menus.
        menuResourceService.addBatchMenuRes(c, new String[]{"resource-all"});

        fails(delete("/manage/menu/delete").param("menuIds", a), "菜单下存在子菜单，不能删除");
        fails(delete("/manage/menu/delete").param("menuIds", c), "菜单下存在关联的资源，不能删除");
        // Deleting the child first frees the parent for deletion.
        ok(delete("/manage/menu/delete").param("menuIds", b));
        ok(delete("/manage/menu/delete").param("menuIds", a));
        // A deleted menu answers code 0 with no data, rather than an error.
        ok(get("/manage/menu/get").param("menuId", a)).andExpect(jsonPath("$.data").doesNotExist());
        ok(get("/manage/menu/get").param("menuId", c)).andExpect(jsonPath("$.data.menuCode").value("c"));
    }

    @Test
    void getAnswersTheNamedMenu() throws Exception {
        String a = addMenu("a", "pageUrl", "/a", "openType", "2");
        addMenu("b");
        // b is added to show that get picks the named menu, not another.
        ok(get("/manage/menu/get").param("menuId", a)).andExpect(jsonPath("$.data.menuId").value(a))
                .andExpect(jsonPath("$.data.pageUrl").value("/a")).andExpect(jsonPath("$.data.openType").value("2"));
    }

    @Test
    void listFiltersSortsAndPages() throws Exception {
        // ma is top-level with order 3, mb with 1, and mc sits under ma with order 2.
        String a = addMenu("ma", "orderNum", "3", "pageUrl", "/page/a", "openType", "1");
        String b = addMenu("mb", "orderNum", "1", "openType", "2");
        String c = addMenu("mc", "orderNum", "2", "parentId", a);

        ok(get("/manage/menu/list").param("parentId", a)).andExpect(jsonPath("$.data[*].menuId", contains(c)));
        ok(get("/manage/menu/list").param("menuCode", "mb")).andExpect(jsonPath("$.data[*].menuId", contains(b)));
        // "page" matches part of the pageUrl "/page/a".
        ok(get("/manage/menu/list").param("pageUrl", "page")).andExpect(jsonPath("$.data[*].menuId", contains(a)));
        ok(get("/manage/menu/list").param("openType", "1")).andExpect(jsonPath("$.data[*].menuId", contains(a)));
        // "M" matches part of each name and menuIds narrows to a and b, which come in orderNum
        // order: mb's 1 before ma's 3.
        ok(get("/manage/menu/list").param("menuName", "M").param("menuIds", a, b))
                .andExpect(jsonPath("$.data[*].menuId", contains(b, a)));
        // The total of 4 is one more than the menus added here; ordered by orderNum, page 2 of
        // size 2 holds mc (2) and ma (3).
        ok(get("/manage/menu/list").param("currentPage", "2").param("pageSize", "2"))
                .andExpect(jsonPath("$.page.totalCount").value(4)).andExpect(jsonPath("$.data[*].menuId", contains(c, a)));
    }

    @Test
    void manageMenuTreeIsTheBranchOfTheCode() throws Exception {
        String a = addMenu("ta");
        String b = addMenu("tb", "parentId", a);
        String c = addMenu("tc", "parentId", b);
        addMenu("other");
        // Only the branch rooted at code ta comes back, with tb and tc nested in it; "other" is
        // left out.
        ok(get("/manage/menu/manageMenu/tree").param("menuCode", "ta"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].id").value(a))
                .andExpect(jsonPath("$.data[0].children[0].id").value(b))
                .andExpect(jsonPath("$.data[0].children[0].children[0].id").value(c));
        // An unknown code is refused with a message that names it.
        fails(get("/manage/menu/manageMenu/tree").param("menuCode", "nope"), "未找到菜单编码为nope的菜单");
    }

    @Test
    void updateOrderPutsTheSourceInTheTargetsPlace() throws Exception {
        String a = addMenu("a", "orderNum", "1");
        String b = addMenu("b", "orderNum", "2");
        String c = addMenu("c", "orderNum", "3");
        // An empty targetId still answers code 0.
        ok(put("/manage/menu/updateOrder").param("sourceId", c).param("targetId", ""));
        // c takes a's place and the siblings are renumbered 1, 2, 3 in their new order c, a, b.
        ok(put("/manage/menu/updateOrder").param("sourceId", c).param("targetId", a));
        ok(get("/manage/menu/list").param("parentId", "-1"))
                .andExpect(jsonPath("$.data[*].menuId", contains(c, a, b)))
                .andExpect(jsonPath("$.data[*].orderNum", contains(1, 2, 3)));
    }

    @Test
    void menuMovesUnderTheTarget() throws Exception {
        String a = addMenu("a");
        String b = addMenu("b");
        String c = addMenu("c", "parentId", b);
        // b moves under a and its child c goes with it, as the dataPath checks show.
        ok(put("/manage/menu/menuMoves").param("currentKey", b).param("targetKey", a));
        ok(get("/manage/menu/get").param("menuId", b))
                .andExpect(jsonPath("$.data.parentId").value(a)).andExpect(jsonPath("$.data.dataPath").value("/-1/" + a + "/" + b + "/"));
        ok(get("/manage/menu/get").param("menuId", c)).andExpect(jsonPath("$.data.dataPath").value("/-1/" + a + "/" + b + "/" + c + "/"));
    }
}
