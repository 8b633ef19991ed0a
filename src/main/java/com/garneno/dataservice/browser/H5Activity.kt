/*
 * Shows a web page from the launching intent's url in a JS-bridge web view fragment under a
 * toolbar, which the hideTitle flag can hide. initData builds the fragment and picks either the
 * given title or the page's own title. It then places the fragment in the container and registers
 * the signatureResult bridge handler each time the fragment resumes. A successful signature hands
 * the signed url back to the caller as prescriptionUrl with RESULT_OK and closes the screen.
 * Activity results are passed on to the fragment.
 */
package com.garneno.dataservice.browser

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.garneno.dataserviece.R
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataserviece.databinding.ActivityH5Binding
import com.garneno.jztwebview.jsbridge.JsHandlerParams
import com.garneno.jztwebview.jsbridge.JsWebViewFragment

import kotlin.properties.Delegates

import org.json.JSONObject

class H5Activity : PharmacistsBaseActivity<ActivityH5Binding>() {
    /**
     * Set in initData; any read before that throws IllegalStateException.
     */
    private var h5Fragment: JsWebViewFragment by Delegates.notNull()

    override fun setBindingView(): Int {
        return R.layout.activity_h5
    }

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        val hideTitle = intent.getBooleanExtra("hideTitle", false)
        if (hideTitle) {
            mBinding.toolBar.visibility = View.GONE
        }
        h5Fragment = JsWebViewFragment.newInstance(url)
        if (!StringUtils.isEmpty(title)) {
            mBinding.toolBar.setTitle(title!!)
        } else {
            // Without a given title, show the page's own title
            h5Fragment.setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    mBinding.toolBar.setTitle(title ?: "")
                }
            })
        }
        FragmentUtils.replace(supportFragmentManager, h5Fragment, R.id.container)
        h5Fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onFragmentResume() {
                // Runs on every fragment resume, so the handler is set again each time; the
                // handler's second argument is ignored.
                h5Fragment.setJsBridge(JsHandlerParams("signatureResult") { s, _ -> signatureResult(s) })
            }
        })

    }

    override suspend fun initObserve() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        h5Fragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Acts only when success is true. For example, {"success":true,"data":{"url":"u"}} returns
     * prescriptionUrl "u", and a missing data object gives a null extra. A false success or text
     * that is not JSON leaves the page open.
     */
    private fun signatureResult(data: String) {
        try {
            val json = JSONObject(data)
            if (json.optBoolean("success")) {
                val dataObject = json.optJSONObject("data")
                val url = dataObject?.optString("url")
                val intent = Intent()
                intent.putExtra("prescriptionUrl", url)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } catch (e: Exception) {
        }
    }
}
