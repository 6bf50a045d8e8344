/*
 * Interpolator that follows a path from (0,0) to (1,1). The constructor samples the path into x
 * and y arrays, and getInterpolation finds the x interval containing the input and blends the y
 * values at its ends. createCubicPath builds such a path from two control points. The binary
 * search assumes x never decreases along the path.
 */
package com.pelvavik.plugin;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolator implements Interpolator {
    public final float[] xValues;
    public final float[] yValues;

    public static Path createCubicPath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(f, f2, f3, f4, 1.0f, 1.0f);
        return path;
    }

    public PathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // One sample per 0.002 of path length plus one endpoint, for example length 1.5 gives 751
        // samples spaced 0.002 apart.
        int i = ((int) (length / 0.002f)) + 1;
        this.xValues = new float[i];
        this.yValues = new float[i];
        float[] fArr = new float[2];
        for (int i2 = 0; i2 < i; i2++) {
            pathMeasure.getPosTan((((float) i2) * length) / ((float) (i + -1)), fArr, (float[]) null);
            this.xValues[i2] = fArr[0];
            this.yValues[i2] = fArr[1];
        }
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        // Inputs at or outside the 0 to 1 range clamp to the endpoints.
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        // Binary search for the sampled segment containing f, then interpolate linearly
        int i = 0;
        int length = this.xValues.length - 1;
        // Keeps xValues[i] <= f < xValues[length] until the two indices are adjacent.
        while (length - i > 1) {
            int i2 = (i + length) / 2;
            if (f < this.xValues[i2]) {
                length = i2;
            } else {
                i = i2;
            }
        }
        float[] fArr = this.xValues;
        float f2 = fArr[length] - fArr[i];
        // Two samples with the same x would divide by zero, so the lower y is returned.
        if (f2 == 0.0f) {
            return this.yValues[i];
        }
        // For example, x 0.4 to 0.5 with y 0.3 to 0.5 and f 0.45 gives t 0.5 and a result of 0.4.
        float f3 = (f - fArr[i]) / f2;
        float[] fArr2 = this.yValues;
        return fArr2[i] + (f3 * (fArr2[length] - fArr2[i]));
    }
}
