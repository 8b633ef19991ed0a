package cn.org.bjca.sdk.core.values;

/**
 * Stand-in for the BJCA signing SDK's environment choice (the vendor's SDK is not served).
 */
public enum EnvType {
    PUBLIC
}
