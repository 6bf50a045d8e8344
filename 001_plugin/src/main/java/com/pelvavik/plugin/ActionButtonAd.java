package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pelvavik.sdk.ads.interfaces.AdListener;

/**
 * Ad whose action-button label follows the download state when getInteractionType() is 2.
 */
public abstract class ActionButtonAd extends BaseAdWrapper {
    public int state = 0;
    public String buttonText;
    public int progress = 0;
    public NativeAdImpl nativeAd = null;
    public AdParams observer = new NativeAdWrapper(this);
    public ListenerHolder textCallback;

    public ActionButtonAd(@NonNull Context context, @NonNull AdContext2 adSlotInfo) {
        super(context, adSlotInfo);
    }

    /**
     * Called before a listener is attached, so that nativeAd may already be set when the listener
     * is replayed.
     */
    public abstract void refresh();

    @Override // com.pelvavik.plugin.BaseAdWrapper
    public void setAdListener(AdListener adListener) {
        super.setAdListener(adListener);
        refresh();
        NativeAdImpl nativeAdImpl = this.nativeAd;
        if (nativeAdImpl != null) {
            AdListenerHolder adListenerHolder = this.listenerHolder;
            // Throws NullPointerException when listenerHolder is null, before the guarded block.
            adListenerHolder.getClass();
            try {
                // Replays an already loaded native ad to the new listener, but only for the
                // FROM_NATIVE format.
                if (adListenerHolder.adSlotInfo.params.format == AdFormat.FROM_NATIVE) {
                    DrawAdListener drawAdListener = adListenerHolder.drawListener;
                    if (drawAdListener != null) {
                        drawAdListener.setNativeAd(nativeAdImpl);
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Rebuilds the label only when it is empty. The default label is the last resort, so this
     * never returns an empty string.
     */
    public String getButtonText() {
        if (TextUtils.isEmpty(this.buttonText)) {
            updateButtonText();
        }
        if (TextUtils.isEmpty(this.buttonText)) {
            return "了解详情";
        }
        return this.buttonText;
    }

    /**
     * The ButtonTexts fields must be non-null. An empty one is filled with its default on first
     * use, and that default then sticks for all ads.
     */
    public void updateButtonText() {
        String str = "";
        // Ads of any other interaction type always show the default label and never notify
        // textCallback.
        if (getInteractionType() != 2) {
            if (ButtonTexts.defaultText.isEmpty()) {
                ButtonTexts.defaultText = "了解详情";
                str = "了解详情";
            } else {
                str = ButtonTexts.defaultText;
            }
            this.buttonText = str;
        } else {
            int i = this.progress;
            // States: 1 open, 4 downloading, 8 install, 16 retry, 32 continue. Any other state
            // keeps the current label, or sets the default if there is none.
            int i2 = this.state;
            if (i2 != 1) {
                if (i2 != 4) {
                    if (i2 != 8) {
                        if (i2 != 16) {
                            if (i2 != 32) {
                                if (TextUtils.isEmpty(this.buttonText)) {
                                    if (ButtonTexts.defaultText.isEmpty()) {
                                        ButtonTexts.defaultText = "了解详情";
                                        str = "了解详情";
                                    } else {
                                        str = ButtonTexts.defaultText;
                                    }
                                    this.buttonText = str;
                                }
                            } else {
                                if (ButtonTexts.continueText.isEmpty()) {
                                    ButtonTexts.continueText = "继续下载";
                                    str = "继续下载";
                                } else {
                                    str = ButtonTexts.continueText;
                                }
                                this.buttonText = str;
                            }
                        } else {
                            if (ButtonTexts.retryText.isEmpty()) {
                                ButtonTexts.retryText = "重新下载";
                                str = "重新下载";
                            } else {
                                str = ButtonTexts.retryText;
                            }
                            this.buttonText = str;
                        }
                    } else {
                        if (ButtonTexts.installText.isEmpty()) {
                            ButtonTexts.installText = "立即安装";
                            str = "立即安装";
                        } else {
                            str = ButtonTexts.installText;
                        }
                        this.buttonText = str;
                    }
                } else {
                    // The progress is appended as a percentage, e.g. progress 45 gives the
                    // downloading label followed by "45%".
                    StringBuilder sb = new StringBuilder();
                    if (ButtonTexts.downloadingText.isEmpty()) {
                        ButtonTexts.downloadingText = "下载中";
                        str = "下载中";
                    } else {
                        str = ButtonTexts.downloadingText;
                    }
                    sb.append(str);
                    sb.append(i);
                    sb.append("%");
                    this.buttonText = sb.toString();
                }
            } else {
                if (ButtonTexts.openText.isEmpty()) {
                    ButtonTexts.openText = "立即打开";
                    str = "立即打开";
                } else {
                    str = ButtonTexts.openText;
                }
                this.buttonText = str;
            }
            // Fires for every state, including unknown ones, with the label just computed.
            ListenerHolder listenerHolder = this.textCallback;
            if (listenerHolder != null) {
                String str2 = this.buttonText;
                StateListener stateListener = listenerHolder.listener;
                if (stateListener != null) {
                    stateListener.onStateChanged(i2, str2);
                }
            }
        }
    }

    public void setState(int i) {
        this.state = i;
        // The label is updated before the listener hears of the change, so the listener reads the
        // new text.
        updateButtonText();
        AdListenerHolder adListenerHolder = this.listenerHolder;
        // Throws NullPointerException when listenerHolder is null. Only the listener call itself
        // is guarded.
        adListenerHolder.getClass();
        try {
            if (adListenerHolder.adSlotInfo.params.format == AdFormat.FROM_NATIVE) {
                DrawAdListener drawAdListener = adListenerHolder.drawListener;
                if (drawAdListener != null) {
                    drawAdListener.onStatusChanged();
                }
            }
        } catch (Throwable unused) {
        }
    }
}
