/*
 * Checks how ResponseObserver.apiCall turns a response envelope or a thrown exception into a
 * BaseResult, and what a body code of 401 does to the session. answer() parses a JSON envelope
 * with Gson. failure() reduces an Error to its code and message pair, so each case compares as one
 * value.
 */
package com.garneno.dataservice

import android.content.Intent
import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.ResponseObserver
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.repository.Repository
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztcgi.BaseResult
import com.garneno.login.LoginActivity
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.latestToast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule
    val fresh = FreshApp()

    private val observer = object : ResponseObserver() {}

    private fun answer(json: String): BaseResource<String> =
        Gson().fromJson(json, object : TypeToken<BaseResource<String>>() {}.type)

    /**
     * The cast throws for a Success, failing the test with a ClassCastException.
     */
    private fun failure(result: BaseResult<*>) = (result as BaseResult.Error).exception.let { it.code to it.msg }

    @Test
    fun envelopeSucceedsByFlagOrCodeZeroAndAnEmptyMessageBecomesUnknownError() = runBlocking {
        // Either signal is enough: code 7 with success true and code 0 with success false both
        // return their data.
        assertEquals(BaseResult.Success("a"), observer.apiCall { answer("""{"code":7,"success":true,"message":"","data":"a"}""") })
        assertEquals(BaseResult.Success("b"), observer.apiCall { answer("""{"code":0,"success":false,"message":"","data":"b"}""") })
        // With neither signal, the code is kept and the empty message is replaced.
        assertEquals(5 to "未知错误!", failure(observer.apiCall { answer("""{"code":5,"success":false,"message":""}""") }))
    }

    @Test
    fun exceptionsBecomeCodesAndTexts() = runBlocking {
        // An HTTP error keeps its status, 502 here, while the other exceptions map to fixed codes
        // from 9000 up.
        val cases = listOf(
            HttpException(Response.error<Unit>(502, "".toResponseBody())) to (502 to "网络错误!"),
            SocketTimeoutException() to (9000 to "网络连接超时!"),
            UnknownHostException() to (9002 to "请检查网络!"),
            JsonSyntaxException("bad") to (9003 to "数据解析出错!"),
        )
        for ((thrown, expected) in cases) {
            // apiCall must catch each exception and return an Error, or runBlocking fails the
            // test.
            assertEquals(expected, failure(observer.apiCall<Unit> { throw thrown }))
        }
    }

    @Test
    fun bodyCode401EndsTheSession() {
        // A token the backend never issued makes the push-device call come back with body code
        // 401.
        AccountManager.getInstance().saveAccountInfo(LoginModel("token-the-server-never-gave", "1001"))
        val result = runBlocking { Repository.instance.insertPushDevice("rid").first() }
        assertEquals(401 to "登录已失效，请重新登录", failure(result))
        assertEquals("登录已失效，请重新登录", latestToast())
        assertNull(AccountManager.getInstance().getToken())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK leaves no earlier screen under the login screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
