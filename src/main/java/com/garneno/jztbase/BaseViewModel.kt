/*
 * Base ViewModel that exposes a shared loading state and starts suspend blocks in viewModelScope,
 * so they are cancelled when the ViewModel is cleared. launchOnUI uses the scope's main
 * dispatcher, and launchOnIO runs on Dispatchers.IO and drops the block's result.
 */
package com.garneno.jztbase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * It starts not loading and with no result.
     */
    val uiLoadState = MutableStateFlow(BaseUiState<Boolean>(false))


    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    fun <T> launchOnIO(block: suspend CoroutineScope.() -> T){
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }



}
