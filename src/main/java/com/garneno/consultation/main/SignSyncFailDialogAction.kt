package com.garneno.consultation.main

import com.alibaba.android.arouter.launcher.ARouter

/** Action for sign sync fail dialog: navigates to sign activity. */
internal object SignSyncFailDialogAction : () -> Unit {
    override fun invoke() {
        // Opens the sign screen; CertExpireDialogAction uses the same route.
        ARouter.getInstance().build("/sign/SignActivity").navigation()
    }
}
