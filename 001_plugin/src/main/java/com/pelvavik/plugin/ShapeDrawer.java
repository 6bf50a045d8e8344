package com.pelvavik.plugin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface ShapeDrawer {
    void draw(Canvas canvas, RectF rect, float radius, Paint paint);
}
