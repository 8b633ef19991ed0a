/*
 * Adds the splash-screen route; ARouter$$Root$$app files this class under "splash".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.login.splash.SplashActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "splash", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The class literal is the destination, the lower-cased path follows, and the group argument
    // repeats the path's first segment.
    atlas.put("/splash/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splashactivity", "splash", null, -1, -2147483648));
  }
}
