/*
 * Returns the activity's ViewModelStore on each call, for use where a store provider function is
 * expected.
 */
package com.garneno.login.forgot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
