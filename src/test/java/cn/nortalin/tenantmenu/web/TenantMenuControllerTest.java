/*
 * Checks tenant menu grants: grant posts a tenant's list of menus, and
 * /tenantmenu/listTenantMenuByTenantCode returns the whole menu tree under one root "-1" with a
 * checked flag for each node. The test builds menus a (child b) and c, grants them to two tenants
 * and reads the flags for t1 and for a tenant code that was never granted anything.
 */
package cn.nortalin.tenantmenu.web;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.ApiTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class TenantMenuControllerTest extends ApiTestSupport {

    private MockHttpServletRequestBuilder grant(String tenantCode, String... menuIds) {
        // No menu ids give "menus":[]; ids b and c give {"menuId":"b"},{"menuId":"c"}.
        String menus = menuIds.length == 0 ? "" : "{\"menuId\":\"" + String.join("\"},{\"menuId\":\"", menuIds) + "\"}";
        return post("/tenantmenu/addTenantMenu").contentType(MediaType.APPLICATION_JSON)
                .content("{\"tenantCode\":\"" + tenantCode + "\",\"menus\":[" + menus + "]}");
    }

    @Test
    void grantedMenusAreCheckedInTheWholeMenuTree() throws Exception {
        String a = addMenu("a", "orderNum", "1");
        String b = addMenu("b", "parentId", a);
        String c = addMenu("c", "orderNum", "2");
        // Tenant t1 is granted menus in two calls, and t2 is granted a as well, so the listing
        // must keep tenants apart.
        ok(grant("t1", a));
        ok(grant("t1", b, c));
        ok(grant("t2", a));

        // After both grants, a shows unchecked while its child b and the top-level menu c show
        // checked. a is unchecked even though t1's first grant named it and t2 also holds it.
        ok(get("/tenantmenu/listTenantMenuByTenantCode").param("tenantCode", "t1"))
                .andExpect(jsonPath("$.data[*].id", contains("-1")))
                .andExpect(jsonPath("$.data[0].checked").value(false))
                .andExpect(jsonPath("$.data[0].children[*].id", contains(a, c)))
                .andExpect(jsonPath("$.data[0].children[*].checked", contains(false, true)))
                .andExpect(jsonPath("$.data[0].children[*].data.menuCode", contains("a", "c")))
                .andExpect(jsonPath("$.data[0].children[0].children[0].id").value(b))
                .andExpect(jsonPath("$.data[0].children[0].children[0].pid").value(a))
                .andExpect(jsonPath("$.data[0].children[0].children[0].checked").value(true));
        // a tenant whose code is part of another's is granted nothing
        ok(get("/tenantmenu/listTenantMenuByTenantCode").param("tenantCode", "t"))
                .andExpect(jsonPath("$.data[0].children[*].checked", contains(false, false)))
                .andExpect(jsonPath("$.data[0].children[0].children[0].checked").value(false));
    }
}
