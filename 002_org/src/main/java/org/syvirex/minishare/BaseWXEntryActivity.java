/*
 * Handles WeChat Open SDK callbacks inside an activity. onCreate builds the IWXAPI for the
 * configured app id and hands the launch intent to it. If the SDK accepts the intent, room-join
 * data from the intent extras is turned into JSON and passed to native code; otherwise the
 * activity closes. Responses go through parseResult, which notifies the static IUiListener and
 * finishes. For SendAuth responses it also reports the login result to native code, after
 * exchanging the code for a token over HTTPS on success. Listener callbacks happen only after
 * setiUiListener has stored a listener.
 */
package org.syvirex.minishare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zentelio.miniworld.MiniWorldActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.syvirex.lib.CommonNatives;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "appplay.lib";
    private static final String TEXT = "BaseWXEntpryActivity.java";
    private IWXAPI api;
    /**
     * Holds the output of GetMiniGameIntentJson. It is empty when the SDK did not handle the
     * intent or the extras carried no extInfo.
     */
    private String mMiniSchemeJson = "";
    /**
     * Static, so it is shared by every instance of every subclass. When it is null, parseResult
     * skips all listener calls.
     */
    private static IUiListener iUiListener;

    public static void setiUiListener(IUiListener iUiListener) {
        BaseWXEntryActivity.iUiListener = iUiListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d(TAG, TEXT + "onCreate");
        // The app id is set up inside getAppId before it is read. onNewIntent reuses this api, so
        // it depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, getAppId(), false);
        boolean handled = false;
        try {
            // If handleIntent throws, handled stays false and the activity finishes below.
            handled = api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Extras are parsed only for intents the SDK accepted. A malformed extInfo still yields a
        // default JSON object rather than an empty string, so native code is still called.
        mMiniSchemeJson = handled ? GetMiniGameIntentJson(getIntent()) : "";
        if (!TextUtils.isEmpty(mMiniSchemeJson)) {
            try {
                CommonNatives.OnNewIntent(mMiniSchemeJson);
            } catch (Exception e) {
                Log.e(TAG, "onNewIntent():", e);
            }
        }
        // Handled intents keep the activity open. The onReq and onResp paths then decide when to
        // finish.
        if (!handled)
            finish();
        Log.d(TAG, "BaseWXEntryActivityTest---finish");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls, such as the extras copy in
        // onReq, see the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("org.syvirex.minishare.BaseWXEntryActivity", "onDestroy: ");
    }

    // 处理微信发起的请求
    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("BaseWXEntpryActivity", "onReq: " + baseReq.getType());
        // GETMESSAGE only logs and leaves the activity open. SHOWMESSAGE forwards the current
        // intent's extras to MiniWorldActivity and closes. Any other type just closes.
        switch ( baseReq.getType() ) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Log.d(TAG, "onReq: COMMAND_GETMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Log.d(TAG, "onReq: COMMAND_SHOWMESSAGE_FROM_WX");
                Intent intent = new Intent(this, MiniWorldActivity.class);
                intent.putExtras(getIntent());
                this.startActivity(intent);
                this.finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, TEXT + "onResp");
        parseResult(baseResp);
    }

    private void parseResult( BaseResp resp ) {
        // Error codes other than OK, user cancel and sent failed produce no listener call. They
        // still reach the login check below and the final finish.
        switch ( resp.errCode ) {
            case BaseResp.ErrCode.ERR_OK:
                Log.d(TAG, TEXT + "parse resp: success");
                if(iUiListener != null) {
                    Log.d(TAG, "parseResult(): ERR_OK");
                    iUiListener.onComplete(resp);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d(TAG, TEXT + "parse resp: cancel");
                if (iUiListener != null){
                    Log.d(TAG, "parseResult(): ERR_USER_CANCEL");
                    iUiListener.onCancel();
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Log.d(TAG, TEXT + "parse resp: fail: errCode" + resp.errCode + ", errStr" + resp.errStr);
                if (iUiListener != null){
                    Log.d(TAG, "parseResult(): ERR_SENT_FAILED");
                    iUiListener.onError(new UiError(resp.errCode, resp.errStr, resp.errStr));
                }
                break;
            default:
                break;
        }
        // Any non-OK SendAuth response, including a cancel, reports failure (2, -1, "") to native
        // code without a network request.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode != BaseResp.ErrCode.ERR_OK) {
            CommonNatives.onSdkLoginCallBack(2, -1, "");
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            final String code = ((SendAuth.Resp) resp).code;
            ShareConfig.setAppidWechat(84);
            // Exchanges the authorization code for an access token at WeChat's OAuth endpoint,
            // using the configured app id and secret. The JSON reply text is passed unchanged to
            // native code on success.
            WXNetworkUtils.sendWxAPI(String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", ShareConfig.APPID_WECHAT, ShareConfig.APPID_SECRET, code), 4, new WXNetworkUtils.HttpsTask.Callback() {
                @Override
                public void onSucceeded(final String params) {
                    // Both outcomes are posted to this activity's UI thread before native code is
                    // called, whatever thread the network callback arrives on.
                    BaseWXEntryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonNatives.onSdkLoginCallBack(2, 0, params);
                        }
                    });
                }

                @Override
                public void onFailed() {
                    BaseWXEntryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonNatives.onSdkLoginCallBack(2, -1, "");
                        }
                    });
                }
            });
        }
        // The activity finishes without waiting for the token request. The callbacks above still
        // hold a reference to this activity.
        finish();
    }



    private String getAppId() {
        ShareConfig.setAppidWechat(84);
        return ShareConfig.APPID_WECHAT;
    }

    /**
     * Builds the JSON from the extra "_wxappextendobject_extInfo". It returns "" for a null
     * intent, missing extras or an empty extInfo. For example, extInfo
     * {"hostuin":"123","pw":"abc"} keeps those keys and adds type "join_room", uin 123 and
     * password "abc".
     */
    private String GetMiniGameIntentJson(Intent intent) {
        if (intent == null)
            return "";

        String resultString = "";
        String typeString = "join_room";

        int hostuin = 0;
        String pwString = "";

        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return "";

        String extInfo = bundle.getString("_wxappextendobject_extInfo");
        Log.d("miniIntentJson", "GetIntentJson(): extInfo = " + extInfo);
        if (TextUtils.isEmpty(extInfo))
            return "";

        JSONObject jsonPayload = null;
        try {
            jsonPayload = new JSONObject(extInfo);
            String hostuinAttr = jsonPayload.optString("hostuin");
            // optString gives "" for a missing key, and the literal text "null" is treated as
            // absent. A non-numeric hostuin leaves uin at 0.
            if (hostuinAttr != null && hostuinAttr.length() > 0 && !hostuinAttr.equals("null")) {
                try {
                    hostuin = Integer.parseInt(hostuinAttr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            String pwAttr = jsonPayload.optString("pw");
            if (pwAttr != null && pwAttr.length() > 0 && !pwAttr.equals("null"))
                pwString = pwAttr;

            String typeAttr = jsonPayload.optString("type");
            if (typeAttr != null && typeAttr.length() > 0 && !typeAttr.equals("null"))
                typeString = typeAttr;
            else
                typeString = "join_room";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 在原始数据上补充字段，解析失败时使用空对象
        JSONObject tempObject = jsonPayload != null ? jsonPayload : new JSONObject();
        try {
            tempObject.put("type", typeString);
            tempObject.put("uin", hostuin);
            tempObject.put("password", pwString);
            resultString = tempObject.toString();
            Log.e(TAG, "GetIntentJson()_result:" + resultString);
        } catch (JSONException e) {
            Log.e(TAG, "GetIntentJson():", e);
        }
        return resultString;
    }

}
