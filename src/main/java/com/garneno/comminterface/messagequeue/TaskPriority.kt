/*
 * Two scheduling modes for queued tasks: run at once, or wait.
 */
package com.garneno.comminterface.messagequeue

enum class TaskPriority{
    IMMEDIATELY,//加入队列，立刻执行
    DELAY       //加入队列，等待被调度
}
