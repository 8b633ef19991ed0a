package com.garneno.consultation.prescription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Each call reads the activity's default factory rather than keeping its own.
 * Returns the activity's default factory anew on every call, nothing cached.
 */
class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
