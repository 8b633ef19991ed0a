package com.github.lzyzsd.jsbridge;

/**
 * Stands in for JsBridge's CallBackFunction (lzyzsd JsBridge, not served by the registry): carries
 * an answer across the bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
