/*
 * Decides whether an app is installed by first sending a plugin call for the host's slot and
 * otherwise asking the wrapped checker. The call has type 100 and method 101, and it carries the
 * context and both strings as arguments. The plugin's answer is used only when the response flag
 * is 1. In every other case, including a thrown Throwable, the fallback checker decides.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.concurrent.Executor;

public class ChainedInterceptor implements PackageChecker {
    public final AdClickController host;
    public final PackageChecker fallback;

    public ChainedInterceptor(AdClickController adClickController, PackageChecker fallback) {
        this.host = adClickController;
        this.fallback = fallback;
    }

    @Override
    public boolean isAppInstalled(Context context, String str, String str2) {
        Boolean result;
        AdReportContext adReportContext = this.host.reportContext;


        // Ask the plugin first; the wrapped interceptor answers when the plugin gives no result
        if (adReportContext.isEnabled()) {
            String slotKey = adReportContext.getSlotKey();
            Executor executor = TaskExecutors.DEFAULT;


            try {
                PluginCall call = new PluginCall();

                call.target = slotKey;
                call.type = 100;

                CallRequest request = call.request;

                request.method = 101;
                request.args = new Object[]{context, str, str2};


                PluginDispatcher dispatcher = PluginDispatcher.INSTANCE;


                dispatcher.dispatch(call);


                CallResponse response = call.response;


                // A flag of 1 with a null or non-Boolean value throws while unboxing or casting;
                // the catch then turns that into null, so the fallback answers.
                result = response.flag == 1 ? ((Boolean) response.value).booleanValue() : null;

            } catch (Throwable unused) {
                result = null;
            }
        } else {
            result = null;
        }
        return result != null ? result.booleanValue() : this.fallback.isAppInstalled(context, str, str2);
    }
}
