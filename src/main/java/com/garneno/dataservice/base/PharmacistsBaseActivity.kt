/*
 * Provides a base activity for data-bound screens that fills routing arguments, starts a suspend
 * observer setup, shows a reusable loading dialog with a timeout, and runs a permission flow with
 * explanation and denial dialogs. onCreate injects the routing arguments, then calls
 * super.onCreate, then launches initObserve. The loading dialog is created on first show, reused
 * on later shows, and released by dismissDialog, which onDestroy also calls. checkPermissions
 * calls granted directly when every permission is already held; otherwise it explains and requests
 * them, and sends refusals to showPermDeniedDialog.
 */
package com.garneno.dataservice.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.BasicDialogManager
import com.garneno.dataserviece.R
import com.garneno.jztbase.BaseActivity
import com.garneno.jztbase.OnPermissionsCallBack
import kotlinx.coroutines.launch

abstract class PharmacistsBaseActivity<T : ViewDataBinding> : BaseActivity<T>() {

    override fun getStatusBarId(): Int {
        return R.id.statusBar
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * Main-looper Handler, created on first use, that holds the pending auto-dismiss for the
     * dialog.
     */
    private val dialogTimeout by lazy { Handler(mainLooper) }
    override fun showDialog(canCancel: Boolean) {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(this)
        loadingDialog?.apply {
            setCanceledOnTouchOutside(canCancel)//点击外部是否可dismiss
            setCancelable(canCancel)
            show()
            // 超时后自动关闭本次显示的加载框: only the latest show's timer stays
            dialogTimeout.removeCallbacksAndMessages(null)
            // After 60 * 1000L ms (60 s) the dialog is dismissed only if it is still showing, and
            // the reference stays set, so the next show reuses it.
            dialogTimeout.postDelayed({
                if (isShowing) {
                    dismiss()
                }
            }, 60 * 1000L)
        }
    }

    override fun dismissDialog() {
        loadingDialog?.let {
            it.dismiss()
            // Clearing the reference makes the next showDialog create a new dialog.
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when it
        // executes.
        ARouter.getInstance().inject(this) // 使用ARouter的依赖注入，当前类获取参数
        super.onCreate(savedInstanceState)
        // initObserve runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            initObserve()
        }
    }

    abstract suspend fun initObserve()

    /**
     * @param permissions:权限数组
     * @param name:权限名
     * @param desc:权限描述说明
     * */
    fun checkPermissions(
        permissions: Array<out String>,
        name: String,
        desc: String,
        granted: () -> Unit = { },
        denied: () -> Unit = { }
    ) {
        // An empty array counts as granted, and no dialog is shown.
        if (permissions.isEmpty()) {
            granted()
            return
        }
        if (permissions.all {
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this,
                    it
                )
            }) {
            granted()
        } else {
            // The positive button requests all permissions together; the negative button, or a
            // failed request, opens the denial dialog, whose button then calls denied.
            BasicDialogManager.getInstance().showDialogBottom(this, "权限说明", "授权", "取消",
                String.format("获取【%s】权限说明：\n%s\n请您确认授权，否则无法使用该功能。", name, desc), {
                    val onPermissionsCallBack = object : OnPermissionsCallBack {
                        override fun OnPermissionsSuccessListener() {
                            granted()
                        }

                        override fun OnPermissionsFailureListener() {
                            showPermDeniedDialog(name, denied)
                        }

                    }
                    requestPermissionsCombined(onPermissionsCallBack, *permissions)
                }, {
                    showPermDeniedDialog(name, denied)
                })
        }
    }

    fun showPermDeniedDialog(
        name: String,
        denied: () -> Unit
    ) {
        // The negative button is hidden and its callback is empty, so only the positive button
        // calls denied.
        BasicDialogManager.getInstance().showDialogBottom(
            this,
            "权限授权异常",
            "好的",
            "",
            String.format(
                "无法获取【%s】权限，请前往手机设置中检查权限是否允许。",
                name
            ),
            {
                denied()
            },
            {},
            isCancelable = true,
            hideNegative = true
        )
    }


}
