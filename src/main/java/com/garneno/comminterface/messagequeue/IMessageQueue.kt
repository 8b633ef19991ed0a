package com.garneno.comminterface.messagequeue

interface IMessageQueue {

    /**
     * Tasks carry a taskId; the queue decides when doSimpleTask actually runs.
     */
    fun addTake(task: JztTake)

    /**
     * 清空消息队列
     */
    fun clearAllTake()

    /**
     * 关闭消息队列
     */
    fun cancel()

}
