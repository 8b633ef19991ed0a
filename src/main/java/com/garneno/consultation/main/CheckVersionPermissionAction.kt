/*
 * Requests runtime permissions through the host activity. When they are granted, it passes the
 * version model to the main activity's update view model to check the version. When they are
 * refused, it shows a bottom dialog that names the permission and asks the user to allow it in
 * settings.
 */
package com.garneno.consultation.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.model.VersionModel
import com.garneno.jztbase.OnPermissionsCallBack

/** Requests the given permissions, then checks the version or shows a permission error dialog. */
class CheckVersionPermissionAction(
    private val baseActivity: PharmacistsBaseActivity<*>,
    private val permissions: Array<String>,
    private val name: String,
    private val activity: PharmacistsMainActivity,
    private val versionModel: VersionModel
) : () -> Unit {
    override fun invoke() {
        // The array is spread into the vararg parameter. `name` appears only in the failure dialog
        // text, so it does not need to match the permission strings.
        baseActivity.requestPermissionsCombined(object : OnPermissionsCallBack {
            override fun OnPermissionsSuccessListener() {
                activity.updateViewModel.checkVersion(versionModel, activity)
            }

            override fun OnPermissionsFailureListener() {
                BasicDialogManager.getInstance().showDialogBottom(
                    baseActivity,
                    "权限授权异常",
                    "好的",
                    "",
                    String.format("无法获取【%s】权限，请前往手机设置中检查权限是否允许。", name),
                    {
                        ToastUtils.showShort("请前往应用设置中打开相关权限")
                    }, {}, false, true
                )
            }
        }, *permissions)
    }
}
