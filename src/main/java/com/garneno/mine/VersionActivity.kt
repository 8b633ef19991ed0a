/*
 * Shows the installed version, asks the update view model whether a newer one exists, and starts
 * an upgrade when the user taps the update row. initData starts the check, and initObserve stores
 * the returned model and needUpdate flag that the click handler reads, so a tap does nothing until
 * a successful state arrives. Before upgrading, the handler checks both storage permissions; if
 * either is missing, it explains the need in a dialog and requests them, upgrading only from the
 * success callback.
 */
package com.garneno.mine

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.model.VersionModel
import com.garneno.dataservice.utils.UpdateViewModel
import com.garneno.dataservice.utils.UpgradeManager
import com.garneno.jztbase.OnPermissionsCallBack
import com.garneno.mine.databinding.ActivityVersionBinding

class VersionActivity : PharmacistsBaseActivity<ActivityVersionBinding>() {

    /**
     * Stays false until a successful state sets it, and false when the model's needUpdate is null
     * or false; while false, taps on the row are ignored.
     */
    private var needUpdate = false

    /**
     * Null until the first successful uiState; the click handler captures it into a local value so
     * the upgrade uses the model seen at tap time.
     */
    private var versionModel: VersionModel? = null
    private val updateViewModel: UpdateViewModel by viewModels()
    override fun setBindingView() = R.layout.activity_version

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }
        mBinding.rclVersionUpdate.setOnClickListener {
            if (!needUpdate) return@setOnClickListener
            val model = versionModel ?: return@setOnClickListener
            val permissionArray = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            //判断是否存在权限
            val allPermissionAllow = permissionArray.all {
                // all gives true only when both permissions are granted; a single missing one
                // sends the tap to the explanation dialog.
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }

            if (allPermissionAllow) {
                updateViewModel.upgrade(model, this)
            } else {
                BasicDialogManager.getInstance().showDialogBottom(
                    this,
                    "权限说明",
                    "授权",
                    "取消",
                    String.format(
                        "获取【%s】权限说明：\n%s\n请您确认授权，否则无法使用该功能。",
                        "存储",
                        "需要您的存储授权，用于提供下载更新包的功能服务。"
                    ),
                    {
                        //授权
                        requestPermissionsCombined(object : OnPermissionsCallBack {
                            override fun OnPermissionsSuccessListener() {

                                // this@VersionActivity is needed because plain this here is the
                                // anonymous callback object, not the activity.
                                updateViewModel.upgrade(model, this@VersionActivity)
                            }

                            // Denial opens a second dialog with an empty second label; its first
                            // callback only shows a toast and does not open settings itself.
                            override fun OnPermissionsFailureListener() {
                                BasicDialogManager.getInstance().showDialogBottom(
                                    this@VersionActivity,
                                    "权限授权异常",
                                    "好的",
                                    "",
                                    String.format(
                                        "无法获取【%s】权限，请前往手机设置中检查权限是否允许。",
                                        "存储"
                                    ),
                                    {
                                        ToastUtils.showShort("请前往应用设置中打开相关权限")
                                    },
                                    {}, false, true
                                )
                            }

                        }, *permissionArray)
                    },
                    {
                        // The explanation dialog's second callback shows the same denial dialog
                        // without requesting any permission.
                        BasicDialogManager.getInstance().showDialogBottom(
                            this,
                            "权限授权异常",
                            "好的",
                            "",
                            String.format(
                                "无法获取【%s】权限，请前往手机设置中检查权限是否允许。",
                                "存储"
                            ),
                            {
                                ToastUtils.showShort("请前往应用设置中打开相关权限")
                            },
                            {}, false, true
                        )
                    })

            }

        }
    }

    override fun initData() {
        // The stored version name is shown with a leading "V", so "1.2.0" displays as "V1.2.0".
        mBinding.tvVersionName.text = "V${UpgradeManager.versionName}"
        updateViewModel.checkUpdate()
    }

    override suspend fun initObserve() {
        updateViewModel.uiState.collect {
            // States whose isSuccess is null leave the stored model, flag and views
            // unchanged.
            it.isSuccess?.let { model ->
                versionModel = model
                // Comparing with true turns a null needUpdate into false.
                needUpdate = model.needUpdate == true
                // The arrow and the "newest" label are opposites: exactly one of them is visible
                // after each successful state.
                mBinding.ivVersionArr.visibility = if (needUpdate) View.VISIBLE else View.GONE
                mBinding.tvVersionNewest.visibility = if (needUpdate) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // The download is cancelled before the activity is torn down, as on the home screen.
        updateViewModel.cancelDownload()
        super.onDestroy()
    }

}
