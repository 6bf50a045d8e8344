/*
 * Runnable that shows a long toast in the centre of the screen, using a custom view of white 16sp
 * centred text on a translucent black rounded background. Everything is built from the application
 * context. It must run on a thread with a Looper, as Toast requires.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastShower implements Runnable {

    public final Context context;
    public final String text;

    public ToastShower(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void run() {
        Context applicationContext = context.getApplicationContext();
        TextView textView = new TextView(applicationContext);
        // -1 is opaque white as an ARGB int, and gravity 17 is Gravity.CENTER.
        textView.setTextColor(-1);
        textView.setTextSize(16F);
        textView.setGravity(17);
        int paddingH = ActivityUtils.dpToPx(applicationContext, 15F);
        int paddingV = ActivityUtils.dpToPx(applicationContext, 6F);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        // The 18 dp radius applies to all four corners, each given as an x and y pair, hence eight
        // values.
        float radius = ActivityUtils.dpToPx(applicationContext, 18F);
        ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        bg.getPaint().setColor(0xff000000);
        // Alpha 100 out of 255 overrides the opaque black, giving about 39% opacity.
        bg.getPaint().setAlpha(100);
        textView.setBackground(bg);
        textView.setText(this.text);

        Toast toast = new Toast(applicationContext);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
