/*
 * Contract for the links between menus and resource operate points, kept in
 * PLATFORM_MENU_RESOURCE. It covers replacing a menu's set of operates, and deleting, listing and
 * renaming links. It also resolves menus and operates from link ids and builds menu trees that
 * carry operate nodes.
 */
package cn.nortalin.menu.domain.service;

import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menu.domain.service.po.MenuResourceBean;
import cn.nortalin.resource.domain.service.po.ResourceOperateBean;

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.utils.TreeNodeUtils;

import java.util.List;
import java.util.Map;

/**
 * 菜单资源关系
 *
 */
public interface MenuResourceService {

    /**
     * Table name the implementation uses for every read, insert, update and delete of link rows.
     */
    String TABLE_MENU_RESOURCE = "PLATFORM_MENU_RESOURCE";

    /**
     * In the shown implementation, the menu's links are synced to exactly the given operate ids:
     * missing ones are added and unlisted ones removed.
     */
    void addBatchMenuRes(String menuId, String[] operateIds);

    void deleteRes(String[] menuResIds);

    List<MenuResourceBean> listRes(String menuId);

    List<MenuResourceBean> listRes(String[] menuIds, Page page);

    void updateRes(String menuResId, String code, String name);

    /**
     * 通过权限（菜单关系）ID，查找菜单
     * @param menuResIds 权限（菜单关系）ID
     * @return 菜单集合
     */
    List<MenuBean> listMenuByRes(String[] menuResIds, String dataPath);

    /**
     * The shown implementation keys the result by menu id.
     */
    Map<String, List<MenuResourceBean>> listAllMenuRes(String[] menuResIds);

    List<ResourceOperateBean> listOperates(String[] menuResIds);

    List<TreeNodeUtils.Node<ValueMap>> treeMenuRes();

    /**
     * 获取用户具有权限的菜单，以树形格式展示，并包含菜单下面的操作点（如：新增、修改等）
     * @param userId 用户ID
     * @param orgId 机构key
     * @return 树形菜单集合
     */
    List<TreeNodeUtils.Node<ValueMap>> treeMenuRes(String userId, String orgId);

}
