/*
 * Delegates task operations to the IMessageQueue held since the first getInstance call. With a
 * null implementation, each call does nothing.
 */
package com.garneno.commmanager

import com.garneno.comminterface.messagequeue.IMessageQueue
import com.garneno.comminterface.messagequeue.JztTask

class MessageQueueHelper private constructor(impl: IMessageQueue?) : IMessageQueue {
    private var mHelper: IMessageQueue? = null

    init {
        this.mHelper = impl
    }

    companion object {
        @Volatile
        private var instance: IMessageQueue? = null

        /**
         * The argument matters only on the first call; later calls return the existing helper
         * unchanged.
         */
        fun getInstance(impl: IMessageQueue?) = instance ?: synchronized(this) {
            instance ?: MessageQueueHelper(impl).also { instance = it }
        }
    }

    override fun addTask(task: JztTask) {
        mHelper?.addTask(task)
    }


    override fun cancel() {
        mHelper?.cancel()
    }

    override fun clearAllTask() {
        mHelper?.clearAllTask()
    }

}
