/*
 * Forwards lifecycle events to a PermissionManager. Only ON_DESTROY is acted on, by invoking its
 * onDestroy, and the pass made for any-event observers is ignored.
 */
package com.garneno.commmanager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PermissionManager_LifecycleAdapter implements GeneratedAdapter {
    final PermissionManager mReceiver;

    PermissionManager_LifecycleAdapter(PermissionManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is supplied, it must approve the onDestroy call before the call runs;
            // with no logger, the call is made directly.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
            return;
        }
    }
}
