/*
 * Emits total down to 0 inclusive, waiting one second after each value, so a total of 3 emits 3,
 * 2, 1, 0.
 */
package com.garneno.login.forgot

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.countDownTo(total: Int) {
    for (i in total downTo 0) {
        emit(i)
        delay(1000L)
    }
}
