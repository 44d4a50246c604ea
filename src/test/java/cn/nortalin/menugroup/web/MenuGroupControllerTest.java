/*
 * Drives the menu-group HTTP endpoints through MockMvc and checks both their JSON replies and,
 * through jdbc, the rows left in PLATFORM_MENU_GROUP and PLATFORM_MENU_GROUP_RESOURCE. Shared
 * groups come from the inherited addGroup or from /menu/group/add, and groups owned by one menu
 * come from addMenuResGroup. Before saveGroupResource can bind groups to one of a menu's
 * resources, MenuResourceService.addBatchMenuRes must create that menu's resource rows. The tests
 * build their own menus and groups, so ids come from return values or are read back by query
 * rather than written in.
 */
package cn.nortalin.menugroup.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.ApiTestSupport;
import cn.nortalin.menu.domain.service.MenuResourceService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class MenuGroupControllerTest extends ApiTestSupport {

    /**
     * Called directly, not over HTTP, so that a menu has resource rows before any group is bound
     * to them.
     */
    @Autowired
    private MenuResourceService menuResourceService;

    /**
     * The group name is the upper-cased code, so "own" is sent with name "OWN", and the order
     * number travels as a string parameter.
     */
    private MockHttpServletRequestBuilder addMenuResGroup(String menuId, String code, int orderNum) {
        return post("/menu/group/addMenuResGroup").param("menuId", menuId).param("groupName", code.toUpperCase())
                .param("groupCode", code).param("orderNum", String.valueOf(orderNum));
    }

    private MockHttpServletRequestBuilder saveGroupResource(String menuId, String menuResId, String... groupIds) {
        // The separator closes one group object and opens the next, so ids g1 and g2 become
        // g1"},{"groupId":"g2; a single id needs no separator.
        String groups = String.join("\"},{\"groupId\":\"", groupIds);
        // The menu id goes as a query parameter next to a JSON body that names one menu resource,
        // e.g. [{"menuResId":"r","groups":[{"groupId":"g1"},{"groupId":"g2"}]}].
        return post("/menu/group/menuGroup/resource/save").param("menuId", menuId).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"menuResId\":\"" + menuResId + "\",\"groups\":[{\"groupId\":\"" + groups + "\"}]}]");
    }

    @Test
    void groupsAreAddedUpdatedReadAndDeletedWithTheirBindings() throws Exception {
        String view = addGroup("view", 1, 1);
        String manage = addGroup("manage", 1, 2);
        // A second group with the code "view" is rejected, and the reply must carry this exact
        // message.
        fails(post("/menu/group/add").param("groupName", "V").param("groupCode", "view").param("groupType", "1"), "系统中存在相同的编码 : view");
        // Updating a group while keeping its own code is accepted, so the duplicate check leaves
        // the group itself out.
        ok(put("/menu/group/update").param("groupId", view).param("groupName", "Viewer").param("groupCode", "view").param("groupType", "1"));
        // Moving another group onto a code already in use fails even when no groupName is sent.
        fails(put("/menu/group/update").param("groupId", manage).param("groupCode", "view").param("groupType", "1"), "系统中存在相同的编码 : view");
        ok(get("/menu/group/get").param("groupId", view)).andExpect(jsonPath("$.data.groupName").value("Viewer"));

        String m = addMenu("m");
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all"});
        // Binding both groups to the resource first means the delete below has bindings to remove.
        ok(saveGroupResource(m, menuResId(m, "resource-all"), view, manage));
        ok(delete("/menu/group/delete").param("ids", view));
        // A deleted group still answers /get successfully, but with no data.
        ok(get("/menu/group/get").param("groupId", view)).andExpect(jsonPath("$.data").doesNotExist());
        // After the delete, the only menu lists just the surviving group.
        ok(get("/menu/group/menuGroup/list")).andExpect(jsonPath("$.data.menuGroups[0].menuGroupBeans[*].groupId", contains(manage)));
        // The only menu-group id left among the resource rows belongs to the binding of "manage".
        // Because one menu exists, the lookup by group id alone finds one row.
        assertThat(jdbc.queryForList("SELECT MENU_GROUP_ID FROM PLATFORM_MENU_GROUP_RESOURCE", String.class))
                .containsExactly(jdbc.queryForObject("SELECT MENU_GROUP_ID FROM PLATFORM_MENU_GROUP WHERE GROUP_ID = ?", String.class, manage));
    }

    @Test
    void listShowsTheSystemAndCustomGroupsMatchingTheRequest() throws Exception {
        String view = addGroup("view", 1, 1);
        String custom = addGroup("custom", 2, 2);
        ok(addMenuResGroup(addMenu("m"), "own", 3));
        // Asking for groupTypes 3 still returns only the two groups made by addGroup, in that
        // order, and not the one from addMenuResGroup, which the next test shows carries groupType
        // 3.
        ok(get("/menu/group/list").param("groupTypes", "3")).andExpect(jsonPath("$.data[*].groupId", contains(view, custom)));
        // A groupCode filter narrows the list to the one group with that code.
        ok(get("/menu/group/list").param("groupCode", "custom")).andExpect(jsonPath("$.data[*].groupId", contains(custom)));
    }

    @Test
    void menuCustomGroupCodesAreUniqueWithinTheirMenu() throws Exception {
        String m1 = addMenu("m1");
        String m2 = addMenu("m2");
        ok(addMenuResGroup(m1, "own", 2));
        ok(addMenuResGroup(m1, "first", 1));
        ok(addMenuResGroup(m2, "own", 1));
        // The same code on another menu (m2) was accepted, but repeating it on m1 fails, so codes
        // are unique only within a menu.
        fails(addMenuResGroup(m1, "own", 3), "系统中存在相同的编码 : own");
        // The list for m1 is ordered by orderNum, so "first" (1) comes before "own" (2) although
        // it was added later.
        ok(get("/menu/group/listMenuResGroup").param("menuId", m1))
                .andExpect(jsonPath("$.data[*].groupCode", contains("first", "own")))
                .andExpect(jsonPath("$.data[*].groupType", contains(3, 3)));
        // A menu with no groups of its own gives an empty array, not a missing one.
        ok(get("/menu/group/listMenuResGroup").param("menuId", addMenu("m3"))).andExpect(jsonPath("$.data", empty()));
    }

    @Test
    void menuGroupSaveReplacesTheBindingsOfItsMenu() throws Exception {
        String g1 = addGroup("g1", 1, 1);
        String g2 = addGroup("g2", 2, 2);
        String m = addMenu("m");
        String n = addMenu("n");
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all"});
        ok(saveGroupResource(m, menuResId(m, "resource-all"), g1, g2));
        // Reads the id of the binding between m and g2 so that the save below can keep that
        // binding by naming it.
        String kept = jdbc.queryForObject("SELECT MENU_GROUP_ID FROM PLATFORM_MENU_GROUP WHERE MENU_ID = ? AND GROUP_ID = ?", String.class, m, g2);
        // The saved list for m names only the kept binding, so g1's binding to m is dropped.
        ok(post("/menu/group/menuGroup/save").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"menuId\":\"" + m + "\",\"menuGroupBeans\":[{\"menuGroupId\":\"" + kept + "\",\"groupId\":\"" + g2 + "\"}]}]"));
        // the dropped binding's resource members go with it, the kept binding's stay
        assertThat(jdbc.queryForList("SELECT MENU_GROUP_ID FROM PLATFORM_MENU_GROUP_RESOURCE", String.class)).containsExactly(kept);
        // Menu n was never saved, yet it lists both groups, in any order, while m now lists only
        // g2.
        ok(get("/menu/group/menuGroup/list"))
                .andExpect(jsonPath("$.data.resourceGroups[*].groupId", contains(g1, g2)))
                .andExpect(jsonPath("$.data.menuGroups[?(@.menuId=='" + m + "')].menuGroupBeans[*].groupId", contains(g2)))
                .andExpect(jsonPath("$.data.menuGroups[?(@.menuId=='" + n + "')].menuGroupBeans[*].groupId", containsInAnyOrder(g1, g2)));
    }

    @Test
    void menuGroupResourcesAreSavedPerOperateAndListedAgainstEveryGroup() throws Exception {
        String g1 = addGroup("g1", 1, 1);
        String m = addMenu("m");
        String g2 = addGroup("g2", 2, 2);
        // Added without an orderNum, unlike the groups from addGroup; its id is then read back by
        // code.
        ok(post("/menu/group/add").param("groupName", "G3").param("groupCode", "g3").param("groupType", "1"));
        String g3 = jdbc.queryForObject("SELECT GROUP_ID FROM PLATFORM_RESOURCE_GROUP WHERE GROUP_CODE = 'g3'", String.class);
        // Gives m two resource rows, so the list below has one row per resource.
        menuResourceService.addBatchMenuRes(m, new String[]{"resource-all", "tenantmenu-add"});
        String r1 = menuResId(m, "resource-all");
        String r2 = menuResId(m, "tenantmenu-add");

        ok(saveGroupResource(m, r1, g1, g2));
        // Saving groups for one resource also creates exactly one binding of the group to the
        // menu.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PLATFORM_MENU_GROUP WHERE MENU_ID = ? AND GROUP_ID = ?", Integer.class, m, g2)).isEqualTo(1);
        // a group without an orderNum comes last
        ok(get("/menu/group/menuGroup/resource/list").param("menuId", m))
                .andExpect(jsonPath("$.data.resourceGroups[*].groupId", contains(g1, g2, g3)))
                .andExpect(jsonPath("$.data.menuGroupResources[*].menuResId", contains(r1, r2)))
                .andExpect(jsonPath("$.data.menuGroupResources[0].groups[*].hasGroup", contains(true, true, false)))
                .andExpect(jsonPath("$.data.menuGroupResources[1].groups[*].groupId", contains(g1, g2, g3)))
                .andExpect(jsonPath("$.data.menuGroupResources[1].groups[*].hasGroup", contains(false, false, false)));

        // Saving r1 again with only g2 replaces its set rather than adding to it, so g1's flag
        // turns false.
        ok(saveGroupResource(m, r1, g2));
        ok(get("/menu/group/menuGroup/resource/list").param("menuId", m))
                .andExpect(jsonPath("$.data.menuGroupResources[0].groups[*].hasGroup", contains(false, true, false)));
    }

    @Test
    void isSelfAuthNeedsTheSignedInUserAndTheSameOrg() throws Exception {
        String path = "/menu/group/authority/isSelfAuth";
        // True only when the signed-in user in X-Auth-User matches userId and orgId matches
        // scopeOrgId.
        ok(get(path).header("X-Auth-User", "u1").param("userId", "u1").param("orgId", "o1").param("scopeOrgId", "o1"))
                .andExpect(jsonPath("$.data").value(true));
        // Another signed-in user gives false.
        ok(get(path).header("X-Auth-User", "u2").param("userId", "u1").param("orgId", "o1").param("scopeOrgId", "o1"))
                .andExpect(jsonPath("$.data").value(false));
        // The same user with a different scope org gives false.
        ok(get(path).header("X-Auth-User", "u1").param("userId", "u1").param("orgId", "o1").param("scopeOrgId", "o2"))
                .andExpect(jsonPath("$.data").value(false));
    }

    @Test
    void treeMenuGroupShowsTheGroupsOfEveryBoundMenu() throws Exception {
        // The order numbers put z (1) before a (2) at the top level, and b sits under a.
        String z = addMenu("z", "orderNum", "1");
        String g1 = addGroup("g1", 1, 1);
        String a = addMenu("a", "orderNum", "2");
        String b = addMenu("b", "parentId", a);
        ok(addMenuResGroup(a, "own", 2));
        menuResourceService.addBatchMenuRes(a, new String[]{"resource-all"});
        ok(saveGroupResource(a, menuResId(a, "resource-all"), g1));

        // Menu z has no groups and shows showGroup false. For a, the bound group g1 has showStatus
        // true and its own unbound group "own" has false, both enabled. Child b, which saved
        // nothing, lists g1 with showStatus false.
        ok(get("/menu/group/authority/treeMenuGroupBySecuritySecret").param("objectId", "u1").param("objectType", "user"))
                .andExpect(jsonPath("$.data[*].id", contains(z, a)))
                .andExpect(jsonPath("$.data[0].data.showGroup").value(false))
                .andExpect(jsonPath("$.data[1].data.groupList[*].groupCode", contains("g1", "own")))
                .andExpect(jsonPath("$.data[1].data.groupList[*].disabled", contains(false, false)))
                .andExpect(jsonPath("$.data[1].data.groupList[*].showStatus", contains(true, false)))
                .andExpect(jsonPath("$.data[1].children[0].id").value(b))
                .andExpect(jsonPath("$.data[1].children[0].data.groupList[*].groupCode", contains("g1")))
                .andExpect(jsonPath("$.data[1].children[0].data.groupList[*].showStatus", contains(false)));
    }
}
