package com.lc.ibps.components.upload.service;

import com.lc.ibps.api.base.file.FileInfo;

import java.io.InputStream;
import java.util.Map;

/**
 * 上传策略接口
 *
 */
public interface IUploadService<T extends FileInfo> {
	/**
	 * 必须设置存储逻辑
	 * @param fileInfoPersistenceService
	 */
	public void setFileInfoPersistenceService(IFileInfoPersistenceService<T> fileInfoPersistenceService);
	
	/**
	 * Used as the registry key in UploadStrategySelector, so each implementation should return a
	 * distinct value. The value should match a SaveType name to be reachable through
	 * getUploadServiceByStoreType.
	 */
	public String getSaveType();
	
	/**
	 * 上传文件
	 * @param inputStream
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public T uploadFile(InputStream inputStream, Map<String, Object> params) throws Exception;

	/**
	 * 删除文件。
	 *
	 * @param fileId
	 * @throws Exception
	 */
	public void deleteFile(String fileId) throws Exception;

	/**
	 * 批量删除文件
	 *
	 * @param fileId
	 * @throws Exception
	 */
	public void deleteFile(String[] fileId) throws Exception;

	/**
	 * 下载文件。
	 *
	 * @param fileId
	 * @return
	 * @throws Exception
	 */
	public T downloadFile(String fileId) throws Exception;

	/**
	 * 获取文件。
	 *
	 * @param fileId
	 * @return
	 * @throws Exception
	 */
	public byte[] getFile(String fileId) throws Exception;
	
	/**
	 * 检查文件的MD5
	 * @param md5
	 * @return
	 * @throws Exception
	 */
	public boolean checkMd5(String md5) throws Exception;
	
	/**
	 * （文件分片时）判断文件块是否已上传
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public boolean checkChunk(Map<String, Object> params) throws Exception;

	/**
	 * 合并分块
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public T mergeChunks(Map<String, Object> params) throws Exception;
	
	/**
	 * 保存文件信息在保存文件完成后
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public T saveFile(Map<String, Object> params) throws Exception;
	/**
	 * 检查文件是否存在唯一判断物理存储情况和md5数据库控制唯一的情况
	 * @param fileInfo
	 * @return
	 * @throws Exception
	 */
    public boolean checkFileExists(T fileInfo)throws Exception;

}
