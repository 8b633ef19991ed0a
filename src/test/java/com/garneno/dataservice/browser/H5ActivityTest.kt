package com.garneno.dataservice.browser

import android.app.Activity
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.cgi.Urls
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.waitUntil
import com.github.lzyzsd.jsbridge.BridgeWebView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {
    @get:Rule
    val fresh = FreshApp()

    @Before
    fun pagesFromTheStandIn() {
        LocalCacheManager.getInstance().put(Urls.H5_KEY, FreshApp.backend.url)
    }

    /** Opens the browser by its route, as the screens do. */
    private fun open(url: String, title: String? = null): H5Activity {
        ARouter.getInstance().build("/browser/H5Activity").withString("url", url).withString("title", title).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
    }

    private fun H5Activity.webView() = findViewById<BridgeWebView>(com.garneno.jztwebview.R.id.bridgeWebView)
    private fun H5Activity.title() = findViewById<TextView>(com.garneno.jztbase.R.id.tv_toolbar_title).text.toString()

    @Test
    fun withoutATitleThePageNamesTheScreen() {
        val screen = open(ServerConfig.h5UrlPrivacy)
        val web = screen.webView()
        assertEquals("${FreshApp.backend.url}/h5inquiry/view/phcPrivacyPolicy.html", shadowOf(web).lastLoadedUrl)
        // the web view reads the page's <title>
        val html = OkHttpClient().newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().body!!.string()
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, html.substringAfter("<title>").substringBefore("</title>"))
        assertEquals("隐私政策", screen.title())
    }

    @Test
    fun theSigningPageHandsTheSignedImageBackThroughTheBridge() {
        val screen = open(ServerConfig.h5AuditPaperRx + "?prescriptionId=RX1002", "处方签名")
        assertEquals("处方签名", screen.title())
        // what the page's script does on "提交": upload the drawing, then call the app's handler
        val signature = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB), "png", it) }
        val form = FormBody.Builder().add("prescriptionId", "RX1002")
            .add("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(signature.toByteArray())).build()
        val answer = OkHttpClient().newCall(Request.Builder().url("${FreshApp.backend.url}/h5inquiry/api/signature").post(form).build()).execute()
        val url = JSONObject(answer.body!!.string()).getJSONObject("data").getString("url")
        val page = shadowOf(screen.webView()).getJavascriptInterface(BridgeWebView.INTERFACE) as BridgeWebView.JsInterface
        page.callHandler("signatureResult", JSONObject().put("success", true).put("data", JSONObject().put("url", url)).toString(), "")
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(url, shadowOf(screen).resultIntent.getStringExtra("prescriptionUrl"))
        assertTrue(url in FreshApp.backend.state.images)
    }
}
