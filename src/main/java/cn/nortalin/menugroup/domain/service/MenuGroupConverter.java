/*
 * Converts between the MenuGroup entity and the map-backed MenuGroupBean by delegating every copy
 * to BeanConvertUtils.copy, which is given the names of properties to skip. toPOIgnoreNull first
 * reflects over the source with a Spring BeanWrapper to find each property whose current value is
 * null, then merges those names with the caller's own ignore names before copying. The list
 * methods map each element through the single-object method, passing the same ignore names to
 * every element.
 */
package cn.nortalin.menugroup.domain.service;

import cn.nortalin.menugroup.domain.entity.MenuGroup;
import cn.nortalin.menugroup.domain.service.po.MenuGroupBean;
import cn.nortalin.resource.utils.BeanConvertUtils;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class MenuGroupConverter {

    public static MenuGroupBean toPO(MenuGroup domainObject,String... ignoreProperties){
        return BeanConvertUtils.copy(domainObject,MenuGroupBean.class,ignoreProperties);
    }

    public static MenuGroupBean toPOIgnoreNull(MenuGroup domainObject,String... ignoreProperties){
        // Null-valued properties are collected from the domain object before copying, so that they
        // are skipped rather than passed on to the new bean.
        String[] nullPropertyNames = getNullPropertyNames(domainObject);

        // A set keeps each name once. For example, a caller name {"menuId"} and null names
        // {"menuId","groupCode"} give {"menuId","groupCode"}.
        Set<String> ignoreArray = new HashSet<>();

        List<String> nullPropertyList = Arrays.asList(nullPropertyNames);
        List<String> ignorePropertyList = Arrays.asList(ignoreProperties);

        ignoreArray.addAll(ignorePropertyList);
        ignoreArray.addAll(nullPropertyList);

        return BeanConvertUtils.copy(domainObject,MenuGroupBean.class,ignoreArray.toArray(new String[ignoreArray.size()]));

    }

    /**
     * Reads every property the wrapper exposes through its descriptor and keeps the names whose
     * value is null. Because the names are gathered in a HashSet, the order of the returned array
     * is not defined.
     */
    private static String[] getNullPropertyNames(Object source) {
        final BeanWrapper src = new BeanWrapperImpl(source);
        PropertyDescriptor[] pds = src.getPropertyDescriptors();
        Set<String> emptyNames = new HashSet<>();
        for(PropertyDescriptor pd : pds) {
            Object srcValue = src.getPropertyValue(pd.getName());
            if (srcValue == null) emptyNames.add(pd.getName());
        }
        String[] result = new String[emptyNames.size()];
        return emptyNames.toArray(result);
    }
    public static MenuGroup valueOf(MenuGroupBean bean, String... ignoreProperties){
        return BeanConvertUtils.copy(bean,MenuGroup.class,ignoreProperties);
    }

    /**
     * The list must not be null. An empty list gives an empty result, and each element is
     * converted independently with the same ignore names.
     */
    public static List< MenuGroup> valueOfList(List<MenuGroupBean> beanList,String... ignoreProperties){
        return beanList.stream().map(bean -> valueOf(bean,ignoreProperties)).collect(Collectors.toList());
    }

    public static List<MenuGroupBean> toPOList(List<MenuGroup> beanList,String... ignoreProperties){
        return beanList.stream().map(domainObject -> toPO(domainObject,ignoreProperties)).collect(Collectors.toList());
    }
}
