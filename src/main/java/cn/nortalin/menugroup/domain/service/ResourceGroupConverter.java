/*
 * Converts between the ResourceGroup entity and the map-backed ResourceGroupBean by delegating
 * each copy to BeanConvertUtils.copy with a list of property names to skip. toPOIgnoreNull uses a
 * Spring BeanWrapper to find properties that are null on the source and adds them to the caller's
 * ignore names. The list variants apply the single-object conversion to each element with
 * identical ignore names.
 */
package cn.nortalin.menugroup.domain.service;

import cn.nortalin.menugroup.domain.entity.ResourceGroup;
import cn.nortalin.menugroup.domain.service.po.ResourceGroupBean;
import cn.nortalin.resource.utils.BeanConvertUtils;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class ResourceGroupConverter {

    /**
     * Visits every descriptor the wrapper reports and records the names whose current value is
     * null. The array comes from a HashSet, so its order is not defined.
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

    public static ResourceGroupBean toPO(ResourceGroup domainObject, String... ignoreProperties){
        return BeanConvertUtils.copy(domainObject,ResourceGroupBean.class,ignoreProperties);
    }

    public static ResourceGroupBean toPOIgnoreNull(ResourceGroup domainObject,String... ignoreProperties){
        String[] nullPropertyNames = getNullPropertyNames(domainObject);

        // The set removes duplicates when a name is both passed by the caller and null on the
        // source.
        Set<String> ignoreArray = new HashSet<>();

        List<String> nullPropertyList = Arrays.asList(nullPropertyNames);
        List<String> ignorePropertyList = Arrays.asList(ignoreProperties);

        ignoreArray.addAll(ignorePropertyList);
        ignoreArray.addAll(nullPropertyList);

        return BeanConvertUtils.copy(domainObject, ResourceGroupBean.class,ignoreArray.toArray(new String[ignoreArray.size()]));

    }
    public static ResourceGroup valueOf(ResourceGroupBean bean, String... ignoreProperties){
        return BeanConvertUtils.copy(bean,ResourceGroup.class,ignoreProperties);
    }

    /**
     * A null list fails at the stream call. An empty list yields an empty list.
     */
    public static List< ResourceGroup> valueOfList(List<ResourceGroupBean> beanList, String... ignoreProperties){
        return beanList.stream().map(bean -> valueOf(bean,ignoreProperties)).collect(Collectors.toList());
    }

    /**
     * Each domain object is copied with the same ignore names and without null filtering.
     */
    public static List<ResourceGroupBean> toPOList(List<ResourceGroup> beanList,String... ignoreProperties){
        return beanList.stream().map(domainObject -> toPO(domainObject,ignoreProperties)).collect(Collectors.toList());
    }
}
