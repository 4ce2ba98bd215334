package com.lc.ibps.components.upload.service;

import com.lc.ibps.api.base.file.FileInfo;

import java.util.Map;

/**
 * 文件上传信息持久化接口
 *
 */
public interface IFileInfoPersistenceService<T extends FileInfo> {

    /**
     * 根据文件ID获取文件信息
     * 
     * @param fileId
     * @return
     */
    T getLoaclUpload(String fileId);

    /**
     * 删除文件
     * 
     * @param fileId
     */
    void deleteInfo(String fileId);

    /**
     * 初始化文件信息
     * 
     * @return
     */
	T initFileInfo();
    /**
     * 新增文件信息
     * 
     * @param fileInfo
     * @param params
     * @return
     */
    T save(T fileInfo, Map<String,Object> params);

    /**
     * 根据md5获取文件信息
     * 
     * @param md5
     * @return
     */
    public T getByMd5(String md5);

    /**
     * 根据isFail获取文件信息
     * 
     * @param isFail
     * @return
     */
    public T getByIsFail(String isFail);

    /**
     * 修改更新文件信息
     * 
     * @param fileInfo
     * @param params
     * @return
     */
    T update(T fileInfo, Map<String, Object> params);
    
    /**
     * 验证文件是否唯一。
     *
     * @param fileInfo
     * @return
     */
    public boolean isUnique(T fileInfo) ;

}
