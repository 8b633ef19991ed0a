package com.garneno.dataservice.model

import java.io.Serializable

/**
 * 分页基类
 * */
open class BasePageModel(
    val canNext: Boolean = false
) : Serializable
