/*
 * Runs the pharmacist home screen by wiring clicks and a drag bar to PharmacistsViewModel and
 * collecting its state flows with collector objects that are handed this activity. onResume loads
 * dashboard, status, info and license data and starts a loop that posts to the "auto_refresh"
 * FlowBus channel every 60 seconds. onPause cancels that loop, and the channel's subscriber
 * reloads only the await count. initData binds push and starts an update check, and initObserve
 * answers its result with a notification reminder and, when an update is needed, a storage
 * permission check. The remaining methods build dialogs with BasicDialogManager for signing,
 * registration expiry, support phone numbers and CA sync failures.
 */
package com.garneno.consultation.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.TimeUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.commmanager.LocalCacheManager
import com.garneno.consultation.R
import com.garneno.consultation.databinding.ActivityPharmacistsMainBinding
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.modulmanager.PushManager
import com.garneno.dataservice.utils.FlowBus
import com.garneno.dataservice.utils.UpdateViewModel
import com.garneno.dataservice.utils.UpgradeManager
import com.renvorio.jztutils.NotificationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

/**
 * 首页。
 */
class PharmacistsMainActivity : PharmacistsBaseActivity<ActivityPharmacistsMainBinding>() {

    /**
     * Drives the update flow across several callbacks: checkUpdate in initData, result handling in
     * initObserve, goonInstall in onActivityResult and cancelDownload in onDestroy.
     */
    val updateViewModel by viewModels<UpdateViewModel>()
    private val pharmacistsViewModel by viewModels<PharmacistsViewModel>()

    var hasShowLicense = false

    override fun setBindingView(): Int {
        return R.layout.activity_pharmacists_main
    }

    override fun initView() {
        mBinding.ivPerson.setOnClickListener(MineClickListener(mBinding.ivPerson, 800))

        mBinding.tvSetting.setOnClickListener(MineClickListener(mBinding.tvSetting, 800))

        mBinding.clPrescriptionAudit.setOnClickListener(PrescriptionReviewClickListener(mBinding.clPrescriptionAudit, 800))

        mBinding.clPrescriptionRecord.setOnClickListener(AuditRecordsClickListener(mBinding.clPrescriptionRecord, 800))

        mBinding.clCaSign.setOnClickListener(CaSignClickListener(mBinding.clCaSign, 800))


        // The listener receives both the binding and the activity, so it can move bar views and
        // call back into methods such as bottomBarLeft and bottomBarRight.
        mBinding.drag.setOnPositionChangeListener(
            DragProgressListener(
                mBinding,
                this@PharmacistsMainActivity
            )
        )

        // The release position decides the request: any non-zero value calls online(), and only
        // exactly 0 calls offline().
        mBinding.drag.setOnReleaseListener {
            if (it != 0) {
                pharmacistsViewModel.online()
            } else {
                pharmacistsViewModel.offline()
            }
        }

        //底部版权日期年设置
        mBinding.tvCopyright.text = getString(
            R.string.copyright,
            TimeUtils.getNowString(SimpleDateFormat("yyyy"))
        )

        // Subscriptions and collectors are set up here, once per activity instance, and are tied
        // to this activity's lifecycle scope.
        initCustObserve()
    }

    /**
     * Puts the bottom bar in its offline look: handle at x 0, progress 0, start icon disabled, and
     * only the slide-right hint shown. bottomBarRight is its mirror image.
     */
    fun bottomBarLeft() {
        mBinding.ivDrag.layout(0, 0, mBinding.ivDrag.width, mBinding.ivDrag.height)
        mBinding.seekBar.progress = 0

        mBinding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_start)
        mBinding.ivStart.isEnabled = false

        mBinding.seekBar.progressDrawable =
            resources?.getDrawable(R.drawable.main_seek_bar_offline_bg)

        mBinding.ivSlideRight.visibility = View.VISIBLE
        mBinding.tvSlideRight.visibility = View.VISIBLE

        mBinding.ivSlideLeft.visibility = View.GONE
        mBinding.tvSlideLeft.visibility = View.GONE
    }

    fun bottomBarRight() {
        // Places the handle flush with the right edge. For example, a 600-pixel-wide drag area and
        // a 120-pixel handle give left 480 and right 600.
        mBinding.ivDrag.layout(
            mBinding.drag.width - mBinding.ivDrag.width,
            0,
            mBinding.drag.width,
            mBinding.ivDrag.height
        )
        mBinding.seekBar.progress = 100
        mBinding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_end)
        mBinding.ivStart.isEnabled = true

        mBinding.seekBar.progressDrawable =
            resources?.getDrawable(R.drawable.main_seek_bar_online_bg)

        mBinding.ivSlideRight.visibility = View.GONE
        mBinding.tvSlideRight.visibility = View.GONE

        mBinding.ivSlideLeft.visibility = View.VISIBLE
        mBinding.tvSlideLeft.visibility = View.VISIBLE
    }

    override fun initData() {
        PushManager.getInstance().bindJPush()
        updateViewModel.checkUpdate()
    }

    /**
     * Holds the loop started on each resume so that stopAutoRefresh can cancel it when the
     * activity pauses.
     */
    private var autoRefreshJob: Job? = null
    private fun startAutoRefresh() {
        Log.i("AutoRefresh","开始自动刷新")
        autoRefreshJob = lifecycleScope.launch { //每60秒执行一次
            // The loop posts before it waits, so the count is refreshed at once on each resume and
            // then every 60,000 ms until the job is cancelled.
            while (true) {
                FlowBus
                    .with<Int>("auto_refresh")
                    .post(1)
                delay(1000 * 60)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pharmacistsViewModel.getDashboard()
        pharmacistsViewModel.getDashboardStatus()
        pharmacistsViewModel.getInfo()
        // getOpenAutoSignDay is handed to licenseInfo as a callback, so licenseInfo decides when,
        // or whether, it runs.
        pharmacistsViewModel.licenseInfo { pharmacistsViewModel.getOpenAutoSignDay() }

        startAutoRefresh()
    }

    override fun onPause() {
        super.onPause()
        stopAutoRefresh()
    }

    private fun stopAutoRefresh() {
        Log.i("AutoRefresh","停止自动刷新")
        autoRefreshJob?.cancel()
    }

    private fun initCustObserve() {
        // A "reviewed" event reloads the whole dashboard, while the periodic "auto_refresh" event
        // below fetches only the await count.
        FlowBus.with<Int>("reviewed").register(this) {
            pharmacistsViewModel.getDashboard()
        }
        FlowBus.with<Int>("auto_refresh").register(this) {
           Log.i("AutoRefresh","自动刷新一次")
            pharmacistsViewModel.getDashboardAwaitCount()
        }

        // Each flow gets its own coroutine because collect suspends. Collecting all of them in one
        // launch would stop at the first collect and never reach the others.
        lifecycleScope.launch {
            pharmacistsViewModel.uiState.collect(DashboardCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiCountState.collect(DashboardAuditCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiStatusState.collect(BottomBarCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiInfoState.collect(InfoCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiOnlineState.collect(SyncStatusCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiOfflineState.collect(LoadingStateCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiLicenseState.collect(LicenseInfoCollector(this@PharmacistsMainActivity))
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiSignState.collect(AutoSignCollector(this@PharmacistsMainActivity))
        }

        // Both signing flows share one ErrorToastCollector object rather than a collector that
        // receives this activity.
        lifecycleScope.launch {
            pharmacistsViewModel.uiOpenSignState.collect(ErrorToastCollector)
        }

        lifecycleScope.launch {
            pharmacistsViewModel.uiGrantYwxAutoSignState.collect(ErrorToastCollector)
        }
    }


    /**
     * This collect suspends for as long as the update view model's state is observed, so every
     * later emission is handled here too.
     */
    override suspend fun initObserve() {
        //检查APP更新
        updateViewModel.uiState.collect {
            it.isSuccess?.let { data ->
                showPushTips()
                if (data.needUpdate == true) {
                    val permission = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    // Both storage permissions must be granted. If either one is missing, the
                    // explanation dialog below is shown instead.
                    val isAllGranted = permission.all {
                        ContextCompat.checkSelfPermission(
                            this@PharmacistsMainActivity,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (isAllGranted) {
                        // 如果全都授权了
                        updateViewModel.checkVersion(data, this@PharmacistsMainActivity)
                    } else {
                        // 需要存储的授权
                        BasicDialogManager.getInstance().showDialogBottom(
                            this@PharmacistsMainActivity,
                            "权限说明",
                            "授权",
                            "取消",
                            String.format(
                                "获取【%s】权限说明：\n%s\n请您确认授权，否则无法使用该功能。",
                                "存储", "需要您的存储授权，用于提供下载更新包的功能服务。"
                            ),
                            CheckVersionPermissionAction(
                                this@PharmacistsMainActivity,
                                permission,
                                "存储",
                                this@PharmacistsMainActivity,
                                data
                            ),
                            PermissionErrorAction(
                                this@PharmacistsMainActivity,
                                "存储"
                            )
                        )
                    }
                }
            }
            it.isError?.let {
                showPushTips()
            }
        }
    }

    /**
     * 弹出签名提示窗口
     */
    fun showYwxSignDialog() {
        // The dialog cannot be dismissed by cancelling, and its only action is grantYwxAutoSign.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            title = "签名授权提醒",

            primaryContent = Html.fromHtml(
                "</p>为保证处方合规性，请授权开通电子签名自动签服务。授权后，您的处方将自动签名。</p> ",
                Html.FROM_HTML_MODE_LEGACY
            ),

            positiveText = "确认开启授权",
            doPositive = {
                pharmacistsViewModel.grantYwxAutoSign()
            },
            cancelable = false
        )
    }

    /**
     * 自动签名即将到期提示
     */
    fun showSignExpiringSoonDialog() {
        // The positive button calls the same switchAutoSign(1) that showOpenSignDialog uses.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            title = "温馨提示",
            primaryContent = Html.fromHtml(
                "<p>您的处方自动签名服务将在<font color='#1e9fff'>1</font>天后过期，请及时续期。</p>",
                Html.FROM_HTML_MODE_LEGACY
            ),
            negativeText = "我不续期",
            positiveText = "续期3天",
            doPositive = {
                pharmacistsViewModel.switchAutoSign(1)
            },
            cancelable = false
        )
    }

    /**
     * 弹出签名提示窗口
     */
    fun showOpenSignDialog() {
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            title = "签名授权提醒",
            primaryContent = Html.fromHtml(
                "<p>您暂未开启处方自动签名服务，可选择开启该服务。服务有效期<font color='#1e9fff'>3</font>天。</p><p>开启后您的处方系统将自动为您签名，若需关闭可在【处方CA签名】中随时关闭。</p> ",
                Html.FROM_HTML_MODE_LEGACY
            ),
            negativeText = "手动签名",
            positiveText = "自动签名",
            doPositive = {
                pharmacistsViewModel.switchAutoSign(1)
            },
            cancelable = false
        )
    }

    /**
     * 提示弹窗
     */
    private fun showPushTips() {
        // The dialog appears at most once per calendar day. The current time is stored under
        // "notificationEnabled" before the dialog is shown, and isToday on that stored value
        // suppresses repeats until the next day while notifications stay off.
        val notificationEnabled = NotificationUtils.areNotificationsEnabled()
        val isToday = TimeUtils.isToday(
            LocalCacheManager.getInstance().getLong("notificationEnabled")
        )
        if (!notificationEnabled && !isToday) {
            LocalCacheManager.getInstance().put("notificationEnabled", TimeUtils.getNowMills())
            BasicDialogManager.getInstance().showBasicDialog(
                this,
                title = "开通提醒",
                primaryContent = "开通消息提醒,不错过任何待审核处方信息哦~",
                negativeText = "取消",
                positiveText = "去开通",
                doPositive = {
                    NotificationUtils.launchNotificationSetting(
                        this@PharmacistsMainActivity,
                        UpgradeManager.appId
                    )
                },
                cancelable = false
            )
        }
    }

    /**
     * 注册失效弹登记弹出框
     */
    fun showRegisterDeadlineDialog(date: String, numberOfDay: Int) {
        var contentView = layoutInflater.inflate(R.layout.dialog_register_deadline, null, false)

        // A numberOfDay above 0 gives the "will expire" wording. A value of 0 or below gives the
        // "has expired" wording.
        val content = if (numberOfDay > 0) {
            SpannableString("您的药师注册证将于${date}到期")
        } else {
            SpannableString("您的药师注册证已于${date}到期")
        }
        val colorRed = ForegroundColorSpan(Color.parseColor("#FF696B"))
        // Index 9 is the length of either Chinese prefix, so the red span starts at the date and
        // ends just before "到期". For example, a 10-character date is coloured from 9 to 19.
        content.setSpan(colorRed, 9, content.indexOf("到期"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        contentView.findViewById<TextView>(R.id.tv_content).text = content

        // The dialog is created with a blank title, empty handlers and the custom view, and its
        // buttons are rewired below through the view found inside it.
        val basicDialog: MaterialDialog = BasicDialogManager.getInstance().showDialogBottom(
            this, "", "联系客服", "知道了",
            "", {}, {}, false, false, contentView, 0F, false
        )

        basicDialog.view.contentLayout.customView?.let { it ->
            it.findViewById<ImageView>(R.id.iv_close)?.let { close ->
                close.setOnClickListener {
                    basicDialog.dismiss()
                }
            }

            // The positive button, labelled "联系客服", closes this dialog first and then opens the
            // support phone dialog.
            val positiveBut: TextView = it.findViewById(R.id.tvDialogPositive)
            positiveBut.setOnClickListener {
                basicDialog.dismiss()
                showCustomServiceDialog()
            }

            val negativeBut: TextView = it.findViewById(R.id.tvDialogNegative)
            negativeBut.setOnClickListener {
                basicDialog.dismiss()
            }
        }
    }

    /**
     * 客服电话Dialog
     */
    fun showCustomServiceDialog() {
        var contentView =
            layoutInflater.inflate(R.layout.dialog_custom_service, null, false)

        // Only a positive label is given, and the four number views in the custom layout carry the
        // actions.
        var basicDialog: MaterialDialog = BasicDialogManager.getInstance().showDialogBottom(
            this,
            "联系客服",
            "我知道了",
            "",
            "", {}, {}, false, true, contentView, 0F, false
        )

        val contentLayout = basicDialog.view.contentLayout.customView
        contentLayout!!.let { it ->
            it.findViewById<TextView>(R.id.tv_zhyd).setOnClickListener { item ->
                doCall(item as TextView)
                basicDialog.dismiss()
            }

            it.findViewById<TextView>(R.id.tv_ycwz).setOnClickListener { item ->
                doCall(item as TextView)
                basicDialog.dismiss()
            }

            it.findViewById<TextView>(R.id.tv_hys).setOnClickListener { item ->
                doCall(item as TextView)
                basicDialog.dismiss()
            }

            it.findViewById<TextView>(R.id.tv_rzhz).setOnClickListener { item ->
                doCall(item as TextView)
                basicDialog.dismiss()
            }
        }
    }

    /**
     * 打电话
     */
    private fun doCall(textView: TextView) {
        try {
            val number: String = textView.text.toString()
            // ACTION_DIAL opens the dialer with the number already filled in and does not place
            // the call itself. An exception, such as no app handling the intent, is printed and
            // otherwise ignored.
            val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$number"))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for the install-permission request continues the pending update install.
        if (requestCode == UpgradeManager.INSTALL_PERMISS_CODE) {
            updateViewModel.goonInstall(this)
        }
    }

    override fun onDestroy() {
        // The update download is cancelled before the superclass tears the activity down.
        updateViewModel.cancelDownload()
        super.onDestroy()
    }

    /**
     * 显示【签名数据同步失败】弹窗
     */
    fun showSignSyncFailDialog(msg: String?) {
        // A null msg falls back to the built-in CA text. The positive button runs
        // SignSyncFailDialogAction.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            primaryContent = msg ?: "您尚未完成CA认证，请尽快完成CA认证，以免影响后续审方工作。",
            negativeText = "取消",
            positiveText = "去认证",
            doPositive = SignSyncFailDialogAction
        )
    }

    /**
     * 显示【账号同步失败】弹窗
     */
    fun showAccountSyncFailDialog(msg: String?) {
        // A null msg falls back to the built-in text. No positive action is passed, only the two
        // button labels.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            primaryContent = msg ?: "您尚未完成CA认证，原因：人员同步不成功。请尽快联系客服协助您完成CA认证，以免影响后续审方工作。",
            negativeText = "取消",
            positiveText = "我知道了"
        )
    }

    /**
     * 显示【证书过期】弹窗
     */
    fun showCertExpireDialog(msg: String?) {
        // A null msg falls back to the expiry text. The positive button runs
        // CertExpireDialogAction.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            primaryContent = msg ?: "您的CA认证已过期，请更新CA认证，以免影响后续审方工作。",
            negativeText = "取消",
            positiveText = "去认证",
            doPositive = CertExpireDialogAction
        )
    }

}
