/*
 * REST endpoints under /manage/menu for adding, updating, deleting, reading, listing,
 * tree-viewing, reordering and moving menus. Each endpoint hands its request data to MenuService
 * and wraps the outcome in a JsonObject. Add, update, delete and tree catch any exception and
 * answer with code -1 and the exception message. Get, updateOrder and menuMoves have no such
 * handling, so their exceptions reach the framework.
 */
package cn.nortalin.menu.web;

import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.utils.TreeNodeUtils;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.json.JsonPageObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/manage/menu")
@Api(tags = "管理菜单")
public class ManageMenuController {

    /**
     * Injected service that does all of the menu work; the controller holds no state of its own.
     */
    @Autowired
    private MenuService menuService;

    @PostMapping("/add")
    @ApiOperation("添加菜单")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentId", value = "上级菜单主键（非必填）", paramType = "query"),
            @ApiImplicitParam(name = "menuName", value = "菜单名称", paramType = "query"),
            @ApiImplicitParam(name = "menuCode", value = "菜单编码", paramType = "query"),
            @ApiImplicitParam(name = "pageUrl", value = "页面地址", paramType = "query"),
            @ApiImplicitParam(name = "menuIcon", value = "菜单图标", paramType = "query"),
            @ApiImplicitParam(name = "openType", value = "打开方式（1：内部打开，2：外部打开）", paramType = "query")
    })
    public JsonObject addMenu(@ApiIgnore MenuBean menuBean){
        // Any failure in the service becomes a normal response with code -1 and the exception
        // message, not an HTTP error.
        try {
            menuService.addMenu(menuBean);
        } catch (Exception e) {
            return new JsonObject(null, -1, e.getMessage());
        }

        return JsonObject.SUCCESS;
    }

    @PutMapping("/update")
    @ApiOperation("更新菜单")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "menuId", value = "菜单主键", paramType = "query", required = true),
            @ApiImplicitParam(name = "parentId", value = "上级菜单主键（非必填）", paramType = "query"),
            @ApiImplicitParam(name = "menuName", value = "菜单名称", paramType = "query"),
            @ApiImplicitParam(name = "menuCode", value = "菜单编码", paramType = "query"),
            @ApiImplicitParam(name = "pageUrl", value = "页面地址", paramType = "query"),
            @ApiImplicitParam(name = "menuIcon", value = "菜单图标", paramType = "query"),
            @ApiImplicitParam(name = "openType", value = "打开方式（1：内部打开，2：外部打开）", paramType = "query")
    })
    public JsonObject updateMenu(@ApiIgnore MenuBean menuBean){
        try {
            menuService.updateMenu(menuBean);
        } catch (Exception e) {
            return new JsonObject(null, -1, e.getMessage());
        }
        return JsonObject.SUCCESS;
    }

    @DeleteMapping("/delete")
    @ApiOperation("删除菜单")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "menuIds", value = "菜单主键数组", paramType = "query", collectionFormat = "true")
    )
    public JsonObject deleteMenu(@RequestParam("menuIds") String[] menuIds){
        try {
            menuService.deleteMenu(menuIds);
        } catch (Exception e) {
            return new JsonObject(null, -1, e.getMessage());
        }

        return JsonObject.SUCCESS;
    }

    @GetMapping("/get")
    @ApiOperation("菜单详情")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "menuId", value = "菜单主键", paramType = "query",required = true)
    )
    public JsonObject getMenu(@RequestParam String menuId){
        // There is no try block here, so a failure in getMenu propagates instead of becoming a -1
        // response.
        ValueMap result = menuService.getMenu(menuId);
        return new JsonObject(result);
    }

    @GetMapping("/list")
    @ApiOperation("查询菜单列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "menuIds", value = "菜单主键数组", paramType = "query"),
            @ApiImplicitParam(name = "menuName", value = "菜单名称", paramType = "query"),
            @ApiImplicitParam(name = "parentId", value = "上级主键", paramType = "query"),
            @ApiImplicitParam(name = "menuCode", value = "菜单编码", paramType = "query"),
            @ApiImplicitParam(name = "pageUrl", value = "页面地址", paramType = "query"),
            @ApiImplicitParam(name = "openType", value = "打开方式（1：内部打开，2：外部打开）", paramType = "query")
    })
    public JsonObject listMenu(String[] menuIds, String menuName, String parentId, @ApiIgnore @RequestParam Map paramMap, @ApiIgnore Page page){

        // An empty id array is turned into null. For example, menuIds=[] sends null, while
        // ["a","b"] is passed as it is.
        String[] menuIdArr = null;
        if (menuIds != null && menuIds.length > 0) {
            menuIdArr = menuIds;
        }

        String[] parentIdArr = null;
        // A single parent id is wrapped in a one-element array, so parentId=p1 becomes ["p1"]; a
        // missing parentId stays null.
        if (parentId != null) {
            parentIdArr = new String[]{parentId};
        }

        List<MenuBean> menuBeans = menuService.listMenu(menuIdArr, menuName, parentIdArr, paramMap, page);
        // The same Page instance that was given to the service is returned with the list.
        return new JsonPageObject(page, menuBeans);
    }

    @GetMapping("/manageMenu/tree")
    @ApiOperation("查询管理菜单树")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "menuCode", value = "菜单编码", paramType = "query", required = true)
    })
    public JsonObject treeManageMenu(@RequestParam String menuCode){
        List<TreeNodeUtils.Node<ValueMap>> nodes = Collections.emptyList();
        try {
            // The tree is built by the service from the menu code; an exception leads to a -1
            // response rather than to the empty default.
            nodes = menuService.treeManageMenu(menuCode);
        } catch (Exception e) {
            return new JsonObject(null, -1, e.getMessage());
        }
        return new JsonObject(nodes);
    }

    @PutMapping("/updateOrder")
    @ApiOperation("拖动更新排序")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "拖动主键", paramType = "query", required = true),
            @ApiImplicitParam(name = "targetId", value = "目标主键", paramType = "query", required = true)
    })
    public JsonObject updateOrder(@RequestParam("sourceId") String sourceId,@RequestParam("targetId") String targetId){
        // The service moves the dragged menu relative to the target; this endpoint and menuMoves
        // below have no catch, so their errors propagate.
        menuService.updateOrder(sourceId,targetId);
        return JsonObject.SUCCESS;
    }

    @PutMapping("/menuMoves")
    @ApiOperation("菜单移动到其他分组")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "currentKey", value = "当前主键", paramType = "query", required = true),
            @ApiImplicitParam(name = "targetKey", value = "目标主键", paramType = "query", required = true)
    })
    public JsonObject menuMoves(@RequestParam("currentKey") String currentKey,@RequestParam("targetKey") String targetKey){
        menuService.menuMoves(currentKey,targetKey);

        return JsonObject.SUCCESS;
    }

}
