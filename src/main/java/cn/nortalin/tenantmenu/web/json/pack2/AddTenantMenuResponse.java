package cn.nortalin.tenantmenu.web.json.pack2;

/**
 * 添加租户菜单返回结果
 */
public class AddTenantMenuResponse {
}
