package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.mine.SignActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "sign", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$sign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sign/SignActivity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/sign/signactivity", "sign", null, -1, -2147483648));
  }
}
