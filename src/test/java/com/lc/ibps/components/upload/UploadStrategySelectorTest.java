/*
 * Checks how UploadStrategySelector, picked up by scanning com.lc.ibps, hands out upload services
 * from a Spring context that is built fresh for each test. Each test calls start, which sets
 * file.saveType or leaves it unset, registers two ExampleUploadService beans, an unrelated bean
 * and optionally the default persistence bean, then refreshes the context and fetches the
 * selector. close releases that context after each test. Failures go through assertError, which
 * matches both the StateEnum code and a part of the message.
 */
package com.lc.ibps.components.upload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import example.UploadExample.ExamplePersistenceService;
import example.UploadExample.ExampleUploadService;

/**
 * 上传策略选择器测试
 *
 * Joins the selector as the example does: a context that scans com.lc.ibps, with file.saveType
 * set through the context's own property source.
 */
class UploadStrategySelectorTest {
	/**
	 * Set by start and closed after each test; start overwrites it, so a test that starts twice
	 * must close the first context itself.
	 */
	private AnnotationConfigApplicationContext context;

	@AfterEach
	void close() {
		context.close();
	}

	/**
	 * getBean with the raw class gives a raw UploadStrategySelector, so binding it to FileInfo is
	 * an unchecked conversion.
	 */
	@SuppressWarnings("unchecked")
	private UploadStrategySelector<FileInfo> start(String saveType, boolean withPersistence) {
		context = new AnnotationConfigApplicationContext();
		if (saveType != null) {
			// addFirst puts this source ahead of all others, system properties included, so the
			// Environment returns this value; a null saveType leaves the key unset for the
			// missing-configuration cases.
			context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of("file.saveType", saveType)));
		}
		// The order minio, then disk is the order the first test expects from getUploadStoreTypes;
		// plainBean sits between them to check that beans of other types are left as they are.
		context.registerBean("minioUploadService", ExampleUploadService.class, () -> new ExampleUploadService("minio"));
		context.registerBean("plainBean", StringBuilder.class);
		context.registerBean("diskUploadService", ExampleUploadService.class, () -> new ExampleUploadService("disk"));
		if (withPersistence) {
			// Its id is what forcedPersistenceFailsWithoutTheDefaultBean expects to find in the
			// error message when the bean is left out.
			context.registerBean("defaultUploadPersistenceService", ExamplePersistenceService.class);
		}
		context.scan("com.lc.ibps");
		context.refresh();
		return context.getBean(UploadStrategySelector.class);
	}

	private static void assertError(StateEnum state, String inMessage, Runnable call) {
		// call::run adapts the Runnable to the Executable of assertThrows; the message is also
		// given as the failure text below, so a mismatch shows the actual message.
		BaseException e = assertThrows(BaseException.class, call::run);
		assertEquals(state.getCode(), e.getCode());
		assertTrue(e.getMessage().contains(inMessage), e.getMessage());
	}

	@Test
	void registersEveryUploadServiceBeanUnderItsSaveType() {
		UploadStrategySelector<FileInfo> selector = start("disk", true);
		// List.copyOf makes the comparison depend on the iteration order of the returned
		// collection, which must follow bean registration order.
		assertEquals(List.of("minio", "disk"), List.copyOf(selector.getUploadStoreTypes()));
		assertSame(context.getBean("minioUploadService"), selector.getIUploadService("minio"));
		// An unserved type is expected to give null from this lookup rather than throw.
		assertNull(selector.getIUploadService("ftp"));
		// A bean that is no upload service is passed through unchanged.
		assertEquals(StringBuilder.class, context.getBean("plainBean").getClass());
	}

	@Test
	void configuredServiceKeepsItsPersistence() {
		UploadStrategySelector<FileInfo> selector = start("minio", true);
		assertSame(context.getBean("minioUploadService"), selector.getIUploadService());
		// The default persistence bean exists here, yet the no-argument lookup is expected to
		// leave the service's persistence null.
		assertEquals("minio upload service (persistence: null)", selector.getIUploadService().toString());
	}

	@Test
	void configuredServiceFailsWhenSaveTypeIsUnsetOrUnserved() {
		// The method reference runs start right away, so the context is built before assertThrows
		// and only getIUploadService is expected to throw.
		assertError(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE, "file.saveType", start(null, true)::getIUploadService);
		// Closed by hand because the next start replaces the field and the AfterEach method only
		// closes the second context.
		close();
		assertError(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE_NO_EXIST, "ftp", start("ftp", true)::getIUploadService);
	}

	@Test
	void forcedPersistenceSetsTheDefaultBean() {
		UploadStrategySelector<FileInfo> selector = start("disk", true);
		assertEquals("disk upload service (persistence: example persistence service)", selector.getIUploadService(true).toString());
	}

	@Test
	void forcedPersistenceFailsWithoutTheDefaultBean() {
		UploadStrategySelector<FileInfo> selector = start("disk", false);
		// start must succeed without the persistence bean; only the forced lookup is expected to
		// fail.
		assertError(StateEnum.ERROR_FILE_NO_INTERFACE_IMPLEMENTED, "defaultUploadPersistenceService", () -> selector.getIUploadService(true));
	}

	@Test
	void byStoreTypeFallsBackToTheConfiguredType() {
		UploadStrategySelector<FileInfo> selector = start("disk", true);
		Object disk = context.getBean("diskUploadService");
		// With file.saveType set to disk, a known type gives its own service, while blank,
		// unserved and wrongly cased types fall back to disk; db is expected to give null instead.
		assertSame(context.getBean("minioUploadService"), selector.getUploadServiceByStoreType("minio"));
		assertSame(disk, selector.getUploadServiceByStoreType(" "));
		assertSame(disk, selector.getUploadServiceByStoreType("ftp"));
		assertSame(disk, selector.getUploadServiceByStoreType("MINIO"));
		assertNull(selector.getUploadServiceByStoreType("db"));
	}

	@Test
	void byStoreTypeFailsWhenBlankAndSaveTypeIsUnset() {
		UploadStrategySelector<FileInfo> selector = start(null, true);
		// Blank input with file.saveType unset has nothing to fall back to, so the unset-save-type
		// error is expected.
		assertError(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE, "file.saveType", () -> selector.getUploadServiceByStoreType(null));
	}
}
