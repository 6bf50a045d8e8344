/*
 * Sends one up_init report through AdSdkHelper.dispatcher, and does nothing when that is null. The
 * extra JSON carries the original and plugin SDK versions, and for the urf action also args[0] as
 * code and args[1] as msg. The dispatcher is cast to ReportManager, and any throwable, including
 * from an args array shorter than two, is swallowed.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

public class InitReportTask implements Runnable {
    public final String action;
    public final Object[] args;

    public InitReportTask(String str, Object[] objArr) {
        this.action = str;
        this.args = objArr;
    }

    @Override // java.lang.Runnable
    public void run() {
        DataReporter replyMarker = AdSdkHelper.dispatcher;
        if (replyMarker != null) {
            try {
                // The outer object is sent empty; all details travel as the string form of the
                // second object.
                JSONObject jSONObject = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("sdkOrigVer", String.valueOf(AdSdkVersionHelper.getSdkVersion()));
                jSONObject2.put("sdkVer", String.valueOf(310005));
                String str = this.action;
                // Hash check plus equals is a string switch: c becomes 0 only for urf and stays
                // 65535 for any other action.
                char c = 65535;
                if (str.hashCode() == 116073 && str.equals("urf")) {
                    c = 0;
                }
                if (c == 0) {
                    jSONObject2.put("code", this.args[0]);
                    jSONObject2.put("msg", this.args[1]);
                }
                ((ReportManager) replyMarker).report("up_init", this.action, jSONObject, null, jSONObject2.toString());
            } catch (Throwable unused) {
            }
        }
    }
}
