/*
 * Shows a bottom dialog saying the named permission could not be obtained. The first callback
 * toasts a hint to open app settings and the second does nothing.
 */
package com.garneno.consultation.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.dataservice.base.PharmacistsBaseActivity

/** Shows the permission error dialog for the named permission. */
class PermissionErrorAction(
    private val baseActivity: PharmacistsBaseActivity<*>,
    private val name: String
) : () -> Unit {
    override fun invoke() {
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
}
