/*
 * A Runnable that, when run against a laid-out host view, adds a centered row holding a bold white
 * hint text and an icon decoded from embedded image data, then makes the host visible. The host
 * must have a nonzero size for the row to be built; if it runs before layout, no hint is added but
 * the host is still shown. Any exception is swallowed, and one thrown while building the row also
 * skips the visibility change.
 */
package com.pelvavik.plugin;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JumpHintBuilder implements Runnable {
    /**
     * This is the layout the hint is added into, and a null host makes run do nothing.
     */
    public final AttributeWidget hostView;

    public JumpHintBuilder(AttributeWidget hostView) {
        this.hostView = hostView;
    }

    @Override
    public void run() {
        // Assigning the host to a RelativeLayout means the RelativeLayout rules below apply to it.
        RelativeLayout root = hostView;
        if (root != null) {
            try {
                int width = root.getWidth();
                int height = root.getHeight();
                // A zero width or height means the host has not been measured yet. The row is then
                // skipped, but the host is still made visible below.
                if (width > 0 && height > 0) {
                    LinearLayout container = new LinearLayout(root.getContext());
                    // The row wraps its content and is centered in the host. The rule added after
                    // setLayoutParams still takes effect because the view holds this same params
                    // object.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    container.setOrientation(LinearLayout.HORIZONTAL);
                    container.setGravity(Gravity.CENTER_VERTICAL);
                    TextView textView = new TextView(root.getContext());
                    // Text is 22sp on tablets in either orientation and 15sp on phones.
                    if (ActivityUtils.isTablet(root.getContext())) {
                        int orientation = ActivityUtils.getOrientation(root.getContext());
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        }
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    // A fixed hint text is shown to the user, followed by the icon.
                    textView.setText(("点击跳转详情页面或第三方应用"));
                    container.addView(textView);
                    ImageView image = new ImageView(root.getContext());
                    // The icon bitmap comes from an inline encoded image string decoded by
                    // AdHelper.decodeBase64Bitmap.
                    image.setImageBitmap(AdHelper.decodeBase64Bitmap("iVBORw0KGgoAAAANSUhEUgAAACoAAAAwCAYAAABnjuimAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyVpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDYuMC1jMDAyIDc5LjE2NDQ2MCwgMjAyMC8wNS8xMi0xNjowNDoxNyAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6QzU1QUUwQTg3N0I3MTFFQjgyRDlBRUJERDY5MTJEQUEiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6QzU1QUUwQTc3N0I3MTFFQjgyRDlBRUJERDY5MTJEQUEiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIDIxLjIgKE1hY2ludG9zaCkiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDpFRTg0QkQ4MDc3QjIxMUVCODJEOUFFQkRENjkxMkRBQSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDpFRTg0QkQ4MTc3QjIxMUVCODJEOUFFQkRENjkxMkRBQSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PjrXjncAAATjSURBVHja7Fk7TyNXGPXMwIxfYJvYGGfZxUpYIpASJWEjbROFJlKUJtokbJ8mfyCIIhWiIEpDAQIKREAgZImOf4BQJArKiB+Ql0AUQJwGrz0437n7Xe8dZwfmZScr7ZU+BntmPOee73XuHa3ZbMZehaHHXpHxGuhroP/7gaz3a3yfBpubm9N5wjBjenrawJFN4++1/4pRjYb4c3JyIsBMTEz0ANzx8XEvg9T5GKPJiEl1nVFmFUAAziSLVyqVN6+urr6FHR0djdN3STKLTAUeHHBAoNLlABE/PDycsG371yYP/L+/v/8enUsPDw8nJFgG2T2gDBJsWoVCIV2tVn9oto1Go/Hb3t7e+/l8vo+uA1hzamqqR5lkV5JJsMls9V9cXPzYfMkA2J2dnQ9xDcBSHCNMDAaqdQuoyXGY3dzc/Ijc/ddtYAcGBvols0pF0Lrh+l5+cJZsaHd393MCVb2LWfaCiTLmi9mQGZ/I5XIZOg6Sjayvr39xF9h2Zj2DDQhUY/eh/KT6+vreoOM9srdXVla+9MIswE5OTvZ6DoOgQMEEPyjBLBXI7pM99ANWJtidYIO2UIVVs1QqJbM0UqlUkT4/IBvzA9ZTgoXp9RxfhqwACtgRMLu8vPxVZGEQgtFWCLAQcYCNx+MPLMvyFAZuCeZotyGBxhQGDLW2MtgRgPXDLGKWJ+5kNgKgMUXOOcCibIFZH2GQUZiVZes5sxEBbTUCZsMqFospyaxMMC9gEQZoCm3tNjJGHTGryL8UMysTbMwjsxAycYiYVoJFDDTGQlnnh4jS5RcsVBck4ujoqMUe0iMHqjYEBmsxszmyEsVs2TTN8cXFxaduYK+vr3/G5HiSz8tWJxhVBLJDt9JRttqHZO+SuP6u6TLo/ABP0OwYUDVm2XWi1WYymVwymSxRyXprdnb2U2LuTzf3p9PpAseq1XGgzKyhiGzh/oWFhY9rtdofLiCrFKOfQTvAC4hT4ZUOAXW4nh8mXL+0tPS4Xq//7gYSUhHihhRZnu/pKKP/aq1gc2Nj49FtINFuIRXBOrOfbGmADgCVPdrgh4jyRCuAScSeG0hi+mu0W5aKBV4UyloaaWfSZA0FSHa3EClbW1teQI6h3VISDXLdTXJ30qMu+Fq7RsUDAfI2dwMkmgBrgiF2eUrRqJG2UOFu2ef9MMkgywCJ8sUgLa6/LxRUWD2q9HcHk3fFJNooXfcOt9UiM5lmJnscyikq4dyu8r24m2OyTOoK7s5y57JcVX5IoPrLYtKLu5nJIUxMgkSGuy6fw6xClTop1vdeSpAECZ0KkKxbWzHpmqwhGG3t5mEZUalUPvCYOAApEkcy2ZJyHVguq3GZhn70kziqu5lJvVMbEOreU//5+fn3t4FE4rRld0puQ3rd9Q60NU7x6fgNwzCy7dfYtv332traNzMzM7+QUqqRu2vk7mcUk8/odJ3shoDetP1W9IyqfXx7e/uRuu0IJgnkExbIjo7DrVXEpC9tGwYoa0yxm7e6uvr47OzsJ9j8/PwnEMf0/TCvQh2JE2SLXAvy0lbTNF1ZZsgVp9qb8aM3cDHlTZ1A1xOJhF0ulxsHBwe25KgrLxuUJUaSlwxwbZ539fK85unn88F2mZXRE/Alk2TkhqRY4/LyMnZ6eorPDYUtyarNJtZsdG+g9+7/CDAAmSvPe/jpIWQAAAAASUVORK5CYII="));
                    LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ip.gravity = Gravity.CENTER_VERTICAL;
                    // The 8-unit gap between text and icon is in raw pixels, not dp, so it looks
                    // narrower on dense screens.
                    ip.leftMargin = 8;
                    container.addView(image, ip);
                    // The row is attached only once both the text and the icon are in it, so the
                    // host never shows half a hint.
                    root.addView(container);
                }
                // This runs whether or not the row was added, so a zero-size host still becomes
                // visible.
                root.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }
}
