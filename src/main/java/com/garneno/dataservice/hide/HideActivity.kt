/*
 * Lets a user leave this screen or switch the server environment the app uses. The switch dialog
 * offers five environments and three address fields: domain, H5 and image. Picking an environment
 * fills the fields from values cached for that environment. Confirming stores the values for that
 * environment and as the active set, logs out, and restarts the process. The `checkId` field and
 * the three `EditText` fields are shared between `switchEnvironment`, `wrapContent` and `saveApi`,
 * so the dialog must be built before either of the other two runs.
 */
package com.garneno.dataservice.hide

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.cgi.Urls
import com.garneno.dataservice.utils.AccountManager
import com.garneno.dataserviece.R
import com.garneno.dataserviece.databinding.ActivityHideBinding

/**
 * @Desc 隐藏界面
 */
class HideActivity : PharmacistsBaseActivity<ActivityHideBinding>() {

    /**
     * Replaced by a new dialog on each `switchEnvironment` call; dismissed by Cancel or by
     * `saveApi`.
     */
    private var dialog: AlertDialog? = null
    /**
     * Environment chosen in the dialog; only the radio listener changes it, and `wrapContent` and
     * `saveApi` read it. It stays `CHECK_PROD` until the radio group reports a choice.
     */
    private var checkId = Urls.CHECK_PROD
    /**
     * These three fields are assigned only in `switchEnvironment`; `wrapContent` and `saveApi`
     * dereference them with `!!`.
     */
    private var etDomain: EditText? = null
    private var etH5: EditText? = null
    private var etImg: EditText? = null

    override fun setBindingView(): Int {
        return R.layout.activity_hide
    }

    override fun initView() {
        mBinding.apply {

            /**
             * 退出当前界面
             */
            btnExit.setOnClickListener {
                finish()
            }

            /**
             * 切换环境
             */
            btnApi.setOnClickListener {
                switchEnvironment()
            }
        }
    }

    override suspend fun initObserve() {

    }

    override fun initData() {
    }

    private fun switchEnvironment() {
        dialog = AlertDialog.Builder(this@HideActivity).create()
        val dialogView = LayoutInflater.from(this@HideActivity).inflate(R.layout.dialog_switch_api, null)
        dialog!!.setView(dialogView)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        etDomain = dialogView.findViewById(R.id.et_domain)
        etH5 = dialogView.findViewById(R.id.et_h5)
        etImg = dialogView.findViewById(R.id.et_img)
        val rgApi = dialogView.findViewById<RadioGroup>(R.id.rg_api)
        // The listener is registered before the `rgApi.check` call below. When that call changes
        // the selection, this listener runs, sets `checkId` and fills the fields from cache.
        rgApi.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_prod -> {
                    checkId = Urls.CHECK_PROD
                }
                R.id.rb_pre -> {
                    checkId = Urls.CHECK_PRE
                }
                R.id.rb_test -> {
                    checkId = Urls.CHECK_TEST
                }
                R.id.rb_dev -> {
                    checkId = Urls.CHECK_DEV
                }
                R.id.rb_custom -> {
                    checkId = Urls.CHECK_CUSTOM
                }
            }
            // Every selection change refills all three fields from cache, dropping any unsaved
            // edits in them.
            wrapContent()
        }
        // This local shadows the `checkId` field. It reads the last confirmed environment and
        // falls back to `CHECK_TEST` when nothing is stored.
        val checkId = LocalCacheManager.getInstance().getInt(Urls.CHECK_ID_KEY, Urls.CHECK_TEST)
        // A stored value matching no branch checks no button, which leaves the fields empty and
        // the field `checkId` unchanged.
        when (checkId) {
            Urls.CHECK_PROD -> {
                rgApi.check(R.id.rb_prod)
            }
            Urls.CHECK_PRE -> {
                rgApi.check(R.id.rb_pre)
            }
            Urls.CHECK_TEST -> {
                rgApi.check(R.id.rb_test)
            }
            Urls.CHECK_DEV -> {
                rgApi.check(R.id.rb_dev)
            }
            Urls.CHECK_CUSTOM -> {
                rgApi.check(R.id.rb_custom)
            }
        }

        val tvCancel = dialogView.findViewById<View>(R.id.btn_cancel)
        tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        val tvConfirm = dialogView.findViewById<View>(R.id.btn_confirm)
        tvConfirm.setOnClickListener {
            saveApi()
        }
    }

    /**
     * 根据选中的环境自动填充对应的接口地址
     */
    private fun wrapContent() {
        // The cache keys are `domain`, `h5` or `img` plus an environment suffix (`Release`, `Pre`,
        // `Test`, `Dev`, `Custom`). Only the domain has a default URL; dev and custom share the
        // test default, and H5 and image default to an empty string.
        when (checkId) {
            Urls.CHECK_PROD -> {
                etDomain!!.setText(LocalCacheManager.getInstance().getString("domainRelease", "https://www.service.example"))
                etH5!!.setText(LocalCacheManager.getInstance().getString("h5Release", ""))
                etImg!!.setText(LocalCacheManager.getInstance().getString("imgRelease", ""))
            }
            Urls.CHECK_PRE -> {
                etDomain!!.setText(LocalCacheManager.getInstance().getString("domainPre", "https://pre.service.example"))
                etH5!!.setText(LocalCacheManager.getInstance().getString("h5Pre", ""))
                etImg!!.setText(LocalCacheManager.getInstance().getString("imgPre", ""))
            }
            Urls.CHECK_TEST -> {
                etDomain!!.setText(LocalCacheManager.getInstance().getString("domainTest", "https://test.service.example"))
                etH5!!.setText(LocalCacheManager.getInstance().getString("h5Test", ""))
                etImg!!.setText(LocalCacheManager.getInstance().getString("imgTest", ""))
            }
            Urls.CHECK_DEV -> {
                etDomain!!.setText(LocalCacheManager.getInstance().getString("domainDev", "https://test.service.example"))
                etH5!!.setText(LocalCacheManager.getInstance().getString("h5Dev", ""))
                etImg!!.setText(LocalCacheManager.getInstance().getString("imgDev", ""))
            }
            Urls.CHECK_CUSTOM -> {
                etDomain!!.setText(LocalCacheManager.getInstance().getString("domainCustom", "https://test.service.example"))
                etH5!!.setText(LocalCacheManager.getInstance().getString("h5Custom", ""))
                etImg!!.setText(LocalCacheManager.getInstance().getString("imgCustom", ""))
            }
        }
    }

    private fun saveApi() {
        // Values are only trimmed. Empty input is stored as is.
        val domain = etDomain!!.text.toString().trim()
        val h5 = etH5!!.text.toString().trim()
        val image = etImg!!.text.toString().trim()
        // These writes use the same per-environment keys that `wrapContent` reads, so reopening
        // the dialog on this environment shows what was saved.
        if (checkId == Urls.CHECK_PROD) {
            LocalCacheManager.getInstance().put("domainRelease", domain)
            LocalCacheManager.getInstance().put("h5Release", h5)
            LocalCacheManager.getInstance().put("imgRelease", image)
        } else if (checkId == Urls.CHECK_PRE) {
            LocalCacheManager.getInstance().put("domainPre", domain)
            LocalCacheManager.getInstance().put("h5Pre", h5)
            LocalCacheManager.getInstance().put("imgPre", image)
        } else if (checkId == Urls.CHECK_TEST) {
            LocalCacheManager.getInstance().put("domainTest", domain)
            LocalCacheManager.getInstance().put("h5Test", h5)
            LocalCacheManager.getInstance().put("imgTest", image)
        } else if (checkId == Urls.CHECK_DEV) {
            LocalCacheManager.getInstance().put("domainDev", domain)
            LocalCacheManager.getInstance().put("h5Dev", h5)
            LocalCacheManager.getInstance().put("imgDev", image)
        } else if (checkId == Urls.CHECK_CUSTOM) {
            LocalCacheManager.getInstance().put("domainCustom", domain)
            LocalCacheManager.getInstance().put("h5Custom", h5)
            LocalCacheManager.getInstance().put("imgCustom", image)
        }
        // Besides the per-environment copies, the choice and the three values go under the `Urls`
        // keys. `CHECK_ID_KEY` is what `switchEnvironment` reads to preselect a button next time.
        LocalCacheManager.getInstance().put(Urls.CHECK_ID_KEY, checkId)
        LocalCacheManager.getInstance().put(Urls.DOMAIN_KEY, domain)
        LocalCacheManager.getInstance().put(Urls.H5_KEY, h5)
        LocalCacheManager.getInstance().put(Urls.IMAGE_KEY, image)
        dialog!!.dismiss()
        // 退出
        AccountManager.getInstance().logout()
        // 重启APP: the alarm is set while the process still lives; then the process ends
        Handler(mainLooper).postDelayed({
            val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
            val mPendingIntentId = 0
            // `FLAG_IMMUTABLE` supplies the mutability flag newer Android versions require;
            // `FLAG_ONE_SHOT` lets the intent fire once.
            val mPendingIntent = PendingIntent.getActivity(
                this@HideActivity, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            // If no `AlarmManager` is returned, nothing is scheduled, but the process is still
            // killed, so the app does not come back by itself.
            val mgr = getSystemService(ALARM_SERVICE) as AlarmManager?
            mgr?.set(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent)
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 1000)
    }
}
