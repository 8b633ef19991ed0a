/*
 * Function object that, when invoked, shows a bottom dialog saying the named permission could not
 * be obtained and asking the user to check phone settings. Confirming the dialog only toasts a
 * reminder to open app settings.
 */
package com.garneno.consultation.prescription

import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.dataservice.base.PharmacistsBaseActivity

internal class PermissionDeniedAction(
    private val baseActivity: PharmacistsBaseActivity<*>,
    private val name: String
) : () -> Unit {
    
    override fun invoke() {
        showPermissionDialog()
    }
    
    private fun showPermissionDialog() {
        // The name fills the %s in the message, so a name of "camera" appears inside the brackets.
        BasicDialogManager.getInstance().showDialogBottom(
            baseActivity, "权限授权异常", "好的", "",
            String.format("无法获取【%s】权限，请前往手机设置中检查权限是否允许。", name),
            {
                ToastUtils.showShort("请前往应用设置中打开相关权限")
            },
            {}, false, true, null
        )
    }
}
