/*
 * Puts a web view behind one interface: settings, navigation and back history, chrome client,
 * JavaScript bridge and calls, downloads through IWebViewDownload, and reading, setting and
 * clearing cookies.
 */
package com.garneno.comminterface

import android.webkit.WebChromeClient
import android.webkit.WebSettings

interface IWebView {
    fun getWebSettings(): WebSettings?
    fun isCanGoBack(): Boolean
    fun loadUrl(url: String)
    fun setWebChromeClient(chromeClient: WebChromeClient)
    fun goBack()
    fun setJsBridge(bridge: Any)
    fun callJsFunction(funParams: Any)
    fun setDownloadListener(downloadListener: IWebViewDownload)
    fun getCookie(url: String): String?
    fun setCookies(cookies: Map<String, String>, cover: Boolean = true)
    fun clearCookies()
}
