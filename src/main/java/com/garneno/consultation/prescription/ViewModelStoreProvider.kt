package com.garneno.consultation.prescription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Scopes ViewModels to this activity's store, which survives configuration changes.
 * ViewModels kept here last as long as the activity's store does.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
