/*
 * Tests the prescription detail screen against the backend in FreshApp. It covers display, the
 * face check, approval by prescription type, failure reasons per channel, and CA signing from the
 * sign list. signIn maps token-z to the first account before each test. open() then routes to the
 * screen through ARouter, builds the started intent into a real activity and waits for mData.
 * Other helpers take the next screen off both of Robolectric's start lists and pick a reason in
 * the dialog's NumberPicker. signAsThePage does the signing page's part over HTTP and the JS
 * bridge, so results can be read back from state.prescriptions.
 */
package com.garneno.consultation.prescription

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import backend.Prescription
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.LocalCacheManager
import com.garneno.consultation.R
import com.garneno.dataservice.browser.H5Activity
import com.garneno.dataservice.cgi.Urls
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.utils.AccountManager
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.dialogShows
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.rows
import com.garneno.mdtpharmacists.tapInDialog
import com.garneno.mdtpharmacists.views
import com.garneno.mdtpharmacists.waitUntil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.renvorio.jztutils.FileUtil
import com.renvorio.jztutils.JztUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDateTime
import java.util.Base64
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PrescriptionDetailTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = FreshApp.backend.state
    private val zhang get() = state.accounts[0]
    /**
     * Fails unless exactly one prescription has the id.
     */
    private fun rx(id: String) = state.prescriptions.single { it.prescriptionId == id }

    @Before
    fun signIn() {
        state.tokens["token-z"] = zhang
        AccountManager.getInstance().saveAccountInfo(LoginModel("token-z", "1001"))
    }

    /** Opens the detail by its route, as a list row does, once its data is in. */
    private fun open(id: String, pageSource: Int? = null): PrescriptionDetailActivity {
        // The extras match what a list row sends; mPageSource is added only when a page source is
        // given.
        val card = ARouter.getInstance().build("/consultation/PrescriptionDetailActivity").withString("prescriptionId", id)
            .withString("auditApplicationId", rx(id).auditApplicationId).withInt("applicationType", rx(id).applicationType)
        pageSource?.let { card.withInt("mPageSource", it) }
        card.navigation()
        // navigation() only records the start under Robolectric; building that intent is what
        // creates the screen.
        val screen = Robolectric.buildActivity(PrescriptionDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(screen).nextStartedActivityForResult // the same start, off Robolectric's other list
        waitUntil { screen.mData != null }
        screen.mBinding.executePendingBindings() // the rebind otherwise waits for the next frame
        return screen
    }

    private fun pending(id: String, type: Int) =
        Prescription(id, "A$id", id.takeLast(4).toInt(), "1001", type, "康宁药房", LocalDateTime.now(), 1).also { state.prescriptions += it }

    /** The screen [screen] starts next, for a result (Robolectric lists each start twice: taken off both). */
    private fun asked(screen: PrescriptionDetailActivity): ShadowActivity.IntentForResult {
        // The start comes after asynchronous work, so wait for it before taking it off both lists.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        shadowOf(app).nextStartedActivity
        return shadowOf(screen).nextStartedActivityForResult
    }

    /** Picks [option] in the reason picker; gives the options it offered. */
    private fun pick(option: String): List<String> {
        // The first NumberPicker in the latest dialog's view tree; a choice is set by its index
        // among the displayed values.
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>().first()
        val options = picker.displayedValues.toList()
        picker.value = options.indexOf(option)
        assertTrue(tapInDialog("确定"))
        return options
    }

    private fun <T : View> dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<T>(id)

    @Test
    fun showsThePrescriptionItsCodesImagesAndTheChatLog() {
        val screen = open("RX1001")
        val b = screen.mBinding
        assertEquals("王小明", b.vPatientName.text.toString())
        assertEquals("申请审核 患者急用", b.tvStatus.text.toString())
        // single asserts the prescription has exactly one Rp group.
        val rp = b.vRxList.rows().single()
        assertEquals("Rp1", rp.findViewById<TextView>(R.id.title).text.toString())
        // Tapping the receipt id opens a dialog with both the bar code and the QR code drawn.
        rp.findViewById<TextView>(R.id.receipt_id).performClick()
        assertNotNull(dialogView<ImageView>(R.id.iv_bar_code).drawable)
        assertNotNull(dialogView<ImageView>(R.id.iv_qr_code).drawable)

        b.ivPaper.performClick()
        // The paper image opens a viewer that is given one path, the prescription's PNG.
        assertTrue(shadowOf(screen).nextStartedActivity.getStringArrayListExtra("images")!!.single().endsWith("/prescription/RX1001.png"))

        b.llChatRecord.performClick()
        val chat = Robolectric.buildActivity(PrescriptionDetailChatActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("共4条", chat.mBinding.vChatTitle.text.toString())
        val rows = chat.mBinding.vChatList.rows()
        // the doctor's upload sits between the messages around it; a time shows after a pause of over a minute
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.image).visibility)
        // Time visibility per row: the second row follows the first within a minute, so its time
        // is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.time).visibility })
        assertEquals("您的处方已开出，本次诊疗已结束，请移步收款台购药", rows[3].findViewById<TextView>(R.id.message).text.toString())

        // an image prescription comes as a PDF, fetched from the stand-in and saved for rendering
        // (Robolectric has no PDF renderer: the page then shows no picture, "")
        val image = open("RX1004")
        waitUntil { image.mBinding.externalPrescriptionUrl != null }
        assertEquals("", image.mBinding.externalPrescriptionUrl)
        // The saved file starts with the PDF header, so the downloaded bytes are the served PDF.
        assertEquals("%PDF-1.4", File(FileUtil.getDownloadDir(app), "RX1004.pdf").readText().take(8))
        // a PDF the server doesn't have is no download
        assertNull(JztUtils.downloadFile("${FreshApp.backend.url}/files/RX9999.pdf"))
    }

    @Test
    fun theFaceCheckTheServerAsksForStopsAtTheRefusedLicence() {
        // Permissions are granted so the face collection path gets as far as starting the face
        // SDK.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open("RX1001")
        // no face on file yet: the screen offers to collect it, but the face SDK's licence was refused
        screen.mBinding.btnQualified.performClick()
        waitUntil { dialogShows("您未上传头像") }
        assertTrue(tapInDialog("采集信息"))
        assertEquals("初始化中，请稍候...", latestToast())
        shadowOf(Looper.getMainLooper()).idle()
        // No capture screen starts, no face is stored and status stays 1, so the prescription is
        // not approved.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        assertNull(zhang.face)
        assertEquals(1, rx("RX1001").status)
    }

    @Test
    fun approvingByTypeSignsPaperOnTheSigningPage() {
        // With faceLogin off, approving paper goes straight to the signing page.
        zhang.faceLogin = false
        // The cached H5 base is the backend URL, which makes the signing URL checked below.
        LocalCacheManager.getInstance().put(Urls.H5_KEY, FreshApp.backend.url)
        val paper = open("RX1002")
        paper.mBinding.btnQualified.performClick()
        val asked = asked(paper)
        assertEquals(1010, asked.requestCode)
        assertEquals("${FreshApp.backend.url}/h5inquiry/view/signature-app.html?prescriptionId=RX1002", asked.intent.getStringExtra("url"))
        val page = Robolectric.buildActivity(H5Activity::class.java, asked.intent).setup().get()
        val signed = signAsThePage(page, "RX1002")
        waitUntil { page.isFinishing }
        // Hands the page's result back to the detail screen, as the system does when the page
        // finishes.
        shadowOf(paper).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        waitUntil { rx("RX1002").status == 2 }
        assertEquals(signed, rx("RX1002").signedImage)
        waitUntil { paper.mData?.status == 2 }
        // The refreshed prescription URL ends with the path of the uploaded signature.
        assertTrue(paper.mData!!.prescriptionUrl!!.endsWith(signed))

        // an image prescription skips the face check; a data prescription can't be approved here
        val image = open(pending("RX1008", 3).prescriptionId)
        image.mBinding.btnQualified.performClick()
        assertTrue(tapInDialog("确认"))
        waitUntil { rx("RX1008").status == 2 }
        val data = open(pending("RX1009", 4).prescriptionId)
        data.mBinding.btnQualified.performClick()
        assertTrue(tapInDialog("确认"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "处方类型不支持，请到PC端审核" }
    }

    @Test
    fun failingTakesAReasonFromTheListOfTheChannel() {
        // electronic: "其他原因" sends the reason typed, with the template's advice
        val electronic = open("RX1001")
        electronic.mBinding.btnFailed.performClick()
        waitUntil { dialogShows("请选择不合格原因") }
        // An electronic prescription offers five reasons, the last of which takes typed text.
        assertEquals(listOf("用药与诊断不符", "用法用量不适宜", "其他", "建议作废", "其他原因"), pick("其他原因"))
        val advice = dialogView<EditText>(R.id.v_input_suggest).text.toString()
        // Reason counter starts at 0 of 100; the advice is prefilled, so its counter shows its
        // length of 200.
        assertEquals(listOf("0/100", "${advice.length}/200"), listOf(R.id.v_reason_count, R.id.v_suggest_count).map { dialogView<TextView>(it).text.toString() })
        dialogView<EditText>(R.id.v_input_reason).setText("剂量过大")
        dialogView<TextView>(R.id.v_submit).performClick()
        waitUntil { rx("RX1001").status == 3 }
        assertEquals(listOf("剂量过大", advice), listOf(rx("RX1001").reason, rx("RX1001").suggestion))
        waitUntil { electronic.mBinding.tvStatus.text.toString() == "不合格 剂量过大" }

        // paper from a pharmacy (channel 2) on business channel 24: the server's reasons only, in the return sheet
        rx("RX1002").businessChannelId = 24
        open("RX1002").mBinding.btnFailed.performClick()
        waitUntil { dialogShows("请选择不合格原因") }
        assertEquals(listOf("用药与诊断不符", "用法用量不适宜"), pick("用药与诊断不符"))
        assertEquals(View.GONE, dialogView<EditText>(R.id.v_input_reason).visibility)
        // The advice comes prefilled for the chosen reason.
        assertEquals("请核对诊断后重新开具处方", dialogView<EditText>(R.id.v_input_suggest).text.toString())
        dialogView<TextView>(R.id.v_submit).performClick()
        waitUntil { rx("RX1002").status == 3 }
        assertEquals("用药与诊断不符", rx("RX1002").reason)

        // an image prescription with a listed reason: sent at once
        open(pending("RX1008", 3).prescriptionId).mBinding.btnFailed.performClick()
        waitUntil { dialogShows("请选择不合格原因") }
        pick("用法用量不适宜")
        // For an image prescription, picking a listed reason submits at once, with no sheet to
        // fill in.
        waitUntil { rx("RX1008").reason == "用法用量不适宜" }
    }

    @Test
    fun openedFromTheSignListItIsCaSignedOnceForADoubleTap() {
        // Opened from the sign list, the bottom sign group shows.
        val screen = open("RX1003", pageSource = 1)
        assertEquals(View.VISIBLE, screen.mBinding.groupBottom2.visibility)
        screen.mBinding.btnSign.performClick()
        // A second tap before the answer must not sign again or show a second toast.
        screen.mBinding.btnSign.performClick()
        waitUntil { latestToast() == "签名成功" }
        assertEquals(20, rx("RX1003").signStatus)
        waitUntil { screen.mBinding.groupBottom2.visibility == View.GONE }
        // Half a second of wall time gives any second sign request time to answer and toast.
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
        // Exactly one toast was shown over the whole test.
        assertEquals(listOf("签名成功"), shadowOf(app).shownToasts.map { it.view.findViewById<TextView>(android.R.id.message).text.toString() })
    }
}

/**
 * What the signing page's script does on "提交" (no script runs under Robolectric): uploads the
 * drawing to the stand-in, then calls the app's bridge handler with the stored image's path.
 */
private fun signAsThePage(screen: H5Activity, prescriptionId: String): String {
    // A blank 32 by 16 PNG is the drawing.
    val signature = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB), "png", it) }
    val form = FormBody.Builder().add("prescriptionId", prescriptionId)
        .add("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(signature.toByteArray())).build()
    // Posts the drawing as a data URL; the answer's data.url is the stored image's path.
    val answer = OkHttpClient().newCall(Request.Builder().url("${FreshApp.backend.url}/h5inquiry/api/signature").post(form).build()).execute()
    val url = JSONObject(answer.body!!.string()).getJSONObject("data").getString("url")
    val web = screen.findViewById<BridgeWebView>(com.garneno.jztwebview.R.id.bridgeWebView)
    // The bridge's JavaScript interface on the WebView, called as the page's script would call it,
    // with a success JSON carrying the url.
    val page = shadowOf(web).getJavascriptInterface(BridgeWebView.INTERFACE) as BridgeWebView.JsInterface
    page.callHandler("signatureResult", JSONObject().put("success", true).put("data", JSONObject().put("url", url)).toString(), "")
    return url
}
