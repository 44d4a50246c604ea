/*
 * Loads every menu, converts each to a Menu, and builds a multiple-choice tree keyed by menu ID
 * and parent ID, in which nodes whose ID was passed in start checked. It then unchecks the first
 * root and walks downward, unchecking each checked non-leaf node, so checked leaves keep their
 * mark.
 */
package cn.nortalin.menu.application.impl;

import cn.nortalin.menu.application.MenuApplicationService;
import cn.nortalin.menu.domain.entity.Menu;
import cn.nortalin.menu.domain.service.MenuConverter;
import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;

import com.goldgov.nortalin.module.apidata.builder.ApiTreeBuilder;
import com.goldgov.nortalin.module.apidata.builder.model.MultipleTree;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.module.apidata.builder.tree.MultipleTreeBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class MenuApplicationServiceImpl implements MenuApplicationService {

    @Autowired
    private MenuService menuService;

    @Override
    public List<Tree<Menu>> getMultipleTree(List<String> selectIds) {
        // All three filter arguments are null here.
        List<MenuBean> menuBeans = menuService.listMenu(null, null, null);

        MultipleTreeBuilder multipleTreeBuilder = ApiTreeBuilder.multipleTreeBuilder();
        // A null or empty selectIds leaves the set empty, so no node starts checked.
        Set<String> selectIdSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(selectIds)) {
            selectIdSet.addAll(selectIds);
        }
        List<Menu> menus = menuBeans.stream().map(item -> MenuConverter.valueOf(item)).collect(Collectors.toList());
        // A node is built checked when its ID is in the set, e.g. selectIds ["a","b"] checks nodes
        // a and b.
        List<Tree<Menu>> trees = multipleTreeBuilder.buildMultipleTree(menus,
                Menu::getMenuId, Menu::getMenuName,
                Menu::getParentId, null,
                menuBeanTree -> selectIdSet.contains(menuBeanTree.getId()));

        // Only the first root is unchecked and walked; any further roots keep their checked flags
        // as built. With no menus there is no root.
        if (trees.isEmpty()) {
            return trees;
        }
        Tree<Menu> menuTree = trees.get(0);
        ((MultipleTree) menuTree).setChecked(false);

        List<Tree<Menu>> children = menuTree.getChildren();
        // Only the first root's subtree is walked here.
        buildChildren(children);

        return trees;
    }

    /**
     * Clears the checked flag on checked non-leaf nodes, descending into their children.
     */
    public void buildChildren(List<Tree<Menu>> trees) {
        // Example: checked parent P with checked non-leaf child C and checked leaf L ends with P
        // and C unchecked and L still checked. An unchecked non-leaf stops the descent, so checked
        // nodes below it stay checked.
        trees.forEach(node -> {
            if (!node.getLeaf() && ((MultipleTree) node).getChecked()) {
                ((MultipleTree) node).setChecked(false);

                // Recursion goes one level deeper per tree level.
                buildChildren(node.getChildren());
            }
        });
    }
}
