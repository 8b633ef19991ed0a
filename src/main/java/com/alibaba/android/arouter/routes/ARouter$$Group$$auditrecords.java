package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.consultation.auditrecords.AuditRecordsActivity;
import com.garneno.consultation.casign.CaSignActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "auditrecords" (the audit records and the CA-sign screens), kept by hand in
 * the form arouter-compiler writes.
 */
public class ARouter$$Group$$auditrecords implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/auditrecords/AuditRecordsActivity", RouteMeta.build(RouteType.ACTIVITY, AuditRecordsActivity.class, "/auditrecords/auditrecordsactivity", "auditrecords", null, -1, -2147483648));
    atlas.put("/auditrecords/CaSignActivity", RouteMeta.build(RouteType.ACTIVITY, CaSignActivity.class, "/auditrecords/casignactivity", "auditrecords", null, -1, -2147483648));
  }
}
