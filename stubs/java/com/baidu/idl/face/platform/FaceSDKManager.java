package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Stand-in for the Baidu face SDK's FaceSDKManager (the vendor's SDK is not served). It keeps the
 * detection settings (FaceConfig) that the camera screen reads. Its licence check can't reach a
 * licence server and refuses, as that server's stand-in always does: initialize answers
 * initFailure.
 */
public class FaceSDKManager {
    /** The licence check was refused (the real SDK's code for a licence it can't verify). */
    public static final int LICENSE_REFUSED = -1;

    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) instance = new FaceSDKManager();
        return instance;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        callback.initFailure(LICENSE_REFUSED, "授权失败：许可证 " + licenseID + " 未通过校验");
    }

    public void release() {
    }
}
