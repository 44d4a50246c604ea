/*
 * Base for the integration tests: it injects MockMvc and a JdbcTemplate, checks the JSON envelope
 * whose code is 0 on success and -1 with a message on refusal, and adds menus and groups over HTTP
 * before reading their generated ids straight from the tables.
 */
package cn.nortalin;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The application on its own H2 database; every test runs in a transaction that is rolled back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class ApiTestSupport {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Returns the actions so callers can chain more jsonPath checks or pass them to read.
     */
    protected ResultActions ok(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andExpect(status().isOk()).andExpect(jsonPath("$.code").value(0));
    }

    /**
     * A refusal still answers HTTP 200; only code -1 and the exact message mark it.
     */
    protected void fails(MockHttpServletRequestBuilder request, String message) throws Exception {
        mvc.perform(request).andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(-1)).andExpect(jsonPath("$.message").value(message));
    }

    protected <T> T read(ResultActions result, String path) throws Exception {
        // Decodes the body as UTF-8 so non-ASCII text compares correctly; the result type T is not
        // checked against what the path yields.
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), path);
    }

    /**
     * Adds a menu named after its code, with the further request parameters given as name, value
     * pairs, and returns its id.
     */
    protected String addMenu(String code, String... params) throws Exception {
        // The name is the code upper-cased, so addMenu("a") makes menu "A" with code "a", which
        // the name-clash tests rely on.
        MockHttpServletRequestBuilder request = post("/manage/menu/add").param("menuName", code.toUpperCase()).param("menuCode", code);
        // params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException when
        // reading params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        ok(request);
        // The id is found by code, so two menus with the same code make queryForObject throw.
        return jdbc.queryForObject("SELECT MENU_ID FROM PLATFORM_MENU WHERE MENU_CODE = ?", String.class, code);
    }

    /**
     * Adds a resource group of the given type through the API and returns its id.
     */
    protected String addGroup(String code, int groupType, int orderNum) throws Exception {
        ok(post("/menu/group/add").param("groupName", code.toUpperCase()).param("groupCode", code)
                .param("groupType", String.valueOf(groupType)).param("orderNum", String.valueOf(orderNum)));
        return jdbc.queryForObject("SELECT GROUP_ID FROM PLATFORM_RESOURCE_GROUP WHERE GROUP_CODE = ?", String.class, code);
    }

    protected String menuResId(String menuId, String operateId) {
        return jdbc.queryForObject("SELECT MENU_RES_ID FROM PLATFORM_MENU_RESOURCE WHERE MENU_ID = ? AND OPERATE_ID = ?", String.class, menuId, operateId);
    }
}
