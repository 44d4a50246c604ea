/*
 * Implements the menu-to-operate link service on the generic table access inherited from
 * DefaultService. addBatchMenuRes reads a menu's existing link rows and keeps those still
 * requested. It removes the rest through deleteRes, which also raises a menu event, and
 * batch-inserts new rows named from the operate definitions. The read methods join
 * PLATFORM_MENU_RESOURCE with PLATFORM_MENU, PLATFORM_RESOURCE and PLATFORM_RESOURCE_OPERATE
 * through SelectBuilder. treeMenuRes flattens menus and their links into one id/parentId list and
 * has TreeNodeUtils nest it.
 */
package cn.nortalin.menu.domain.service.impl;

import cn.nortalin.menu.domain.service.MenuResourceService;
import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menu.domain.service.po.MenuResourceBean;
import cn.nortalin.menu.event.MenuEventService;
import cn.nortalin.resource.domain.service.ResourceService;
import cn.nortalin.resource.domain.service.po.ResourceOperateBean;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.BeanDefUtils;
import com.goldgov.nortalin.utils.TreeNodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 菜单资源关系
 *
 */
@Service
public class MenuResourceServiceImpl extends DefaultService implements MenuResourceService {

    /**
     * Used to copy operate names and codes onto newly created link rows.
     */
    @Autowired
    private ResourceService resourceService;

    /**
     * Source of the menus that treeMenuRes turns into tree nodes.
     */
    @Autowired
    private MenuService menuService;

    /**
     * Notified with the ids of link rows after they are deleted.
     */
    @Autowired
    private MenuEventService eventService;

    @Override
    @Transactional
    public void addBatchMenuRes(String menuId,String[] operateIds) {

        // A menuId without text makes the whole call do nothing: nothing is read, deleted or
        // inserted.
        if(StringUtils.hasText(menuId)){
            //菜单原已有关联资源
            SelectBuilder linkBuilder = new SelectBuilder(super.getEntityDef(TABLE_MENU_RESOURCE), ParamMap.create("menuId", menuId).toMap());
            linkBuilder.where("menu_id", ConditionBuilder.ConditionType.EQUALS, "menuId");
            List<MenuResourceBean> menuResourceBeans = super.listForBean(linkBuilder.build(), MenuResourceBean::new);

            //中间表关联ID -> 中间表ID
            Map<String, String> menuResMap = menuResourceBeans.stream().collect(Collectors.toMap(p -> {
                // The key is menuId and operateId joined with no separator, e.g. "m1" and "o9"
                // give "m1o9". If two existing rows link the same operate, the later one (p2)
                // wins.
                return p.getMenuId() + p.getOperateId();
            }, p -> p.getMenuResId(), (p1, p2) -> p2));

            //查询前端传入ID的操作点数据
            List<ResourceOperateBean> resourceOperateList = resourceService.getResourceOperate(operateIds);
            // Collectors.toMap without a merge function throws IllegalStateException if
            // getResourceOperate returns two entries with the same operateId.
            Map<String , ResourceOperateBean> operateMap = resourceOperateList.stream().collect(Collectors.toMap(ResourceOperateBean::getOperateId, p -> p));


            // Ids of existing link rows whose operate is requested again; these rows survive the
            // cleanup below.
            List<String> containtIds = new ArrayList<>();
            List<ValueMap> list = new ArrayList<>();
            // An operate that is already linked is kept untouched; every other id prepares a new
            // row. An id repeated in operateIds and not yet linked yields one new row per
            // repetition.
            for (String operateId : operateIds) {
                String menuResId = menuResMap.get(menuId + operateId);
                if(menuResId != null){
                    containtIds.add(menuResId);
                    continue;
                }
                MenuResourceBean vm = new MenuResourceBean();
                vm.setMenuId(menuId);
                vm.setOperateId(operateId);
                //找到对应的操作点资源配置关联数据
                ResourceOperateBean resourceOperate = operateMap.get(operateId);
                // An operate id with no matching definition still gets a link row, only without
                // name and code.
                if(resourceOperate != null){
                    vm.setName(resourceOperate.getOperateName());
                    vm.setCode(resourceOperate.getOperateCode());
                }
                list.add(vm);
            }
            //删除的多余数据
            menuResourceBeans.removeIf(p -> containtIds.contains(p.getMenuResId()));
            String[] removeIds = menuResourceBeans.stream().map(MenuResourceBean::getMenuResId).toArray(String[]::new);
            // Removal goes through deleteRes so the delete event also fires for links dropped by
            // the sync.
            if(removeIds != null && removeIds.length > 0){
                deleteRes(removeIds);
            }

            if(!list.isEmpty()){
                super.batchAdd(TABLE_MENU_RESOURCE, list);
            }
        }
    }

    @Override
    @Transactional
    public void deleteRes(String[] menuResIds) {
        // The event is raised after the rows are deleted and inside the same transaction, so an
        // unchecked exception from it rolls back the delete.
        super.delete(TABLE_MENU_RESOURCE,menuResIds);
        eventService.deleMenuResourceAction(menuResIds);
    }

    @Override
    public List<MenuResourceBean> listRes(String menuId) {
        // Wraps the single id in an array to reuse the multi-menu join query, passing no Page.
        return listRes(new String[]{menuId} ,null);
    }

    @Override
    public List<MenuResourceBean> listRes(String[] menuIds, Page page) {
        BeanEntityDef menuResourceDef = super.getEntityDef(TABLE_MENU_RESOURCE);
        BeanEntityDef resourceDef = super.getEntityDef("PLATFORM_RESOURCE");
        BeanEntityDef resourceOperateDef = super.getEntityDef("PLATFORM_RESOURCE_OPERATE");

        Map<String,Object> paramMap = ParamMap.create("menuIds",menuIds).toMap();

        // Only the listed fields of each alias are selected. Each row is mapped onto one
        // MenuResourceBean, which combines link, operate and resource columns.
        SelectBuilder builder = new SelectBuilder(paramMap);
        builder.bindFields("ro", BeanDefUtils.includeField(resourceOperateDef.getFieldList(), "operateId","operateName","operateCode","operatePath","method"));
        builder.bindFields("r", BeanDefUtils.includeField(resourceDef.getFieldList(),"resourceId","resourceName","resourceCode","resourcePath"));
        builder.bindFields("mr",BeanDefUtils.includeField(menuResourceDef.getFieldList(),"menuResId","code","name","menuId"));

        // The inner joins drop links whose operate or resource row is missing. Operates are also
        // filtered on ro.IS_ENABLE, and rows come back in descending operate id order.
        builder.from("mr",menuResourceDef).innerJoinOn("ro",resourceOperateDef,"operateId")
                .innerJoinOn("r",resourceDef,"resourceId")
                .where()
                .and("mr.MENU_ID", ConditionBuilder.ConditionType.IN,"menuIds")
                .and("ro.IS_ENABLE",ConditionBuilder.ConditionType.EQUALS,"${1}")
                .orderBy().desc("ro.operate_id");

        List<MenuResourceBean> menuResourceBeans = super.listForBean(builder.build(),page, MenuResourceBean::new);
        return menuResourceBeans;
    }

    @Override
    public void updateRes(String menuResId, String code, String name) {
        Map<String,Object> paramMap = ParamMap.create("menuResId",menuResId)
                .set("code",code)
                .set("name",name).toMap();

        // The map carries the link id together with the new code and name for
        // DefaultService.update on the link table.
        super.update(TABLE_MENU_RESOURCE,paramMap);
    }



    /**
     * 通过权限（菜单关系）ID，查找菜单
     * @param menuResIds 权限（菜单关系）ID
     * @return 菜单集合
     */
    public List<MenuBean> listMenuByRes(String[] menuResIds, String dataPath) {
        BeanEntityDef menuResourceDef = super.getEntityDef(TABLE_MENU_RESOURCE);
        BeanEntityDef menuDef = super.getEntityDef(MenuService.TABLE_MENU);

        // dataPath is wrapped in slashes so CONTAINS matches a whole path segment. For example
        // "12" becomes "/12/", which matches "/5/12/" but not "/5/123/".
        Map<String,Object> paramMap = ParamMap.create("menuResIds",menuResIds)
                .set("dataPath","/" + dataPath + "/")
                .toMap();

        SelectBuilder selectBuilder = new SelectBuilder(paramMap);
        selectBuilder.bindFields("menu",menuDef.getFieldList());
        selectBuilder.from("menu",menuDef)
                .innerJoinOn("menures",menuResourceDef,"menuId")
                .where().and("menures.menu_res_id",ConditionBuilder.ConditionType.IN,"menuResIds")
                .and("menu.data_path",ConditionBuilder.ConditionType.CONTAINS,"dataPath")
                .orderBy().asc("menu.order_num");

        List<MenuBean> menuBeans = super.listForBean(selectBuilder.build(), MenuBean::new);
        // A menu joined to several of the given links comes back once per link. distinct removes
        // those repeats only as far as MenuBean's equals treats them as equal.
        List<MenuBean> distinctMenuBeans = menuBeans.stream().distinct().collect(Collectors.toList());
        return distinctMenuBeans;
    }



    public Map<String, List<MenuResourceBean>> listAllMenuRes(String[] menuResIds){

        BeanEntityDef menuResourceDef = super.getEntityDef(TABLE_MENU_RESOURCE);
        BeanEntityDef menuDef = super.getEntityDef(MenuService.TABLE_MENU);

        Map<String,Object> paramMap = ParamMap.create("menuResIds",menuResIds)
                .toMap();

        SelectBuilder selectBuilder = new SelectBuilder(paramMap);
        // Only link-table columns are selected; the menu table is joined only to order the links
        // by menu.order_num.
        selectBuilder.bindFields("menures",menuResourceDef.getFieldList());

        selectBuilder.from("menu",menuDef)
                .innerJoinOn("menures",menuResourceDef,"menuId")
                .where()
                .and("menures.menu_res_id",ConditionBuilder.ConditionType.IN,"menuResIds")
                .orderBy().asc("menu.order_num");

        List<MenuResourceBean> menuRes = super.listForBean(selectBuilder.build(), MenuResourceBean::new);

        // Each list keeps the menu order from the query, but groupingBy makes no promise about the
        // order of the map's keys.
        Map<String, List<MenuResourceBean>> menuResListMap = menuRes.stream().collect(Collectors.groupingBy(MenuResourceBean::getMenuId));

        return menuResListMap;
    }

    @Override
    public List<ResourceOperateBean> listOperates(String[] menuResIds) {

        BeanEntityDef operateEntity = super.getEntityDef("PLATFORM_RESOURCE_OPERATE");
        BeanEntityDef menuResEntity = super.getEntityDef(TABLE_MENU_RESOURCE);

        Map<String,Object> paramMap = ParamMap.create("menuResIds",menuResIds)
                .toMap();

        SelectBuilder selectBuilder = new SelectBuilder(paramMap);
        // Every link column plus the operate's operatePath is selected. Each row becomes one
        // ResourceOperateBean, so an operate reached through several of the given link ids appears
        // several times.
        selectBuilder.bindFields("r",menuResEntity.getFieldList());
        selectBuilder.bindFields("o",BeanDefUtils.includeField(operateEntity.getFieldList(),"operatePath"));

        selectBuilder.from("o",operateEntity).innerJoinOn("r",menuResEntity,"operateId")
                .where().and("r.menu_res_id",ConditionBuilder.ConditionType.IN,"menuResIds");

        List<ResourceOperateBean> resourceOperates = super.listForBean(selectBuilder.build(), ResourceOperateBean::new);
        return resourceOperates;
    }

    @Override
    public List<TreeNodeUtils.Node<ValueMap>> treeMenuRes() {

        // Called with a null parent id; every menu returned becomes a node of the tree.
        ValueMapList menusValueList = menuService.getMenusByParentId(null);
        List<MenuBean> menuBeans = menusValueList.convertList(MenuBean::new);
        String[] menuIds = menuBeans.stream().map(MenuBean::getMenuId).toArray(String[]::new);

        // One query fetches the links of all menus at once. They are then grouped by menu id so
        // getMenuTree can look up each menu's links without further queries.
        List<MenuResourceBean> menuResourceBeans = listRes(menuIds,null);

        Map<String, List<MenuResourceBean>> map = menuResourceBeans.stream().collect(Collectors.groupingBy(MenuResourceBean::getMenuId));

        return getMenuTree(menuBeans,map);
    }

    @Override
    public List<TreeNodeUtils.Node<ValueMap>> treeMenuRes(String userId,String orgId) {

        return Collections.EMPTY_LIST;
    }


    /**
     * For each menu, adds one node with isOperate false, followed by one node per link with
     * isOperate true. A link node uses menuResId as its id and the menu id as its parentId, so
     * menu ids and link ids must not collide for the nesting to come out right.
     */
    private List<TreeNodeUtils.Node<ValueMap>> getMenuTree(List<MenuBean> menuBeans, Map<String, List<MenuResourceBean>> map) {
        ValueMapList resultList = new ValueMapList();
        for (MenuBean menuBean : menuBeans) {
            List<MenuResourceBean> menuResList = map.get(menuBean.getMenuId());
            ValueMap resultMap = new ValueMap();
            resultMap.put("id",menuBean.getMenuId());
            resultMap.put("title",menuBean.getMenuName());
            resultMap.put("parentId",menuBean.getParentId());
            resultMap.put("isOperate",false);
            resultList.add(resultMap);
            if(menuResList != null && !menuResList.isEmpty()){
                for (MenuResourceBean menuResourceBean : menuResList) {
                    ValueMap result = new ValueMap();
                    result.put("id",menuResourceBean.getMenuResId());
                    result.put("title",menuResourceBean.getName());
                    result.put("parentId",menuResourceBean.getMenuId());
                    result.put("isOperate",true);
                    resultList.add(result);
                }
            }
        }

        // formatTreeNode nests entries by matching parentId to id, so the key names passed here
        // must match those put into the maps above.
        List<TreeNodeUtils.Node<ValueMap>> nodes = TreeNodeUtils.formatTreeNode(resultList, "id", "title", "parentId");
        return nodes;
    }
}
