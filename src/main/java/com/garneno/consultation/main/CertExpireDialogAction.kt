package com.garneno.consultation.main

import com.alibaba.android.arouter.launcher.ARouter

/** Action for certificate expiration dialog: navigates to sign activity. */
internal object CertExpireDialogAction : () -> Unit {
    override fun invoke() {
        // Opens the sign screen; SignSyncFailDialogAction uses the same route.
        ARouter.getInstance().build("/sign/SignActivity").navigation()
    }
}
