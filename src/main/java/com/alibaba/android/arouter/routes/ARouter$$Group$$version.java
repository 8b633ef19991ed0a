/*
 * Adds the version-screen route, whose activity lives in the mine package although its group is
 * "version"; ARouter$$Root$$app files this class under that name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.mine.VersionActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "version", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$version implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group follows the path's first segment, not the activity's package.
    atlas.put("/version/VersionActivity", RouteMeta.build(RouteType.ACTIVITY, VersionActivity.class, "/version/versionactivity", "version", null, -1, -2147483648));
  }
}
