/*
 * Reads the file.saveType property, which UploadStrategySelector uses to choose the default
 * storage service.
 */
package com.lc.ibps.components.upload.util;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 文件上传工具类
 * 
 */
public class FileUploadUtil {

    /**
     * 获取配置文件设置文件类型信息
     * 
     * @return
     */
    public static String getSaveType() {
        return AppUtil.getProperty("file.saveType");
    }
}
