/*
 * Application-layer facade that converts domain entities into persistence beans before calling
 * MenuGroupService, and converts returned beans back into entities. Saving walks each batch,
 * copies its menu id, converts each of its menu groups through MenuGroupConverter.toPOIgnoreNull,
 * and sends all batches to the service in one call. The two delete methods pass their ids through
 * unchanged. The two list methods convert service results with the matching converter.
 */
package cn.nortalin.menugroup.application.impl;

import cn.nortalin.menugroup.application.MenuGroupApplicationServcie;
import cn.nortalin.menugroup.domain.entity.MenuGroup;
import cn.nortalin.menugroup.domain.entity.MenuGroupBatch;
import cn.nortalin.menugroup.domain.entity.ResourceGroup;
import cn.nortalin.menugroup.domain.service.MenuGroupConverter;
import cn.nortalin.menugroup.domain.service.MenuGroupService;
import cn.nortalin.menugroup.domain.service.ResourceGroupConverter;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBatchBean;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBean;
import cn.nortalin.menugroup.domain.service.po.ResourceGroupBean;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MenuGroupApplicationServcieImpl implements MenuGroupApplicationServcie {

    /**
     * Injected by Spring; every method delegates to it, and the class holds no other state.
     */
    @Autowired
    private MenuGroupService menuGroupService;

    @Override
    public void saveMenuGroup(MenuGroupBatch... menuGroupBatchs) {
        // The output array is sized to the input, so batch i lands at index i. A call with no
        // arguments yields an empty array that is still passed to the service, while a null array
        // throws on length.
        MenuGroupBatchBean[] menuGroupBatchBeans = new MenuGroupBatchBean[menuGroupBatchs.length];
        for (int i = 0; i < menuGroupBatchs.length; i++) {
            MenuGroupBatch menuGroupBatch = menuGroupBatchs[i];
            MenuGroupBatchBean menuGroupBatchBean = new MenuGroupBatchBean();
            menuGroupBatchBean.setMenuId(menuGroupBatch.getMenuId());
            // This getter returns the batch's menuGroups field despite its name; a null array
            // throws at the next line.
            MenuGroup[] menuGroupBeans = menuGroupBatch.getMenuGroupBeans();
            MenuGroupBean[] menuGroupBeanArray = new MenuGroupBean[menuGroupBeans.length];
            for (int j = 0; j < menuGroupBeans.length; j++) {
                MenuGroup menuGroup = menuGroupBeans[j];
                MenuGroupBean menuGroupBean = MenuGroupConverter.toPOIgnoreNull(menuGroup);
                menuGroupBeanArray[j] = menuGroupBean;
            }
            menuGroupBatchBean.setMenuGroupBeans(menuGroupBeanArray);
            menuGroupBatchBeans[i] = menuGroupBatchBean;
        }
        menuGroupService.saveMenuGroup(menuGroupBatchBeans);
    }

    @Override
    public void deleteMenuGroup(String... menuGroupIds) {
        menuGroupService.deleteMenuGroup(menuGroupIds);
    }

    @Override
    public void deleteMenuGroupResource(String... menuResIds) {
        menuGroupService.deleteMenuGroupResource(menuResIds);
    }

    @Override
    public List<MenuGroup> listMenuGroupByMenuIds(String... menuIds) {
        List<MenuGroupBean> menuGroupBeans = menuGroupService.listMenuGroupByMenuIds(menuIds);
        return MenuGroupConverter.valueOfList(menuGroupBeans);
    }

    @Override
    public List<ResourceGroup> listResourceGroup(Map<String, Object> conditionMap) {
        List<ResourceGroupBean> resourceGroupBeans = menuGroupService.listResourceGroup(conditionMap);
        return ResourceGroupConverter.valueOfList(resourceGroupBeans);
    }
}
