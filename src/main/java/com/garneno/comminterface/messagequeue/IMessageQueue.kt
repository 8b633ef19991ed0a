/*
 * Declares a task queue that can add JztTask items, clear them all, and shut down.
 */
package com.garneno.comminterface.messagequeue

interface IMessageQueue {

    fun addTask(task: JztTask)

    /**
     * 清空消息队列
     */
    fun clearAllTask()

    /**
     * 关闭消息队列
     */
    fun cancel()

}
