// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdNetwork;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final String posId;
    private final NativeExpressADListener listener;
    private final long loadTime = System.currentTimeMillis();
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, String posId, NativeExpressADListener adListener) {
        super(context);
        this.posId = posId;
        this.listener = adListener;
        final NativeExpressADView view = this;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNetwork.log("gdt", posId + " click");
                listener.onADClicked(view);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdNetwork.log("gdt", posId + " show");
        listener.onADExposure(this);
        // Video start is reported on attach for every ad in this stub, while the real SDK reports
        // it only for video ads once playback begins.
        if (mediaListener != null) mediaListener.onVideoStart(this);
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
        final NativeExpressADView view = this;
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                // Rendering always succeeds here, so onRenderFail never fires.
                listener.onRenderSuccess(view);
            }
        });
    }

    public void destroy() {
        AdNetwork.log("gdt", posId + " destroy");
    }

    public int getECPM() {
        return AdNetwork.price(posId);
    }

    public boolean isValid() {
        return System.currentTimeMillis() - loadTime < 1800000L;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("request_id", posId + "-" + loadTime);
        return info;
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, true, map);
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, false, map);
    }
}
