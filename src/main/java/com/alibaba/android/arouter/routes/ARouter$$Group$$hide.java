package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.dataservice.hide.HideActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "hide", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$hide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hide/HideActivity", RouteMeta.build(RouteType.ACTIVITY, HideActivity.class, "/hide/hideactivity", "hide", null, -1, -2147483648));
  }
}
