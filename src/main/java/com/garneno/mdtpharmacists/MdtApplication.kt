/*
 * Sets up global services when the application starts. The companion's static block sets the
 * default refresh header and footer creators when the class is first loaded, before any activity
 * exists. init then runs a fixed sequence: utilities, routes and router, image loader, local
 * cache, signing SDK environment, crash reporting and upgrade manager. It ends by scheduling the
 * custom crash handler for 3000 ms later. From then on, that handler replaces whatever default
 * uncaught-exception handler is set at that moment.
 */
package com.garneno.mdtpharmacists

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.values.EnvType
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.LoadImageManager
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.utils.UpgradeManager
import com.garneno.dataservice.widget.refresh.CommonRefreshFooter
import com.garneno.dataservice.widget.refresh.CommonRefreshHeader
import com.garneno.jztbase.BaseApplication
import com.garneno.jztcache.DataStoreImpl
import com.garneno.jztimage.CoilImpl
import com.renvorio.jztutils.JztUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class MdtApplication :BaseApplication() {

    companion object {
        /**
         * Runs once, on class initialization, so every SmartRefreshLayout created later uses these
         * creators unless it sets its own.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                CommonRefreshFooter(
                    context,
                )
            };
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                CommonRefreshHeader(
                    context,
                )
            };
        }
    }

    override fun init() {
        initUtils()
        initARouter()
        initManager()
        initLocalCache()
        initYWX()
        initBugly()
        initUpgrade()
        crashHandler()
    }

    /**工具类初始化*/
    private fun initUtils(){
        JztUtils.init(this)
    }

    /**本地存储*/
    private fun initLocalCache() {
        LocalCacheManager.init(this, DataStoreImpl.getInstance())
    }

    /**
     * manager初始化
     */
    private fun initManager() {
        LoadImageManager.init(CoilImpl.getInstance())
    }

    /**
     * 路由组件初始化
     */
    private fun initARouter() {
        // Route tables are registered before the router is initialized.
        RouteTables.register(this)
        ARouter.init(this)
    }

    /**
     * APP升级
     */
    private fun initUpgrade(){
        // The package name and version are passed as literals, not read from the package manager.
        UpgradeManager.init("com.garneno.mdtpharmacists", "1.3.3")

    }

    /**
     * BJCA SDK 初始化
     */
    private fun initYWX(){
        BJCASDK.getInstance().setServerUrl(EnvType.PUBLIC);
    }

    /**
     * 腾讯异常反馈
     */
    private fun initBugly(){
        var context = applicationContext;
        val packageName = context.getPackageName();
        // Reads the current process's name from /proc, using its pid.
        val processName = getProcessName(android.os.Process.myPid());
        val strategy = CrashReport.UserStrategy(context);
        // 仅主进程上报
        strategy.setUploadProcess(processName == null || processName == packageName);

        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            // The returned map is attached to the crash report; if the lookup throws, the map is
            // returned empty.
            override fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): Map<String, String>? {
                var map = mutableMapOf<String, String>()
                try {
                    map["imei"] = Settings.System.getString(this@MdtApplication.contentResolver,Settings.Secure.ANDROID_ID)
                }catch (ex:Exception){

                }
                return map
            }

            // Returns the UTF-8 bytes of a fixed literal, or null only if encoding throws.
            override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? {
                return try {
                    "Extra data.".toByteArray(charset("UTF-8"))
                } catch (e: Exception) {
                    null
                }
            }
        })

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private fun crashHandler() {
        // Installed on the main looper 3000 ms after startup, so exceptions before then go to
        // whatever default handler was in place.
        Handler(Looper.getMainLooper()).postDelayed({
            CrashHandler.instance.init(this)
        }, 3000)
    }

    /**获取进程名*/
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns the name
            // followed by NUL characters; trimming everything up to ' ' strips those NULs and any
            // whitespace.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"));
            var processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' };
            }
            // An empty file makes readLine return null, and isEmpty(null) is true, so null is
            // returned untrimmed.
            return processName;
        } catch (throwable: Throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (exception: IOException) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading throws; the finally block has already tried to close the
        // reader.
        return null;
    }
}
