/*
 * Returns the activity's ViewModelStore on each call, wherever a store supplier function is
 * expected.
 */
package com.garneno.consultation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModelStore. */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
