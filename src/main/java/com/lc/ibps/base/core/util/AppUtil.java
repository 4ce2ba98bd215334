package com.lc.ibps.base.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 应用上下文工具类
 *
 */
@Component
public class AppUtil implements ApplicationContextAware {
	/**
	 * Static, set when Spring creates this component; getBean and getProperty throw
	 * NullPointerException before that, or where no context has picked it up.
	 */
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		AppUtil.context = applicationContext;
	}

	/**
	 * Returns null when the context has no bean of that id.
	 */
	public static Object getBean(String beanId) {
		return context.containsBean(beanId) ? context.getBean(beanId) : null;
	}

	/**
	 * Reads the context's Environment, so every property source counts, system properties included.
	 */
	public static String getProperty(String key) {
		return context.getEnvironment().getProperty(key);
	}
}
