/*
 * Empty JCommonService subclass, giving the JPush SDK a service class in this package.
 */
package com.garneno.jztjpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
