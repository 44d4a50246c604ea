/*
 * Wraps a ValueMap as a tenant-to-menu link row, storing tenant code, menu id and tenant-menu id
 * under the string keys below.
 */
package cn.nortalin.tenantmenu.domain.service;

import com.goldgov.nortalin.service.ValueMap;

import java.util.Map;

public class TenantMenuBean extends ValueMap {

    /**
     * These keys double as parameter and field names elsewhere: TENANT_CODE is the query parameter
     * in getTenantMenuByCode, and TENANT_CODE and MENU_ID are the match fields passed to delete.
     */
    public final static String TENANT_CODE = "tenantCode";
    public final static String MENU_ID= "menuId";
    public final static String TENANT_MENU_ID= "tenantMenuId";

    public TenantMenuBean() {
        super();
    }

    public TenantMenuBean(Map<String,Object> map) {
        super(map);
    }

    public void setTenantCode(String tenantCode){
        super.setValue(TENANT_CODE,tenantCode);
    }

    public String getTenantCode(){
        return super.getValueAsString(TENANT_CODE);
    }

    public void setMenuId(String menuId){
        super.setValue(MENU_ID,menuId);
    }

    public String getMenuId(){
        return super.getValueAsString(MENU_ID);
    }

    public void setTenantMenuId(String tenantMenuId){
        super.setValue(TENANT_MENU_ID,tenantMenuId);
    }

    public String getTenantMenuId(){
        return super.getValueAsString(TENANT_MENU_ID);
    }
}
