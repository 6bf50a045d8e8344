/*
 * Works as a dynamic proxy handler around a Kuaishou SDK target. It watches init calls, and the
 * first time an app id it expects appears, it posts a config task for that SdkConfig at the front
 * of the SdkManager handler queue. The call is then forwarded to the real target with the same
 * arguments.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.kwad.sdk.api.SdkConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SdkInitInterceptor implements InvocationHandler {
    // Schedules a config task once per app id on init, then always forwards the call to the real target.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        try {
            // Only an init call whose first two arguments are a Context and an SdkConfig is
            // inspected; with no arguments, args is null and the throwable is caught.
            if ("init".equals(method.getName()) && args.length > 1 && args[0] instanceof Context
                    && args[1] instanceof SdkConfig) {
                SdkConfig candidate = (SdkConfig) args[1];
                String appId = candidate.appId;
                if (appId != null) {
                    // The primary id posts a task only after primaryReady is set, and only once,
                    // because the initialized flag is set right after posting.
                    if (appId.equals(SdkManager.primaryAppId)) {
                        if (SdkManager.primaryReady) {
                            if (!SdkManager.primaryInitialized) {
                                SdkConfigTask task = new SdkConfigTask(candidate);
                                // Posting at the front of the queue makes the task run before any
                                // other messages already waiting on that handler.
                                SdkManager.handler.postAtFrontOfQueue(task);
                                SdkManager.markPrimaryInitialized(true);
                            }
                        }
                    } else if (SdkManager.secondaryPending) {
                        if (!SdkManager.secondaryInitialized) {
                            SdkManager.secondaryAppId = candidate.appId;
                            SdkConfigTask task = new SdkConfigTask(candidate);
                            SdkManager.handler.postAtFrontOfQueue(task);
                            SdkManager.markSecondaryInitialized(true);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Forwarding happens even when the interception threw. An exception thrown by the target
        // is wrapped in InvocationTargetException by Method.invoke.
        return method.invoke(SdkManager.target, args);
    }
}
