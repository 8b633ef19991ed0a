package com.garneno.dataservice.model

/**
 * 版本升级
 * 根据需要自定义字段
 */
data class VersionModel (
    /**
     * 是否需要更新
     */
    var needUpdate: Boolean?,

    /**
     * 是否需要强制更新
     */
    var forceUpdate: Boolean? ,

    /**
     * 版本号
     */
    var versionName: String?,

    /**
     * 更新内容
     */
    var title: String,

    /**
     * 内容描述
     */
    var content: String,

    /**
     * 下载地址
     */
    var url: String
): BaseModel()
