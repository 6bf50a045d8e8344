package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.sdk.ads.config.AdCode;

import java.lang.ref.WeakReference;

/**
 * One load of one ad code in one format. Callers reach the code, the format and the session
 * under several names; each group holds one value.
 */
public class AdRequest {
    public final WeakReference contextRef;

    public final AdCode slot;
    public final AdCode adSlot;
    public final AdCode adCode;
    public final AdCode codeInfo;

    public final AdFormat format;
    public final AdFormat adFormat;
    public final AdFormat adForm;

    public final SessionInfo session = new SessionInfo();
    public final SessionInfo trace = session;
    public final SessionInfo task = session;
    public final SessionInfo params = session;

    public final Long id = session.lastTime;

    public boolean preload;

    public boolean bypass;

    public boolean requestFlag;

    public AdRequest(Context context, AdFormat format, AdCode adCode) {
        this.contextRef = new WeakReference(context);
        this.slot = adCode;
        this.adSlot = adCode;
        this.adCode = adCode;
        this.codeInfo = adCode;
        this.format = format;
        this.adFormat = format;
        this.adForm = format;
    }
}
