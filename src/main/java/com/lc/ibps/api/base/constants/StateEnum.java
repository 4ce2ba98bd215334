package com.lc.ibps.api.base.constants;

/**
 * 状态码枚举
 *
 */
public enum StateEnum {
	// file.saveType is not configured
	ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE(6001, "未配置文件存储类型（file.saveType）"),
	// no upload service is registered for the save type filled into %s
	ERROR_FILE_DEPLOY_UPLOAD_SAVE_TYPE_NO_EXIST(6002, "文件存储类型【%s】没有对应的上传服务"),
	// no file-info persistence bean has the id filled into %s
	ERROR_FILE_NO_INTERFACE_IMPLEMENTED(6003, "文件信息持久化服务【%s】未实现");

	private final int code;
	/**
	 * Texts holding %s are format templates; BaseException keeps only its message, so the caller
	 * fills them in before throwing.
	 */
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
