package com.pelvavik.plugin;

import android.widget.TextView;

// Shows each new action label on the template's button.
public class ButtonTextListener implements AdItemListener {
    public final TextView textView;

    public ButtonTextListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onStateChanged(int state, String text) {
        textView.setText(text);
    }
}
