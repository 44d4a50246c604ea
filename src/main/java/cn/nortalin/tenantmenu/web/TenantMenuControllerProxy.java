/*
 * Contract between the REST controller and its implementation: list a tenant's authorized menu
 * tree, and grant menus to a tenant. Both may throw JsonException, which the controller turns into
 * an error JsonObject.
 */
package cn.nortalin.tenantmenu.web;

import cn.nortalin.tenantmenu.web.json.pack1.ListTenantMenuByTenantCodeResponse;
import cn.nortalin.tenantmenu.web.json.pack2.AddTenantMenuResponse;
import cn.nortalin.tenantmenu.web.model.AddTenantMenuModel;

import com.goldgov.nortalin.web.exception.JsonException;

import java.util.List;

public interface TenantMenuControllerProxy {

    public List<ListTenantMenuByTenantCodeResponse> listTenantMenuByTenantCode(String tenantCode) throws JsonException;

    public AddTenantMenuResponse addTenantMenu(AddTenantMenuModel addTenantMenuModel)throws JsonException;

}
