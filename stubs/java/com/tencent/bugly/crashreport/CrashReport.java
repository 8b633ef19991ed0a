package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Bugly crash-report SDK (com.tencent.bugly:crashreport), whose service can't be
 * reached from here. It keeps the strategy it is given and, for each reported exception, runs the
 * app's crash callback and writes the report to the log instead of uploading it.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";
    private static UserStrategy sStrategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        sStrategy = strategy;
        Log.i(TAG, "init " + appId + " upload=" + (strategy == null || strategy.mUploadProcess));
    }

    public static void postCatchedException(Throwable e) {
        Map<String, String> extra = null;
        byte[] data = null;
        CrashHandleCallback callback = sStrategy == null ? null : sStrategy.mCallback;
        if (callback != null) {
            String stack = Log.getStackTraceString(e);
            extra = callback.onCrashHandleStart(0, e.getClass().getName(), e.getMessage(), stack);
            data = callback.onCrashHandleStart2GetExtraDatas(0, e.getClass().getName(), e.getMessage(), stack);
        }
        Log.e(TAG, "report: " + e + " extra=" + extra + " data=" + (data == null ? 0 : data.length), e);
    }

    public static class UserStrategy {
        boolean mUploadProcess = true;
        CrashHandleCallback mCallback;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            mUploadProcess = uploadProcess;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            mCallback = callback;
        }
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
