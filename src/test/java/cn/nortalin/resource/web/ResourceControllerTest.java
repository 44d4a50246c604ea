/*
 * Checks that /resource/all returns the tables' resources as a two-level tree in which an operate
 * disabled by IS_ENABLE = 0 is left out.
 */
package cn.nortalin.resource.web;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.nortalin.ApiTestSupport;

import org.junit.jupiter.api.Test;

class ResourceControllerTest extends ApiTestSupport {

    @Test
    void allIsTheTreeOfResourcesAndTheirEnabledOperates() throws Exception {
        // Disabling tenantmenu-add must drop it from the tree, leaving tenantmenu-list as the only
        // child of tenantmenu.
        jdbc.update("UPDATE PLATFORM_RESOURCE_OPERATE SET IS_ENABLE = 0 WHERE OPERATE_ID = 'tenantmenu-add'");
        // The two top-level resources are at level 1, and their operates are level-2 leaves whose
        // pid is the parent's id.
        ok(get("/resource/all"))
                .andExpect(jsonPath("$.data[*].id", contains("tenantmenu", "resource")))
                .andExpect(jsonPath("$.data[*].level", contains(1, 1)))
                .andExpect(jsonPath("$.data[0].children[*].id", contains("tenantmenu-list")))
                .andExpect(jsonPath("$.data[0].children[*].pid", contains("tenantmenu")))
                .andExpect(jsonPath("$.data[1].title").value("系统资源"))
                .andExpect(jsonPath("$.data[1].children[0].title").value("01-查询所有资源"))
                .andExpect(jsonPath("$.data[1].children[0].level").value(2))
                .andExpect(jsonPath("$.data[1].children[0].leaf").value(true));
    }
}
