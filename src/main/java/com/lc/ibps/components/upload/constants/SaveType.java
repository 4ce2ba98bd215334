/*
 * Lists the supported storage back ends, each with a display label, plus case-sensitive lookups by
 * constant name.
 */
package com.lc.ibps.components.upload.constants;

import java.util.Objects;

/**
 * 保存文件类型
 *
 */
public enum SaveType {
    // 数据库
    db("db", "数据库"),
    // 硬盘
    disk("disk", "硬盘"),
    fastdfs("fastdfs", "FastDFS"),
    minio("minio", "MinIO"),
    aliyunoss("aliyunoss", "阿里云OSS对象存储"),
    huaweiobs("huaweiobs", "华为云OBS对象存储"),   
    tencentcos("tencentcos", "腾讯云COS对象存储"),
    mongodb("mongodb", "MongoDB数据库");


    private final String label;

    public String label() {
        return this.label;
    }

    SaveType(String name, String label) {
        // The name argument serves only as the fallback label; lookups use the enum constant's own
        // name().
        this.label = label != null ? label : name;
    }
    
    /**
     * A null or differently cased name gives false, since String.equals is exact.
     */
    public static boolean contains(String name) {
        for (SaveType type : values()) {
            if (type.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns null for unknown or null names instead of throwing, unlike valueOf.
     */
    public static SaveType get(String name){
        for(SaveType p : values()){
            if(Objects.equals(name, p.name())){
                return p;
            }
        }
        return null;
    }
}
