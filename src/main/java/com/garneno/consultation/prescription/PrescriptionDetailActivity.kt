/*
 * Shows one prescription-audit record and runs the pharmacist's pass or fail decision on it.
 * initView wires the buttons, starts one collector per ViewModel flow and then prepares the face
 * SDK. Each collector receives this activity and calls back into its public and internal members,
 * such as setData, showFailedDialog, the face dialogs and startCollection. A pass goes to a
 * confirm dialog, to an H5 signing page when applicationType is 2, or through a face status,
 * collection and compare step first; face detection and H5 signing report back through
 * onActivityResult, matched by the two request codes. A fail fetches reasons, lets the user pick
 * and optionally edit one, and submits it through doFailed.
 */
package com.garneno.consultation.prescription

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.utils.MDUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.commmanager.BasicDialogManager
import com.garneno.commmanager.PickerManager
import com.garneno.consultation.R
import com.garneno.consultation.casign.CaSignViewModel
import com.garneno.consultation.databinding.ActivityPrescriptionDetailBinding
import com.garneno.consultation.face.FaceConfigManager
import com.garneno.consultation.face.FaceResultUtils
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.model.ChatRecord
import com.garneno.dataservice.model.Drugs
import com.garneno.dataservice.model.PrescriptionDetail
import com.garneno.dataservice.model.Prescriptions
import com.garneno.dataservice.model.ReasonModel
import com.garneno.dataservice.model.UploadRecord
import com.garneno.dataservice.utils.QRCodeUtils
import com.garneno.jztdialog.picker.LinkageBean
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class PrescriptionDetailActivity : PharmacistsBaseActivity<ActivityPrescriptionDetailBinding>() {

    /**
     * Null until the first detail arrives through setData; the qualified button, checkFailed,
     * showFailedDialog and the paper preview all read it.
     */
    var mData: PrescriptionDetail? = null

    //是否是人脸对比
    internal var mIsCompareFace = false
    /**
     * Only the SDK init callbacks set this; startCollection refuses to open face detection while
     * it is false.
     */
    private var mIsInitSuccess = false

    @JvmField
    var mPageSource: Int? = 0
    /**
     * Key for getData and for every submit; with the empty default the request is sent with an
     * empty id.
     */
    @JvmField
    var auditApplicationId: String = ""
    /**
     * Sent with both submit calls and appended to the H5 signing URL.
     */
    @JvmField
    var prescriptionId: String = ""
    /**
     * This is the screen field, separate from mData.applicationType; checkQualified and both
     * submits read this one.
     */
    @JvmField
    var applicationType = 0
    /**
     * setData overwrites this from the loaded detail; every submit and compare falls back to 0
     * when it is null.
     */
    @JvmField
    var mInterviewId: Int? = 0

    /**
     * Replaced on each setData; opening the chat record before the first load passes these empty
     * lists.
     */
    var mChats: MutableList<ChatRecord> = ArrayList()
    var mUploads: MutableList<UploadRecord> = ArrayList()
    private var mAvatar = ""
    private var mDoctorName = ""

    companion object {
        /**
         * The two request codes let onActivityResult tell a face-detection result from an H5
         * signing result.
         */
        private const val REQUEST_CODE = 99
        private const val REQUEST_H5_REVIEW = 1010
    }

    override fun setBindingView(): Int {
        return R.layout.activity_prescription_detail
    }

    /**
     * vm
     */
    private val mViewModel by viewModels<PrescriptionDetailViewModel>()

    /**
     * Not private, so other code on this screen can reach it; its signState is collected by
     * SignResultCollector.
     */
    val mCaSignViewModel by viewModels<CaSignViewModel>()

    override fun initView() {

        // Gives the layout's data-binding expressions access to the ViewModel.
        mBinding.viewModel = mViewModel
        mBinding.toolbar.setOnBackClickListener { finish() }
        mBinding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads without the loading dialog, because the refresh layout
            // shows its own indicator.
            getData(showLoading = false)
        }

        //不合格
        mBinding.btnFailed.setOnClickListener {
            checkFailed()
        }

        //合格
        mBinding.btnQualified.setOnClickListener {
            // This decision reads the type from the loaded detail, while checkQualified reads the
            // applicationType field. Types 3 and 4 skip the face check; the others wait for
            // FaceStatusCollector.
            if (mData?.applicationType == 3 || mData?.applicationType == 4) {
                //互联网和外部处方
                checkQualified()
            } else {
                //其他来源先查询人脸状态
                mViewModel.getFaceStatus()
            }
        }

        //签名（800ms内防重复点击）
        // The CA sign of this prescription; the button shows only when opened from the CA-sign list.
        mBinding.btnSign.setOnClickListener(SignClickListener(mBinding.btnSign, 800, this))
        mBinding.vError.setMainBtnClick {
            // The retry on the error view reloads with the default full loading state.
            initData()
        }
        //查看聊天记录
        mBinding.llChatRecord.setOnClickListener {
            // Passes the lists and doctor fields cached by the most recent setData.
            PrescriptionDetailChatActivity.launch(
                this,
                mChats,
                mUploads,
                mAvatar,
                mDoctorName
            )
        }
        //查看处方图片
        mBinding.ivPaper.setOnClickListener {
            // Previews the paper prescription; a null URL is passed as an empty string, so the
            // error placeholder is shown.
            ImagePreview.getInstance().setContext(this)
                .setImage(mData?.prescriptionUrl ?: "")
                .setErrorPlaceHolder(R.drawable.bg_paper_placeholder)
                .setShowCloseButton(true).setShowDownButton(false)
                .setEnableClickClose(false)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .start()
        }
        // Collectors start before initFace, so the flows are observed even if face configuration
        // fails.
        initCustomizeObserve()
        initFace()
    }

    /**
     * 初始化人脸检测SDK
     */
    private fun initFace() {
        // The SDK is initialised only when setFaceConfig succeeds; otherwise mIsInitSuccess stays
        // false and every startCollection shows the waiting toast.
        val isSuccess = FaceConfigManager.getInstance().setFaceConfig(this@PrescriptionDetailActivity, 0)
        if (isSuccess) {
            // 初始化 FaceSDKManager sdk接口
            FaceSDKManager.getInstance().initialize(
                this@PrescriptionDetailActivity,
                "FACE_LICENSE_ID_PLACEHOLDER",
                "idl-license.face-android",
                object : IInitCallback {
                    override fun initSuccess() {
                        Log.e("FaceSDKManager", "初始化成功")
                        // The face SDK reports success or failure through these callbacks; only
                        // success allows collection.
                        mIsInitSuccess = true
                    }

                    override fun initFailure(errCode: Int, errMsg: String) {
                        Log.e("FaceSDKManager", "初始化失败 = $errCode $errMsg")
                        mIsInitSuccess = false
                    }
                })
        }
    }

    private fun initCustomizeObserve() {
        // Each flow gets its own coroutine because collect suspends until its flow ends;
        // lifecycleScope cancels them all when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.uiFailedReason.collect(ReasonListCollector(this@PrescriptionDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.uiReview.collect(ReviewedStateCollector(this@PrescriptionDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.uiState.collect(PrescriptionDetailCollector(this@PrescriptionDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.uiFaceStatusState.collect(FaceStatusCollector(this@PrescriptionDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.uiUpdateFaceState.collect(FaceCollectResultCollector(this@PrescriptionDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.uiFaceCompareState.collect(QualifiedStateCollector(this@PrescriptionDetailActivity))
        }
        lifecycleScope.launch { mCaSignViewModel.signState.collect(SignResultCollector(this@PrescriptionDetailActivity)) }
    }

    /**
     * Receives each loaded detail; it refreshes the binding, the cached chat and doctor fields and
     * the prescription list, so a reload replaces everything.
     */
    fun setData(it: PrescriptionDetail) {
        mData = it
        mInterviewId = it.interviewId
        mBinding.detail = it
        mBinding.patient = it.patient
        mBinding.doctor = it.doctor
        // The binding gets the first prescription, or an empty Prescriptions when there is none,
        // so bound expressions never see null.
        mBinding.prescriptions = it.prescriptions?.firstOrNull() ?: Prescriptions()
        mBinding.extra = it.extra
        mBinding.pageSource = mPageSource ?: 0

        // Only types 3 and 4 set an external URL. A URL ending in "pdf" in any case, such as
        // "x.PDF", is first resolved by the ViewModel and then applied through
        // ExternalPrescriptionUrlAction; any other URL is bound as is.
        if (it.applicationType == 3 || it.applicationType == 4) {
            //外部处方用接口展示PDF
            if (it.prescriptionUrl?.endsWith("pdf", ignoreCase = true) == true) {
                mViewModel.getPdfUri(it.prescriptionUrl ?: "", ExternalPrescriptionUrlAction(mBinding))
            } else {
                mBinding.externalPrescriptionUrl = it.prescriptionUrl
            }
        }
        // The listener keeps this detail; each record path goes through
        // ServerConfig.handleImagePath, and no pictures gives an empty preview list.
        mBinding.vPatientRecordImg.setOnClickListener { _ ->
            val list = arrayListOf<String>()
            it.patient?.patientRecordsPicUrls?.forEach { path ->
                list.add(ServerConfig.handleImagePath(path))
            }
            ImagePreview.getInstance().setContext(this)
                .setImageList(list)
                .setErrorPlaceHolder(R.drawable.bg_paper_placeholder)
                .setShowCloseButton(true).setShowDownButton(false)
                .setEnableClickClose(false)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .start()
        }

        // toMutableList makes new lists, so the chat screen gets copies rather than the detail's
        // own lists.
        mChats = it.chats?.toMutableList() ?: ArrayList()
        mUploads = it.files?.toMutableList() ?: ArrayList()
        mAvatar = it.doctor?.head ?: ""
        mDoctorName = it.doctor?.doctorName ?: ""

        setRxAdapter(it.prescriptions?.toMutableList(), it.applicationType)
    }

    /**
     * Types 3 and 4 use the image-section list with an empty-state text; every other type always
     * sets vRxList, even for a null or empty list.
     */
    private fun setRxAdapter(prescriptions: MutableList<Prescriptions>?, applicationType: Int?) {
        if (applicationType == 3 || applicationType == 4) {
            //外部处方或互联网处方
            if (prescriptions.isNullOrEmpty()) {
                mBinding.clPrescriptionImg.isVisible = false
                mBinding.tvAnalysisEmpty.isVisible = true
            } else {
                mBinding.clPrescriptionImg.isVisible = true
                mBinding.tvAnalysisEmpty.isVisible = false
                mBinding.vRxListImg.adapter = RxAdapter(prescriptions)
            }
        } else {
            mBinding.vRxList.adapter = RxAdapter(prescriptions)
        }
    }

    public override fun initData() {
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both face singletons are released here; if the activity is recreated, initFace runs
        // again from initView.
        FaceSDKManager.getInstance().release()
        FaceResultUtils.getInstance().release()
    }

    /**
     * 开始采集人脸图片
     */
    fun startCollection() {
        // Without a successful SDK init (its licence check) there is no collection.
        if (!mIsInitSuccess) {
            ToastUtils.showShort("初始化中，请稍候...")
            return
        }
        // REQUEST_CODE routes the detection result into the face branch of onActivityResult.
        ARouter.getInstance().build("/face/FaceDetectActivity").navigation(this, REQUEST_CODE)
    }

    /**
     * 人脸采集回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored in both branches.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The default is true, so a result that lacks the "timeout" extra is treated as a
            // timeout.
            if (data.getBooleanExtra("timeout", true)) {
                //超时；重新采集或返回
                showFaceTimeOutDialog()
            } else if (mIsCompareFace) {
                //人脸对比
                mViewModel.compareFace(
                    mInterviewId ?: 0,
                    FaceResultUtils.getInstance().faceResult
                )
            } else {
                //更新人脸数据
                mViewModel.updateFace(FaceResultUtils.getInstance().faceResult)
            }
        }

        //手写签名H5返回
        if (requestCode == REQUEST_H5_REVIEW && resultCode == RESULT_OK && data != null) {
            // Submits only when the signing page returns a non-blank prescriptionUrl; a blank or
            // missing URL leaves the record unsubmitted.
            if (data.getStringExtra("prescriptionUrl")?.isNotBlank() == true) {
                mViewModel.submitQualified(
                    mInterviewId ?: 0,
                    auditApplicationId,
                    prescriptionId,
                    data.getStringExtra("prescriptionUrl"),
                    applicationType
                )
            }
        }
    }

    /**
     * showLoading defaults to true, so initData shows the loading state and a refresh does not.
     */
    private fun getData(showLoading: Boolean = true) {
        mViewModel.getData(auditApplicationId, showLoading)
    }

    /**
     * Left empty; every flow is observed in initCustomizeObserve instead.
     */
    override suspend fun initObserve() {
    }

    /**
     * 合格前验证
     */
    fun checkQualified() {
        // Reads the screen field applicationType, so type 2 goes to H5 signing even after the face
        // check.
        if (applicationType == 2) {
            //跳转H5处方签名
            val h5Url = ServerConfig.h5AuditPaperRx + "?prescriptionId=" + prescriptionId
            ARouter.getInstance().build("/browser/H5Activity")
                .withString("url", h5Url)
                .withString("title", "处方签名")
                .navigation(this, REQUEST_H5_REVIEW)
            // Type 2 stops here; the submit happens only when the H5 page returns, through the
            // REQUEST_H5_REVIEW branch.
            return
        }

        // Every other type confirms and then submits with a null prescription URL.
        BasicDialogManager.getInstance().showBasicDialog(
            this, title = "确认提示",
            primaryContent = "是否确认当前处方合格",
            negativeText = "取消", positiveText = "确认",
            doPositive = {
                mViewModel.submitQualified(
                    mInterviewId ?: 0,
                    auditApplicationId,
                    prescriptionId,
                    null,
                    applicationType
                )
            }
        )
    }

    /**
     * Reasons are fetched per business channel. The list comes back through
     * ReasonListCollector.
     */
    private fun checkFailed() {
        // A null channel id is passed on unchanged; the reasons come back through
        // ReasonListCollector, which opens showFailedDialog.
        mViewModel.requestFailedReason(mData?.businessChannelId)
    }

    /**
     * Shows the reasons in a picker, each labelled by its reason text, and sends the chosen one
     * down one of three paths.
     */
    fun showFailedDialog(data: MutableList<ReasonModel>) {
        PickerManager().showOptionDialog(
            this@PrescriptionDetailActivity, "请选择不合格原因",
            data.map {
                LinkageBean(it, it.reason)
            }.toMutableList()
        ) { it, _, _ ->
            it.t?.let { reason ->
                if (mData!!.extra != null && mData!!.extra!!.interviewChannelValue == 2) {
                    //展开编辑弹窗
                    showEdit2Dialog(reason)
                    return@showOptionDialog
                }
                when (reason.reason) {
                    "建议作废", "其他原因" -> {
                        showEditDialog(reason.reason)
                    }
                    else -> {
                        // Any other preset reason is submitted at once, with proposeAbandon 0 and
                        // an empty suggestion.
                        doFailed(reason.reason)
                    }
                }
            }
        }
    }

    /**
     * A retry calls startCollection directly; the permissions were already checked before the
     * first collection.
     */
    private fun showFaceTimeOutDialog() {
        BasicDialogManager.getInstance().showBasicDialog(
            this, title = "提示",
            primaryContent = "人脸采集超时，请重试或返回",
            negativeText = "取消", positiveText = "重新采集",
            doPositive = {
                startCollection()
            }
        )
    }

    /**
     * Clears mIsCompareFace first, so the detection result uploads a new face instead of
     * comparing.
     */
    fun showFaceCollectionDialog() {
        BasicDialogManager.getInstance().showBasicDialog(
            this, title = "人脸验证",
            primaryContent = "您未上传头像，请先进行采集信息",
            negativeText = "取消", positiveText = "采集信息",
            doPositive = {
                mIsCompareFace = false
                requestPermission()
            }
        )
    }

    fun showNoCollectionPermissionDialog() {
        BasicDialogManager.getInstance().showBasicDialog(
            this, title = "没有权限",
            primaryContent = "请先联系客服开启采集信息权限",
            negativeText = "取消", positiveText = "联系客服",
            doPositive = {
                showCustomServiceDialog()
            }
        )
    }

    /**
     * 展示定制弹框
     */
    private fun showCustomServiceDialog() {
        // Each of the four entries dials the number shown in its own text and then closes the
        // dialog.
        val view: View = layoutInflater.inflate(
            R.layout.dialog_custom_service,
            null, false
        )
        val displayDialog = BasicDialogManager.getInstance().showDialogBottom(
            this, "联系客服", "我知道了", content = "",
            isCancelable = true, selfView = view
        )
        val customView = displayDialog.view.contentLayout.customView!!
        customView.findViewById<View>(R.id.tv_zhyd).setOnClickListener { v ->
            doCall(
                v as TextView
            )
            displayDialog.dismiss()
        }
        customView.findViewById<View>(R.id.tv_ycwz).setOnClickListener { v ->
            doCall(
                v as TextView
            )
            displayDialog.dismiss()
        }
        customView.findViewById<View>(R.id.tv_hys).setOnClickListener { v ->
            doCall(
                v as TextView
            )
            displayDialog.dismiss()
        }
        customView.findViewById<View>(R.id.tv_rzhz).setOnClickListener { v ->
            doCall(
                v as TextView
            )
            displayDialog.dismiss()
        }
    }

    private fun doCall(textView: TextView) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; a failure such as a missing dialer is printed and ignored.
            val uri = Uri.parse("tel:" + textView.text)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 动态申请权限
     */
    fun requestPermission() {
        // All three must be granted to start collection at once; otherwise an explanation dialog
        // is shown, and PermissionRequestAction and PermissionDeniedAction handle the user's
        // choice.
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permissions.all {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            startCollection()
        } else {
            BasicDialogManager.getInstance().showDialogBottom(
                this, "权限说明", "授权", "取消", String.format(
                    "获取【%s】权限说明：\n%s\n请您确认授权，否则无法使用该功能。",
                    "相机、存储", "需要您的相机、存储授权，用于提供人脸采集服务。"
                ), PermissionRequestAction(this, permissions, "相机、存储", this),
                PermissionDeniedAction(this, "相机、存储")
            )
        }
    }


    /**
     * A full-height bottom sheet for channel 2; the peek height is set to the whole window height,
     * so it opens fully expanded.
     */
    private fun showEdit2Dialog(reason: ReasonModel) {
        val view = layoutInflater.inflate(R.layout.dialog_prescription_return, null, false)

        MaterialDialog(this, BottomSheet(LayoutMode.MATCH_PARENT)).show {
            customView(view = view, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
            cornerRadius(10f)
            setPeekHeight(with(MDUtil) { window!!.windowManager.getWidthAndHeight() }.second * 1)

            val vInputReason = findViewById<EditText>(R.id.v_input_reason)
            val vInputSuggest = findViewById<EditText>(R.id.v_input_suggest)
            val tvReasonCount = findViewById<TextView>(R.id.v_reason_count)
            val tvSuggestCount = findViewById<TextView>(R.id.v_suggest_count)
            val btnSubmit = findViewById<TextView>(R.id.v_submit)
            // The reason input is shown only for the two free-text reasons; for the others the
            // preset reason text is submitted.
            if (reason.reason == "建议作废" || reason.reason == "其他原因") {
                findViewById<TextView>(R.id.v_reason_must).isVisible = true
                findViewById<TextView>(R.id.v_reason).isVisible = true
                vInputReason.isVisible = true
                tvReasonCount.isVisible = true
            } else {
                findViewById<TextView>(R.id.v_reason_must).isVisible = false
                findViewById<TextView>(R.id.v_reason).isVisible = false
                vInputReason.isVisible = false
                tvReasonCount.isVisible = false
            }
            // Reasons are capped at 100 characters and suggestions at 200, with EmojiFilter on
            // both; the two watchers each get both fields, so the counters and the submit button
            // follow the two inputs together.
            vInputReason.filters = arrayOf(
                InputFilter.LengthFilter(100), EmojiFilter()
            )
            vInputSuggest.filters = arrayOf(
                InputFilter.LengthFilter(200), EmojiFilter()
            )
            vInputReason.addTextChangedListener(
                ReasonTextWatcher(tvReasonCount, vInputReason, btnSubmit, vInputSuggest)
            )
            vInputSuggest.addTextChangedListener(
                SuggestTextWatcher(tvSuggestCount, vInputSuggest, vInputReason, btnSubmit)
            )
            findViewById<TextView>(R.id.v_title).text = reason.reason
            // The suggestion starts from the reason model's own suggestion text.
            findViewById<AppCompatEditText>(R.id.v_input_suggest).setText(reason.suggestion)
            findViewById<ImageButton>(R.id.v_close).setOnClickListener {
                dismiss()
            }
            // The dialog closes first and then submits; proposeAbandon is 1 only for "建议作废".
            btnSubmit.setOnClickListener {
                dismiss()
                doFailed(
                    if (reason.reason == "建议作废" || reason.reason == "其他原因") {
                        vInputReason.text.toString()
                    } else {
                        reason.reason
                    },
                    if (reason.reason == "建议作废") 1 else 0,
                    vInputSuggest.text.toString()
                )
            }
        }
    }

    /**
     * A centred dialog for the two free-text reasons; the type picks both the HTML prompt and the
     * abandon flag, and any other type returns without a dialog.
     */
    private fun showEditDialog(type: String) {
        val text: CharSequence
        val proposeAbandon: Int
        when (type) {
            "建议作废" -> {
                text =
                    Html.fromHtml(getString(R.string.dialog_edit_required), Html.FROM_HTML_MODE_LEGACY)
                proposeAbandon = 1
            }
            "其他原因" -> {
                text = Html.fromHtml(
                    getString(R.string.dialog_edit_not_required),
                    Html.FROM_HTML_MODE_LEGACY
                )
                proposeAbandon = 0
            }
            else -> {
                return
            }
        }
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.dialog_presription_edit, null, false)

        BasicDialogManager.getInstance().showCustomDialog(this, inflate) { dialog ->
            val vInputReason = inflate.findViewById<EditText>(R.id.v_input_reason)
            val vInputSuggest = inflate.findViewById<EditText>(R.id.v_input_suggest)
            val tvReasonMust = inflate.findViewById<TextView>(R.id.v_reason_must)
            val tvSuggestMust = inflate.findViewById<TextView>(R.id.v_suggest_must)
            val tvReason = inflate.findViewById<TextView>(R.id.v_reason)
            val tvSuggest = inflate.findViewById<TextView>(R.id.v_suggest)
            val tvReasonCount = inflate.findViewById<TextView>(R.id.v_reason_count)
            val tvSuggestCount = inflate.findViewById<TextView>(R.id.v_suggest_count)
            val btnSubmit = inflate.findViewById<TextView>(R.id.v_submit)
            vInputReason.filters = arrayOf(
                InputFilter.LengthFilter(100), EmojiFilter()
            )
            vInputSuggest.filters = arrayOf(
                InputFilter.LengthFilter(200), EmojiFilter()
            )
            vInputReason.addTextChangedListener(
                ReasonTextWatcher(
                    tvReasonCount, vInputReason, btnSubmit,
                    vInputSuggest
                )
            )
            vInputSuggest.addTextChangedListener(
                SuggestTextWatcher(tvSuggestCount, vInputSuggest, vInputReason, btnSubmit)
            )
            // "建议作废" marks both fields as required and puts the prompt into the reason field;
            // "其他原因" puts it into the suggestion field instead.
            if (type == "建议作废") {
                tvReasonMust.visibility = View.VISIBLE
                tvSuggestMust.visibility = View.VISIBLE
                tvReason.setText(R.string.dialog_edit_must_reason)
                tvSuggest.setText(R.string.dialog_edit_must_suggest)
                vInputReason.setText(text)
            } else {
                tvReasonMust.visibility = View.GONE
                tvSuggestMust.visibility = View.GONE
                tvReason.setText(R.string.dialog_edit_reason)
                tvSuggest.setText(R.string.dialog_edit_suggest)
                vInputSuggest.setText(text)
            }
            // The counters are set from the current lengths, so a prompt of 30 characters shows
            // "30/100".
            tvReasonCount.text = "${vInputReason.text.length}/100"
            tvSuggestCount.text = "${vInputSuggest.text.length}/200"
            inflate.findViewById<ImageButton>(R.id.v_close).setOnClickListener {
                dialog.dismiss()
            }
            btnSubmit.setOnClickListener {
                dialog.dismiss()
                // Submits whatever the two fields hold when the button is tapped, including any
                // prompt text left in them.
                doFailed(
                    vInputReason.text.toString(),
                    proposeAbandon,
                    vInputSuggest.text.toString()
                )
            }
        }
    }

    /**
     * The common submit path for every fail route; the defaults cover a preset reason with no
     * abandon flag and no suggestion.
     */
    internal fun doFailed(
        reason: String,
        proposeAbandon: Int = 0,
        suggestion: String = ""
    ) {
        mViewModel.submitFailed(
            mInterviewId ?: 0, reason, proposeAbandon, suggestion, auditApplicationId,
            prescriptionId, applicationType
        )
    }

    /**
     * One card per prescription, each with its own nested drug list.
     */
    private class RxAdapter constructor(data: MutableList<Prescriptions>?) :
        BaseQuickAdapter<Prescriptions, BaseViewHolder>(
            R.layout.item_prescription_detail_rx,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: Prescriptions) {
            // adapterPosition is zero-based, so the first card is titled "Rp1".
            val title = "Rp${helper.adapterPosition + 1}"
            helper.setGone(R.id.title, false).setText(R.id.title, title)
                .getView<TextView>(R.id.receipt_id).setOnClickListener {
                    val dialog = MaterialDialog(context)
                    dialog.customView(R.layout.dialog_qrcode, null, true, true, false)
                    dialog.cornerRadius(6F)
                    dialog.cancelable(true)
                    val customView = dialog.getCustomView()
                    val ivBarCode = customView.findViewById<ImageView>(R.id.iv_bar_code)
                    val ivQrCode = customView.findViewById<ImageView>(R.id.iv_qr_code)
                    val tvClose = customView.findViewById<TextView>(R.id.tv_positive)
                    val barCodeBitmap =
                        QRCodeUtils.BarcodeFormatCode(customView.context, item.receiptId)
                    if (barCodeBitmap != null) {
                        ivBarCode.setImageBitmap(barCodeBitmap)
                    }
                    val qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(
                        item.receiptId,
                        440, 440, "UTF-8", "H", "1",
                        Color.BLACK, Color.WHITE
                    )
                    if (qrCodeBitmap != null) {
                        ivQrCode.setImageBitmap(qrCodeBitmap)
                    }
                    tvClose.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            helper.setText(R.id.date, item.prescriptionDate)
                .setText(R.id.receipt_id, item.receiptId)
                .setText(R.id.diagnosis, item.diagnosis)
            val recyclerView = helper.getView<RecyclerView>(R.id.medicine_list)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Only the first drug decides whether the herbal usage line is shown.
            val chineseMedicineInfo =
                item.drugs?.firstOrNull()
            if (chineseMedicineInfo != null && chineseMedicineInfo.classify == 2) {
                // Quantity 7 with usage "水煎服", a blank chineseDosage and frequency "每日一剂" gives
                // "配7付，水煎服，每日一剂"; a quantity of 0 or null leaves out the count.
                val chineseCount =
                    if ((chineseMedicineInfo.quantity ?: 0) > 0) "配${chineseMedicineInfo.quantity}付，" else ""
                val chineseUsage =
                    if (chineseMedicineInfo.chineseDosage.isNullOrBlank()) "${chineseMedicineInfo.usage}，${chineseMedicineInfo.frequency}"
                    else "${chineseMedicineInfo.usage}，${chineseMedicineInfo.chineseDosage}，${chineseMedicineInfo.frequency}"
                helper.setGone(R.id.chinese_usage, false)
                    .setText(R.id.chinese_usage, "$chineseCount$chineseUsage")
            } else {
                helper.setGone(R.id.chinese_usage, true)
            }
            recyclerView.setHasFixedSize(true)
            // Each bind sets a new nested adapter over that prescription's drugs.
            recyclerView.adapter = MedicineAdapter(item.drugs?.toMutableList())
        }
    }

    private class MedicineAdapter constructor(data: MutableList<Drugs>?) :
        BaseQuickAdapter<Drugs, BaseViewHolder>(R.layout.item_inquiry_detail_medicine, data) {
        override fun convert(helper: BaseViewHolder, item: Drugs) {
            // classify 2 uses the herbal layout and any other value uses the western one; the
            // treatment line is hidden when recommendTreatment is empty.
            if (item.classify != 2) {
                helper.setGone(R.id.chinese_info, true)
                    .setGone(R.id.western_info, false)
                    .setGone(
                        R.id.western_recommend_treatment,
                        TextUtils.isEmpty(item.recommendTreatment)
                    )
                    .setText(R.id.western_order, "${helper.adapterPosition + 1}.")
                    .setText(R.id.western_name, item.drugName)
                    .setText(R.id.western_amount, item.getSQuantity() + item.getPackages())
                    .setText(R.id.western_spec, "规格 ${item.specification}")
                    .setText(
                        R.id.western_usage,
                        "用法用量: ${item.usage}，${item.frequency}，每次${item.dosage}"
                    )
                    .setText(
                        R.id.western_recommend_treatment,
                        "推荐疗程: ${item.recommendTreatment}"
                    )
            } else {
                helper.setGone(R.id.western_info, true)
                    .setGone(R.id.chinese_info, false)
                    .setText(R.id.chinese_name, item.drugName)
                    .setText(R.id.chinese_quantity, try {
                        // A null dosage makes format throw, which the catch turns into ""; a
                        // non-numeric dosage such as "适量" is shown unchanged.
                        formatChineseAmount(item.dosage?.toFloat())
                    } catch (e: Exception) {
                        item.dosage ?: ""
                    })
                    .setText(R.id.chinese_unit, item.specification)
            }
        }

        /**
         * 去除尾部0
         */
        private fun formatChineseAmount(amount: Float?): String {
            // The pattern "#.###" drops trailing zeros and keeps at most three decimals: 3.500
            // gives "3.5", 10.0 gives "10", and 1.23456 gives "1.235".
            val decimal = DecimalFormat()
            decimal.applyPattern("#.###")
            return decimal.format(amount)
        }
    }
}
