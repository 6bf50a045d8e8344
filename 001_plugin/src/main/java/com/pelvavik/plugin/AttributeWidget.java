/*
 * Only forwards the three-argument view constructor, so it behaves exactly like its parent layout.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.util.AttributeSet;

public class AttributeWidget extends TouchDispatchLayout2 {
    public AttributeWidget(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }
}
