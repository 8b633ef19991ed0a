/*
 * Adds the pharmacist main-screen route; ARouter$$Root$$app files this class under "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.consultation.main.PharmacistsMainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "main", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case and the RouteMeta path is its lower-cased copy. A rename edits
    // both, and also the group if the first segment changes.
    atlas.put("/main/PharmacistsMainActivity", RouteMeta.build(RouteType.ACTIVITY, PharmacistsMainActivity.class, "/main/pharmacistsmainactivity", "main", null, -1, -2147483648));
  }
}
