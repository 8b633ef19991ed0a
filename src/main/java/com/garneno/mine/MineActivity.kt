/*
 * Builds the pharmacist's profile screen: name, institution, avatar and version come from
 * AccountManager and UpgradeManager, and each entry opens an ARouter route or a dialog. Face
 * collection runs as a chain: a camera and storage permission check, then face config and SDK
 * setup, then FaceDetectActivity started for a result. onActivityResult either offers a retry
 * after a timeout or uploads the stored face result through the view model. initObserve collects
 * two view-model flows: one decides whether the face entry is shown, the other drives the loading
 * dialog and toasts for the upload. onResume asks for the face status again each time the screen
 * returns.
 */
package com.garneno.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.commmanager.LoadImageManager
import com.garneno.consultation.face.FaceConfigManager
import com.garneno.consultation.face.FaceResultUtils
import com.garneno.consultation.prescription.PrescriptionDetailViewModel
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.utils.AccountManager
import com.garneno.dataservice.utils.UpgradeManager
import com.garneno.dataservice.utils.lastClickTime
import com.garneno.jztbase.OnPermissionsCallBack
import com.garneno.mine.databinding.ActivityMineBinding
import kotlinx.coroutines.launch

class MineActivity : PharmacistsBaseActivity<ActivityMineBinding>() {

    /**
     * Created through viewModels, so the instance is scoped to this activity and supplies both the
     * face-status flow and the upload flow.
     */
    private val mPrescriptionDetailViewModel by viewModels<PrescriptionDetailViewModel>()

    override fun setBindingView(): Int {
        return R.layout.activity_mine
    }

    override fun initView() {
        //签名
        mBinding.ivPerson.setOnClickListener {
        }
        // A blank open id (empty or whitespace only) hides the signing entry; this is set once in
        // initView and is not refreshed on resume.
        mBinding.tvSign.visibility =
            if (AccountManager.getInstance().getPharmacistOpenId().isBlank()) View.GONE else View.VISIBLE
        mBinding.tvSign.singleClick {
            // If both storage permissions are already granted, the signing route opens at once
            // with no explanation dialog.
            checkPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
                "存储",
                "需要您的存储授权，用于提供下载签名证书的功能服务。"
            ) {
                ARouter.getInstance().build("/sign/SignActivity").navigation()
            }
        }

        //人脸采集
        mBinding.tvFaceCollection.singleClick {
            // Each step gates the next: a refused permission shows the denied dialog, and initFace
            // passes false on SDK failure, so the detection screen is never reached.
            requestPermission {
                initFace {
                    // Only a face SDK whose licence passed opens the camera screen.
                    if (it) ARouter.getInstance().build("/face/FaceDetectActivity")
                        .navigation(this, REQUEST_CODE)
                }
            }
        }

        //隐私政策
        mBinding.tvAgreement.singleClick {
            ARouter.getInstance().build("/browser/H5Activity")
                .withString("url", ServerConfig.h5UrlPrivacy)
                .withString("title", "青禾药师隐私政策")
                .navigation()
        }
        //协议
        mBinding.tvPrivacyAgreement.singleClick {
            ARouter.getInstance().build("/browser/H5Activity")
                .withString("url", ServerConfig.h5UrlAgreement)
                .withString("title", "青禾药师服务协议")
                .navigation()
        }

        //联系我们
        mBinding.tvContactUs.singleClick {
            val pharmacistId = AccountManager.getInstance().getPharmacistId()
            // return@singleClick leaves only this click lambda, so no chat page opens without a
            // pharmacist id.
            if (pharmacistId == null){
                ToastUtils.showShort("药师登录信息异常，请重新登录")
                return@singleClick
            }
            val pharmacistName = AccountManager.getInstance().getPharmacistName()
            // With id 42 the visitor id is "android_pharmacist42", and the same id is reused as
            // loginId inside businessParam.
            val userId: String = "android_pharmacist$pharmacistId"
            val url = ServerConfig.h5UrlContactUs
            val accountId = ServerConfig.contactUsH5AccountId
            val chatId = ServerConfig.contactUsH5ChatId
            var query = "$url?accountId=$accountId&chatId=$chatId"
            // With id 42 the query ends in
            // "&visitorId=android_pharmacist42&nickName=<name>&businessParam=loginType:3,loginId:42,platform:3".
            query = "$query&visitorId=$userId&nickName=$pharmacistName&businessParam=loginType:3,loginId:${pharmacistId},platform:3"
            ARouter.getInstance().build("/browser/H5Activity")
                .withString("url", query)
                .withString("title", "在线客服")
                .navigation()
        }

        //顶部toolbar
        mBinding.toolBar.setOnBackClickListener {
            finish()
        }

        //版本升级
        mBinding.clVersion.singleClick {
            ARouter.getInstance().build("/version/VersionActivity").navigation()
        }

        mBinding.ivLogout.singleClick {
            // Logout runs only from the positive button; cancelling just closes the dialog.
            BasicDialogManager.getInstance().showBasicDialog(
                this,
                primaryContent = "是否确认退出？",
                negativeText = "取消", positiveText = "确认",
                doPositive = { AccountManager.getInstance().logout() }
            )
        }

        mBinding.tvPharmacistName.text = "Hi, ${AccountManager.getInstance().getPharmacistName()} 药师"
        mBinding.tvInstitutionName.text = AccountManager.getInstance().getPharmacistInstitution()

        // The same default icon is passed twice, so the circular avatar falls back to it whenever
        // no head image loads.
        LoadImageManager.getInstance().load(
            mBinding.ivPerson,
            AccountManager.getInstance().getPharmacistHead(),
            R.mipmap.mine_icon_person,
            R.mipmap.mine_icon_person,
            isCircle = true
        )

        // A versionName of "1.2.0" is shown as "v1.2.0".
        mBinding.tvVersion.text = "v${UpgradeManager.versionName}"
    }

    override suspend fun initObserve() {
        // Each flow gets its own coroutine because collect suspends until the scope ends, so a
        // second collect in the same launch would never start.
        lifecycleScope.launch {
            mPrescriptionDetailViewModel.uiFaceStatusState.collect {
                // Only faceCollect == 1 shows the face entry; any other value hides it.
                it.isSuccess?.let { data ->
                    if (data.faceCollect == 1) {
                        mBinding.tvFaceCollection.visibility = View.VISIBLE
                    } else {
                        mBinding.tvFaceCollection.visibility = View.GONE
                    }
                }
                // An error also hides the entry, whatever the message says.
                it.isError?.let { msg ->
                    mBinding.tvFaceCollection.visibility = View.GONE
                }
            }
        }

        lifecycleScope.launch {
            mPrescriptionDetailViewModel.uiUpdateFaceState.collect {
                // Every emission either shows or dismisses the non-cancelable loading dialog, so a
                // state that is not loading always closes it.
                if (it.isLoading) {
                    showDialog(false)
                } else {
                    dismissDialog()
                }
                it.isSuccess?.let { data ->
                    ToastUtils.showShort("人脸采集成功")
                }
                it.isError?.let { msg ->
                    if (msg.isNotEmpty()) {
                        ToastUtils.showShort(msg)
                    }
                }
            }
        }
    }

    fun initFace(block: (Boolean) -> Unit) {
        // The loading dialog opens before the config step, and every exit path below dismisses it.
        showDialog()
        // When the face config cannot be applied, the SDK is not initialized, the loading dialog
        // closes and the block is never invoked.
        if (!FaceConfigManager.getInstance().setFaceConfig(this, 0)) {
            dismissDialog()
            return
        }
        // The result reaches the caller only through this callback, so callers act inside block,
        // not after initFace returns.
        FaceSDKManager.getInstance()
            .initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", object :
                    IInitCallback {
                    override fun initSuccess() {
                        Log.e("FaceSDKManager", "初始化成功")
                        dismissDialog()
                        block(true)
                    }

                    override fun initFailure(errCode: Int, errMsg: String) {
                        Log.e("FaceSDKManager", "初始化失败 = $errCode $errMsg")
                        dismissDialog()
                        // On failure the code and message are logged and block gets false, so
                        // callers skip opening the detection screen.
                        block(false)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this screen's request code, with RESULT_OK and non-null data, is handled; a
        // cancelled detection is ignored.
        if (requestCode == REQUEST_CODE
            && resultCode == Activity.RESULT_OK && data != null
        ) {
            // A missing "timeout" extra defaults to true, so such a result is treated as a timeout
            // and shows the retry dialog.
            val timeout = data.getBooleanExtra("timeout", true)
            // Otherwise the face result kept by the FaceResultUtils singleton is uploaded, and its
            // progress arrives through uiUpdateFaceState.
            if (timeout) {
                showFaceTimeOutDialog()
            } else {
                //上传图片
                mPrescriptionDetailViewModel.updateFace(FaceResultUtils.getInstance().faceResult)
            }
        }
    }

    /**
     * Retrying goes straight to initFace without a new permission check, then reopens the
     * detection screen with the same request code.
     */
    private fun showFaceTimeOutDialog() {
        BasicDialogManager.getInstance().showBasicDialog(
            this, title = "提示",
            primaryContent = "人脸采集超时，请重试或返回",
            negativeText = "取消", positiveText = "重新采集",
            doPositive = {
                initFace {
                    if (it) ARouter.getInstance().build("/face/FaceDetectActivity")
                        .navigation(this, REQUEST_CODE)
                }

            })
    }

    /**
     * 请求申请相机和存储权限
     */
    fun requestPermission(block: () -> Unit) {
        // block runs only after the camera and both storage permissions are granted, either
        // already or after the request.
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            "相机、存储",
            "需要您的相机、存储授权，用于提供人脸采集服务。"
        ) {
            block()
        }
    }

    /**
     * 已授予全部权限时直接执行 [block]，否则先弹出权限说明，用户确认后再申请
     */
    private inline fun checkPermissions(
        permissions: Array<String>,
        name: String,
        rationale: String,
        crossinline block: () -> Unit
    ) {
        // all() is true only when every listed permission is granted; for an empty array it is
        // also true, so block runs at once.
        if (permissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            block()
            return
        }
        // Otherwise a bottom dialog shows the formatted explanation; its positive button requests
        // the permissions, and its negative button goes straight to the denied dialog.
        BasicDialogManager.getInstance().showDialogBottom(
            this, "权限说明", "授权", "取消",
            String.format(
                "获取【%s】权限说明：\n%s\n请您确认授权，否则无法使用该功能。",
                name, rationale
            ),
            {
                // block is crossinline because it is called from inside this callback object
                // rather than directly in the inlined body.
                requestPermissionsCombined(object : OnPermissionsCallBack {
                    override fun OnPermissionsFailureListener() {
                        showPermissionDeniedDialog(name)
                    }

                    override fun OnPermissionsSuccessListener() {
                        block()
                    }
                }, *permissions)
            },
            { showPermissionDeniedDialog(name) }
        )
    }

    /**
     * The denied dialog only tells the user to open the app settings by toast; it does not change
     * any permission itself.
     */
    private fun showPermissionDeniedDialog(name: String) {
        BasicDialogManager.getInstance().showDialogBottom(
            this, "权限授权异常", "好的",
            content = String.format(
                "无法获取【%s】权限，请前往手机设置中检查权限是否允许。",
                name
            ),
            doPositive = { ToastUtils.showShort("请前往应用设置中打开相关权限") },
            isCancelable = true
        )
    }

    companion object {
        /**
         * Links navigation(this, REQUEST_CODE) to the check in onActivityResult; both must use
         * this value.
         */
        private const val REQUEST_CODE = 999
    }

    override fun onResume() {
        super.onResume()
        // Asking again on every resume lets the face entry's visibility follow changes made on
        // other screens.
        mPrescriptionDetailViewModel.getFaceStatus()
    }

    override fun initData() {
    }
}

/**
 * 防重复点击：距上次点击超过 [time] 毫秒才响应，Checkable 控件不受限制
 */
private inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
    // lastClickTime is a shared top-level value, so a click on any view using singleClick here
    // throttles the others.
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // With the default 800 ms, a click at 1000 runs, one at 1500 is dropped (500 is not over
        // 800), and one at 1900 runs; Checkable views always pass and still update lastClickTime.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}
