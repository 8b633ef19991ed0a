/*
 * Hosts a JsBridge web view inside a fragment. It reads a page address from its arguments and
 * configures the view's settings and clients each time the view is inflated. The page loads on the
 * first resume after each view creation or re-attach. Through IWebView a host can load pages,
 * manage WebView cookies, register native handlers, call JavaScript handlers and receive download
 * requests. The nested chrome client shows full-screen video in the flVideo container and starts a
 * file chooser, whose result comes back through onActivityResult with request code 1000 into
 * handleFileResult.
 */
package com.garneno.jztwebview.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.garneno.comminterface.IWebView
import com.garneno.comminterface.IWebViewDownload
import com.garneno.jztwebview.R

class JsWebViewFragment : Fragment(), IWebView {
    private var url: String? = null//h5地址
    private var bridgeWebView: BridgeWebView? = null
    private var downloader: IWebViewDownload? = null
    private var webChromeClient: WebChromeClient? = null//视频
    /**
     * True once the current view has been asked to load url; onCreateView and onDetach clear it,
     * and onResume sets it.
     */
    private var isLoad = false
    /**
     * Set in onAttach and used only to create the CookieSyncManager; it stays null before the
     * first attach.
     */
    var mContext: Context? = null
    /**
     * Parent for the page's full-screen video view; it is handed to BaseWebChromeClient as its
     * container.
     */
    var flVideo: FrameLayout? =null

    companion object {
        /**
         * The address is stored under the "url" key, which initView reads back; a null address
         * means nothing loads until loadUrl is called.
         */
        fun newInstance(url: String?): JsWebViewFragment {
            val args = Bundle()
            args.putString("url", url)
            val fragment = JsWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_jsbridge_h5, container, false)
        bridgeWebView = view.findViewById(R.id.bridgeWebView)
        flVideo = view.findViewById(R.id.flVideo)
        initView()
        // a new web view has loaded nothing yet, also when the fragment stayed attached
        isLoad = false
        return view
    }

    private fun initView() {
        if (arguments != null) {
            // Re-read on every view creation, so an address set later through loadUrl is replaced
            // by the argument value when the view is rebuilt.
            url = requireArguments().getString("url")
        }

        if (bridgeWebView != null) {
            val webSettings = bridgeWebView!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            //支持缩放
            webSettings.setSupportZoom(true)
            //是否可访问本地文件，默认值true
            webSettings.setAllowFileAccess(true)
            //开启 database storage API 功能
            webSettings.databaseEnabled = true
            //开启 DOM storage API 功能
            webSettings.domStorageEnabled = true
            //关闭保存表单数据
            webSettings.saveFormData = false
            //开启应用程序缓存
            webSettings.setAppCacheEnabled(true)
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            //配置网页加载方式
            webSettings.loadWithOverviewMode = false
            webSettings.useWideViewPort = true
            webSettings.pluginState = WebSettings.PluginState.ON
            // Pages loaded from file URLs may not read other files or content from other origins.
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            //在5.0版本使得http和https可以混合
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // a client the host set before the view existed (e.g. one reading the page title) is kept
            webChromeClient = webChromeClient?.takeIf { it !is BaseWebChromeClient } ?: BaseWebChromeClient(flVideo, activity)
            bridgeWebView!!.webChromeClient = webChromeClient
            // The client is built with this same view because BridgeWebViewClient needs it to pass
            // bridge messages.
            bridgeWebView!!.webViewClient = BaseWebClient(bridgeWebView!!)
            // The lambda reads downloader when a download starts, so a listener set after this
            // point still receives it; with none set, the request is dropped.
            bridgeWebView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                downloader?.startDownload(
                    url, userAgent, contentDisposition, mimetype, contentLength
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onResume() {
        super.onResume()
        // The page loads on the first resume after its view is made; a recreated view or a
        // re-attached fragment loads again.
        if (!isLoad) {
            // A null url loads nothing, yet isLoad still becomes true, so the next resume does not
            // retry.
            lazyLoad()
            isLoad = true
        }
    }

    /**
     * fragment切换时需手动loadUrl
     */
    fun lazyLoad() {
        if (url != null) {
            loadUrl(url!!)
        }
    }


    override fun onDetach() {
        super.onDetach()
        //切换是否刷新
        isLoad = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is destroyed in onDestroy, not onDestroyView, so bridgeWebView keeps referring
        // to the destroyed view.
        bridgeWebView?.destroy()
    }

    override fun loadUrl(url: String) {
        // The address is kept even when no view exists yet, so the next lazyLoad loads it.
        this.url = url
        bridgeWebView?.loadUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result goes to the file handler only when it has request code 1000 and the current
        // client is a BaseWebChromeClient.
        if (requestCode == 1000) {
            if (webChromeClient is BaseWebChromeClient) {
                (webChromeClient as BaseWebChromeClient).handleFileResult(resultCode, data)
            }
        }
    }

    override fun setCookies(
        cookies: Map<String, String>, cover: Boolean
    ) {
        // Any exception from the cookie calls is caught and dropped, so a failed write leaves no
        // trace for the caller.
        try {
            CookieSyncManager.createInstance(mContext)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // With cover set, session and persistent cookies are both removed first, so the map
            // replaces the whole cookie store.
            if (cover) {
                cookieManager.removeSessionCookie()
                cookieManager.removeAllCookie()
            }
            // Each key is used as the URL and each value as a cookie string such as "k=v" for that
            // URL.
            for (entry in cookies.entries) {
                cookieManager.setCookie(entry.key, entry.value)
            }
            // From Lollipop on, flush writes cookies to storage; older versions sync through
            // CookieSyncManager instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush()
            } else {
                CookieSyncManager.getInstance().sync()
            }
        } catch (ex: Exception) {
        }
    }

    override fun getCookie(url: String): String? {
        // Returns null both when the URL has no cookies and when the lookup throws.
        return try {
            CookieSyncManager.createInstance(mContext)
            val cookieManager = CookieManager.getInstance()
            cookieManager.getCookie(url)
        } catch (ex: Exception) {
            null
        }
    }

    override fun clearCookies() {
        try {
            CookieSyncManager.createInstance(mContext)
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush()
            } else {
                CookieSyncManager.getInstance().sync()
            }
        } catch (ex: Exception) {
        }
    }

    override fun getWebSettings(): WebSettings? {
        return bridgeWebView?.settings
    }

    override fun setWebChromeClient(chromeClient: WebChromeClient) {
        (chromeClient as? BaseWebChromeClient)?.let {
            it.container = flVideo
            it.context = activity
        }
        this.webChromeClient = chromeClient
        // Before the view exists, the client is only stored, and initView applies it.
        bridgeWebView?.webChromeClient = chromeClient
    }

    override fun callJsFunction(funParams: Any) {
        (funParams as? JsCallParams)?.let {
            bridgeWebView?.callHandler(it.name, it.data, it.callback)
        }
    }

    override fun setJsBridge(bridge: Any) {
        (bridge as? JsHandlerParams)?.let {
            bridgeWebView?.registerHandler(it.name, it.handler)
        }
    }

    override fun isCanGoBack(): Boolean {
        return bridgeWebView?.canGoBack() ?: false
    }

    override fun goBack() {
        bridgeWebView?.goBack()
    }

    override fun setDownloadListener(downloadListener: IWebViewDownload) {
        this@JsWebViewFragment.downloader = downloadListener
    }

    /**
     * Handles full-screen video and file selection for the page. container and context are public
     * so the fragment can rebind them to a new view.
     */
    class BaseWebChromeClient(
        var container: FrameLayout? = null,//视频控件父容器
        var context: Context? = null
    ) : WebChromeClient() {

        private var mCustomView: View? = null//全屏播放的view
        private var mCustomViewCallback: CustomViewCallback? = null
        /**
         * Holds the page's pending file request between onShowFileChooser and handleFileResult.
         */
        private var filePathCallback: ValueCallback<Array<Uri>>? = null

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

        override fun onJsAlert(
            view: WebView?, url: String?, message: String?, result: JsResult?
        ): Boolean {
            // Returning false leaves the alert to WebView's default handling.
            return false
        }

        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            (context as? Activity)?.let {
                var acceptType = "*/*"
                fileChooserParams?.acceptTypes?.get(0)?.let { type ->
                    if (type.isNotEmpty()) {
                        acceptType = type
                    }
                }
                // Stored before the chooser starts so the result in handleFileResult can answer
                // it.
                this.filePathCallback = filePathCallback
                WebViewUtils.openChooserActivity(it, acceptType)
            }
            // Returning true tells WebView that the callback will be answered later rather than
            // right away.
            return true
        }

        fun handleFileResult(resultCode: Int, data: Intent?) {
            // A cancelled or failed pick sends null, which ends the page's pending request.
            if (resultCode == Activity.RESULT_OK) {
                WebViewUtils.selectH5File(data, filePathCallback)
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            // Cleared so a later result cannot answer the same request twice.
            filePathCallback = null
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            // While a view is already shown, a second one is refused at once by calling its own
            // hide callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            mCustomView = view
            mCustomView!!.visibility = View.VISIBLE
            mCustomViewCallback = callback
            @Suppress("DEPRECATION") container?.let {
                it.addView(mCustomView)
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
            (context as? FragmentActivity)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Without a shown view there is nothing to hide or restore.
            if (mCustomView == null) return
            mCustomView!!.visibility = View.GONE
            container?.removeView(mCustomView)
            mCustomView = null
            container?.visibility = View.GONE
            try {
                // The callback lets WebView return from full screen, and any exception it throws
                // is ignored.
                mCustomViewCallback!!.onCustomViewHidden()
            } catch (ignored: Exception) {

            }
            (context as? FragmentActivity)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Keeps BridgeWebViewClient's handling and changes only the SSL error case.
     */
    class BaseWebClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
        override fun onReceivedSslError(
            webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError
        ) {
            // Cancelling stops loading of the resource for every certificate error instead of
            // proceeding.
            sslErrorHandler.cancel()
        }

        override fun onReceivedError(
            view: WebView, request: WebResourceRequest, error: WebResourceError
        ) {
        }

        override fun onPageFinished(view: WebView, s: String) {
            super.onPageFinished(view, s)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Delegates to BridgeWebViewClient, which decides whether the URL is a bridge message
            // or a normal navigation.
            return super.shouldOverrideUrlLoading(view, url)
        }


        override fun onLoadResource(view: WebView, s: String) {
            super.onLoadResource(view, s)
        }
    }
}
