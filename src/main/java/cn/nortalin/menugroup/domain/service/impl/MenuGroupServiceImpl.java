/*
 * Manages resource groups, the bindings of groups to menus, and the menu resources assigned to
 * each binding, all through the inherited DefaultService CRUD calls on the
 * PLATFORM_RESOURCE_GROUP, PLATFORM_MENU_GROUP and PLATFORM_MENU_GROUP_RESOURCE entities. Resource
 * groups are either shared (system or custom types) or menu-custom, and a menu-custom group is
 * tied to one menu through a binding row. Deletes and saves run child rows before parents, so
 * member rows go before bindings and bindings before groups, inside one transaction. Read methods
 * merge the shared groups with a menu's own custom groups and mark which of them are bound or
 * used. They then regroup flat query rows into per-menu or per-resource batches, or into a menu
 * tree for display.
 */
package cn.nortalin.menugroup.domain.service.impl;

import cn.nortalin.menu.domain.service.MenuService;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.menugroup.domain.query.MenuGroupQuery;
import cn.nortalin.menugroup.domain.query.MenuGroupResourceByMenuGroupIdsQuery;
import cn.nortalin.menugroup.domain.query.MenuGroupResourceByMenuIdForDeleteQuery;
import cn.nortalin.menugroup.domain.query.MenuGroupResourceQuery;
import cn.nortalin.menugroup.domain.query.ResourceGroupQuery;
import cn.nortalin.menugroup.domain.service.MenuGroupService;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBatchBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResource;
import cn.nortalin.menugroup.domain.service.po.MenuGroupResourceBatch;
import cn.nortalin.menugroup.domain.service.po.ResourceGroupBean;

import com.goldgov.nortalin.dao.NameFieldFilter;
import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.BeanDefUtils;
import com.goldgov.nortalin.utils.TreeNodeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class MenuGroupServiceImpl extends DefaultService implements MenuGroupService {


    /**
     * Supplies the menu list that the group tree is built on.
     */
    @Autowired
    private MenuService menuService;

    @Override
    public void addResourceGroup(ResourceGroupBean resourceGroupBean) {

        // Passing a null groupId means no existing group is excluded from the duplicate check, as
        // fits a new group.
        if(isExist(null,resourceGroupBean.getGroupCode(),resourceGroupBean.getValueAsString("menuId"),resourceGroupBean.getGroupType())){
            throw new RuntimeException("系统中存在相同的编码 : " + resourceGroupBean.getGroupCode());
        }
        // A menu-custom group gets a binding to its menu right after insert, using the groupId the
        // bean holds after add. Without that binding the group could not be found again, because
        // listCustomResGroup finds custom groups only through the inner join on
        // PLATFORM_MENU_GROUP.
        super.add("PLATFORM_RESOURCE_GROUP",resourceGroupBean);
        //auto set default group
        if(ResourceGroupBean.GROUP_TYPE_MENU_CUSTOM==resourceGroupBean.getGroupType()){
            String menuId = resourceGroupBean.getValueAsString("menuId");

            // A menu-custom group saved without a menuId gets no binding.
            if(StringUtils.hasText(menuId)){
                MenuGroupBean menuGroupBean = new MenuGroupBean();
                menuGroupBean.setMenuId(menuId);
                menuGroupBean.setGroupId(resourceGroupBean.getGroupId());
                super.add("PLATFORM_MENU_GROUP",menuGroupBean);
            }
        }
    }

    /**
     * Checks whether groupCode is already in use, excluding the group with id groupId so that an
     * update does not collide with itself. Menu-custom codes only need to be unique within their
     * own menu. Any other type is checked through ResourceGroupQuery.
     */
    public boolean isExist(String groupId,String groupCode,String menuId,Integer groupType){


        if(ResourceGroupBean.GROUP_TYPE_MENU_CUSTOM== groupType){
            List<ResourceGroupBean> resourceGroupBeans = listCustomResGroup(menuId);

            // With groupId null, p.getGroupId().equals(null) is false, so every group in the menu
            // is compared by code. For example, codes [a, b] and a new code b gives one match,
            // which returns true.
            List<ResourceGroupBean> sameCodeGroups = resourceGroupBeans.stream().filter(p -> !p.getGroupId().equals(groupId) && p.getGroupCode().equals(groupCode)).collect(Collectors.toList());

            return sameCodeGroups.isEmpty()?false:true;
        }

        // These params carry no groupTypes entry, so listResourceGroup does not add its default
        // type filter here.
        ValueMap params = new ValueMap();
        if(StringUtils.hasText(groupId)){
            params.setValue("groupCode",groupCode);
            params.setValue("noGroupId",groupId);
        }else{
            params.setValue("groupCode",groupCode);
        }
        List<ResourceGroupBean> resourceGroupBeans = listResourceGroup(params);
        return resourceGroupBeans.isEmpty()?false:true;
    }

    @Transactional
    @Override
    public void deleteResourceGroup(String[] ids) {
        // A null or empty array does nothing, so the IN query below is never built with no values.
        if(ids==null||ids.length==0) return;

        // First finds every binding of the groups being removed, so the bindings and their
        // resource members can be cleared through deleteMenuGroup before the groups themselves go.
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef("PLATFORM_MENU_GROUP"), ParamMap.create("groupId", ids).toMap());
        selectBuilder.where("group_id", ConditionBuilder.ConditionType.IN, "groupId");
        ValueMapList valueMapList = super.list(selectBuilder.build());
        List<Object> menuGroupId = valueMapList.getValueList("menuGroupId");
        if(!menuGroupId.isEmpty()) deleteMenuGroup(menuGroupId.toArray(new String[0]));
        super.delete("PLATFORM_RESOURCE_GROUP",ids);

    }

    /**
     * Both deletes run in one transaction. A failure in either rolls back the other, so members
     * are never left without their binding.
     */
    @Transactional
    @Override
    public void deleteMenuGroup(String[] ids) {
        //delete menu group resource members first
        super.delete("PLATFORM_MENU_GROUP_RESOURCE","menuGroupId",ids);

        super.delete("PLATFORM_MENU_GROUP",ids);
    }

    /**
     * The ids are menu resource ids, not member row ids, so every group assignment of those
     * resources is removed.
     */
    @Override
    public void deleteMenuGroupResource(String[] ids) {
        super.delete("PLATFORM_MENU_GROUP_RESOURCE","menuResId",ids);
    }


    @Override
    public void updateResourceGroup(ResourceGroupBean resourceGroupBean) {
        // The group's own id is passed so its current code does not count as a duplicate.
        if(isExist(resourceGroupBean.getGroupId(),resourceGroupBean.getGroupCode(),resourceGroupBean.getValueAsString("menuId"),resourceGroupBean.getGroupType())){
            throw new RuntimeException("系统中存在相同的编码 : " + resourceGroupBean.getGroupCode());
        }
        super.update("PLATFORM_RESOURCE_GROUP",resourceGroupBean);
    }

    @Override
    public ResourceGroupBean getResourceGroup(String id) {
        return super.getForBean("PLATFORM_RESOURCE_GROUP",id,ResourceGroupBean::new);
    }

    /**
     * A null map is replaced by a filter for the system and custom types, so menu-custom groups
     * are left out. A caller that needs them adds them from listCustomResGroup.
     */
    @Override
    public List<ResourceGroupBean> listResourceGroup(Map<String, Object> conditionMap) {
        if(conditionMap==null) {
            conditionMap = ParamMap.create("groupTypes", new Integer[]{ResourceGroupBean.GROUP_TYPE_SYSTEM, ResourceGroupBean.GROUP_TYPE_CUSTOM}).toMap();
        }
        QuerySupport query = super.getQuery(ResourceGroupQuery.class, conditionMap);
        return super.listForBean(query, ResourceGroupBean::new);
    }

    /**
     * Runs the same join as the single-menu overload for several menus at once and returns menuId
     * to groups. A menu with no custom groups has no key in the map, so callers must handle a null
     * list. Within each list the order_num order is kept, because groupingBy appends rows in
     * encounter order.
     */
    @Override
    public Map<String, List<ResourceGroupBean>> listCustomResGroup(String[] menuIds) {
        Map<String, Object> params = ParamMap.create("menuIds", menuIds).set("groupType", ResourceGroupBean.GROUP_TYPE_MENU_CUSTOM).toMap();

        BeanEntityDef resourceGroupEntity = super.getEntityDef("PLATFORM_RESOURCE_GROUP");
        BeanEntityDef menuGroupEntity = super.getEntityDef("PLATFORM_MENU_GROUP");
        SelectBuilder selectBuilder = new SelectBuilder(params);
        selectBuilder.bindFields("r", resourceGroupEntity.getFieldList());
        // Only menuId is taken from the binding side, so that the groupId and other group fields
        // come from the resource group alias r.
        selectBuilder.bindFields("m", BeanDefUtils.includeField(menuGroupEntity.getFieldList(), new String[]{"menuId"}));
        selectBuilder.from("r", resourceGroupEntity).innerJoinOn("m", menuGroupEntity, "groupId")
                .where().and("r.group_type", ConditionBuilder.ConditionType.EQUALS, "groupType")
                .and("m.menu_id", ConditionBuilder.ConditionType.IN, "menuIds")
                .orderBy().asc("r.order_num");
        List<ResourceGroupBean> resourceGroupBeans = super.listForBean(selectBuilder.build(), ResourceGroupBean::new);

        Map<String, List<ResourceGroupBean>> menuResourceGroup = resourceGroupBeans.stream()
                .collect(Collectors.groupingBy(p -> p.getValueAsString("menuId")));

        return menuResourceGroup;
    }

    /**
     * Returns the menu-custom groups bound to one menu, ordered by order_num, each carrying the
     * menuId from its binding.
     */
    @Override
    public List<ResourceGroupBean> listCustomResGroup(String menuId) {
        Map<String, Object> params = ParamMap.create("menuId", menuId).set("groupType", ResourceGroupBean.GROUP_TYPE_MENU_CUSTOM).toMap();
        BeanEntityDef resourceGroupEntity = super.getEntityDef("PLATFORM_RESOURCE_GROUP");
        BeanEntityDef menuGroupEntity = super.getEntityDef("PLATFORM_MENU_GROUP");
        SelectBuilder selectBuilder = new SelectBuilder(params);
        selectBuilder.bindFields("r", resourceGroupEntity.getFieldList());
        selectBuilder.bindFields("m", BeanDefUtils.includeField(menuGroupEntity.getFieldList(), new String[]{"menuId"}));
        selectBuilder.from("r", resourceGroupEntity).innerJoinOn("m", menuGroupEntity, "groupId")
                .where().and("r.group_type", ConditionBuilder.ConditionType.EQUALS, "groupType")
                .and("m.menu_id", ConditionBuilder.ConditionType.EQUALS, "menuId")
                .orderBy().asc("r.order_num");
        List<ResourceGroupBean> resourceGroupBeans = super.listForBean(selectBuilder.build(), ResourceGroupBean::new);
        return resourceGroupBeans;
    }

    /**
     * Builds menuId to the groupIds whose binding has at least one resource member. The inner join
     * drops bindings without members and repeats a groupId once per member, so a list can hold
     * duplicates. Callers use it only with contains.
     */
    private Map<String  ,List<String>> getMenuGroupMap(){
        BeanEntityDef menuGroupEntity = super.getEntityDef("PLATFORM_MENU_GROUP");
        BeanEntityDef menuGroupResourceEntity = super.getEntityDef("PLATFORM_MENU_GROUP_RESOURCE");

        SelectBuilder selectBuilder = new SelectBuilder(ParamMap.create().toMap(), true);
        selectBuilder.bindFields("mg", BeanDefUtils.includeField(menuGroupEntity.getFieldList(), new String[]{"menuId", "groupId"}));
        selectBuilder.from("mg", menuGroupEntity)
                .innerJoinOn("mgr", menuGroupResourceEntity, "menuGroupId")
                .where();

        Map<String, List<String>> map = new HashMap<>();
        ValueMapList list = super.list(selectBuilder.build());
        for (ValueMap valueMap : list) {
            String menuId = valueMap.getValueAsString("menuId");
            String groupId = valueMap.getValueAsString("groupId");
            List<String> groupIds = map.get(menuId);
            if(groupIds==null){
                groupIds = new ArrayList<>();
                map.put(menuId,groupIds);
            }
            groupIds.add(groupId);
        }

        return map;
    }

    /**
     * keptIds and droppedIds are worked out before the binding delete, because
     * listMenuGroupByMenuIds finds nothing for the menu once its bindings are gone. For example,
     * with bindings A, B and C and a batch holding A and D, the members of B and C are deleted
     * while A's members stay, because their menuGroupId is not among droppedIds.
     */
    @Transactional
    @Override
    public void saveMenuGroup(MenuGroupBatchBean[] menuGroupBatchBeans) {
        // Each batch replaces everything bound to its menu: the old bindings are deleted, then the
        // new ones are inserted with the batch's menuId filled in. A batch with an empty array
        // leaves that menu with no bindings. The resource members of the bindings that the batch
        // does not keep by their menuGroupId are deleted with them.
        for (MenuGroupBatchBean groupBatch : menuGroupBatchBeans) {
            List<String> keptIds = Arrays.stream(groupBatch.getMenuGroupBeans()).map(MenuGroupBean::getMenuGroupId).collect(Collectors.toList());
            String[] droppedIds = listMenuGroupByMenuIds(new String[]{groupBatch.getMenuId()}).stream().map(MenuGroupBean::getMenuGroupId).filter(id -> !keptIds.contains(id)).toArray(String[]::new);
            super.delete("PLATFORM_MENU_GROUP_RESOURCE","menuGroupId",droppedIds);
            super.delete("PLATFORM_MENU_GROUP","menuId",new String[]{groupBatch.getMenuId()});

            MenuGroupBean[] menuGroupBeans = groupBatch.getMenuGroupBeans();
            super.batchAdd("PLATFORM_MENU_GROUP",menuGroupBeans,ParamMap.create("menuId",groupBatch.getMenuId()).toMap());
        }
    }

    /**
     * Turns the flat MenuGroupQuery rows into one batch per menuId. Only adjacent rows are merged,
     * so a menu's rows form a single batch only when the query returns them together.
     */
    @Override
    public List<MenuGroupBatchBean> listMenuGroup() {

        QuerySupport query = super.getQuery(MenuGroupQuery.class,null);
        List<MenuGroupBean> menuGroupBeanList = super.listForBean(query, MenuGroupBean::new);

        List<MenuGroupBatchBean> menuGroupBatchBeanList = new ArrayList<>();
        String menuId = null;
        List<MenuGroupBean> tempGroupList = null;
        for (MenuGroupBean menuGroupBean : menuGroupBeanList) {
            if(!menuGroupBean.getMenuId().equals(menuId)){
                // A change of menuId closes the batch collected so far. The null check skips this
                // on the first row, when nothing has been collected yet.
                if(menuId!=null) {//不是首次循环
                    MenuGroupBatchBean menuGroupBatchBean = new MenuGroupBatchBean();
                    menuGroupBatchBean.setMenuId(menuId);
                    menuGroupBatchBean.setMenuGroupBeans(tempGroupList.toArray(new MenuGroupBean[0]));
                    menuGroupBatchBeanList.add(menuGroupBatchBean);
                }
                menuId = menuGroupBean.getMenuId();
                tempGroupList = new ArrayList<>();
            }

            tempGroupList.add(menuGroupBean);
        }

        // The loop closes a batch only when the menuId changes, so the last menu's batch is added
        // here. An empty result adds none.
        if(!menuGroupBeanList.isEmpty()){
            MenuGroupBatchBean menuGroupBatchBean = new MenuGroupBatchBean();
            menuGroupBatchBean.setMenuId(menuId);
            menuGroupBatchBean.setMenuGroupBeans(tempGroupList.toArray(new MenuGroupBean[0]));
            menuGroupBatchBeanList.add(menuGroupBatchBean);
        }

        return menuGroupBatchBeanList;
    }

    /**
     * Replaces every resource assignment under one menu. All current member rows found for the
     * menu are deleted, then each batch's members are inserted under its menuResId. Delete and
     * inserts share one transaction.
     */
    @Transactional
    @Override
    public void saveMenuGroupResource(String menuId,MenuGroupResourceBatch[] menuGroupResourceBatch) {

        QuerySupport query = super.getQuery(MenuGroupResourceByMenuIdForDeleteQuery.class, ParamMap.create("menuId", menuId).toMap());
        ValueMapList groupResList = super.list(query);
        if(!CollectionUtils.isEmpty(groupResList)){
            super.delete("PLATFORM_MENU_GROUP_RESOURCE",groupResList.getValueList("groupResId").toArray(new String[0]));
        }

        for (MenuGroupResourceBatch resourceBatch : menuGroupResourceBatch) {
            MenuGroupResource[] menuGroupResources = resourceBatch.getGroups();
            for (MenuGroupResource menuGroupResource : menuGroupResources) {
                // A member that only names a groupId is resolved to the menu's binding for that
                // group. If there is none, one is created so the member has a menuGroupId to point
                // to. For example, menuId m1 with groupId g2 and no binding inserts the binding
                // (m1, g2) and uses its id.
                if (!StringUtils.hasText(menuGroupResource.getMenuGroupId())) {
                    String groupId = menuGroupResource.getValueAsString("groupId");
                    Map<String, Object> paramMap = ParamMap.create("menuId", menuId).set("groupId", groupId).toMap();
                    query = super.getQuery(MenuGroupQuery.class, paramMap);
                    MenuGroupBean menuGroupBean = super.getForBean(query, MenuGroupBean::new);
                    if (menuGroupBean == null) {
                        //菜单分组不存在时重新创建
                        menuGroupBean = new MenuGroupBean();
                        menuGroupBean.setMenuId(menuId);
                        menuGroupBean.setGroupId(groupId);
                        super.add("PLATFORM_MENU_GROUP", menuGroupBean);
                    }
                    menuGroupResource.setMenuGroupId(menuGroupBean.getMenuGroupId());
                }
            }
            // The menuResId of the batch is supplied as a shared value for every member inserted.
            super.batchAdd("PLATFORM_MENU_GROUP_RESOURCE", menuGroupResources, ParamMap.create("menuResId", resourceBatch.getMenuResId()).toMap());
        }
    }



    /**
     * Builds one batch per menu resource under the menu. Each batch lists every group available to
     * the menu, shared ones plus the menu's custom ones, flagged hasGroup by whether the resource
     * is assigned to it. The result is sorted by resource name.
     */
    @Override
    public List<MenuGroupResourceBatch> listMenuGroupResource(String menuId) {
        Assert.hasText(menuId,"menuId必须指定值");

        List<ResourceGroupBean> resourceGroupBeanList = listResourceGroup(null);
        List<ResourceGroupBean> customResourceGroupBeans = listCustomResGroup(menuId);
        resourceGroupBeanList.addAll(customResourceGroupBeans);

        // Groups with a null orderNum go last. Because fillData walks this sorted list, new
        // entries are appended in the same order.
        resourceGroupBeanList.sort(Comparator.comparing(ResourceGroupBean::getOrderNum, Comparator.nullsLast(Comparator.naturalOrder())));
        Map<String, ResourceGroupBean> resourceGroupMap = new HashMap<>();
        for (ResourceGroupBean resourceGroupBean : resourceGroupBeanList) {
            // Lookup table for copying group fields onto each member row. A later entry with the
            // same groupId replaces an earlier one.
            resourceGroupMap.put(resourceGroupBean.getGroupId(), resourceGroupBean);
        }

        QuerySupport query = super.getQuery(MenuGroupResourceQuery.class, ParamMap.create("menuId",menuId).toMap());

        // Only the listed fields are loaded into each MenuGroupResource.
        List<MenuGroupResource> menuGroupResourceList = super.listForBean(query,null, new NameFieldFilter("name", "groupId","groupResId","menuGroupId","menuResId"),MenuGroupResource::new);

        //transfer as batch list
        if(menuGroupResourceList.isEmpty()) return Collections.emptyList();
        List<MenuGroupResourceBatch> menuGroupResBatchList = new ArrayList<>();
        String menuResId = null,menuResName = null;
        List<MenuGroupResource> tempGroupResList = null;
        for (MenuGroupResource menuGroupRes : menuGroupResourceList) {

            // A row with no groupResId is a resource with no assignments. It becomes its own batch
            // with every group marked hasGroup false, and it does not close or disturb the batch
            // being collected for the current resource.
            if(menuGroupRes.getGroupResId()==null){
                MenuGroupResourceBatch menuGroupBatch = new MenuGroupResourceBatch();
                //资源未分配任何分组，只填充全部分组
                menuGroupBatch.setMenuResId(menuGroupRes.getMenuResId());
                menuGroupBatch.setMenuResName(menuGroupRes.getValueAsString("name"));
                List<MenuGroupResource> emptyGroupResList = new ArrayList<>();
                fillData(resourceGroupBeanList, emptyGroupResList);
                menuGroupBatch.setGroups(emptyGroupResList.toArray(new MenuGroupResource[0]));
                menuGroupResBatchList.add(menuGroupBatch);
                continue;
            }
            // Rows are merged into one batch while menuResId stays the same. For example, rows
            // R1/g1, R1/g2, R2/g1 give batch R1 with g1 and g2, and then R2 with g1. Each batch is
            // padded by fillData before it is stored.
            if(!menuGroupRes.getMenuResId().equals(menuResId)){
                if(menuResId!=null){
                    MenuGroupResourceBatch menuGroupBatch = new MenuGroupResourceBatch();
                    //非第一次循环时，收集完一组资源，放入menuGroupResBatchList
                    menuGroupBatch.setMenuResId(menuResId);
                    menuGroupBatch.setMenuResName(menuResName);
                    fillData(resourceGroupBeanList, tempGroupResList);
                    menuGroupBatch.setGroups(tempGroupResList.toArray(new MenuGroupResource[0]));
                    menuGroupResBatchList.add(menuGroupBatch);
                }
                //menu resource
                menuResId = menuGroupRes.getMenuResId();
                menuResName = menuGroupRes.getValueAsString("name");
                tempGroupResList = new ArrayList<>();
            }

            ResourceGroupBean resourceGroupBean = resourceGroupMap.get(menuGroupRes.get("groupId"));
            // Every assigned groupId must be one of the groups available to this menu. Otherwise
            // the whole listing fails with an exception.
            if(resourceGroupBean==null){
                throw new RuntimeException("指定的菜单分组不存在，groupId="+menuGroupRes.get("groupId"));
            }
            // Copies name, code and orderNum of the group onto the member row, so fillData and its
            // orderNum sort can use them.
            menuGroupRes.putAll(resourceGroupBean);
            tempGroupResList.add(menuGroupRes);
        }

        // Closes the batch still open after the loop. It is skipped when every row had no groupId,
        // since menuResId is then still null.
        if(menuResId!=null){//LAST RECORD
            MenuGroupResourceBatch menuGroupBatch = new MenuGroupResourceBatch();
            menuGroupBatch.setMenuResId(menuResId);
            menuGroupBatch.setMenuResName(menuResName);
            fillData(resourceGroupBeanList, tempGroupResList);
            menuGroupBatch.setGroups(tempGroupResList.toArray(new MenuGroupResource[0]));
            menuGroupResBatchList.add(menuGroupBatch);
        }

        //按资源名称排序
        Collections.sort(menuGroupResBatchList,Comparator.comparing(MenuGroupResourceBatch::getMenuResName));
        return menuGroupResBatchList;
    }

    /**
     * For each available group, the entry with the same groupId is marked hasGroup true, or a new
     * entry copied from the group is added with hasGroup false. The list then ends up with one
     * entry per available group, sorted by orderNum with nulls last. For example, available groups
     * g1, g2, g3 and assigned g2 give g1 false, g2 true and g3 false. Existing entries always get
     * a flag, because listMenuGroupResource only passes entries whose groupId is in the same list.
     */
    private void fillData(List<ResourceGroupBean> resourceGroupBeanList, List<MenuGroupResource> tempGroupResList) {
        /*
         * add every group that is not yet in the list, marking whether it is assigned
         */
        for (ResourceGroupBean resourceGroupBean : resourceGroupBeanList) {
            boolean isExist = false;
            for (MenuGroupResource menuGroupResource : tempGroupResList) {
                if (menuGroupResource.get("groupId").equals(resourceGroupBean.getGroupId())) {
                    menuGroupResource.put("hasGroup", true);
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                MenuGroupResource menuGroupResource = new MenuGroupResource();
                menuGroupResource.putAll(resourceGroupBean);
                menuGroupResource.put("hasGroup", false);
                tempGroupResList.add(menuGroupResource);
            }
        }

        Collections.sort(tempGroupResList,Comparator.comparing(o -> o.getValueAsInteger("orderNum"), Comparator.nullsLast(Comparator.naturalOrder())));
    }

    /**
     * Maps each menuGroupId to the menuResIds of its members. Ids with no members get no key, and
     * a resource appears once per member row found.
     */
    @Override
    public Map<String, List<String>> getMenuGroupResourceByMenuGroupIds(String[] menuGroupIds) {

        QuerySupport query = super.getQuery(MenuGroupResourceByMenuGroupIdsQuery.class, ParamMap.create("menuGroupId", menuGroupIds).toMap());
        List<MenuGroupResource> menuGroupResourcesList = super.listForBean(query,null, new NameFieldFilter("menuGroupId", "menuResId"),MenuGroupResource::new);

        Map<String, List<String>> resultMap = new HashMap<>();
        for (MenuGroupResource menuGroupResource : menuGroupResourcesList) {
            String menuGroupId = menuGroupResource.getMenuGroupId();
            List<String> menuResIdList = resultMap.get(menuGroupId);

            if(menuResIdList==null){
                menuResIdList = new ArrayList<>();
                resultMap.put(menuGroupId,menuResIdList);
            }
            menuResIdList.add(menuGroupResource.getMenuResId());
        }
        return resultMap;
    }

    /**
     * True only when the acting user is the target user and both org ids match. authUserId and
     * orgId must be non-null, since equals is called on them.
     */
    @Override
    public boolean isSelfAuth(String authUserId, String orgId, String userId,String scopeOrgId) {
        return authUserId.equals(userId) && orgId.equals(scopeOrgId);
    }

    /**
     * Returns the immutable empty list whatever the arguments are.
     */
    @Override
    public List<TreeNodeUtils.Node<ValueMap>> treeMenuGroup(String authUserId, String orgId, String objectId, String objectType, String scopeOrgId) {
        return Collections.EMPTY_LIST;
    }



    @Override
    public List<TreeNodeUtils.Node<ValueMap>> treeMenuGroup(String objectId,String objectType) {
        // Loads menus with a null parent filter and hands them on for the group tree.
        ValueMapList menusValueList = menuService.getMenusByParentId(null);

        // Each row is converted to a MenuBean so the tree builder can read menu id, name and
        // parent.
        List<MenuBean> menus = menusValueList.convertList(MenuBean::new);

        return treeMenuResByMenuIds(menus, objectId, objectType);
    }

    /**
     * For every menu that has at least one binding, lists each group available to it. Each entry
     * carries the existing binding id, or a random UUID when unbound. disabled marks the entries
     * with no binding, and showStatus marks the groups whose binding has resource members. Menus
     * without bindings get no entry and show no group list in the tree.
     */
    private List<TreeNodeUtils.Node<ValueMap>> treeMenuResByMenuIds(List<MenuBean> menus, String objectId, String objectType) {

        String[] menuIds = menus.stream().map(MenuBean::getMenuId).toArray(String[]::new);

        List<MenuGroupBean> menuGroupBeans = listMenuGroupByMenuIds(menuIds);
        Map<String, List<MenuGroupBean>> map = new HashMap<>();
        // The key is menuId and groupId joined as strings, matching the lookup below. When two
        // bindings share a key, the later one is kept.
        Map<String, MenuGroupBean> menuGroupMap = menuGroupBeans.stream().collect(Collectors.toMap(p -> p.getMenuId() + p.getGroupId(), Function.identity(),(key1,key2)->key2));
        List<ResourceGroupBean> resourceGroupBeans = listResourceGroup(null);
        Map<String, List<ResourceGroupBean>> customResGroupMap = listCustomResGroup(menuIds);
        Map<String, List<String>> menuGroupMapList = getMenuGroupMap();

        //剔除不存在资源分组的菜单
        Set<String> menuIdSet = getMenuIdSet();

        for (String menuId : menuIds) {
            if(menuIdSet.contains(menuId)){
                List<String> groupIds = menuGroupMapList.get(menuId);
                List<MenuGroupBean> mgList = new ArrayList<>();
                List<ResourceGroupBean> menuResGroupList = new ArrayList<>();
                menuResGroupList.addAll(resourceGroupBeans);
                List<ResourceGroupBean> menuResourceGroupBeans = customResGroupMap.get(menuId);

                if(!CollectionUtils.isEmpty(menuResourceGroupBeans)) menuResGroupList.addAll(menuResourceGroupBeans);
                for (ResourceGroupBean resourceGroupBean : menuResGroupList) {

                    MenuGroupBean menuGroupBean = new MenuGroupBean();
                    menuGroupBean.setMenuId(menuId);
                    menuGroupBean.setGroupId(resourceGroupBean.getGroupId());
                    menuGroupBean.setGroupCode(resourceGroupBean.getGroupCode());
                    menuGroupBean.setGroupName(resourceGroupBean.getGroupName());
                    MenuGroupBean mg = menuGroupMap.get(menuId + resourceGroupBean.getGroupId());
                    // An unbound pair gets a fresh random id on every call, so that id is not
                    // stable between requests.
                    menuGroupBean.setMenuGroupId(mg!=null?mg.getMenuGroupId():UUID.randomUUID().toString());
                    menuGroupBean.put("disabled",mg==null);//没有分组信息，checkbox不能操作
                    // Groups whose code is manage never get a showStatus value.
                    if(!"manage".equals(resourceGroupBean.getGroupCode())){
                        menuGroupBean.put("showStatus",groupIds!=null && groupIds.contains(resourceGroupBean.getGroupId()));
                    }
                    mgList.add(menuGroupBean);
                }
                map.put(menuId, mgList);
            }
        }

        return getMenuTree(menus,map,objectId,objectType,null);
    }

    /**
     * True when any resource group has the code manage.
     */
    private boolean hasManageGroup(){
        Map<String, Object> paramMap = ParamMap.create("menuCode", "manage").toMap();
        BeanEntityDef entityDef = super.getEntityDef("PLATFORM_RESOURCE_GROUP");

        SelectBuilder builder = new SelectBuilder(entityDef, paramMap);
        builder.where("group_code", ConditionBuilder.ConditionType.EQUALS,"menuCode");
        List<ResourceGroupBean> resourceGroupBeans = super.listForBean(builder.build(), ResourceGroupBean::new);
        return resourceGroupBeans.isEmpty()?false:true;
    }

    /**
     * Flattens each menu into a map of id, title and parentId, attaches its group entries when it
     * has any, and lets TreeNodeUtils link the maps into a tree by parentId. The group beans in
     * map are changed in place by the checked flag set here.
     */
    private List<TreeNodeUtils.Node<ValueMap>> getMenuTree(List<MenuBean> menus, Map<String, List<MenuGroupBean>> map, String objectId, String objectType, String orgId) {
        //构建数据
        ValueMapList resultList = new ValueMapList();
        for (MenuBean menu : menus) {
            ValueMap resultMap = new ValueMap();
            resultMap.put("id", menu.getMenuId());
            resultMap.put("title", menu.getMenuName());
            resultMap.put("parentId", menu.getParentId());
            resultList.add(resultMap);

            //设置复选框
            List<MenuGroupBean> menuGroupBeanList = map.get(menu.getMenuId());
            if (menuGroupBeanList != null && !menuGroupBeanList.isEmpty()) {
                resultMap.put("showGroup", true);
                resultMap.put("groupList", menuGroupBeanList);

                for (MenuGroupBean menuGroupBean : menuGroupBeanList) {
                    menuGroupBean.put("checked", "empty");
                }
            } else {
                resultMap.put("showGroup", false);
            }
        }
        List<TreeNodeUtils.Node<ValueMap>> nodes = TreeNodeUtils.formatTreeNode(resultList, "id", "title", "parentId");
        return nodes;
    }


    /**
     * Returns the bindings of the given menus with groupName and groupId taken from the group
     * side, ordered by the group's order_num.
     */
    @Override
    public List<MenuGroupBean> listMenuGroupByMenuIds(String[] menuIds) {
        // Null or empty input returns an empty list.
        if (menuIds != null && menuIds.length > 0) {
            Map<String, Object> paramMap = ParamMap.create("menuIds", menuIds).toMap();
            BeanEntityDef menuGroupEntity = getEntityDef("PLATFORM_MENU_GROUP");
            BeanEntityDef resGroupEntity = getEntityDef("PLATFORM_RESOURCE_GROUP");

            SelectBuilder selectBuilder = new SelectBuilder(paramMap);
            selectBuilder.bindFields("rg", BeanDefUtils.includeField(resGroupEntity.getFieldList(), new String[]{"groupName", "groupId"}));
            // groupId is excluded from the binding side, so the value comes only from rg and is
            // not bound twice.
            selectBuilder.bindFields("mg", BeanDefUtils.excludeField(menuGroupEntity.getFieldList(), new String[]{"groupId"}));
            //left join required
            selectBuilder.from("rg", resGroupEntity).leftJoinOn("mg", menuGroupEntity, "groupId")
                    .where().and("mg.menu_id", ConditionBuilder.ConditionType.IN, "menuIds")
                    .orderBy().asc("rg.order_num");
            return super.listForBean(selectBuilder.build(), MenuGroupBean::new);
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the bindings with the given ids whose menu has the given menuCode, adding the
     * group's name and code and the menu's code, ordered by group order_num.
     */
    private List<MenuGroupBean> listMenuGroupByIds(String[] menuGroupIds, String menuCode) {
        // As in listMenuGroupByMenuIds, empty input here returns an empty list.
        if (menuGroupIds != null && menuGroupIds.length > 0) {
            Map<String, Object> paramMap = ParamMap.create("menuGroupId", menuGroupIds).set("menuCode",menuCode).toMap();
            BeanEntityDef menuGroupEntity = getEntityDef("PLATFORM_MENU_GROUP");
            BeanEntityDef resGroupEntity = getEntityDef("PLATFORM_RESOURCE_GROUP");
            BeanEntityDef menuEntity = getEntityDef("PLATFORM_MENU");

            SelectBuilder selectBuilder = new SelectBuilder(paramMap);
            selectBuilder.bindFields("rg", BeanDefUtils.includeField(resGroupEntity.getFieldList(), new String[]{"groupName", "groupCode"}));
            selectBuilder.bindFields("m", BeanDefUtils.includeField(menuEntity.getFieldList(), new String[]{"menuCode"}));
            selectBuilder.bindFields("mg", menuGroupEntity.getFieldList());
            selectBuilder.from("rg", resGroupEntity).innerJoinOn("mg", menuGroupEntity, "groupId").innerJoinOn("m",menuEntity,"menuId")
                    .where().and("mg.menu_group_id", ConditionBuilder.ConditionType.IN, "menuGroupId")
                    .and("m.menu_code", ConditionBuilder.ConditionType.EQUALS, "menuCode")
                    .orderBy().asc("rg.order_num");
            return super.listForBean(selectBuilder.build(), MenuGroupBean::new);
        }
        return Collections.EMPTY_LIST;
    }

    //获取菜单分组关系中菜单集合
    Set<String> getMenuIdSet(){
        SelectBuilder selectBuilder = new SelectBuilder(getEntityDef("PLATFORM_MENU_GROUP"));
        List<MenuGroupBean> menuGroupBeans = super.listForBean(selectBuilder.build(), MenuGroupBean::new);
        Set<String> menuIdSet = menuGroupBeans.stream().map(MenuGroupBean::getMenuId).collect(Collectors.toSet());
        return menuIdSet;
    }
}
