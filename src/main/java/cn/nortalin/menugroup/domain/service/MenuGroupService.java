/*
 * Declares the operations for resource groups, for assigning groups to menus, and for linking menu
 * resources to those menu groups. It also declares building trees of menu groups for an
 * authorizing user or object and checking whether a user authorizes themselves. Table names and
 * two group codes are interface constants, so every implementing class inherits them.
 */
package cn.nortalin.menugroup.domain.service;

import cn.nortalin.menugroup.domain.service.po.MenuGroupBatchBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResourceBatch;
import cn.nortalin.menugroup.domain.service.po.ResourceGroupBean;

import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.utils.TreeNodeUtils;

import java.util.List;
import java.util.Map;

public interface MenuGroupService {
    /**
     * Table names are interface constants, implicitly public static final.
     */
    String TABLE_RESOURCE_GROUP = "PLATFORM_RESOURCE_GROUP";
    String TABLE_MENU_GROUP = "PLATFORM_MENU_GROUP";
    String TABLE_MENU_GROUP_RESOURCE = "PLATFORM_MENU_GROUP_RESOURCE";

    /**
     * These two values are plain string codes; nothing in this interface shows where they are
     * applied.
     */
    String GROUP_VIEW = "view";
    String GROUP_MANAGE = "manage";

    void addResourceGroup(ResourceGroupBean resourceGroup);

    void deleteResourceGroup(String[] resourceGroupIds);

    void deleteMenuGroup(String[] menuGroupIds);

    void deleteMenuGroupResource(String[] menuResIds);
    void updateResourceGroup(ResourceGroupBean resourceGroup);

    ResourceGroupBean getResourceGroup(String resourceGroupId);

    List<ResourceGroupBean> listResourceGroup(Map<String, Object> params);

    /**
     * The array overload returns lists grouped under string keys, while the single-id overload
     * returns one list.
     */
    Map<String, List<ResourceGroupBean>> listCustomResGroup(String[] menuIds);

    List<ResourceGroupBean> listCustomResGroup(String menuId);

    /**
     * Varargs lets a caller save one or many batches in a single call. Each batch pairs a menuId
     * with its array of MenuGroupBean entries.
     */
    void saveMenuGroup(MenuGroupBatchBean... menuGroupBatchBeans);
    
    List<MenuGroupBatchBean> listMenuGroup();

    /**
     * Each batch item pairs one menu resource of the menu with the groups it is assigned to.
     */
    void saveMenuGroupResource(String menuId, MenuGroupResourceBatch[] menuGroupResources);
    /**
     * Returns the same batch shape that saveMenuGroupResource accepts.
     */
    List<MenuGroupResourceBatch> listMenuGroupResource(String menuId);

    Map<String, List<String>> getMenuGroupResourceByMenuGroupIds(String[] menuGroupIds);

    /**
     * The five-argument overload also takes the authorizing user, org and scope org; the
     * two-argument form takes only the object id and type.
     */
    List<TreeNodeUtils.Node<ValueMap>> treeMenuGroup(String authUserId,String orgId,String objectId,String objectType,String scopeOrgId);

    List<TreeNodeUtils.Node<ValueMap>> treeMenuGroup(String objectId,String objectType);

    boolean isSelfAuth(String authUserId,String orgId,String userId,String scopeOrgId);

    List<MenuGroupBean> listMenuGroupByMenuIds(String[] menuIds);

}
