/*
 * Serves REST endpoints under /menu/group for resource groups, links between menus and groups,
 * per-menu group operations and two authority queries. Each endpoint delegates to MenuGroupService
 * and wraps the result in a JsonObject. Three write endpoints (add, update and addMenuResGroup)
 * catch any exception and return code -1 with the exception message. The other endpoints let
 * exceptions propagate. Groups of the system and custom types are shared, while the menu-custom
 * type belongs to one menuId, and the operation listing merges both kinds for a menu.
 */
package cn.nortalin.menugroup.web;

import cn.nortalin.menugroup.domain.service.MenuGroupService;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBatchBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResourceBatch;
import cn.nortalin.menugroup.domain.service.po.ResourceGroupBean;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.security.principal.AuthUser;
import com.goldgov.nortalin.security.principal.AuthUserHolder;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.utils.TreeNodeUtils;
import com.goldgov.nortalin.web.annotation.ModelOperate;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.swagger.ApiField;
import com.goldgov.nortalin.web.swagger.ApiJsonRequest;
import com.goldgov.nortalin.web.swagger.ApiJsonResponse;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/menu/group")
@Api(tags = "菜单分组及相关授权")
public class MenuGroupController {

    @Autowired
    private MenuGroupService menuGroupService;

    @ApiOperation("新增资源分组")
    @ApiParamRequest({
            @ApiField(name = "groupName",value = "分组名称"),
            @ApiField(name = "groupType",value = "分组类型: 1系统分组，2自定义分组，3菜单自定义分组"),
            @ApiField(name = "groupCode",value = "分组编码"),
            @ApiField(name = "orderNum",value = "排序"),
    })
    @PostMapping("/add")
    public JsonObject addResourceGroup(@ApiIgnore ResourceGroupBean resourceGroupBean){
        // The bean is bound from request parameters, and any failure in the service becomes a -1
        // JsonObject carrying the exception message rather than an error status.
        try{
            menuGroupService.addResourceGroup(resourceGroupBean);
            return JsonObject.SUCCESS;
        }catch (Exception e){
            // The data is null, so a client tells failure from success only by the code -1 and the
            // message.
            return new JsonObject(null,-1,e.getMessage());
        }
    }

    @ApiOperation("删除资源分组")
    @ApiParamRequest(@ApiField(name = "ids",value = "分组IDs",allowMultiple = true))
    @DeleteMapping("/delete")
    public JsonObject deleteResourceGroup(String[] ids){
        // There is no try/catch here, unlike add and update, so a service failure propagates to
        // the framework's error handling.
        menuGroupService.deleteResourceGroup(ids);
        return JsonObject.SUCCESS;
    }

    @ApiOperation("更新资源分组")
    @ApiParamRequest({
            @ApiField(name = "groupId",value = "分组ID"),
            @ApiField(name = "groupName",value = "分组名称"),
            @ApiField(name = "groupCode",value = "分组编码"),
            @ApiField(name = "groupType",value = "分组类型: 1系统分组，2自定义分组，3菜单自定义分组"),
            @ApiField(name = "menuId",value = "菜单主键"),
            @ApiField(name = "orderNum",value = "排序"),
    })
    @PutMapping("/update")
    public JsonObject updateResourceGroup(@ApiIgnore ResourceGroupBean resourceGroupBean){
        try{
            menuGroupService.updateResourceGroup(resourceGroupBean);
            return JsonObject.SUCCESS;
        }catch (Exception e){
            return new JsonObject(null,-1,e.getMessage());
        }
    }

    @ApiOperation("菜单资源详情")
    @ApiParamRequest(@ApiField(name = "groupId",value = "分组ID"))
    @GetMapping("/get")
    @ApiJsonResponse(code = "PLATFORM_RESOURCE_GROUP")
    public JsonObject getResourceGroup(String groupId){
        ResourceGroupBean resourceGroupBean = menuGroupService.getResourceGroup(groupId);
        // The bean is wrapped as returned by the service, with no check for a missing group.
        return new JsonObject(resourceGroupBean);
    }

    @ApiOperation("查询资源分组")
    @GetMapping("/list")
    @ApiJsonResponse(isArray = true,code = "PLATFORM_RESOURCE_GROUP")
    public JsonObject listResourceGroup(@ApiIgnore ValueMap conditionMap){
        // Sets the groupTypes condition to only the system and custom types, so the service is
        // asked for shared groups and not menu-custom ones.
        conditionMap.setValue("groupTypes",new Integer[]{
                ResourceGroupBean.GROUP_TYPE_SYSTEM,
                ResourceGroupBean.GROUP_TYPE_CUSTOM
        });
        List<ResourceGroupBean> resourceGroupBeanList = menuGroupService.listResourceGroup(conditionMap);
        return new JsonObject(resourceGroupBeanList);
    }

    @ApiOperation("新增菜单自定义资源分组")
    @ApiParamRequest({
            @ApiField(name = "groupName",value = "分组名称"),
            @ApiField(name = "groupCode",value = "分组编码"),
            @ApiField(name = "orderNum",value = "排序"),
            @ApiField(name = "menuId",value = "菜单主键")
    })
    @PostMapping("/addMenuResGroup")
    public JsonObject addMenuResGroup(@ApiIgnore ResourceGroupBean resourceGroupBean){
        try{
            // The type is forced to menu-custom whatever the client sent, so this endpoint only
            // creates groups tied to the given menuId.
            resourceGroupBean.setGroupType(ResourceGroupBean.GROUP_TYPE_MENU_CUSTOM);
            menuGroupService.addResourceGroup(resourceGroupBean);
            return JsonObject.SUCCESS;
        }catch (Exception e){
            return new JsonObject(null,-1,e.getMessage());
        }
    }

    @ApiOperation("查询菜单自定义分组")
    @ApiParamRequest({
            @ApiField(name = "menuId",value = "菜单主键")
    })
    @GetMapping("/listMenuResGroup")
    @ApiJsonResponse(isArray = true,code = "PLATFORM_RESOURCE_GROUP")
    public JsonObject listMenuResGroup(@RequestParam("menuId") String menuId){
        // The array overload returns a map keyed by menu id; with only one id passed, only that
        // entry is read.
        Map<String,List<ResourceGroupBean>> resourceGroupMap = menuGroupService.listCustomResGroup(new String[]{menuId});
        List<ResourceGroupBean> resourceGroupBeanList = resourceGroupMap.get(menuId);
        // A menu with no custom groups has no map entry, and it gets an empty list instead of null
        // data.
        if(resourceGroupBeanList == null){
            return new JsonObject(Collections.EMPTY_LIST);
        }
        return new JsonObject(resourceGroupBeanList);
    }

    @ApiOperation("保存菜单分组")
    @ApiJsonRequest({
            @ApiField(name = "menuId",value = "菜单ID"),
            @ApiField(name = "menuGroups[].groupId",value = "分组ID")
    })
    @PostMapping("/menuGroup/save")
    public JsonObject saveMenuGroup(@RequestBody MenuGroupBatchBean[] menuGroupBatchBeans){
        // The array of per-menu batches is passed to the service as is, so one request can save
        // links for several menus.
        menuGroupService.saveMenuGroup(menuGroupBatchBeans);
        return JsonObject.SUCCESS;
    }

    @ApiOperation("查询菜单分组")
    @GetMapping("/menuGroup/list")
    @ApiJsonResponse({
            @ApiField(name = "resourceGroups[].groupId",value = "分组ID"),
            @ApiField(name = "resourceGroups[].groupName",value = "分组名称"),
            @ApiField(name = "resourceGroups[].groupType",value = "分组类型: 1系统分组，2自定义分组",dataType = "int"),
            @ApiField(name = "resourceGroups[].orderNum",value = "排序",dataType = "int"),
            @ApiField(name = "menuGroups[].menuId",value = "菜单ID"),
            @ApiField(name = "menuGroups[].groups[].menuGroupId",value = "菜单分组ID"),
            @ApiField(name = "menuGroups[].groups[].groupId",value = "分组ID"),
    })
    public JsonObject listMenuGroup(){
        // Both lists are returned together so a client can lay each menu's links against the full
        // group list.
        List<MenuGroupBatchBean> menuGroupList = menuGroupService.listMenuGroup();
        // A null condition is used here, so unlike the /list endpoint no groupTypes limit is set.
        List<ResourceGroupBean> resourceGroupBeanList = menuGroupService.listResourceGroup(null);

        // These map keys are the top-level resourceGroups and menuGroups fields documented in the
        // response above.
        Map<String,Object> returnJson = ParamMap.create("resourceGroups",resourceGroupBeanList)
                .set("menuGroups",menuGroupList)
                .toMap();

        return new JsonObject(returnJson);
    }

    @ApiOperation("保存菜单分组操作")
    @ApiParamRequest({
            @ApiField(name = "menuId",value = "菜单ID")
    })
    @ApiJsonRequest({
            @ApiField(name = "menuResId",value = "资源分组ID"),
            @ApiField(name = "groups[].groupId",value = "资源分组ID"),
            @ApiField(name = "groups[].menuGroupId",value = "菜单操作ID,如果是新的菜单分组操作，则该属性可为null")
    })
    @PostMapping("/menuGroup/resource/save")
    public JsonObject saveMenuGroupResource(String menuId,@RequestBody MenuGroupResourceBatch[] menuGroupResourceBatch){
        // The menu id comes from a request parameter and the operation batches from the JSON body,
        // and both are passed on together.
        menuGroupService.saveMenuGroupResource(menuId,menuGroupResourceBatch);
        return JsonObject.SUCCESS;
    }

    @ApiOperation("查询菜单分组操作")
    @ApiParamRequest({
            @ApiField(name = "menuId",value = "菜单ID")
    })
    @ApiJsonResponse({
            @ApiField(name = "resourceGroups[].groupId",value = "分组ID"),
            @ApiField(name = "resourceGroups[].groupName",value = "分组名称"),
            @ApiField(name = "resourceGroups[].groupType",value = "分组类型: 1系统分组，2自定义分组",dataType = "int"),
            @ApiField(name = "resourceGroups[].orderNum",value = "排序",dataType = "int"),
            @ApiField(name = "menuGroupResources[].menuResId",value = "菜单操作ID"),
            @ApiField(name = "menuGroupResources[].menuResName",value = "菜单操作名称"),
            @ApiField(name = "menuGroupResources[].groups[].menuGroupId",value = "菜单分组ID"),
            @ApiField(name = "menuGroupResources[].groups[].groupResId",value = "菜单分组操作ID"),
            @ApiField(name = "menuGroupResources[].groups[].menuResId",value = "菜单资源ID"),
            @ApiField(name = "menuGroupResources[].groups[].groupId",value = "资源分组ID")
    })
    @GetMapping("/menuGroup/resource/list")
    public JsonObject listMenuGroupResource(@RequestParam("menuId") String menuId){
        // This list is extended with addAll and sorted in place below, so the service must return
        // a mutable list.
        List<ResourceGroupBean> resourceGroupBeanList = menuGroupService.listResourceGroup(null);
        // The single-id overload returns a plain list of this menu's custom groups, unlike the map
        // returned by the array form.
        List<ResourceGroupBean> customResourceGroupBeans = menuGroupService.listCustomResGroup(menuId);
        resourceGroupBeanList.addAll(customResourceGroupBeans);
        // Sorting by orderNum mixes the custom groups in among the shared ones; groups without an
        // orderNum come last.
        resourceGroupBeanList.sort(Comparator.comparing(ResourceGroupBean::getOrderNum, Comparator.nullsLast(Comparator.naturalOrder())));
        // These are the menu's operations with their group assignments, paired with the merged and
        // sorted group list under separate keys.
        List<MenuGroupResourceBatch> menuGroupResourceList = menuGroupService.listMenuGroupResource(menuId);
        Map<String,Object> returnJson = ParamMap.create("resourceGroups",resourceGroupBeanList)
                .set("menuGroupResources",menuGroupResourceList)
                .toMap();

        return new JsonObject(returnJson);
    }

    @GetMapping("/authority/isSelfAuth")
    @ApiOperation(value = "是否为自己的权限")
    @ModelOperate(name = "是否为自己的权限")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userId",value = "用户主键",paramType = "query",required = true),
            @ApiImplicitParam(name = "orgId",value = "当前机构主键",paramType = "query",required = true),
            @ApiImplicitParam(name = "scopeOrgId",value = "管理范围机构主键",paramType = "query",required = true)
    })
    public JsonObject isSelfAuth(@RequestParam("userId") String userId,
                                 @RequestParam("orgId") String orgId,
                                 @RequestParam("scopeOrgId") String scopeOrgId){
        // The caller's own id comes from the authenticated user, while the userId parameter is the
        // user being checked.
        AuthUser authUser = AuthUserHolder.getAuthUser();

        // The argument order differs from the request parameters: the caller's id comes first,
        // then orgId, the target userId and scopeOrgId.
        boolean selfAuth = menuGroupService.isSelfAuth(authUser.getUserId(),orgId,userId,scopeOrgId);
        return new JsonObject(selfAuth);
    }


    @GetMapping("/authority/treeMenuGroupBySecuritySecret")
    @ApiOperation(value = "查询安全保密员所有授权菜单树（包含选中状态）")
    @ModelOperate(name = "查询安全保密员所有授权菜单树")
    @ApiParamRequest({
            @ApiField(name = "objectId",value = "授权对象主键",paramType = "query",required = true),
            @ApiField(name = "objectType",value = "授权对象类型(user:用户，post：岗位)",paramType = "query",required = true)
    })
    public JsonObject treeMenuGroupBySecuritySecret(@RequestParam("objectId") String objectId,
                                                    @RequestParam("objectType") String objectType){
        // The service builds the tree for the given object id and type, and its nodes are returned
        // unchanged.
        List<TreeNodeUtils.Node<ValueMap>> nodes = menuGroupService.treeMenuGroup(objectId,objectType);
        return new JsonObject(nodes);
    }
}
