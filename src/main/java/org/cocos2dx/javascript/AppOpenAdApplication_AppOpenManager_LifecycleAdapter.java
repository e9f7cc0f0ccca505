/*
 * Lifecycle adapter that passes only ON_START events on to AppOpenManager.onStart. It ignores
 * calls for any-event dispatch, and when a logger is given, that logger must approve the call
 * first.
 */
package org.cocos2dx.javascript;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdApplication_AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenAdApplication.AppOpenManager mReceiver;

    AppOpenAdApplication_AppOpenManager_LifecycleAdapter(AppOpenAdApplication.AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no any-event handler, so these calls do nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
