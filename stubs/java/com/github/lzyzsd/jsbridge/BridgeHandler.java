package com.github.lzyzsd.jsbridge;

/**
 * Stands in for JsBridge's BridgeHandler (lzyzsd JsBridge, not served by the registry): a handler
 * that BridgeWebView.registerHandler names; the page's data comes in, the answer goes back
 * through function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
