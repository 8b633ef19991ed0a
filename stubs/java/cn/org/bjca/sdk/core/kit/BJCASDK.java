package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.org.bjca.sdk.core.values.EnvType;

/**
 * Stand-in for the BJCA (医网信) CA-signing SDK: the vendor's SDK is not served and its certificate
 * service can't be reached. The real SDK shows its own screens (SMS check, PIN, the handwriting
 * pad) and then answers; this one answers at once, on the caller's thread, with the same JSON
 * (status "0" for success, else an error status and a message):
 * <ul>
 * <li>certDown issues the pharmacist (by phone) a certificate valid {@value #VALID_DAYS} days from
 * now; certUpdate issues the held one anew for as long; clearCert drops it with its stamp;</li>
 * <li>the certificate is kept on the device, in the app's SharedPreferences {@value #STORE}
 * (endTime as yyyy-MM-dd HH:mm:ss, the phone, the stamp), so existsCert and getUserInfo find it
 * later;</li>
 * <li>getUserInfo answers endTime, nowTime (this device's clock) and certUpdateTipDay
 * ({@value #UPDATE_TIP_DAYS}: the days before the end from which an update is advised);</li>
 * <li>drawStamp sets the stamp to a generated signature picture (PNG, Base64), which getStampPic
 * reads ("" while none is set).</li>
 * </ul>
 */
public class BJCASDK {
    static final int VALID_DAYS = 365;
    static final int UPDATE_TIP_DAYS = 30;
    static final String STORE = "bjca_sdk";

    private static final BJCASDK INSTANCE = new BJCASDK();
    private EnvType mEnvType;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(EnvType envType) {
        mEnvType = envType;
    }

    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        if (TextUtils.isEmpty(phone)) {
            listener.callback(result("1", "手机号不能为空"));
            return;
        }
        issue(activity, phone);
        listener.callback(result("0", "证书下载成功"));
    }

    public void certUpdate(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            listener.callback(result("1", "证书不存在，请先下载证书"));
            return;
        }
        issue(activity, store(activity).getString("phone", ""));
        listener.callback(result("0", "证书更新成功"));
    }

    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        if (!existsCert(activity)) {
            listener.callback(result("1", "证书不存在，请先下载证书"));
            return;
        }
        store(activity).edit().putString("stamp", signature(240, 96)).apply();
        listener.callback(result("0", "签章设置成功"));
    }

    public boolean existsCert(Context context) {
        return store(context).contains("endTime");
    }

    public void getUserInfo(Context context, String clientId, YWXListener listener) {
        if (!existsCert(context)) {
            listener.callback(result("1", "证书不存在，请先下载证书"));
            return;
        }
        try {
            JSONObject info = new JSONObject(result("0", "获取成功"))
                    .put("phone", store(context).getString("phone", ""))
                    .put("endTime", store(context).getString("endTime", ""))
                    .put("nowTime", format(new Date()))
                    .put("certUpdateTipDay", UPDATE_TIP_DAYS);
            listener.callback(info.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getStampPic(Context context) {
        return store(context).getString("stamp", "");
    }

    public void clearCert(Context context) {
        store(context).edit().clear().apply();
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static void issue(Context context, String phone) {
        Date end = new Date(System.currentTimeMillis() + VALID_DAYS * 24L * 60 * 60 * 1000);
        store(context).edit().putString("phone", phone).putString("endTime", format(end)).apply();
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    private static String result(String status, String message) {
        try {
            return new JSONObject().put("status", status).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A handwritten-looking stroke: a dark wave across a transparent picture. */
    private static String signature(int width, int height) {
        int[] pixels = new int[width * height];
        for (int x = 0; x < width; x++) {
            int y = (int) (height / 2.0 + Math.sin(x / 14.0) * height / 4.0);
            for (int dy = -2; dy <= 2; dy++) {
                pixels[(y + dy) * width + x] = 0xFF202020;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
