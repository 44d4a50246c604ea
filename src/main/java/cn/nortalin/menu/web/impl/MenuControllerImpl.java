/*
 * Spring component implementing the menu web proxy: each method turns request data into service
 * arguments, calls MenuService or MenuResourceService, and copies results into response objects
 * with BeanUtils.copyProperties, which matches properties by name. add and delete wrap a
 * MenuException in a JsonException carrying the FAIL code and the service's message. tree turns
 * the service's Node forest into TreeResponse roots, and buildChildren recurses to build
 * ChildrenData for every lower level.
 */
package cn.nortalin.menu.web.impl;

import cn.nortalin.menu.domain.exception.MenuException;
import cn.nortalin.menu.domain.service.MenuResourceService;
import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menu.domain.service.po.MenuResourceBean;
import cn.nortalin.menu.web.MenuControllerProxy;
import cn.nortalin.menu.web.json.pack1.AddResponse;
import cn.nortalin.menu.web.json.pack10.MenuMovesResponse;
import cn.nortalin.menu.web.json.pack2.UpdateResponse;
import cn.nortalin.menu.web.json.pack3.DeleteResponse;
import cn.nortalin.menu.web.json.pack4.GetResponse;
import cn.nortalin.menu.web.json.pack5.ListResponse;
import cn.nortalin.menu.web.json.pack6.ChildrenData;
import cn.nortalin.menu.web.json.pack6.DataData;
import cn.nortalin.menu.web.json.pack6.TreeResponse;
import cn.nortalin.menu.web.json.pack7.AddOperateResponse;
import cn.nortalin.menu.web.json.pack8.DeleteOperateResponse;
import cn.nortalin.menu.web.json.pack9.ListOperateResponse;
import cn.nortalin.menu.web.model.AddModel;
import cn.nortalin.menu.web.model.AddOperateModel;
import cn.nortalin.menu.web.model.MenuMovesModel;
import cn.nortalin.menu.web.model.UpdateModel;

import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.utils.TreeNodeUtils.Node;
import com.goldgov.nortalin.web.exception.JsonException;
import com.goldgov.nortalin.web.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class MenuControllerImpl implements MenuControllerProxy {

    @Autowired
    private MenuService menuService;

    @Autowired
    private MenuResourceService menuResourceService;

    /**
     * Fields of addModel with no same-named property on MenuBean are dropped by the copy, and the
     * returned id is read back only through AddResponse, whose getter throws when it is null.
     */
    @Override
    public AddResponse add(AddModel addModel) throws JsonException {
        MenuBean menuBean = new MenuBean();
        BeanUtils.copyProperties(addModel,menuBean);
        String menuId = null;
        try {
            menuId = menuService.addMenu(menuBean);
        } catch (MenuException e) {
            throw new JsonException(JsonObject.FAIL.getCode(), e.getMessage());
        }
        return new AddResponse(menuId);
    }

    @Override
    public UpdateResponse update(UpdateModel updateModel) throws JsonException {
        MenuBean menuBean = new MenuBean();
        BeanUtils.copyProperties(updateModel,menuBean);
        //返回修改后的数据对象信息
        MenuBean menuBean1 = menuService.updateMenu(menuBean);
        // update catches nothing, so any exception from updateMenu propagates as is.
        UpdateResponse updateResponse = new UpdateResponse();
        BeanUtils.copyProperties(menuBean1,updateResponse);

        return updateResponse;
    }

    @Override
    public DeleteResponse delete(List<String> menuIds) throws JsonException {
        boolean deleteMenu = false;
        try {
            // The list becomes an array for the service; a null list throws NullPointerException
            // before any delete happens, and the boolean result is passed on as the service
            // reports it.
            deleteMenu = menuService.deleteMenu(menuIds.toArray(new String[0]));
        } catch (MenuException e) {
            throw new JsonException(JsonObject.FAIL.getCode(), e.getMessage());
        }

        return new DeleteResponse(deleteMenu);
    }

    @Override
    public GetResponse get(String menuId) throws JsonException {
        // Properties are copied by name into GetResponse, whose getters for menuId, menuName and
        // menuCode throw when those values are null.
        MenuBean menu = menuService.getMenu(menuId);
        GetResponse getResponse = new GetResponse();
        BeanUtils.copyProperties(menu,getResponse);
        return getResponse;
    }

    @Override
    public List<ListResponse> list(List<String> menuIds, String menuName, String parentId, String menuCode, String pageUrl, String openType, Page page) throws JsonException {
        // A null or empty id list is passed as null, so both cases reach the service identically.
        String[] menuIdArr = menuIds != null && menuIds.size() > 0 ? menuIds.toArray(new String[0]) : null;
        // The single parent id is wrapped in a one-element array to match the service's array
        // parameter; null stays null.
        String[] parentIdArr = parentId != null ? new String[] {parentId} : null;

        // menuCode, pageUrl and openType reach the query through this map.
        HashMap<String, String> paramMap = new HashMap<>();
        // Keys are put even when their values are null, so the map always holds these three
        // entries.
        paramMap.put("menuCode", menuCode);
        paramMap.put("pageUrl", pageUrl);
        paramMap.put("openType", openType);
        List<MenuBean> menuBeans = menuService.listMenu(menuIdArr, menuName, parentIdArr, paramMap, page);

        // Sized to the result count; each MenuBean maps to one ListResponse in the same order.
        List<ListResponse> result = new ArrayList<>(menuBeans.size());

        for (MenuBean menuBean : menuBeans) {
            ListResponse listResponse = new ListResponse();
            BeanUtils.copyProperties(menuBean, listResponse);
            result.add(listResponse);
        }

        return result;
    }

    @Override
    public List<TreeResponse> tree(String menuCode) throws JsonException{
        // Each top-level node becomes a TreeResponse; its ValueMap data is wrapped in a MenuBean
        // so copyProperties can fill DataData, and pid comes from that bean's parentId rather than
        // from the node.
        List<Node<ValueMap>> nodes = menuService.treeManageMenu(menuCode);
        List<TreeResponse> result = new ArrayList<>();
        nodes.forEach(node -> {
            TreeResponse treeResponse = new TreeResponse();
            treeResponse.setId(node.getId());
            treeResponse.setTitle(node.getTitle());
            DataData dataData = new DataData();
            MenuBean menuBean = new MenuBean(node.getData());
            BeanUtils.copyProperties(menuBean, dataData);
            treeResponse.setData(dataData);
            treeResponse.setPid(menuBean.getParentId());
            treeResponse.setChildren(buildChildren(node.getChildren()));
            result.add(treeResponse);
        });
        return result;
    }

    @Override
    public AddOperateResponse addOperate(AddOperateModel addOperateModel) throws JsonException{
        // All operate ids are added in one batch call for the single menu; a null operate list
        // throws NullPointerException here.
        menuResourceService.addBatchMenuRes(addOperateModel.getMenuId(), addOperateModel.getOperateIds().toArray(new String[0]));

        return new AddOperateResponse();
    }

    @Override
    public DeleteOperateResponse deleteOperate(List<String> menuResIds) throws JsonException{
        // Removes the given menu-resource links by id; the response carries no data.
        menuResourceService.deleteRes(menuResIds.toArray(new String[0]));
        return new DeleteOperateResponse();
    }

    @Override
    public List<ListOperateResponse> listOperate(String menuId) throws JsonException{
        // Each MenuResourceBean is copied into one ListOperateResponse, keeping the service's
        // order.
        List<MenuResourceBean> menuResourceBeans = menuResourceService.listRes(menuId);
        List<ListOperateResponse> result = new ArrayList<>(menuResourceBeans.size());

        menuResourceBeans.forEach(menuResourceBean -> {
            ListOperateResponse listOperateResponse = new ListOperateResponse();
            BeanUtils.copyProperties(menuResourceBean, listOperateResponse);
            result.add(listOperateResponse);
        });
        return result;
    }

    @Override
    public MenuMovesResponse menuMoves(MenuMovesModel menuMovesModel) throws JsonException{
        // Source and target keys go straight to the service; success shows only as returning the
        // empty response without an exception.
        menuService.menuMoves(menuMovesModel.getSourceKey(), menuMovesModel.getTargetKey());
        return new MenuMovesResponse();
    }

    /**
     * Mirrors the root mapping in tree for one level and recurses into each node's children; a
     * null or empty list yields an empty list, which ends the recursion at leaves.
     */
    private List<ChildrenData> buildChildren(List<Node<ValueMap>> trees) {
        List<ChildrenData> children = new ArrayList<>();
        if (CollectionUtils.isEmpty(trees)) {
            return children;
        }

        trees.forEach(tree -> {
            ChildrenData childrenData = new ChildrenData();
            MenuBean menuBean = new MenuBean(tree.getData());
            DataData dataData = new DataData();
            BeanUtils.copyProperties(menuBean, dataData);
            childrenData.setId(tree.getId());
            childrenData.setTitle(tree.getTitle());
            childrenData.setPid(menuBean.getParentId());
            childrenData.setData(dataData);
            childrenData.setChildren(buildChildren(tree.getChildren()));
            children.add(childrenData);
        });
        return children;
    }
}
