/*
 * Declares one call that returns a stored file's contents as bytes, given its file id.
 */
package com.lc.ibps.components.upload.service;

/**
 * 附件服务接口
 *
 */
public interface IAttachmentService {

    byte[] getBytes(String fileId);
    
}
