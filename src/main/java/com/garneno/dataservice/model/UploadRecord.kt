/*
 * Upload record whose save path passes through ServerConfig.handleImagePath on each read.
 */
package com.garneno.dataservice.model

import com.garneno.dataservice.cgi.ServerConfig

class UploadRecord : BaseModel() {
    var uploadtime: Long = 0

    /**
     * 文件保存路径
     */
    var savepath: String = ""
        get() {
            return ServerConfig.handleImagePath(field)
    }
}
