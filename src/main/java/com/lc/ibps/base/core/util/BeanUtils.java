package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

/**
 * Bean工具类
 *
 */
public class BeanUtils {

	/**
	 * True when cls is, extends or implements superClass.
	 */
	public static boolean isInherit(Class<?> cls, Class<?> superClass) {
		// The receiver is superClass, so isInherit(String.class, Object.class) is true and the
		// reverse is false.
		return superClass.isAssignableFrom(cls);
	}

	/**
	 * True for null, an empty string, array, collection, map or Optional.
	 */
	public static boolean isEmpty(Object obj) {
		return ObjectUtils.isEmpty(obj);
	}
}
