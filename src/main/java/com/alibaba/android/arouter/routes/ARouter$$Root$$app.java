package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app, as arouter-compiler writes it: one group class per first path segment.
 * Each screen's group is added here when the screen is.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("forgot", ARouter$$Group$$forgot.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("hide", ARouter$$Group$$hide.class);
    routes.put("demo", ARouter$$Group$$demo.class);
    routes.put("browser", ARouter$$Group$$browser.class);
    routes.put("face", ARouter$$Group$$face.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("sign", ARouter$$Group$$sign.class);
    routes.put("version", ARouter$$Group$$version.class);
    routes.put("consultation", ARouter$$Group$$consultation.class);
    routes.put("auditrecords", ARouter$$Group$$auditrecords.class);
  }
}
