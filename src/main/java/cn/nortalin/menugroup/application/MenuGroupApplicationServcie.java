/*
 * Declares the menu-group operations: saving batches, deleting groups or group resources by id,
 * and listing groups by menu ids or resource groups by a parameter map.
 */
package cn.nortalin.menugroup.application;

import cn.nortalin.menugroup.domain.entity.MenuGroup;
import cn.nortalin.menugroup.domain.entity.MenuGroupBatch;
import cn.nortalin.menugroup.domain.entity.ResourceGroup;

import java.util.List;
import java.util.Map;

public interface MenuGroupApplicationServcie {

    void saveMenuGroup(MenuGroupBatch... menuGroupBatch);

    void deleteMenuGroup(String... menuGroupId);

    void deleteMenuGroupResource(String... menuResIds);

    List<MenuGroup> listMenuGroupByMenuIds(String... menuIds);

    List<ResourceGroup> listResourceGroup(Map<String,Object> params);

}
