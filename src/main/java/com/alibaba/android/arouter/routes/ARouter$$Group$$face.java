/*
 * Adds the single face-detection route; ARouter$$Root$$app files this class under "face".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.consultation.face.FaceDetectImpActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "face", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$face implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path names FaceDetectActivity but the destination class is FaceDetectImpActivity, so
    // navigating to "/face/FaceDetectActivity" opens FaceDetectImpActivity.
    atlas.put("/face/FaceDetectActivity", RouteMeta.build(RouteType.ACTIVITY, FaceDetectImpActivity.class, "/face/facedetectactivity", "face", null, -1, -2147483648));
  }
}
