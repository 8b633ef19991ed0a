package com.garneno.mdtpharmacists

import android.content.Context
import com.alibaba.android.arouter.utils.Consts

/**
 * ARouter 1.5.2 finds its route tables by scanning the APK's dex files, unless it has listed them
 * for this version before (its build plugin registers them by class name instead). The tables are
 * listed here under the names arouter-compiler gives them, so that ARouter.init loads them.
 */
object RouteTables {
    private val TABLES = setOf(
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Root\$\$arouterapi",
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Providers\$\$arouterapi",
        "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$Root\$\$app"
    )

    fun register(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, TABLES)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }
}
