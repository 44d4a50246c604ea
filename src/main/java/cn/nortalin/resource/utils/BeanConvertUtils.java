package cn.nortalin.resource.utils;

import org.springframework.beans.BeanUtils;

public class BeanConvertUtils {

	/**
	 * Returns a new targetClass instance holding the source's properties, copied by name, except
	 * the ignored ones.
	 */
	public static <T> T copy(Object source, Class<T> targetClass, String... ignoreProperties) {
		// targetClass needs a usable no-arg constructor; BeanUtils throws otherwise.
		T target = BeanUtils.instantiateClass(targetClass);
		BeanUtils.copyProperties(source, target, ignoreProperties);
		return target;
	}
}
