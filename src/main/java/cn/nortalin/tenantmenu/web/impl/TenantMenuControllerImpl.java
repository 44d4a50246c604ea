/*
 * Implements the controller contract by calling TenantMenuService and reshaping its results. For
 * listing, each top-level Tree<Menu> node from the service becomes a
 * ListTenantMenuByTenantCodeResponse, and buildChildren walks the subtrees recursively into
 * ChildrenData nodes with the same fields. For adding, the request's menu entries are reduced to
 * their ids and passed with the tenant code to the service.
 */
package cn.nortalin.tenantmenu.web.impl;

import cn.nortalin.menu.domain.entity.Menu;
import cn.nortalin.tenantmenu.domain.service.TenantMenuService;
import cn.nortalin.tenantmenu.web.TenantMenuControllerProxy;
import cn.nortalin.tenantmenu.web.json.pack1.ChildrenData;
import cn.nortalin.tenantmenu.web.json.pack1.DataData;
import cn.nortalin.tenantmenu.web.json.pack1.ListTenantMenuByTenantCodeResponse;
import cn.nortalin.tenantmenu.web.json.pack2.AddTenantMenuResponse;
import cn.nortalin.tenantmenu.web.model.AddTenantMenuModel;
import cn.nortalin.tenantmenu.web.model.MenusData;

import com.goldgov.nortalin.module.apidata.builder.model.MultipleTree;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.web.exception.JsonException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class TenantMenuControllerImpl implements TenantMenuControllerProxy{
    @Autowired
    private TenantMenuService tenantMenuService;

    @Override
    public List<ListTenantMenuByTenantCodeResponse> listTenantMenuByTenantCode(String tenantCode) throws JsonException {
        // forEach is called on this list without a check, so the service must return a non-null
        // list.
        List<Tree<Menu>> menus = tenantMenuService.getTenantMenuByCode(tenantCode);

        List<ListTenantMenuByTenantCodeResponse> result =new ArrayList<>();
        menus.forEach(node->{
            ListTenantMenuByTenantCodeResponse treeResponse = new ListTenantMenuByTenantCodeResponse();
            treeResponse.setId(node.getId());
            treeResponse.setTitle(node.getTitle());


            DataData dataData =new DataData();
            Menu data = node.getData();
            // Spring's copyProperties copies each readable Menu property into the same-named
            // writable DataData property and skips names that exist on only one side.
            BeanUtils.copyProperties(data,dataData);
            treeResponse.setData(dataData);

            treeResponse.setPid(data.getParentId());
            treeResponse.setLeaf(node.getLeaf());
            treeResponse.setLevel(node.getLevel());
            treeResponse.setSelected(node.getSelected());
            // Each node is cast to MultipleTree to read checked and disabledCheck; a node of any
            // other Tree type throws ClassCastException here.
            treeResponse.setChecked(((MultipleTree)node).getChecked());
            treeResponse.setDisabledCheck(((MultipleTree)node).getDisabledCheck());
            treeResponse.setExpand(node.getExpand());
            // buildChildren returns an empty list for null or empty input, so children is never
            // null and the response's children getter does not throw.
            treeResponse.setChildren(buildChildren(node.getChildren()));

            result.add(treeResponse);
        });

        return result;
    }

    @Override
    public AddTenantMenuResponse addTenantMenu(AddTenantMenuModel addTenantMenuModel) throws JsonException {

        List<MenusData> menus = addTenantMenuModel.getMenus();
        // Only menuId is kept from each entry; duplicate or null ids pass through unchanged.
        List<String> menuIds = menus.stream().map(item -> item.getMenuId()).collect(Collectors.toList());

        // A zero-length array argument makes toArray allocate one of the right size, e.g. three
        // ids give a String[] of length 3.
        tenantMenuService.addTenantMenu(addTenantMenuModel.getTenantCode(),menuIds.toArray(new String[]{}));

        return null;
    }


    /**
     * Recurses once per tree level. For example, a node with two children, each holding one child,
     * yields two ChildrenData whose lists hold one entry each, and those entries end with empty
     * lists.
     */
    private List<ChildrenData> buildChildren(List<Tree<Menu>> trees) {
        List<ChildrenData> children = new ArrayList<>();
        if (!CollectionUtils.isEmpty(trees)) {
            trees.forEach(tree->{
                ChildrenData childrenData =new ChildrenData();

                Menu menuBean = tree.getData();
                DataData dataData = new DataData();
                BeanUtils.copyProperties(menuBean,dataData);

                childrenData.setId(tree.getId());
                childrenData.setTitle(tree.getTitle());
                childrenData.setPid(menuBean.getParentId());
                childrenData.setData(dataData);
                childrenData.setLeaf(tree.getLeaf());
                childrenData.setLevel(tree.getLevel());
                childrenData.setSelected(tree.getSelected());
                childrenData.setChecked(((MultipleTree)tree).getChecked());
                childrenData.setDisabledCheck(((MultipleTree)tree).getDisabledCheck());
                childrenData.setExpand(tree.getExpand());
                childrenData.setChildren(buildChildren(tree.getChildren()));
                children.add(childrenData);
            });
        }



        return children;
    }

}
