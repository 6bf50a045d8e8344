/*
 * Shows a long, centered toast with a custom view: white 16sp text on a translucent black rounded
 * background. Toast needs a thread with a Looper, so run this task on one, such as the main
 * thread.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastTask implements Runnable {

    public ToastTask(Context context, String desc) {
        this.context = context;
        this.text = desc;
    }

    @Override
    public void run() {
        // The view is built on the application context rather than on the given context itself.
        Context context = this.context.getApplicationContext();
        TextView textView = new TextView(context);
        textView.setTextColor(
                Color.WHITE
        );
        textView.setTextSize(
                16.0F
        );
        textView.setGravity(Gravity.CENTER);
        int padHoriz = SdkUtils.dpToPx(context, 15);
        int padVert = SdkUtils.dpToPx(context, 6);
        textView.setPadding(padHoriz, padVert, padHoriz, padVert);
        float r = SdkUtils.dpToPx(context, 18);
        ShapeDrawable drawable = new ShapeDrawable(
                new RoundRectShape(
                        new float[]{r, r, r, r, r, r, r, r},
                        null,
                        null
                )
        );
        drawable.getPaint().setColor(Color.BLACK);
        // Must follow setColor, which sets alpha from the color. A value of 100 out of 255 leaves
        // the black about 40% opaque.
        drawable.getPaint().setAlpha(100);
        textView.setBackground(drawable);

        textView.setText(text);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public final Context context;
    public final String text;

}
