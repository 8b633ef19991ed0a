/*
 * Implements IPush on JPush as a lazily created singleton. init must run first: it stores the
 * context and starts the SDK, and without it requestBindJPush launches nothing. bindJPush resets
 * the retry budget and uploads the JPush registration ID through Repository. It records
 * BIND_SUCCESS or BIND_FAIL in LocalCacheManager under PUSH_BIND_STATE. The unread push count is
 * kept in the same cache under PUSH_COUNT.
 */
package com.garneno.jztjpush

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.JPushInterface

import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.modulinterface.IPush
import com.garneno.dataservice.repository.Repository
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztcgi.BaseResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * JPush对外公开的Helper
 */
class PushHelper private constructor() : IPush {
    companion object {
        const val PUSH_BIND_STATE = "push_bind_state"
        const val BIND_SUCCESS = 1
        const val BIND_FAIL = 0

        @Volatile
        private var instance: PushHelper? = null
        fun getInstance(): PushHelper = instance ?: synchronized(this) {
            instance ?: PushHelper().also {
                instance = it
            }
        }
    }

    private var mContext: Context? = null
    private val repository by lazy { Repository.instance }
    /**
     * Main-thread scope with a SupervisorJob, so one failed upload coroutine does not cancel the
     * later ones.
     */
    private val jPushScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    //重试绑定JPush次数
    var bindPushRetryCount = 5

    override fun init(context: Context, isDebug: Boolean) {
        mContext = context
        //调用JPush api之前必须调用init 初始化SDK
        JPushInterface.setDebugMode(isDebug)
        JPushInterface.init(context)
    }

    override fun bindJPush() {
        bindPushRetryCount = 5
        //绑定设备，上传设备Id到后台
        requestBindJPush()
    }

    fun requestBindJPush() {
        Log.i("TAG", "requestBindJPush: " + JPushInterface.getRegistrationID(mContext))
        // Without a login token nothing is uploaded and no state is stored; this also ends a retry
        // chain.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return
        }
        //调用Api上传JPush设备Id
        mContext?.let {
            jPushScope.launch {
                //当前启动SDK后，极光服务已分配唯一标识设备的注册 ID(RegistrationId)
                repository.insertPushDevice(JPushInterface.getRegistrationID(mContext))
                    .collect {
                        if (it is BaseResult.Success) {
                            LocalCacheManager.getInstance().put(PUSH_BIND_STATE, BIND_SUCCESS)
                        } else if (it is BaseResult.Error) {
                            // Each error with budget left decrements the count, waits 5 s and
                            // starts a new attempt. Starting from bindJPush's 5, five errors take
                            // the count down to 0; the sixth error sees 0 and stores BIND_FAIL, so
                            // at most six uploads run.
                            if (bindPushRetryCount <= 0) {
                                LocalCacheManager.getInstance().put(PUSH_BIND_STATE, BIND_FAIL)
                            } else {
                                bindPushRetryCount--
                                delay(5000)
                                requestBindJPush()
                            }
                        }
                    }
            }
        }
    }

    /**
     * 是否绑定成功
     */
    private fun getBindState(): Boolean {
        // Nothing stored reads as BIND_FAIL, so a device never bound reports false.
        val i = LocalCacheManager.getInstance().getInt(PUSH_BIND_STATE, BIND_FAIL)
        return i == BIND_SUCCESS
    }

    override fun updatePushCount(count: Int) {
        LocalCacheManager.getInstance().put("PUSH_COUNT", count)
        DifferentNotifications.showBubble(mContext, null, 0, count)
    }

    override fun getPushCount(): Int {
        // Returns 0 before any count has been stored.
        return LocalCacheManager.getInstance().getInt("PUSH_COUNT", 0)
    }

    override fun pushCountPlusOne(): Int {
        val i = getPushCount() + 1
        updatePushCount(i)
        DifferentNotifications.showBubble(mContext, null, 0, i)
        return i
    }
}
