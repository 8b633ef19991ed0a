package com.baidu.idl.face.platform.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK's detection screen (ui.FaceDetectActivity of its UI module, not
 * served). The real screen runs the SDK's face detection on the front camera's frames; a device's
 * camera isn't here, so this one answers plainly, the same way every time, from the FaceConfig:
 * <ul>
 * <li>with the CAMERA permission granted, the camera "sees" one fixed generated picture (a face on a
 * plain background, cropWidth x cropHeight): on resume, detection completes at once, mIsCompletion
 * is set and onDetectCompletion(OK) gets cacheImageNum copies of it as PNG Base64, keyed
 * "Face_&lt;n&gt;_&lt;score&gt;" (scores 0.95, 0.93, ...);</li>
 * <li>without it no frame arrives, and timeDetectModule ms after resume onDetectCompletion gets
 * DetectRemindCodeTimeout.</li>
 * </ul>
 * Leaving the screen (pause) stops the pending detection.
 */
public class FaceDetectActivity extends Activity {
    protected boolean mIsCompletion = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable detect = this::detect;

    @Override
    protected void onResume() {
        super.onResume();
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            handler.post(detect);
        } else {
            handler.postDelayed(detect, config.getTimeDetectModule());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(detect);
    }

    private void detect() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "检测超时", null, null);
            return;
        }
        String base64 = picture(config.getCropWidth(), config.getCropHeight());
        HashMap<String, ImageInfo> images = new HashMap<>();
        for (int i = 0; i < config.getCacheImageNum(); i++) {
            images.put("Face_" + i + "_0." + (95 - 2 * i), new ImageInfo(base64));
        }
        mIsCompletion = true;
        onDetectCompletion(FaceStatusNewEnum.OK, "检测成功", images, new HashMap<>(images));
    }

    /** The picture in front of the camera: a face (an oval with two eyes) on a light background. */
    private static String picture(int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double fx = (x - width / 2.0) / (width * 0.3);
                double fy = (y - height / 2.0) / (height * 0.3);
                boolean eye = Math.abs(fy + 0.3) < 0.08 && Math.abs(Math.abs(fx) - 0.35) < 0.1;
                pixels[y * width + x] = eye ? 0xFF202020 : fx * fx + fy * fy <= 1 ? 0xFFF1C27D : 0xFFE8EEF4;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    public void onDetectCompletion(FaceStatusNewEnum status, String message,
            HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
    }
}
