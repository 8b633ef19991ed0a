/*
 * Supplies the activity's default ViewModel factory on each call, for use where a factory provider
 * function is expected.
 */
package com.garneno.login.forgot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
