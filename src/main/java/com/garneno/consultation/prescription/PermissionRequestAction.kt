/*
 * Function object that requests several permissions together through the base activity and acts on
 * the result. On failure it shows the same bottom dialog text as PermissionDeniedAction, naming
 * the permission. On success it starts face collection on the detail activity. The base activity
 * hosts the request and the dialog, while the detail activity receives the success call.
 */
package com.garneno.consultation.prescription

import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.jztbase.OnPermissionsCallBack

internal class PermissionRequestAction(
    private val baseActivity: PharmacistsBaseActivity<*>,
    private val permissions: Array<String>,
    private val name: String,
    private val activity: PrescriptionDetailActivity
) : () -> Unit {
    
    override fun invoke() {
        requestCombined()
    }
    
    private fun requestCombined() {
        baseActivity.requestPermissionsCombined(object : OnPermissionsCallBack {
            override fun OnPermissionsFailureListener() {
                // Confirming this dialog only shows a toast, and its second action is empty, so a
                // failed request starts nothing.
                BasicDialogManager.getInstance().showDialogBottom(
                    baseActivity, "权限授权异常", "好的", "",
                    String.format("无法获取【%s】权限，请前往手机设置中检查权限是否允许。", name),
                    {
                        ToastUtils.showShort("请前往应用设置中打开相关权限")
                    },
                    {}, false, true, null
                )
            }

            override fun OnPermissionsSuccessListener() {
                // All permissions granted, start face collection
                activity.startCollection()
            }
        }, *permissions)
    }
}
