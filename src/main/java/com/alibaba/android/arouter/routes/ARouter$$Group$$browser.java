/*
 * Adds the one browser route to the map given to loadInto; ARouter$$Root$$app files this class
 * under "browser", which matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.dataservice.browser.H5Activity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "browser", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$browser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case and the RouteMeta path is its lower-cased copy, so a rename has to
    // edit both strings.
    atlas.put("/browser/H5Activity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/browser/h5activity", "browser", null, -1, -2147483648));
  }
}
