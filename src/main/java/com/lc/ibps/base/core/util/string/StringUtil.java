package com.lc.ibps.base.core.util.string;

import org.springframework.util.StringUtils;

/**
 * 字符串工具类
 *
 */
public class StringUtil {

	/**
	 * True for null, an empty string or whitespace only.
	 */
	public static boolean isBlank(String str) {
		// hasText finds no text in null, "" or "  ", so all three count as blank.
		return !StringUtils.hasText(str);
	}
}
