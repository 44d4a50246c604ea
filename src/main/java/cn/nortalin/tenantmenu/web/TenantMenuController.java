/*
 * Exposes two HTTP endpoints for tenant menu authorization and hands all work to the injected
 * TenantMenuControllerProxy. Each handler wraps the proxy's result in a JsonObject. When the proxy
 * throws JsonException, its data, code and message are copied into a JsonObject instead, so a
 * failure reaches the client as an ordinary response body rather than as a thrown exception.
 */
package cn.nortalin.tenantmenu.web;

import cn.nortalin.tenantmenu.web.json.pack1.ListTenantMenuByTenantCodeResponse;
import cn.nortalin.tenantmenu.web.model.AddTenantMenuModel;

import com.goldgov.nortalin.web.annotation.ModelOperate;
import com.goldgov.nortalin.web.annotation.ModelResource;
import com.goldgov.nortalin.web.exception.JsonException;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.swagger.ApiField;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
@Api(tags = "租户菜单授权")
@ModelResource
public class TenantMenuController {
    private TenantMenuControllerProxy tenantMenuControllerProxy;

    @Autowired
    public TenantMenuController(TenantMenuControllerProxy tenantMenuControllerProxy){
        this.tenantMenuControllerProxy = tenantMenuControllerProxy;
    }


    /**
     * GET with a required tenantCode query parameter; Spring rejects a request without it before
     * this method runs. The result is the tenant's authorized menus as a list of root nodes, each
     * carrying its nested children.
     */
    @GetMapping("/tenantmenu/listTenantMenuByTenantCode")
    @ApiOperation(value = "01-获取指定租户下的授权菜单")
    @ModelOperate(name = "01-获取指定租户下的授权菜单")
    @ApiParamRequest(
        {
            @ApiField(name = "tenantCode" ,value="租户标识",paramType ="query")
        }
    )
    public JsonObject listTenantMenuByTenantCode(
            @RequestParam(name = "tenantCode")String tenantCode){
        try {
            List<ListTenantMenuByTenantCodeResponse> jsonValue=tenantMenuControllerProxy.listTenantMenuByTenantCode(tenantCode);
            return new JsonObject(jsonValue);
        } catch (JsonException ex){
            return new JsonObject(ex.getData(),ex.getCode(),ex.getMessage());
        }
    }

    /**
     * POST whose JSON body binds to AddTenantMenuModel, which carries the tenant code and the
     * menus list. Whatever the proxy returns becomes the JsonObject payload unchanged.
     */
    @PostMapping("/tenantmenu/addTenantMenu")
    @ApiOperation(value = "02-增加租户菜单")
    @ModelOperate(name = "02-增加租户菜单")
    @ApiParamRequest(
        {
            @ApiField(name = "tenantCode" ,value="租户标识",paramType ="query"),
            @ApiField(name = "menus" ,value="",paramType ="query")
        }
    )
    public JsonObject addTenantMenu(@RequestBody AddTenantMenuModel addTenantMenuModel){
        try {
            return new JsonObject(tenantMenuControllerProxy.addTenantMenu(addTenantMenuModel));
        } catch (JsonException ex){
            return new JsonObject(ex.getData(),ex.getCode(),ex.getMessage());
        }
    }
}
