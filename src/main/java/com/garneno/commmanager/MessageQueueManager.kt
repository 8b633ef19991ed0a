/*
 * Routes task operations to an IMessageQueue registered through init, by way of
 * MessageQueueHelper. Each method proceeds only when both the implementation and the Context are
 * set. Otherwise the call is dropped, with an error log if the implementation is missing. The
 * Context is only checked, never passed on.
 */
package com.garneno.commmanager

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.garneno.comminterface.messagequeue.IMessageQueue
import com.garneno.comminterface.messagequeue.JztTask

class MessageQueueManager {

    companion object {
        @Volatile
        private var instance: MessageQueueManager? = null

        private var mManager: IMessageQueue? = null

        @SuppressLint("StaticFieldLeak")
        private var mContext: Context? = null

        private val mQueueManager: IMessageQueue?
            get() {
                if (mManager == null) {
                    Log.e("TAG", "LocalCache未初始化 ")
                }
                return mManager
            }

        fun getInstance(): MessageQueueManager {
            return instance ?: synchronized(this) {
                instance ?: MessageQueueManager().also { instance = it }
            }
        }

        /**
         * Must run before any task call. Calling it again after first use does not change the
         * implementation MessageQueueHelper already holds.
         */
        fun init(context: Context, impl: IMessageQueue) {
            mContext = context
            mManager = impl
        }

    }

    fun addTask(task: JztTask) {
        if (mQueueManager != null && mContext != null) {
            MessageQueueHelper.getInstance(mQueueManager).addTask(task)
        }
    }

    fun cancel() {
        if (mQueueManager != null && mContext != null) {
            MessageQueueHelper.getInstance(mQueueManager).cancel()
        }
    }

    fun clearAllTask() {
        if (mQueueManager != null && mContext != null) {
            MessageQueueHelper.getInstance(mQueueManager).clearAllTask()
        }
    }

}
