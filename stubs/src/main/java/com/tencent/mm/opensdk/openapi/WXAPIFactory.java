// Stand-in for the WeChat OpenSDK (WeChat itself is not on this machine): the handle counts WeChat as installed
// when the package com.tencent.mm is, records every request it hands WeChat in `sent`, and turns the intents
// WeChat calls the app back with (extras named below) into the requests and answers the app handles.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    public static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
    public static final List<BaseReq> sent = new ArrayList<BaseReq>();

    /**
     * The checkSignature flag is ignored here, while the OpenSDK uses it to decide whether to
     * check WeChat's signing.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                Log.i("wxapi", "registerApp(" + id + ")");
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                // Unlike the OpenSDK, which hands the request to the WeChat app, this only appends
                // it to sent and logs it, so WeChat never opens and no answer arrives unless an
                // intent with the extras above does.
                synchronized (sent) {
                    sent.add(req);
                }
                Log.i("wxapi", "sendReq(" + appId + ", type " + req.getType() + ")");
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent.getIntExtra(EXTRA_COMMAND_TYPE, 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                    handler.onReq(new ShowMessageFromWX.Req());
                    return true;
                } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                    resp = auth;
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    resp = new SendMessageToWX.Resp();
                } else {
                    return false;
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
