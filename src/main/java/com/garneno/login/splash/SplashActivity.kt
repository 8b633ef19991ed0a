/*
 * Shows a privacy consent dialog on first launch and then routes onward after a fixed delay. The
 * dialog text gets clickable spans on its two bracketed titles, and each opens an H5 page.
 * Agreeing stores a flag in local cache and calls init, while declining finishes the activity.
 * Once the flag exists, init runs at once: it posts a 3000 ms route to login or main, chosen by
 * the stored token, and starts push setup. The lazy handler is shared by init and onDestroy, which
 * clears any route still pending.
 */
package com.garneno.login.splash

import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.garneno.commmanager.BasicDialogManager
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.modulmanager.PushManager
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztjpush.PushHelper
import com.garneno.login.R
import com.garneno.login.databinding.ActivitySplashBinding
import java.util.regex.Pattern

/**
 * 启动页
 */
class SplashActivity : PharmacistsBaseActivity<ActivitySplashBinding>() {
    override fun setBindingView() = R.layout.activity_splash

    /**
     * Created lazily on the main looper so the delayed route runs on the UI thread; onDestroy
     * clears this same instance, so it must not be swapped for another.
     */
    private val handler by lazy { Handler(mainLooper) }

    override suspend fun initObserve() {

    }

    override fun initView() {

    }

    override fun initData() {

        // The whole flow starts here; routing and push setup are reached only through init, which
        // is called from showPrivacyPolicy.
        showPrivacyPolicy()
    }


    private fun showPrivacyPolicy() {
        // Any non-empty value counts as consent, and only the positive button writes it, so
        // declining leaves it empty and the dialog shows again on the next launch.
        if (TextUtils.isEmpty(LocalCacheManager.getInstance().getString("isShowPrivacyPolicy"))) {
            val msg = "　　我们非常重视保护您的用户权益及个人信息。\n"+
                    "　　关于您个人信息的相关问题，详见《云桥医助服务协议》与《云桥医助隐私政策》，请您认真阅读并充分理解。\n"+
                    "　　若您同意，请点击“同意”并开始接受我们的服务。"
            val spanStr = SpannableString(msg)
            //超链接文字颜色
            val textcolor = Color.parseColor("#0095FF")

            //隐私政策
            val content1 = "云桥医助隐私政策"
            // The brackets are part of the match, so the link span covers the whole bracketed
            // title, brackets included.
            var title1 = "《$content1》"
            val url1 = ServerConfig.h5UrlPrivacy
            // linkText sets spans on spanStr itself and returns it, so after the second call
            // result is the same object carrying both links.
            var result = linkText(textcolor, url1, spanStr, content1, title1)

            // 服务协议
            val content2 = "云桥医助服务协议"
            var title2 = "《$content2》"
            val url2 = ServerConfig.h5UrlAgreement
            result = linkText(textcolor, url2, result, content2, title2)

            // With cancelable false the user must pick a button; the flag is written before init,
            // so a later launch skips the dialog even if this one is closed before routing.
            BasicDialogManager.getInstance().showBasicDialog(this, title = "《隐私政策》更新提示",
                primaryContent = result,
                negativeText = "不同意，退出",
                positiveText = "同意", doNegative = { finish() }, doPositive = { LocalCacheManager.getInstance().put("isShowPrivacyPolicy","showed"); init()}, cancelable = false);
        } else {
            init()
        }

    }

    private fun init() {
        // After 3000 ms, a null or empty token goes to login and anything else goes to main;
        // finish then drops the splash from the back stack.
        handler.postDelayed({
            /**判断用户是否登录过，直接跳转首页*/
            if (StringUtils.isEmpty(AccountManager.getInstance().getToken())) {
                ARouter.getInstance().build("/login/LoginActivity").navigation()
            } else {
                ARouter.getInstance().build("/main/PharmacistsMainActivity").navigation()
            }
            finish()
        }, 3000)
        // Push setup starts right away, not after the delay, and only once consent exists.
        initJPush()
    }

    override fun onDestroy() {
        super.onDestroy()
        // a splash closed before the 3000 ms routes nowhere
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 初始化极光服务
     */
    private fun initJPush() {
        // The helper is registered with PushManager before the manager instance is asked to
        // initialize with the application.
        PushManager.init(PushHelper.getInstance())
        PushManager.getInstance().initJPush(application, false)
    }


    /**
     * 点击协议跳转政策详情
     */
    private fun linkText(
        textcolor: Int,
        url: String,
        spanStr: SpannableString,
        content: String,
        title: String,
    ): SpannableString {
        // The title is compiled as a regular expression; the full-width bracket characters carry
        // no regex meaning, so they match literally.
        val pattern = Pattern.compile(title)
        val matcher = pattern.matcher(spanStr)
        // Each occurrence gets its own span; with no match the string comes back unchanged.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spanStr.setSpan(object:ClickableSpan() {
                override fun onClick(widget: View) {
                    // The page title passed is the bare content, without the brackets.
                    ARouter.getInstance().build("/browser/H5Activity").withString("url", url)
                        .withString("title", content).navigation()
                }

                // Overriding this forces the #0095FF colour and an underline, whatever link colour
                // the TextView has.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = textcolor
                    ds.isUnderlineText = true // 显示下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanStr
    }

}
