// Stand-in for the QQ open SDK (QQ itself is not on this machine): a share records its parameters in `shared`
// and asks QQ (package com.tencent.mobileqq) for it with request code 10103; the result QQ hands back through
// onActivityResult reaches the listener: RESULT_OK completes, RESULT_CANCELED cancels, anything else fails.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public static final int REQUEST_SHARE = 10103;
    public static final List<Bundle> shared = new ArrayList<Bundle>();
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i("tauth", "shareToQQ(" + appId + ", " + params + ")");
        synchronized (shared) {
            shared.add(params);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").putExtras(params);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, "share failed", null));
        }
        return true;
    }
}
