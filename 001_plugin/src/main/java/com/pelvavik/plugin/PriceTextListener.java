package com.pelvavik.plugin;

import android.widget.TextView;

// The price line of a template follows the action label as the button does.
public class PriceTextListener extends ButtonTextListener {
    public PriceTextListener(TextView textView) {
        super(textView);
    }
}
