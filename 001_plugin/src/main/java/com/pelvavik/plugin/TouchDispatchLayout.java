package com.pelvavik.plugin;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchDispatchLayout extends FrameLayout {
    public TouchListener dispatchListener;

    public TouchDispatchLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchListener listener = dispatchListener;
        if (listener != null) {
            ((TouchEventReceiver) listener).onTouchEvent(event, this);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setDispatchListener(TouchListener listener) {
        dispatchListener = listener;
    }
}
