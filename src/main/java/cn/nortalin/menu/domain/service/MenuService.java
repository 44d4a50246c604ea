/*
 * Contract for the menu hierarchy kept in PLATFORM_MENU. It covers creating, updating, deleting,
 * reordering and moving menus, querying them by id, name or parent, and building menu trees for
 * display or management.
 */
package cn.nortalin.menu.domain.service;

import cn.nortalin.menu.domain.service.po.MenuBean;

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.TreeNodeUtils;

import java.util.List;
import java.util.Map;

public interface MenuService {

    /**
     * Entity name that MenuQuery and MenuResourceServiceImpl also use to look up the menu table
     * definition.
     */
    String TABLE_MENU = "PLATFORM_MENU";

    /** 根节点key */
    String ROOT_ID = "-1";
    String PARENT_ROOT_ID = "-2";

    String addMenu(MenuBean menu);

    MenuBean updateMenu(MenuBean menu);

    boolean deleteMenu(String[] menuIds);

    void updateOrder(String menuId,String[] afterMenuIds);

    void updateOrder(String menuId,String afterMenuId);

    void menuMoves(String menuId,String parentId);

    MenuBean getMenu(String menuId);

    List<MenuBean> listMenu(String[] menuIds,String menuName, String[] parentIds);

    List<MenuBean> listMenu(String[] menuIds,String menuName, String[] parentIds, Map paramMap, Page page);

    List<TreeNodeUtils.Node<ValueMap>> treeMenu(String menuCode);

    List<TreeNodeUtils.Node<ValueMap>> treeManageMenu(String menuCode);

    /**
     * MenuResourceServiceImpl.treeMenuRes calls this with null and builds its whole tree from the
     * result.
     */
    ValueMapList getMenusByParentId(String parentId);

    List<TreeNodeUtils.Node<MenuBean>> treeMenu(String[] menuIds);

    /**
     * 查询菜单路径
     * @param menuIds 需要查询的菜单ID
     * @return 返回所有菜单路径的数据集合
     */
    List<MenuBean> listPathMenus(String[] menuIds);
}
