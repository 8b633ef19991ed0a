/*
 * Routes events by string key: with() hands out one shared EventBus per key, post() emits on a
 * main-thread scope, and register() collects in the owner's lifecycle scope, so collection stops
 * with that owner. Each bus also observes its owners and drops its map entry on destroy once no
 * collectors remain.
 */
package com.garneno.dataservice.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object FlowBus {
    private val FlowBusScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()

    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        // Locks the same FlowBus monitor as the removal in onDestroy; the cast to EventBus<T> is
        // unchecked.
        return busMap.getOrPut(key) {
            EventBus<T>(key)
        } as EventBus<T>
    }

    class EventBus<T>(private val key: String) : LifecycleObserver {
        /**
         * With no replay and no buffer, an event posted before any register is not delivered, and
         * emit suspends until every current collector takes it.
         */
        private val _events = MutableSharedFlow<T>()
        val events: SharedFlow<T> = _events.asSharedFlow()

        fun register(lifecycleOwner: LifecycleOwner, action: (event: T) -> Unit) {
            lifecycleOwner.lifecycle.addObserver(this)
            lifecycleOwner.lifecycleScope.launch {
                events.collect(object : FlowCollector<T> {
                    override suspend fun emit(value: T) {
                        try {
                            // Exceptions from the action are logged and swallowed, so one failing
                            // event does not end the collection.
                            action(value)
                        } catch (exception: Exception) {
                            Log.e(TAG, "KEY:%s---ERROR:%s".format(key, exception.toString()))
                        }
                    }
                })
            }
        }

        fun post(event: T) {
            FlowBusScope.launch {
                _events.emit(event)
            }
        }

        // Drop the bus once nothing is collecting from it any more
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            if (_events.subscriptionCount.value <= 0) {
                synchronized(FlowBus) { busMap.remove(key) }
            }
        }

    }

    private const val TAG = "BUS"

}
