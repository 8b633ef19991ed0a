package cn.org.bjca.sdk.core.kit;

import android.content.Context;

import cn.org.bjca.sdk.core.values.EnvType;

/**
 * Stand-in for the BJCA (医网信) CA-signing SDK: the vendor's SDK is not served and its
 * certificate service can't be reached from here. It only keeps the environment it is set to.
 */
public class BJCASDK {
    private static final BJCASDK INSTANCE = new BJCASDK();
    private EnvType mEnvType;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(EnvType envType) {
        mEnvType = envType;
    }

    /** No certificate is downloaded here, so there is none to clear. */
    public void clearCert(Context context) {
    }
}
