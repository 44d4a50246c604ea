/*
 * Manages menu rows in the PLATFORM_MENU table: adding, updating, deleting, reordering, moving,
 * and listing them as flat lists or trees. Each menu keeps a dataPath made from its parent's
 * dataPath plus its own id. updateMenu and menuMoves write a new path and then pass it down to
 * every descendant through updateSubMenuPaths. addMenu inserts the row and then calls updateMenu
 * to fill in the path, so adding a menu depends on the update logic and on the parent row
 * existing. Additions and deletions are reported to MenuEventService, and deletions are refused
 * while resources or child menus still point at a menu.
 */
package cn.nortalin.menu.domain.service.impl;

import cn.nortalin.menu.domain.exception.MenuException;
import cn.nortalin.menu.domain.query.MenuQuery;
import cn.nortalin.menu.domain.service.MenuResourceService;
import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menu.domain.service.po.MenuResourceBean;
import cn.nortalin.menu.event.MenuEventService;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.UpdateBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.template.update.UpdateFragmentTemplate;
import com.goldgov.nortalin.dao.sqlbuilder.template.update.impl.FieldIncrease;
import com.goldgov.nortalin.module.utils.UpdateOrderUtils;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.PathUtils;
import com.goldgov.nortalin.utils.TreeNodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Component
public class MenuServiceImpl extends DefaultService implements MenuService{

    /**
     * Used only by deleteMenu, to refuse deletion while any resource is attached to one of the
     * menus.
     */
    @Autowired
    private MenuResourceService menuResourceService;
    /**
     * Receives an add notification for each new menu and a delete notification for each deleted
     * batch, through addToMenuGroup and deleteMenuGroup.
     */
    @Autowired
    private MenuEventService eventService;

    @Override
    @Transactional
    public boolean deleteMenu(String[] menuIds) {
        // The resource check covers the whole batch, so one menu with resources blocks every id in
        // the call. It runs before the null or empty test below.
        List<MenuResourceBean> menuResourceBeans = menuResourceService.listRes(menuIds,null);
        if(!menuResourceBeans.isEmpty()) {
            throw new MenuException("menu.exception.menuHaveResources");
        }
        if(menuIds!=null && menuIds.length>0){
            // 如果有子菜单不能删除
            Map<String,Object> map = new HashMap<>();
            // The query is built only from parentIds, so a child counts even if it is also listed
            // for deletion. Children must be deleted in an earlier call.
            map.put("parentIds",menuIds);
            QuerySupport query = super.getQuery(MenuQuery.class, map);
            boolean exist = super.exist(query);
            if(exist){
                throw new MenuException("menu.exception.menuHasSubMenu");
            }
            // 操作分组成员
            deleteMenuGroup(menuIds);
            // Runs after the event service is told about the deletion, so it still sees the rows
            // during that call.
            super.delete("PLATFORM_MENU",menuIds);
        }
        return true;
    }

    private void deleteMenuGroup(String[] menuIds) {
        eventService.deleMenuAction(menuIds);
    }

    @Override
    @Transactional
    public String addMenu(MenuBean menuBean) {
        // 没有父菜单自动指定到根目录
        String parentId = menuBean.getParentId();
        // hasText treats null, empty and whitespace-only ids as missing, so all of them place the
        // menu under ROOT_ID.
        if(!StringUtils.hasText(parentId)){
            menuBean.setParentId(ROOT_ID);
        }

        // 检查菜单编码是否存在
        boolean menuCodeisExist = menuCodeIsExist(menuBean.getMenuCode(), menuBean.getParentId(), menuBean.getMenuId());
        if (menuCodeisExist) {
            // 存在抛出异常
            throw new MenuException("menu.exception.menuCodeIsRepet");
        }

        // 检查菜单名称是否存在
        boolean menuNameisExist = menuNameIsExist(menuBean.getMenuName(), menuBean.getParentId(), menuBean.getMenuId());
        if (menuNameisExist) {
            // 存在抛出异常
            throw new MenuException("menu.exception.menuNameIsRepet");
        }

        // A missing order defaults to 0 before the insert.
        if(menuBean.getOrderNum() == null){
            menuBean.setOrderNum(0);
        }

        super.add("PLATFORM_MENU",menuBean);
        // 操作分组成员
        addToMenuGroup(menuBean.getMenuId());
        // Hands ordering to the two-string updateOrder with an empty target id, after the row
        // exists so it can be loaded by id.
        updateOrder(menuBean.getMenuId(),"");
        // The dataPath can only be built once the row exists. updateMenu repeats the duplicate
        // checks and writes the path, and for a new menu the cascade finds no descendants.
        updateMenu(menuBean);
        return menuBean.getMenuId();
    }

    @Override
    public MenuBean updateMenu(MenuBean menuBean) {
        // Without a parentId the menu stays under its current parent.
        if(!StringUtils.hasText(menuBean.getParentId())){
            // Looks up the stored parent, so this method is also safe to call for partial updates
            // that omit parentId.
            menuBean.setParentId(getMenu(menuBean.getMenuId()).getParentId());
        }
        // 检查菜单编码是否存在
        boolean menuCodeisExist = menuCodeIsExist(menuBean.getMenuCode(), menuBean.getParentId(), menuBean.getMenuId());
        // Unlike addMenu, duplicates here raise a plain RuntimeException with a fixed message
        // instead of a MenuException key.
        if (menuCodeisExist) {
            // 存在抛出异常
            throw new RuntimeException("菜单编码已存在");
        }
        // 检查菜单名称是否存在
        boolean menuNameisExist = menuNameIsExist(menuBean.getMenuName(), menuBean.getParentId(), menuBean.getMenuId());
        if (menuNameisExist) {
            // 存在抛出异常
            throw new RuntimeException("菜单名称已存在");
        }

        // Requires the parent row to exist. New root-level menus rely on a row with id "-1".
        MenuBean parentMenuBean = getMenu(menuBean.getParentId());
        // The path is always rebuilt from the parent's current dataPath, so moving a menu under a
        // new parentId also corrects its path.
        String dataPath = PathUtils.appendPath(parentMenuBean.getDataPath(), menuBean.getMenuId(), true);

        menuBean.setDataPath(dataPath);

        super.update("PLATFORM_MENU",menuBean);
        // Descendant paths must follow, or they would still hold the old ancestor chain.
        updateSubMenuPaths(menuBean.getMenuId(), dataPath);
        return menuBean;
    }

    @Override
    public MenuBean getMenu(String menuId) {
        ValueMap valueMap = super.get("PLATFORM_MENU", menuId);
        // Returns null when no row has this id. Callers that read fields from the result assume
        // the id exists.
        if(valueMap != null){
            return new MenuBean(valueMap);
        }
        return null;
    }

    @Override
    public void updateOrder(String menuId,String[] menuIds){
        if(menuIds == null){
            return;
        }
        boolean isUpdate = false;
        // Positions are 1-based array positions. index advances for every element, including those
        // before menuId that are not rewritten.
        int index = 1;
        for (String mid : menuIds) {
            // Once menuId is found the flag stays true, so only it and the entries after it are
            // written. For [a,b,c,d] and menuId "b" this gives b=2, c=3, d=4 and leaves a
            // untouched. If menuId is absent, nothing is written.
            if(menuId.equals(mid)){
                isUpdate = true;
            }
            if(isUpdate){
                ValueMap valueMap = new ValueMap();
                valueMap.setValue("menuId",mid);
                valueMap.setValue("orderNum",index);
                super.update("PLATFORM_MENU",valueMap);
            }
            index++;
        }
    }

    @Override
    public void updateOrder(final String sourceId, final String targetId) {
        // The position arithmetic lives in UpdateOrderUtils. This class only supplies loading,
        // reading and the two SQL updates through the callbacks.
        UpdateOrderUtils.updateOrder(sourceId,targetId, new UpdateOrderUtils.OrderExecutor<MenuBean>(){

            @Override
            public MenuBean getObject(Serializable id) {
                return getMenu(id.toString());
            }

            @Override
            public Integer getOrder(MenuBean obj) {
                return obj.getOrderNum();
            }

            @Override
            public String getParentId(MenuBean obj) {
                return obj.getParentId();
            }

            public void updateTarget(String parentId, Integer order, ConditionBuilder.ConditionType conditionType) {
                Map valueMap = ParamMap.create("parentId", parentId)
                        .set("order", order).toMap();

                BeanEntityDef entityDef = getEntityDef("PLATFORM_MENU");

                // FieldIncrease changes orderNum in place in SQL rather than writing a computed
                // value.
                UpdateBuilder updateBuilder = new UpdateBuilder(entityDef,valueMap, new UpdateFragmentTemplate[]{new FieldIncrease("orderNum")} );
                // Limited to siblings under the same parent whose ORDER_NUM compares to order by
                // the condition type chosen in UpdateOrderUtils.
                updateBuilder.where("parent_id", ConditionBuilder.ConditionType.EQUALS, "parentId")
                        .and("ORDER_NUM", conditionType, "order");

                executeUpdate(updateBuilder.build());
            }

            public void updateSource(String sourceId, Integer orderNum) {
                Map updateMap = ParamMap.create("menuId", sourceId)
                        .set("orderNum", orderNum).toMap();

                // Writes the moved menu's new position, keyed by menuId.
                update("PLATFORM_MENU","menuId",updateMap);
            }
        });
    }

    @Override
    public void menuMoves(String currentKey, String targetKey) {
        // The target becomes the new parent, so its row must exist.
        MenuBean menuBean = getMenu(targetKey);
        // The path is built by plain concatenation, which assumes the target's path ends with "/".
        // For a target path "/r/t/" and currentKey "c" this gives "/r/t/c/".
        Map<String, Object> updateMap = ParamMap.create("menuId", currentKey)
                .set("parentId",targetKey)
                .set("dataPath",menuBean.getDataPath() + currentKey + "/").toMap();
        // Only parentId and dataPath change. No duplicate check is run against the new siblings.
        update("PLATFORM_MENU","menuId", updateMap);
        updateSubMenuPaths(currentKey, (String) updateMap.get("dataPath"));
    }

    /**
     * Rebuilds the dataPath of every menu under menuId from the menu's new path.
     */
    private void updateSubMenuPaths(String menuId, String dataPath) {
        // Wrapping the id in slashes keeps "12" from matching "/112/" inside a longer id.
        String segment = "/" + menuId + "/";
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef("PLATFORM_MENU"), ParamMap.create("segment", segment).toMap());
        selectBuilder.where("data_path", ConditionBuilder.ConditionType.CONTAINS, "segment");
        for (MenuBean subMenu : super.listForBean(selectBuilder.build(), MenuBean::new)) {
            // Keeps the part after the first match of the segment and puts the new prefix in front
            // of it. With segment "/c/", old path "/r/x/c/d/" and new path "/r/t/c/", subPath is
            // "d/" and the result is "/r/t/c/d/". The moved menu also matches and is rewritten to
            // the same new path.
            String subPath = subMenu.getDataPath().substring(subMenu.getDataPath().indexOf(segment) + segment.length());
            update("PLATFORM_MENU","menuId", ParamMap.create("menuId", subMenu.getMenuId()).set("dataPath", dataPath + subPath).toMap());
        }
    }

    @Override
    public List<MenuBean> listMenu(String[] menuIds, String menuName,String[] parentId, Map paramMap, Page page) {
        BeanEntityDef entityDef = super.getEntityDef("PLATFORM_MENU");
        Map<String,Object> param = ParamMap.create()
                .set("menuIds",menuIds)
                .set("menuName",menuName)
                .set("parentId",parentId).toMap();

        // The caller's map is changed in place and must be mutable and non-null. menuCode, pageUrl
        // and openType are read only from this map.
        paramMap.putAll(param);
        SelectBuilder selectBuilder = new SelectBuilder(entityDef,paramMap);

        // The other filters are IN and CONTAINS matches, and openType must match exactly. Results
        // are sorted by ORDER_NUM ascending and paged.
        selectBuilder.where()
                .and("MENU_ID", ConditionBuilder.ConditionType.IN, "menuIds")
                .and("MENU_NAME", ConditionBuilder.ConditionType.CONTAINS, "menuName")
                .and("PARENT_ID", ConditionBuilder.ConditionType.IN, "parentId")
                .and("MENU_CODE", ConditionBuilder.ConditionType.CONTAINS, "menuCode")
                .and("PAGE_URL", ConditionBuilder.ConditionType.CONTAINS, "pageUrl")
                .and("OPEN_TYPE", ConditionBuilder.ConditionType.EQUALS, "openType")
                .orderBy().asc("ORDER_NUM");

        return super.listForBean(selectBuilder.build(), page, MenuBean::new);
    }

    @Override
    public List<MenuBean> listMenu(String[] menuIds,String menuName, String[] parentId) {
        Map<String,Object> param = ParamMap.create()
                .set("menuIds",menuIds)
                .set("menuName",menuName)
                .set("parentIds",parentId).toMap();

        QuerySupport query = super.getQuery(MenuQuery.class, param);

        List<MenuBean> menuBeans = super.listForBean(query,MenuBean::new);
        return menuBeans;
    }

    @Override
    public List<MenuBean> listPathMenus(String[] menuIds) {
        List<MenuBean> menuBeans = listMenu(menuIds,null, null);
        // Each dataPath holds the ids of the whole ancestor chain, so splitting it finds every
        // ancestor.
        String[] dataPaths = menuBeans.stream().map(MenuBean::getDataPath).toArray(String[]::new);
        // A set removes ids shared by several paths, so each menu is fetched once.
        Set<String> menuIdList = new HashSet<>();
        for (String dataPath : dataPaths) {
            String[] ids = dataPath.split("[/]");
            for (String id : ids) {
                menuIdList.add(id) ;
            }
        }
        // Returns the requested menus together with all their ancestors, which lets the tree link
        // each branch back to its top.
        List<MenuBean> allMenuBeans = listMenu(menuIdList.toArray(new String[]{}),null, null);
        return allMenuBeans;
    }

    @Override
    public List<TreeNodeUtils.Node<MenuBean>> treeMenu(String[] menuIds) {
        if(menuIds == null || menuIds.length == 0){
            // An empty or null request returns null rather than an empty list.
            return null;
        }
        List<MenuBean> allMenuBeans  = listPathMenus(menuIds);
        // 去掉根节点
        allMenuBeans.removeIf(p -> p.getMenuId().equals(ROOT_ID));
        List<TreeNodeUtils.Node<MenuBean>> nodes = TreeNodeUtils.formatTreeNode(allMenuBeans,MenuBean::getMenuId, MenuBean::getMenuName, MenuBean::getParentId);
        return nodes;
    }

    @Override
    public List<TreeNodeUtils.Node<ValueMap>> treeMenu(String menuCode) {
        ValueMapList list = getMenusByParentId(menuCode);
        List<TreeNodeUtils.Node<ValueMap>> nodes = TreeNodeUtils.formatTreeNode(list,"menuId", "menuName","parentId");
        return nodes;
    }

    @Override
    public ValueMapList getMenusByParentId(String menuCode) {
        // Loads every menu and keeps all of them except the ROOT_ID row.
        List<MenuBean> menuBeans = listMenu(null, null,null);
        ValueMapList list = new ValueMapList();
        for (MenuBean menuBean : menuBeans) {
            if(!menuBean.getMenuId().equals(ROOT_ID)){
                list.add(menuBean);
            }

        }
        return list;
    }

    @Override
    public List<TreeNodeUtils.Node<ValueMap>> treeManageMenu(String menuCode) {
        // 查询所有菜单
        List<MenuBean> menuBeans = listMenu(null, null,null);

        // 根据菜单编码查询菜单
        Optional<MenuBean> findFirst = menuBeans.stream().filter(item -> menuCode.equals(item.getMenuCode())).findFirst();
        if(!findFirst.isPresent()){
            throw new MenuException("menu.exception.noMatchMenu", menuCode);
        }
        MenuBean menuBean = findFirst.get();

        List<MenuBean> menuBeanList = new ArrayList<>();
        List<String> parentIds = new ArrayList<>();
        parentIds.add(menuBean.getMenuId());
        filterMenuList(menuBeans,parentIds,menuBeanList);

        ValueMapList list = new ValueMapList();
        // The chosen menu goes first, followed by its descendants level by level.
        list.add(menuBean);
        for (MenuBean item : menuBeanList) {
            list.add(item);
        }

        List<TreeNodeUtils.Node<ValueMap>> nodes = TreeNodeUtils.formatTreeNode(list,"menuId", "menuName","parentId");
        return nodes;
    }


    private void filterMenuList(List<MenuBean> menuBeans, List<String> parentIds, List<MenuBean> resultMenuBeans) {
        // Each call collects one level: the menus whose parent is in parentIds. It then recurses
        // with their ids and stops at an empty level. If A has children B and C, and B has child
        // D, the levels are [B,C], then [D], then empty. Parent links are assumed to form no
        // cycle.
        List<MenuBean> list = menuBeans.stream().filter(menu -> parentIds.contains(menu.getParentId())).collect(Collectors.toList());
        if(!list.isEmpty()){
            resultMenuBeans.addAll(list);
            filterMenuList(menuBeans,list.stream().map(MenuBean::getMenuId).collect(Collectors.toList()),resultMenuBeans);
        }
    }

    private boolean menuCodeIsExist(String menuCode,String parentId,String menuId) {
        // A null or empty code never counts as a duplicate, so many menus may leave it blank.
        if(menuCode == null || "".equals(menuCode)){
            return false;
        }

        BeanEntityDef entityDef = super.getEntityDef("PLATFORM_MENU");
        Map<String, Object> param = ParamMap.create()
                .set("menuCode", menuCode)
                .set("parentId", parentId)
                .set("menuId", menuId).toMap();
        SelectBuilder selectBuilder = new SelectBuilder(entityDef,param);
        // Matches the same code under the same parent on a different row, so saving a menu with
        // its own code passes.
        selectBuilder.where("menu_code", ConditionBuilder.ConditionType.EQUALS,"menuCode")
                .and("menu_id", ConditionBuilder.ConditionType.NOT_EQUALS,"menuId")
                .and("parent_id",ConditionBuilder.ConditionType.EQUALS,"parentId");
        return super.exist(selectBuilder.build());
    }

    private boolean menuNameIsExist(String menuName,String parentId,String menuId) {
        // A null or empty name never counts as a duplicate.
        if(menuName == null || "".equals(menuName)){
            return false;
        }

        BeanEntityDef entityDef = super.getEntityDef("PLATFORM_MENU");
        Map<String, Object> param = ParamMap.create()
                .set("menuName", menuName)
                .set("parentId", parentId)
                .set("menuId", menuId).toMap();
        SelectBuilder selectBuilder = new SelectBuilder(entityDef,param);
        // Applies the same sibling-scoped, self-excluding rule to the name.
        selectBuilder.where("menu_name", ConditionBuilder.ConditionType.EQUALS,"menuName")
                .and("menu_id", ConditionBuilder.ConditionType.NOT_EQUALS,"menuId")
                .and("parent_id",ConditionBuilder.ConditionType.EQUALS,"parentId");
        return super.exist(selectBuilder.build());
    }

    private void addToMenuGroup(String menuId) {
        // Called only after the insert, so the event service can find the new row by id.
        eventService.addMenuAction(menuId);
    }

}
