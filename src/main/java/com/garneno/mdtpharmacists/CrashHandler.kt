/*
 * Installs a process-wide singleton as the default uncaught-exception handler when init is called.
 * Each exception is sent to the crash reporter and logged. If it was thrown on the main thread,
 * the handler shows a toast and runs Looper.loop again, so the main thread keeps handling messages
 * and does not die. Exceptions on other threads are only reported and logged.
 */
package com.garneno.mdtpharmacists

import android.content.Context
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlin.LazyThreadSafetyMode

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var context: Context? = null;

    companion object {
        const val TAG = "CrashHandler"

        val instance: CrashHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }

    fun init(context: Context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashReport.postCatchedException(e)
        Log.e(TAG, "Exception: " + e.message);
        // 主线程crash处理
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showLong("系统异常,请重新启动再试！");
            // Any exception thrown out of the restarted loop is caught and toasted, and the outer
            // loop restarts it; return is reached only if the loop exits normally.
            while (true) {
                try {
                    while (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                        Looper.loop();
                    }
                    return;
                } catch (exception: Exception) {
                    ToastUtils.showLong("系统异常,请重新启动再试！");
                    Log.e(TAG, "MainException:" + exception.message);
                }
            }
        }
    }
}
