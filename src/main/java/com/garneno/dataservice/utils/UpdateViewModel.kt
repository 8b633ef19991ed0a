/*
 * Drives the in-app update flow. checkUpdate fetches version data into uiState and remembers it,
 * and checkVersion shows an upgrade dialog when needUpdate is true. upgrade then either installs
 * an already downloaded APK of the same version or downloads it first. The download runs as one
 * DownloadTask whose listener opens a progress dialog on start, scales byte offsets to a 0–100
 * bar, and passes the finished file to UpgradeManager to install. The task and dialog are kept in
 * fields so cancelDownload can stop and close them before a new download begins.
 */
package com.garneno.dataservice.utils

import android.app.ProgressDialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garneno.commmanager.PictureDialogManager
import com.garneno.dataserviece.R
import com.garneno.dataservice.model.VersionModel
import com.garneno.dataservice.repository.Repository
import com.garneno.jztbase.BaseUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UpdateViewModel : BaseViewModel(){

    companion object {
        /**
         * Upper bound of the progress bar, so a fraction of 0.37 is shown as 37.
         */
        const val PROGRESS_MAX = 100
    }

    private val repository by lazy {
        Repository.instance
    }

    /**
     * Last version data seen, set by checkUpdate on success or by checkVersion, and read by
     * goonInstall.
     */
    private var version: VersionModel? = null

    /**
     * Starts in a non-success state before any fetch has run.
     */
    private val _uiState = MutableStateFlow<BaseUiState<VersionModel>>(BaseUiState(false))
    val uiState: StateFlow<BaseUiState<VersionModel>>
        get() = _uiState

    private var task: DownloadTask? = null
    private var progressDialog: ProgressDialog? = null

    fun checkUpdate() {
        launchOnUI{
            // Each emission replaces the state. A Success also becomes the stored version, while
            // an Error publishes only its message and leaves any earlier stored version in place.
            repository.getVersion().collect{
                when(it){
                    is BaseResult.Success->{
                        _uiState.value =  BaseUiState(isSuccess = it.data)
                        version = it.data
                    }
                    is BaseResult.Error->{
                        _uiState.value =  BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    fun checkVersion(
        versionModel: VersionModel, activity: AppCompatActivity) {
        // Stored even when no update is needed, so a later goonInstall uses this model.
        version = versionModel
        if(version?.needUpdate != true){  //当前已经是最新版本
          return
        }
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.top_update_dialog, null,false)
            val tvUpdateVersion =
                view.findViewById<TextView>(R.id.tvUpdateVersion);
            tvUpdateVersion.text = ("V" + versionModel.versionName);
            try {
                // The boolean passed is true unless forceUpdate is exactly true, so a null flag is
                // treated like false. The second callback starts the upgrade, and exceptions while
                // showing the dialog are only printed.
                PictureDialogManager.getInstance().showSelfViewPictureDialog(
                    activity,
                    view,
                    version!!.content,
                    "立即升级", versionModel.forceUpdate != true,
                    { }
                ,
                { upgrade(versionModel,activity) },false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }


    /**
     * Reuses an earlier download when a file with the expected name exists and its parsed
     * versionName equals the server's; for versionName "2.1" that file is
     * jzt_mdtpharmacists_android_2.1.apk in the upgrade directory. Otherwise any running download
     * is cancelled first, so at most one task and dialog are held, and then a fresh download
     * starts. A null versionName gives jzt_mdtpharmacists_android_.apk.
     */
    fun upgrade(version: VersionModel,activity: AppCompatActivity) {
        val upgradeDir = UpgradeManager.getInstance().getUpgradeDir(activity)
        val destFile = File(
            upgradeDir,
            UpgradeManager.getInstance().getUpgradeApkFileName(version.versionName?:"")
        )
        var packageInfo = UpgradeManager.getInstance().getPackageInfo(activity, destFile)
        if (packageInfo != null && packageInfo.versionName.equals(version.versionName)) {
            UpgradeManager.getInstance().installApk(activity, destFile, activity)
        }else{
            cancelDownload()
            downloadApk(version,activity)
        }
    }

    private fun downloadApk(version: VersionModel,activity: AppCompatActivity) {
        var builder = DownloadTask.Builder(
            version.url, UpgradeManager.getInstance().getUpgradeDir(activity)
        )
        // Uses the same file name that upgrade checks. Progress callbacks come at most every 16
        // ms, a completed file is fetched again rather than skipped, and one connection is used.
        builder.setFilename(
            UpgradeManager.getInstance().getUpgradeApkFileName(version.versionName?:"")
        ).setMinIntervalMillisCallbackProcess(16).setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
        task = builder.build()
        task?.enqueue(object : DownloadListener4WithSpeed() {
            // Total size reported by infoReady, used as the divisor for progress.
            var lengthTotal: Long = 0
            override fun taskStart(task: DownloadTask) {
                showProgressDialog(true,activity)
            }

            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                lengthTotal = info.getTotalLength()
            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {
                // For 5,000,000 of 20,000,000 bytes this passes 0.25, which the dialog shows as
                // 25.
                onProgress(currentOffset.toFloat() / lengthTotal)
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                // The dialog closes for every end cause, but only a completed download is
                // installed; any other cause ends without a message.
                showProgressDialog(false,activity)
                if (cause == EndCause.COMPLETED) {
                    UpgradeManager.getInstance().installApk(activity, task.getFile(), activity);
                }
            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaders: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaders: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
            }
        })
    }

    /**
     * Each show creates a new dialog and overwrites the field. Hiding skips dismiss when the
     * activity is finishing.
     */
    private fun showProgressDialog(show: Boolean,activity: AppCompatActivity) {
        if (show) {
            progressDialog = ProgressDialog(activity)
            progressDialog?.setTitle("正在下载...")
            progressDialog?.setMax(PROGRESS_MAX)
            progressDialog?.setCancelable(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog?.show()
        } else {
            if (progressDialog != null && !activity.isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }

    private fun onProgress(progress: Float) {
        // Ignored when no dialog is showing, for example after cancelDownload.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.progress = (progress * PROGRESS_MAX).toInt()
        }
    }

    public fun cancelDownload() {
        if (task != null) {
            task!!.cancel()
        }
        // its progress dialog closes too; neither is kept, nor the screen they were made for
        progressDialog?.dismiss()
        progressDialog = null
        task = null
    }

    /**
     * Re-runs upgrade with the stored version, and does nothing if neither checkUpdate nor
     * checkVersion has stored one.
     */
    public fun goonInstall(activity: AppCompatActivity){
        if (version!=null){
            upgrade(version!!,activity)
        }
    }
}
