/*
 * Drives a splash countdown on the main thread. Each message with what 0 is one tick: it updates
 * the skip button's number, reports the remaining time and posts the next tick. This repeats until
 * the seconds run out and the splash is finished. Any other message, a null listener or any
 * exception during a tick stops the countdown through SplashCountdown.stop.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CountdownHandler extends Handler {

        public final SplashCountdown countdown;             // 外部倒计时实例引用

        public CountdownHandler(SplashCountdown countdownRef) {
            super(Looper.getMainLooper()); // 绑定主线程Looper
            this.countdown = countdownRef;
        }

        @Override
        public void handleMessage(Message message) {
            try {
                int what = message.what;
                if (what != 0) {
                    // 消息类型异常 - 停止倒计时
                    this.countdown.stop();

                } else {
                    SplashCountdown current = this.countdown;
                    CountdownListener listener = current.listener;
                    if (listener != null) {
                        int i = current.remainingSeconds;
                        if (i > 0) {
                            // Always whole seconds times 1000, whatever intervalMs is, e.g. 3
                            // remaining gives 3000.
                            long millisTime = i * 1000L; // 毫秒时间
                            // The listener is assumed to be a DirectAdLoader; any other type
                            // throws ClassCastException, which the catch below turns into a stop.
                            DirectAdLoader splashView = (DirectAdLoader) listener;
                            SkipViewHolder skipViewHolder = splashView.skipViewHolder;
                            if (skipViewHolder != null) {
                                SkipButtonView countdownView = skipViewHolder.countdownView;
                                if (countdownView != null) {
                                    countdownView.setTextNumber(i);
                                }
                            }
                            // 剩余时间回调
                            SplashViewInteractionListener interactionListener = splashView.getSplashViewInteractionListener();
                            if (interactionListener != null) {
                                interactionListener.onCountdownTick(i, millisTime);
                            }
                            long interval = this.countdown.intervalMs;
                            // An interval of zero or less falls back to 1000 ms. The decrement
                            // after posting still comes in time, because the next tick runs on
                            // this same main looper only after this call returns.
                            sendEmptyMessageDelayed(0, interval <= 0L ? 1000L : interval);
                            this.countdown.remainingSeconds--;
                        } else {
                            // Starting at 3 the ticks show 3, 2 and 1, and the fourth message
                            // lands here; resetting to 0 also covers a negative start.
                            current.remainingSeconds = 0;
                            DirectAdLoader splashView = (DirectAdLoader) listener;
                            // 剩余时间耗尽时调用结束回调
                            BaseSplashInteractionListener interactionListener = splashView.getSplashViewInteractionListener();
                            if (interactionListener != null) {
                                interactionListener.onCountdownFinished();
                            }
                            splashView.finishSplash();
                            this.countdown.stop();
                        }
                    } else {
                        // 监听为空 - 停止倒计时
                        current.stop();
                    }
                }
            } catch (Exception e) {
                this.countdown.stop();
            }


        }
    }
