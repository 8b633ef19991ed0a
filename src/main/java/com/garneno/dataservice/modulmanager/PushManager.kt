/*
 * Forwards push-count and binding calls from one shared object to an IPush implementation stored
 * statically by the companion's init. init(impl) must run before any forwarding call; until then
 * each call logs an error and does nothing, and getPushCount returns null.
 */
package com.garneno.dataservice.modulmanager

import android.content.Context
import android.util.Log
import com.garneno.dataservice.modulinterface.IPush

class PushManager private constructor() {
    companion object {
        @Volatile
        private var instance: PushManager? = null

        private var mManager: IPush? = null

        private fun getMManager(): IPush? {
            if (mManager == null) {
                Log.e("TAG", "PushManager未初始化 ")
            }
            return mManager
        }

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: PushManager().also { instance = it }
            }

        /**
         * Calling init again replaces the previous implementation for all later calls.
         */
        fun init(impl: IPush) {
            this.mManager = impl
        }
    }

    //绑定极光
    fun bindJPush(){
        getMManager()?.bindJPush()
    }

    /**
     * 更新推送数量
     */
    fun updatePushCount(count: Int){
        getMManager()?.updatePushCount(count)
    }

    /**
     * 初始化极光推送
     *
     */
    fun initJPush(context: Context,isDebug:Boolean) {
        getMManager()?.init(context,isDebug)
    }

    /**
     * 获取推送数量
     */
    fun getPushCount() = getMManager()?.getPushCount()

    //推送数量 加1
    fun pushCountPlusOne(){
        getMManager()?.pushCountPlusOne()
    }
}
