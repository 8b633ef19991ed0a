/*
 * Acts as a pass-through screen: it routes to the splash path and finishes itself, so pressing
 * back from the splash does not land here.
 */
package com.garneno.mdtpharmacists

import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.mdtpharmacists.databinding.ActivityMainBinding

class MainActivity : PharmacistsBaseActivity<ActivityMainBinding>() {
    override suspend fun initObserve() {
    }


    override fun initView() {
    }

    override fun initData() {
        ARouter.getInstance().build("/splash/SplashActivity").navigation()
        finish()
    }

    override fun setBindingView() = R.layout.activity_main
}
