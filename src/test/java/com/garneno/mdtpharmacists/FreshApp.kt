package com.garneno.mdtpharmacists

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric gives each test a new Application but keeps the app's singletons from the tests
 * before: this rule drops them, runs the application's init again and points ARouter at the new
 * Application, so that each test starts like a fresh process.
 */
class FreshApp : ExternalResource() {
    override fun before() {
        for ((owner, field) in SINGLETONS) {
            Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        val app = RuntimeEnvironment.getApplication() as MdtApplication
        app.init()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    companion object {
        /** each singleton that keeps state: its class and the static field that holds it */
        val SINGLETONS = listOf(
            "com.garneno.jztcache.DataStoreImpl" to "instance",
            "com.garneno.commmanager.LocalCacheHelper" to "instance",
        )
    }
}
