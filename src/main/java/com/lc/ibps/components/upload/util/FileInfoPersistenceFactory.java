/*
 * Fetches a file-info persistence service from the application context by bean id, defaulting to
 * "defaultUploadPersistenceService", and casts it to the caller's FileInfo type.
 * UploadStrategySelector calls it when a forced persistence setting is requested.
 */
package com.lc.ibps.components.upload.util;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;

/**
 * 获取文件保存逻辑类
 *
 */
public class FileInfoPersistenceFactory {
	public static <T extends FileInfo> IFileInfoPersistenceService<T> getIUploadResultPersistence(){
		return getIUploadResultPersistence("defaultUploadPersistenceService");
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends FileInfo> IFileInfoPersistenceService<T> getIUploadResultPersistence(String beanId){
		IFileInfoPersistenceService<T> fileInfoPersistenceService = (IFileInfoPersistenceService<T>)AppUtil.getBean(beanId);
		// An empty result becomes a BaseException whose message includes the bean id that was
		// asked for.
		if (BeanUtils.isEmpty(fileInfoPersistenceService)) {
			throw new BaseException(StateEnum.ERROR_FILE_NO_INTERFACE_IMPLEMENTED.getCode(), String.format(StateEnum.ERROR_FILE_NO_INTERFACE_IMPLEMENTED.getText(), beanId), beanId);
		}
		return fileInfoPersistenceService;
	}
	
}
