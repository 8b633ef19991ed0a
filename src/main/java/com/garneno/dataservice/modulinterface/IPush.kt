package com.garneno.dataservice.modulinterface

import android.content.Context

/***
 *     updatePushCount(count: Int)//更新推送数量
 *
 *     pushCountPlusOne()//推送数量 加1
 *
 *     getPushCount(): Int//获取推送数量
 *
 *     bindJPush()//绑定极光
 *
 *     init(context, isDebug)//初始化
 */
interface IPush {
    fun updatePushCount(count: Int)//更新推送数量

    /**
     * Returns an Int, which PushManager.pushCountPlusOne discards.
     */
    fun pushCountPlusOne(): Int//推送数量 加1

    fun getPushCount(): Int//获取推送数量

    fun bindJPush()//绑定极光

    /**
     * Reached through PushManager.initJPush only after PushManager.init registered an
     * implementation.
     */
    fun init(context: Context,isDebug:Boolean)//初始化
}
