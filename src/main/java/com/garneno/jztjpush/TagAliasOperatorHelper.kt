package com.garneno.jztjpush

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage

/**
 * Receives JPush's alias results. The app sets no alias or tag, so a result is only logged.
 */
class TagAliasOperatorHelper private constructor() {
    companion object {
        private const val TAG = "TagAliasOperatorHelper"
        private val instance = TagAliasOperatorHelper()

        fun getInstance(): TagAliasOperatorHelper = instance
    }

    fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        Log.i(TAG, "onAliasOperatorResult: $jPushMessage")
    }
}
