/*
 * Adds the two password-recovery routes, reset and retrieve, to the map given to loadInto;
 * ARouter$$Root$$app files this class under "forgot".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.login.forgot.ResetPwdActivity;
import com.garneno.login.forgot.RetrievePwdActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "forgot", kept by hand in the form arouter-compiler writes.
 */
public class ARouter$$Group$$forgot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's first segment, the group argument and the root's key all read "forgot".
    atlas.put("/forgot/ResetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/forgot/resetpwdactivity", "forgot", null, -1, -2147483648));
    // This entry has the same shape as the one above; only the class and the two path strings
    // change.
    atlas.put("/forgot/RetrievePwdActivity", RouteMeta.build(RouteType.ACTIVITY, RetrievePwdActivity.class, "/forgot/retrievepwdactivity", "forgot", null, -1, -2147483648));
  }
}
