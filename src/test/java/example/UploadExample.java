/*
 * Runs the upload selector outside any test: builds a Spring context with two example upload
 * services and the default persistence bean, scans com.lc.ibps, and prints what the selector
 * returns. The service for file.saveType is asked for with forced persistence, then each program
 * argument is looked up as a store type. Each lookup catches BaseException and prints its code and
 * message, so one failure does not end the run.
 */
package example;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.components.upload.UploadStrategySelector;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;
import com.lc.ibps.components.upload.service.IUploadService;
import com.lc.ibps.components.upload.util.FileUploadUtil;

import java.io.InputStream;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 上传组件示例
 *
 * Does the calling application's part: scans com.lc.ibps, registers two upload services and the
 * default persistence bean, then prints what the selector hands out for file.saveType and for
 * each store type given as an argument.
 */
public class UploadExample {

	public static void main(String[] args) {
		// try-with-resources closes the context, and with it its beans, once printing is done,
		// even if an unchecked exception escapes.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			// Registered before scan and refresh so they are among the context's beans when the
			// selector starts; each supplier builds the instance with its own save type.
			context.registerBean("diskUploadService", ExampleUploadService.class, () -> new ExampleUploadService("disk"));
			context.registerBean("minioUploadService", ExampleUploadService.class, () -> new ExampleUploadService("minio"));
			// The forced lookup below needs this exact id; without it getIUploadService(true)
			// fails with ERROR_FILE_NO_INTERFACE_IMPLEMENTED, as UploadStrategySelectorTest
			// expects.
			context.registerBean("defaultUploadPersistenceService", ExamplePersistenceService.class);
			context.scan("com.lc.ibps");
			context.refresh();
			@SuppressWarnings("unchecked")
			UploadStrategySelector<FileInfo> selector = context.getBean(UploadStrategySelector.class);
			System.out.println("store types: " + selector.getUploadStoreTypes());
			try {
				// true asks for the default persistence bean to be set on the service; the catch
				// covers an unset or unserved file.saveType as well as a missing persistence bean.
				System.out.println("file.saveType " + FileUploadUtil.getSaveType() + ": " + selector.getIUploadService(true));
			} catch (BaseException e) {
				System.out.println("file.saveType " + FileUploadUtil.getSaveType() + ": error " + e.getCode() + ": " + e.getMessage());
			}
			// With no arguments only the configured service is printed; each argument gets its own
			// try, so a failing one does not stop the rest.
			for (String storeType : args) {
				try {
					System.out.println("store type " + storeType + ": " + selector.getUploadServiceByStoreType(storeType));
				} catch (BaseException e) {
					System.out.println("store type " + storeType + ": error " + e.getCode() + ": " + e.getMessage());
				}
			}
		}
	}

	/**
	 * An upload service of the calling application; only its save type and persistence are kept,
	 * storing files is out of the example's scope.
	 */
	public static class ExampleUploadService implements IUploadService<FileInfo> {
		private final String saveType;
		/**
		 * Stays null until setFileInfoPersistenceService is called; toString prints it, which is
		 * how the tests see whether persistence was set.
		 */
		private IFileInfoPersistenceService<FileInfo> fileInfoPersistenceService;

		public ExampleUploadService(String saveType) {
			this.saveType = saveType;
		}

		@Override
		public void setFileInfoPersistenceService(IFileInfoPersistenceService<FileInfo> fileInfoPersistenceService) {
			this.fileInfoPersistenceService = fileInfoPersistenceService;
		}

		@Override
		public String getSaveType() {
			return saveType;
		}

		/**
		 * UploadStrategySelectorTest compares this exact text, so changing its format breaks those
		 * assertions.
		 */
		@Override
		public String toString() {
			return saveType + " upload service (persistence: " + fileInfoPersistenceService + ")";
		}

		/**
		 * Every file operation throws, so this class only serves for wiring and lookups and cannot
		 * move files.
		 */
		@Override
		public FileInfo uploadFile(InputStream inputStream, Map<String, Object> params) { throw new UnsupportedOperationException(); }
		@Override
		public void deleteFile(String fileId) { throw new UnsupportedOperationException(); }
		@Override
		public void deleteFile(String[] fileId) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo downloadFile(String fileId) { throw new UnsupportedOperationException(); }
		@Override
		public byte[] getFile(String fileId) { throw new UnsupportedOperationException(); }
		@Override
		public boolean checkMd5(String md5) { throw new UnsupportedOperationException(); }
		@Override
		public boolean checkChunk(Map<String, Object> params) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo mergeChunks(Map<String, Object> params) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo saveFile(Map<String, Object> params) { throw new UnsupportedOperationException(); }
		@Override
		public boolean checkFileExists(FileInfo fileInfo) { throw new UnsupportedOperationException(); }
	}

	/**
	 * The calling application's file-info persistence; storing file info is out of the example's scope.
	 */
	public static class ExamplePersistenceService implements IFileInfoPersistenceService<FileInfo> {
		@Override
		public String toString() {
			// This text shows up inside the upload service's toString once it is set, and the
			// forced-persistence test compares against it.
			return "example persistence service";
		}

		/**
		 * Every data method throws; only the bean's presence under its id matters to the example
		 * and the tests.
		 */
		@Override
		public FileInfo getLoaclUpload(String fileId) { throw new UnsupportedOperationException(); }
		@Override
		public void deleteInfo(String fileId) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo initFileInfo() { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo save(FileInfo fileInfo, Map<String, Object> params) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo getByMd5(String md5) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo getByIsFail(String isFail) { throw new UnsupportedOperationException(); }
		@Override
		public FileInfo update(FileInfo fileInfo, Map<String, Object> params) { throw new UnsupportedOperationException(); }
		@Override
		public boolean isUnique(FileInfo fileInfo) { throw new UnsupportedOperationException(); }
	}
}
