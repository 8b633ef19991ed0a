/*
 * Requests runtime permissions through RxPermissions and reports the combined outcome to a
 * callback. Each getInstance call builds a new manager bound to one activity or fragment. It
 * registers that manager as a lifecycle observer, so the request subscription is disposed when the
 * owner is destroyed.
 */
package com.garneno.commmanager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garneno.comminterface.IPermissionsCallBack
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class PermissionManager private constructor() : LifecycleObserver {

    companion object {
        fun getInstance(activity: FragmentActivity): PermissionManager =
                PermissionManager().apply {
                    rxPermission = RxPermissions(activity)
                    //关联lifecycle
                    activity.lifecycle.addObserver(this)
                }

        fun getInstance(fragment: Fragment): PermissionManager =
                PermissionManager().apply {
                    rxPermission = RxPermissions(fragment)
                    //关联lifecycle
                    fragment.lifecycle.addObserver(this)
                }
    }

    private var rxPermission: RxPermissions? = null
    /**
     * Holds the latest request subscription; each new request replaces it.
     */
    private var mPermissionsDisposable: Disposable? = null


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mPermissionsDisposable?.dispose()
    }

    /**
     * 合并一次请求多个权限
     */
    fun requestPermissionsCombined(callBack: IPermissionsCallBack, vararg permissions: String) {
        // RxPermissions emits true only if every requested permission is granted, so a single
        // denial triggers the failure callback.
        mPermissionsDisposable = rxPermission?.request(*permissions)?.subscribe { granted ->
            if (granted) {
                callBack.OnPermissionsSuccessListener()
            } else {
                callBack.OnPermissionsFailureListener()
            }
        }
    }


}
