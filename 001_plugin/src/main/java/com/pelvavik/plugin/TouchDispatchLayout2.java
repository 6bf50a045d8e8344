package com.pelvavik.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

// The relative layout an ad's jump hint is laid over (AttributeWidget, JumpHintBuilder).
public class TouchDispatchLayout2 extends RelativeLayout {
    public TouchDispatchLayout2(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }
}
