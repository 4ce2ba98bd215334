/*
 * Checks that SaveType lookups match names exactly: contains and get reject a differently cased
 * name and treat null as absent instead of throwing.
 */
package com.lc.ibps.components.upload.constants;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * 保存文件类型测试
 *
 */
class SaveTypeTest {

	@Test
	void lookupIsCaseSensitive() {
		assertTrue(SaveType.contains("minio"));
		assertFalse(SaveType.contains("Minio"));
		assertFalse(SaveType.contains(null));
		assertSame(SaveType.minio, SaveType.get("minio"));
		assertNull(SaveType.get("Minio"));
		assertNull(SaveType.get(null));
	}
}
