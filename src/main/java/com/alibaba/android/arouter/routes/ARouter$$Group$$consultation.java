/*
 * Adds three prescription activity routes to the map given to loadInto; ARouter$$Root$$app files
 * this class under "consultation", which is the first path segment of each key and the group
 * argument of each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.consultation.prescription.PrescriptionDetailActivity;
import com.garneno.consultation.prescription.PrescriptionDetailChatActivity;
import com.garneno.consultation.prescription.PrescriptionReviewActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "consultation", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$consultation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the class come the lower-cased path, the group, no parameter-type map, and then the
    // same two integers shared by all three entries.
    atlas.put("/consultation/PrescriptionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionDetailActivity.class, "/consultation/prescriptiondetailactivity", "consultation", null, -1, -2147483648));
    // Two keys share the "PrescriptionDetail" prefix, so each key must stay distinct: a second put
    // with the same key replaces the first entry.
    atlas.put("/consultation/PrescriptionDetailChatActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionDetailChatActivity.class, "/consultation/prescriptiondetailchatactivity", "consultation", null, -1, -2147483648));
    atlas.put("/consultation/PrescriptionReviewActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionReviewActivity.class, "/consultation/prescriptionreviewactivity", "consultation", null, -1, -2147483648));
  }
}
