/*
 * Opens the web screen by its route with the privacy-policy URL and checks three things. These are
 * the URL it loads on the backend's host, the toolbar title taken from the page's title, and that
 * a recreated page view loads the same URL again.
 */
package com.garneno.dataservice.browser

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.cgi.Urls
import com.garneno.mdtpharmacists.FreshApp
import com.github.lzyzsd.jsbridge.BridgeWebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The browser's bridge: the signing page's answer, in PrescriptionDetailTest. */
@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {
    @get:Rule
    val fresh = FreshApp()

    @Test
    fun withoutATitleThePageNamesTheScreen() {
        // With the backend's URL under H5_KEY, ServerConfig builds page URLs on that host, which
        // the URL assertion depends on.
        LocalCacheManager.getInstance().put(Urls.H5_KEY, FreshApp.backend.url)
        ARouter.getInstance().build("/browser/H5Activity").withString("url", ServerConfig.h5UrlPrivacy).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        val web = screen.findViewById<BridgeWebView>(com.garneno.jztwebview.R.id.bridgeWebView)
        assertEquals("${FreshApp.backend.url}/h5inquiry/view/phcPrivacyPolicy.html", shadowOf(web).lastLoadedUrl)
        // the web view reads the page's <title>
        val html = OkHttpClient().newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().body!!.string()
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, html.substringAfter("<title>").substringBefore("</title>"))
        assertEquals("隐私政策", screen.findViewById<TextView>(com.garneno.jztbase.R.id.tv_toolbar_title).text.toString())

        // covered by another page and back: the page's new web view loads it again
        val fm = screen.supportFragmentManager
        // An empty fragment replaces the page on the back stack and is then popped, so the page
        // fragment builds its view again, expected with a new web view.
        fm.beginTransaction().replace(com.garneno.dataserviece.R.id.container, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        val again = screen.findViewById<BridgeWebView>(com.garneno.jztwebview.R.id.bridgeWebView)
        assertNotSame(web, again)
        assertEquals(shadowOf(web).lastLoadedUrl, shadowOf(again).lastLoadedUrl)
    }
}
