/*
 * Gathers helpers for installing a downloaded APK: a process-wide instance, the cache directory
 * and file name where the APK lives, reading the version inside an APK file, and launching the
 * system installer. init must set appId before installApk runs on Android N or later, because the
 * FileProvider authority is built from it.
 */
package com.garneno.dataservice.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.garneno.commmanager.BasicDialogManager
import java.io.File

class UpgradeManager {

    companion object {
        /**
         * Volatile, together with the double-checked lock in getInstance, so that only one
         * instance is created across threads.
         */
        @Volatile
        private var instance : UpgradeManager? = null
        var appId : String = ""
        var versionName : String = ""
        const val INSTALL_PERMISS_CODE = 9999

        fun init(appId: String,versionName:String){
            this.appId = appId
            this.versionName = versionName
        }

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: UpgradeManager().apply {
                    instance = this
                }
            }
    }

    /**
     * Returns "" rather than null if the package lookup throws.
     */
    fun getVersionName(context: Context) : String? {
        return try {
            val packInfo = context.getPackageManager().getPackageInfo(context.packageName, 0)
            packInfo.versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getUpgradeDir(context: Context): File {
        // externalCacheDir is null when shared storage is unavailable, and the internal cache then
        // holds the APK.
        var dir = context.externalCacheDir
        if (dir == null) {
            dir = context.cacheDir
        }
        return dir
    }

    fun getUpgradeApkFileName(version: String): String {
        return "jzt_mdtpharmacists_android_$version.apk"
    }

    /**
     * Returns null for a missing file. Otherwise the archive is parsed, which also yields null if
     * the file cannot be read as a package.
     */
    fun getPackageInfo(context: Context, destFile: File?): PackageInfo? {
        return if (destFile == null || !destFile.exists()) {
            null
        } else context.packageManager.getPackageArchiveInfo(
            destFile.absolutePath,
            PackageManager.GET_ACTIVITIES
        )
    }

    fun installApk(context: Context, apkFile: File?, activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From Android O the app needs the user's permission to install packages. Without it, a
        // dialog offers to open the unknown-sources setting for this package, and the method
        // returns without installing, so it has to be called again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canRequestInstalls = context.packageManager.canRequestPackageInstalls()
            if (!canRequestInstalls) {
                BasicDialogManager.getInstance().showBasicDialog(context, 0, "安装权限",
                    "需要打开允许来自此来源，请去设置中开启此权限", "", "", "",
                    "确定", {},
                    {
                        val packageURI = Uri.parse("package:" + context.packageName)
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE)
                    }, false
                )
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This assignment replaces the earlier flag and leaves only the read grant the
            // installer needs for the content URI. apkFile must be non-null here.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val contentUri =
                FileProvider.getUriForFile(context, UpgradeManager.appId + ".fileprovider", apkFile!!)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            // Before Android N a plain file URI is passed instead.
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        // The installer and the settings screen both use the same request code.
        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE)
    }

}
