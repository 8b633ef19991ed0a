package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.demo.DemoActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "demo", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$demo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/demo/demoActivity", RouteMeta.build(RouteType.ACTIVITY, DemoActivity.class, "/demo/demoactivity", "demo", null, -1, -2147483648));
  }
}
