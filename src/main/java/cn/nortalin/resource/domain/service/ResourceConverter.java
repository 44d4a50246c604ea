/*
 * Copies data between the domain entities Resource and ResourceOperate and their persistence beans
 * through BeanConvertUtils.copy, taking an optional list of property names to skip. The IgnoreNull
 * variants first use a Spring BeanWrapper to collect each property that reads as null on the
 * source. They add those names to the skip list, so null source values are not copied. The valueOf
 * methods go the other way, from bean to entity.
 */
package cn.nortalin.resource.domain.service;

import cn.nortalin.resource.domain.entity.Resource;
import cn.nortalin.resource.domain.entity.ResourceOperate;
import cn.nortalin.resource.domain.service.po.ResourceBean;
import cn.nortalin.resource.domain.service.po.ResourceOperateBean;
import cn.nortalin.resource.utils.BeanConvertUtils;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * @description 角色资源Converter
 */
public class ResourceConverter {

	/**
	*把实体对象转换为持久对象
	*@param domainObject 领域对象
	*@return 持久对象
	*/
	public static ResourceBean toResourcePO(Resource domainObject, String... ignoreProperties){
		return BeanConvertUtils.copy(domainObject, ResourceBean.class,ignoreProperties);
	}

	public static ResourceBean toResourcePOIgnoreNull(Resource domainObject, String... ignoreProperties) {
		// For example, a Resource with only its name set yields every other null property name
		// here. The copy then carries just the name, minus anything listed in ignoreProperties.
		String[] nullPropertyNames = getNullPropertyNames(domainObject);

		// A set merges the caller's names with the null names, so a property that is both listed
		// and null appears only once.
		Set<String> ignoreArray = new HashSet<>();
		List<String> nullPropertyList = Arrays.asList(nullPropertyNames);
		List<String> ignorePropertyList = Arrays.asList(ignoreProperties);
		ignoreArray.addAll(ignorePropertyList);
		ignoreArray.addAll(nullPropertyList);

		return BeanConvertUtils.copy(domainObject, ResourceBean.class,ignoreArray.toArray(new String[ignoreArray.size()]));
	}

	/**
	*把实体对象转换为持久对象
	*@param domainObject 领域对象
	*@return 持久对象
	*/
	public static ResourceOperateBean toResourceOperatePO(ResourceOperate domainObject, String... ignoreProperties){
		return BeanConvertUtils.copy(domainObject, ResourceOperateBean.class,ignoreProperties);
	}

	public static ResourceOperateBean toResourceOperatePOIgnoreNull(ResourceOperate domainObject, String... ignoreProperties) {
		// This is the same merge as in toResourcePOIgnoreNull. The Resource that ResourceOperate
		// creates up front is not null, so it is still copied unless the caller names it.
		String[] nullPropertyNames = getNullPropertyNames(domainObject);

		Set<String> ignoreArray = new HashSet<>();
		List<String> nullPropertyList = Arrays.asList(nullPropertyNames);
		List<String> ignorePropertyList = Arrays.asList(ignoreProperties);
		ignoreArray.addAll(ignorePropertyList);
		ignoreArray.addAll(nullPropertyList);

		return BeanConvertUtils.copy(domainObject, ResourceOperateBean.class,ignoreArray.toArray(new String[ignoreArray.size()]));
	}

	/**
	 * Reads every property the BeanWrapper describes, including class, which is never null, and
	 * returns the names whose current value is null. An empty array means no property is null.
	 */
	private static String[] getNullPropertyNames (Object source) {
		BeanWrapper src = new BeanWrapperImpl(source);
		PropertyDescriptor[] pds = src.getPropertyDescriptors();

		Set<String> emptyNames = new HashSet<String>();
		for(PropertyDescriptor pd : pds) {
			Object srcValue = src.getPropertyValue(pd.getName());
			if (srcValue == null) emptyNames.add(pd.getName());
		}
		String[] result = new String[emptyNames.size()];
		return emptyNames.toArray(result);
	}
	/**
	 *把持久对象转换为实体对形象
	 */
	public static ResourceOperate valueOf(ResourceOperateBean bean, String... ignoreProperties){
		return BeanConvertUtils.copy(bean, ResourceOperate.class,ignoreProperties);
	}

	public static Resource valueOf(ResourceBean bean, String... ignoreProperties) {
		return BeanConvertUtils.copy(bean, Resource.class,ignoreProperties);
	}

}
