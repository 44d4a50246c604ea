package cn.nortalin.menu.domain.service;

import cn.nortalin.menu.domain.entity.Menu;
import cn.nortalin.menu.domain.service.po.MenuBean;
import cn.nortalin.resource.utils.BeanConvertUtils;

/**
 * Converts the MenuBean map form into the Menu domain entity.
 */
public class MenuConverter {

    /**
     * Properties are copied by name, so a MenuBean property with no matching Menu property is
     * dropped. Ignored names stay null.
     */
    public static Menu valueOf(MenuBean bean, String... ignoreProperties){
        return BeanConvertUtils.copy(bean,Menu.class,ignoreProperties);
    }
}
