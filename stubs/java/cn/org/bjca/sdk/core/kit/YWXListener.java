package cn.org.bjca.sdk.core.kit;

/**
 * Stand-in for the BJCA (医网信) SDK's result callback (the vendor's SDK is not served): each SDK
 * call answers once with a JSON string holding at least "status" ("0" for success) and "message".
 */
public interface YWXListener {
    void callback(String result);
}
