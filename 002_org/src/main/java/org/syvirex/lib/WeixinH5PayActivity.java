package org.syvirex.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentelio.miniworld.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.syvirex.platformsdk.HMACSHA256;
import org.syvirex.platformsdk.Md5;
import org.syvirex.platformsdk.TPSDKNatives;
import org.syvirex.platformsdk.ToolUtils;

public class WeixinH5PayActivity extends Activity {

	private static final String WX_APPID = "YOUR_WX_APPID";
	
	private static final String WX_PARTNERID = "YOUR_WX_MCH_ID";
	
	/**
	 * Appended as key= at the end of the signing string and also used as the HMAC key in
	 * createSign.
	 */
	private static final String WX_KEY = "YOUR_WX_API_KEY";
	
	/**
	 * Set when the page hands off to the pay scheme and cleared after the query, so each handoff
	 * triggers at most one query.
	 */
	private boolean isEnterWeixin = false;
	/**
	 * These three are copied from Intent extras in onCreate and reused by wxPayH5Query; an absent
	 * extra leaves null.
	 */
	private String out_trade_no = "";
	private String nonce_str = "";
	private String mProductId = "";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //h5支付的布局，一个webview用来显示微信服务端返回的mweb_url
        setContentView(R.layout.weixin_h5_webview);

        WebView webView = (WebView) findViewById(R.id.wv_pay_h5);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("wxPayH5", "webviewurl: " + url);
                // Only this prefix leaves the WebView, through ACTION_VIEW to whichever app
                // handles the scheme; the flag makes the next onResume run the query.
                if (url.startsWith("weixin://wap/pay?")) {
                	isEnterWeixin = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Returning true means the WebView will not load the URL itself, so every other
                // link is loaded here explicitly to keep the Referer header attached.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", "https://notice.example");
                view.loadUrl(url, extraHeaders);
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();

            }

        });

        String mweb_url = getIntent().getStringExtra("mweb_url");
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        nonce_str = getIntent().getStringExtra("nonce_str");
        mProductId = getIntent().getStringExtra("mProductId");
        Log.d("wxPayH5Query", "mweb_url: " + mweb_url);
        Log.d("wxPayH5Query", "out_trade_no: " + out_trade_no);
        Log.d("wxPayH5Query", "nonce_str: " + nonce_str);
        Log.d("wxPayH5Query", "mProductId: " + mProductId);
        // The first load sends the same Referer as later navigations do.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "https://notice.example");
        webView.loadUrl(mweb_url, extraHeaders);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// The query does a blocking HTTP post, which Android forbids on the main thread. On first
    	// launch the flag is still false, so the thread does nothing.
    	new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (isEnterWeixin == true) {
					wxPayH5Query();
					isEnterWeixin = false;
				}
			}
		}).start();
    	
    }
    
    public void wxPayH5Query() {

		try {
			Log.d("wxPayH5Query", "nonce_str: " + nonce_str);
			// TreeMap keeps keys ascending, so createSign sees appid, mch_id, nonce_str,
			// out_trade_no, sign_type in that order.
			SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
			parameters.put("appid", WX_APPID);
			parameters.put("mch_id", WX_PARTNERID);
			parameters.put("nonce_str", nonce_str);
			parameters.put("out_trade_no", out_trade_no);
			parameters.put("sign_type", "HMAC-SHA256");

			// The sign is computed before the sign entry is added; createSign would skip a sign
			// key anyway.
			String sign = createSign("HmacSHA256", parameters);
			Log.d("wxPayH5Query", "sign: " + sign);
			parameters.put("sign", sign);
			String requestXML = ToolUtils.getRequestXml(parameters);
			
			// 调用订单查询接口
			String resXml = ToolUtils.httpPostData("https://api.mch.weixin.qq.com/pay/orderquery", requestXML, null);
			Log.d("wxPayH5Query", "resXml: " + resXml);

			Map map = ToolUtils.doXMLParse(resXml);
			String return_code = (String) map.get("return_code");
			String result_code = (String) map.get("result_code");	
			String trade_state = (String) map.get("trade_state");
			Log.d("wxPayH5Query", "return_code: " + return_code);
			Log.d("wxPayH5Query", "result_code: " + result_code);
			Log.d("wxPayH5Query", "trade_state: " + trade_state);
			// A missing field makes equals throw NullPointerException, which the catch below
			// reports as failure.
			if (return_code.equals("SUCCESS") && result_code.equals("SUCCESS") && trade_state.equals("SUCCESS")) {
				// First argument is 1 for paid and 0 otherwise; the third is "0" on every path.
				TPSDKNatives.OnPayResultCatch(1, mProductId, "0");
			} else {
				Log.d("wxPayH5Query", "return_msg: " + (String) map.get("return_msg"));
				TPSDKNatives.OnPayResultCatch(0, mProductId, "0");
			}
		} catch (Exception e) {
			Log.d("wxPayH5Query", "Exception: " + e);
			TPSDKNatives.OnPayResultCatch(0, mProductId, "0");
		}
		// Reached on every path, so the activity closes after exactly one result report.
		finish();
	}
    
	/**
	 * Joins non-empty entries as k=v& in ascending key order and then appends key=WX_KEY. For
	 * example, {appid:A, mch_id:M} gives "appid=A&mch_id=M&key=" plus the key. Only "HmacSHA256"
	 * and "MD5" produce a sign, and any other type returns "".
	 */
	private String createSign(String encrypttype, SortedMap<Object, Object> parameters) {
		StringBuffer sb = new StringBuffer();
		Set es = parameters.entrySet();// 所有参与传参的参数按照accsii排序（升序）
		Iterator it = es.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String k = (String) entry.getKey();
			Object v = entry.getValue();
			if (null != v && !"".equals(v) && !"sign".equals(k)
					&& !"key".equals(k)) {
				// 1、去掉 参数值是 null 或 "" 的 参数值
				// 2、去掉 参数名 是 sign 的参数，也就是本方法结束 才生成的签名字符串
				sb.append(k + "=" + v + "&");
			}
		}
		sb.append("key=" + WX_KEY);
		String sign = "";
		if (encrypttype.equals("HmacSHA256")) {
			sign = HMACSHA256.sha256_HMAC(sb.toString(), WX_KEY);
		} else if (encrypttype.equals("MD5")) {
			// The MD5 hex digest is uppercased.
			sign = Md5.MD5Encode(sb.toString(), "UTF-8").toUpperCase();
		}

		return sign;
	}

	
}
