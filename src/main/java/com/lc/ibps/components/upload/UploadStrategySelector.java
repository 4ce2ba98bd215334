/*
 * Collects every IUploadService bean into a map keyed by its own save type as the Spring container
 * finishes initializing it, then hands out the service that matches either the configured
 * file.saveType property or a store type named by the caller. The map fills only as beans pass
 * through postProcessAfterInitialization, so a lookup made before a service bean is registered
 * will not find it. The configured lookup throws BaseException when the property is blank or names
 * no registered service.
 */
package com.lc.ibps.components.upload;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.upload.constants.SaveType;
import com.lc.ibps.components.upload.service.IUploadService;
import com.lc.ibps.components.upload.util.FileInfoPersistenceFactory;
import com.lc.ibps.components.upload.util.FileUploadUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Service;

/**
 * 上传策略选择器
 *
 */
@Service
public class UploadStrategySelector<T extends FileInfo> implements BeanPostProcessor{
	/**
	 * Insertion-ordered, so getUploadStoreTypes lists types in registration order; a later bean
	 * reporting the same save type replaces the earlier one.
	 */
	private Map<String,IUploadService<T>> uploadServiceMap = new LinkedHashMap<String, IUploadService<T>>();
	
	public Map<String, IUploadService<T>> getUploadServiceMap() {
		return uploadServiceMap;
	}

	public void setUploadServiceMap(Map<String, IUploadService<T>> uploadServiceMap) {
		this.uploadServiceMap = uploadServiceMap;
	}

	/**
	 * 取得用户选择的上传策略
	 * @param key
	 * @return
	 */
	public IUploadService<T> getIUploadService(String key){
		// Returns null for an unregistered key, with no fallback to the configured save type.
		return uploadServiceMap.get(key);
	}
	
	/**
	 * 获取上传服务
	 * @return
	 */
	public IUploadService<T> getIUploadService(){
		return getIUploadService(false);
	}
	
	/**
	 * 获取所有上传存储类型
	 * @return
	 */
	public Set<String> getUploadStoreTypes(){
		return uploadServiceMap.keySet();
	}
	
	/**
	 * 获取上传服务
	 * @param forceSetPersistence
	 * @return
	 */
	public IUploadService<T> getIUploadService(boolean forceSetPersistence){
		String saveType = FileUploadUtil.getSaveType();
		if(StringUtil.isBlank(saveType)) {
			throw new BaseException(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE.getCode(), StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE.getText());
		}
		// The blank check must come first so that an unset property gets its own error rather than
		// the "not registered" one, which carries the save type in its message.
		if(!uploadServiceMap.containsKey(saveType)) {
			throw new BaseException(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE_NO_EXIST.getCode(), String.format(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE_NO_EXIST.getText(), saveType), saveType);
		}
		IUploadService<T> uploadService = uploadServiceMap.get(saveType);
		// This replaces the persistence service on the same instance stored in the map, so the
		// change holds for every later caller that receives it.
		if(forceSetPersistence) {
			//设置默认的文件信息持久化服务
			uploadService.setFileInfoPersistenceService(FileInfoPersistenceFactory.<T>getIUploadResultPersistence("defaultUploadPersistenceService"));
		}
		return uploadService;
	}
	
	/**
	 * 获取上传服务
	 * @param storeType
	 * @return
	 */
	public IUploadService<T> getUploadServiceByStoreType(String  storeType){
		//获取指定上传类型的上传实现类
		if(StringUtil.isBlank(storeType) || !SaveType.contains(storeType)) {
			// A blank or unknown name falls back to configuration, e.g. "minio" is kept while
			// "MINIO" or "ftp" is swapped for file.saveType, because SaveType.contains compares
			// names case-sensitively.
			storeType = FileUploadUtil.getSaveType();
		}
		if(StringUtil.isBlank(storeType)) {
			throw new BaseException(StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE.getCode(), StateEnum.ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE.getText());
		}
		// Unlike getIUploadService(boolean), this returns null when the type is a valid SaveType
		// name but has no registered service.
		return uploadServiceMap.get(storeType);
	}
	

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
		return bean;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		// Non-upload beans pass through untouched; each upload service is keyed by what its own
		// getSaveType returns.
		if (BeanUtils.isInherit(bean.getClass(), IUploadService.class)) {
			IUploadService<T> uploadService = (IUploadService<T>)bean;
			uploadServiceMap.put(uploadService.getSaveType(), uploadService);
		}
		return bean;
	}
}
