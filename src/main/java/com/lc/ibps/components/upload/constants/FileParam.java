/*
 * Constant key names for file upload parameters, covering file metadata, chunked-upload fields,
 * the current user, the target store type and a type id.
 */
package com.lc.ibps.components.upload.constants;

/**
 * 文件的参数
 *
 */
public interface FileParam {
	String ORIGINAL_FILE_NAME = "originalFilename";
	
	String FILE_SIZE = "fileSize";

	String FILE_EXT = "fileExt";

	String FILE_TYPE = "fileType";

	String UPLOAD_TYPE = "uploadType";

	String FILE_MD5 = "fileMd5";
	
	String IS_CHUNK = "isChunk";

	String CHUNK = "chunk";
	
	String CHUNK_SIZE = "chunkSize";
	
	String FILE = "file";
	
	String FILE_ID = "fileId";
	
	String FILE_FIELD_NAME = "fileFieldName";
	
	String CUR_USER_ID = "curUserId";
	
	String CUR_USER_NAME = "curUserName";
	
	String CUR_USER_ACCOUNT = "curAccount";
	
	String STORE_TYPE = "storeType";
	
	String TYPE_ID = "typeId";
}
