/*
 * Dispatches on the invoked method's name. "success" marks CsjInitializer initialized, runs its
 * success hook and reports a csj success event. "fail" reports a failure event that uses the first
 * two call arguments as code and message. Every other method, and any exception, yields null.
 */
package com.pelvavik.plugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler for the SDK init callback; reports init success or failure.
 */
public class InitCallbackHandler implements InvocationHandler {
    public final String appId;
    public final String name;

    public InitCallbackHandler(String appId, String name) {
        this.appId = appId;
        this.name = name;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            if (method.getName().equals("success")) {//success 成功
                CsjInitializer.setInitialized(true);
                CsjInitializer.onInitSuccess();
                EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_success").put("union_app_id", appId).put("union_app_name", name).put("union_type", "csj").put("union_version", AdSdkHelper.getToutiaoSdkVersion()).params);
            }
            if (method.getName().equals("fail")) {//fail 失败
                // Expects fail to be called with at least two arguments; with fewer, the lookup
                // throws and the event is dropped by the catch.
                EventReporter2.report("un_apt_init", new EventParamsBuilder("un_apt_init_fail").put("union_app_id", appId).put("union_app_name", name).put("union_type", "csj").put("union_version", AdSdkHelper.getToutiaoSdkVersion()).put("error_code", args[0]).put("error_msg", args[1]).params);

            }
        } catch (Throwable ignored) {

        }
        // Null suits void callback methods, but a proxied method with a primitive return type
        // would get a NullPointerException from the proxy.
        return null;
    }
}
