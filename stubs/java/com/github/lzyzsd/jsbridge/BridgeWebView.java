package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small working replacement for JsBridge's BridgeWebView (lzyzsd JsBridge, not served by the
 * registry). The page calls window.WebViewJavascriptBridge.callHandler(name, data, callback) and
 * registerHandler(name, handler); these reach the Java side through the JavaScript interface
 * object named {@link #INTERFACE}, whose methods a test can call the way the page does (its
 * handler runs on the main thread, its answer goes back as script).
 */
public class BridgeWebView extends WebView {
    public static final String INTERFACE = "WebViewJavascriptBridgeAndroid";

    /** The page side, put into each page when it has loaded (BridgeWebViewClient). */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + INTERFACE + ",h={},c={},s=0;"
            + "function str(d){return d==null?null:(typeof d=='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,f){h[name]=f;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++s);c[id]=cb;}"
            + "n.callHandler(name,str(data),id);},"
            + "_handleResponse:function(id,data){var f=c[id];delete c[id];if(f)f(data);},"
            + "_handleMessageFromNative:function(name,data,id){var f=h[name];if(f)f(data,"
            + "function(r){if(id)n.response(id,str(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Scripts for the page's handlers, held until the first page has the bridge. */
    private List<String> startup = new ArrayList<>();
    private long seq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName; its answer comes back to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_cb_" + (++seq);
            callbacks.put(id, callBack);
        }
        run("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(handlerName)
                + "," + quote(data) + "," + JSONObject.quote(id) + ")");
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> held = startup;
        startup = null;
        if (held != null) {
            for (String script : held) evaluateJavascript(script, null);
        }
    }

    private void run(String script) {
        if (startup != null) startup.add(script); else evaluateJavascript(script, null);
    }

    private static String quote(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }

    /** What the page calls; the WebView calls it on its own thread, so each call moves to main. */
    public class JsInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) return;
                handler.handler(data, answer -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    String script = "WebViewJavascriptBridge._handleResponse("
                            + JSONObject.quote(callbackId) + "," + quote(answer) + ")";
                    // the page has the bridge (it called); answers may come from any thread
                    if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(script, null);
                    else main.post(() -> evaluateJavascript(script, null));
                });
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            main.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
