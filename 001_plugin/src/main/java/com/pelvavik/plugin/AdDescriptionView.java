/*
 * Builds one TextView body that describes the app behind an ad. It holds score, developer, version
 * and intro lines, then tappable "more", permission and privacy links; each link's label is
 * wrapped in a LinkClickableSpan that forwards taps to an OnClickListener. Set lineTextType and
 * showDeveloperName before calling setData or renderContent, because rendering reads both.
 * renderContent builds the text with appendLine and appendClickable, hides the view when nothing
 * was added, trims a trailing separator, applies a background chosen by styleType and then posts a
 * TextHeightAdjuster. The view starts with alpha 0, so it stays invisible until its alpha is
 * raised elsewhere.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 广告描述部分
 */
public class AdDescriptionView extends TextView {
    /**
     * Picks the separator that getLine returns. Every append reads it, so change it before
     * rendering.
     */
    public int lineTextType;
    /**
     * When false, the intro line in the non-10 branch ends with a separator instead of a line
     * break.
     */
    public boolean showDeveloperName = true;

    /**
     * Background applied after the text is set: 0 none, 1 a solid colour, 2 and 3 the getShadow
     * gradient. Any other value leaves the background as it was.
     */
    public int styleType;

    public AdDescriptionView(Context context, boolean isLandscape) {
        // Landscape maps to style 2 and portrait to style 1.
        this(context, isLandscape ? 2 : 1);
    }

    public AdDescriptionView(Context context, int style) {
        super(context);
        this.setTextColor(Color.WHITE);
        this.setAlpha(0.0F);
        this.setLineSpacing(0.0F, 1.3F);
        // The ClickableSpans added during rendering only receive taps with LinkMovementMethod.
        // Highlight colour 0 keeps a tapped span from being tinted.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setHighlightColor(0);
        this.styleType = style;
    }

    public void setDeveloperNameLine(boolean show) {
        this.showDeveloperName = show;
    }

    public void setLineTextType(int type) {
        this.lineTextType = type;
    }

    /**
     * Unpacks TextData into renderContent. Any exception thrown while rendering is discarded, so
     * the caller gets no signal that rendering failed.
     */
    public void setData(TextData adData) {
        try {
            renderContent(adData.type, adData.intro, adData.score, adData.developer, adData.version
                    , adData.permissionUrl, adData.permissionName, adData.permissionText, adData.privacyUrl);
        } catch (Exception ignore) {
        }
    }


    @SuppressWarnings("PMD.NPathComplexity")
    public final void renderContent(int type, String intro, String score, String developer, String version, String permUrl, String permName, String permText, String privacyUrl) {
        Context context = this.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The opposite of showDeveloperName, so the intro line in the non-10 branch gets either a
        // newline or a separator, never both.
        boolean lineBreak = !showDeveloperName;
        // Type 10 lays fields out with line breaks instead of separators. Score and developer
        // share a line, and the developer gets a newline only when no version follows. Example:
        // score "4.5", developer "X", empty version gives "4.5  ", the developer label, "X  " and
        // a newline, then the intro.
        if (type == 10) {
            if (!TextUtils.isEmpty(score)) {
                this.appendLine(false, false, builder, "", score + "  ");
            }

            if (!TextUtils.isEmpty(developer)) {
                boolean br = TextUtils.isEmpty(version);
                this.appendLine(br, false, builder, TextLabels.developerLabel(), developer + "  ");
            }

            if (!TextUtils.isEmpty(version)) {
                this.appendLine(true, false, builder, TextLabels.versionLabel(), version);
            }

            // appendLine skips an empty value, so a missing intro adds nothing, not even its
            // label.
            this.appendLine(true, false, builder, TextLabels.introLabel(), intro);
        } else {
            if (!TextUtils.isEmpty(score)) {
                this.appendLine(false, true, builder, "", score + "  ");
            }

            // Developer and version always get a trailing separator here. appendLine still skips
            // them when their values are empty.
            this.appendLine(false, true, builder, TextLabels.developerLabel(), developer);
            this.appendLine(false, true, builder, TextLabels.versionLabel(), version);
            this.appendLine(showDeveloperName, lineBreak, builder, TextLabels.introLabel(), intro);
        }

        // The "more" link appears only when there is a permission name or permission text. Its
        // label is cached in TextLabels.moreLabel and resolved only while that cache is empty.
        if (!TextUtils.isEmpty(permName) || !TextUtils.isEmpty(permText)) {
            if (TextLabels.moreLabel.isEmpty()) {
                TextLabels.moreLabel = StringResolver.resolve("");
            }

            String moreText = TextLabels.moreLabel;
            PermissionClickListener listener = new PermissionClickListener(this, permName, context, permText);
            SpannableStringBuilder moreBuilder = new SpannableStringBuilder(moreText);
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not extend the clickable
            // range.
            moreBuilder.setSpan(new LinkClickableSpan(this, listener), 0, moreBuilder.length(), 33);
            builder.append(moreBuilder);
            builder.append(getLine());
        }

        if (TextLabels.permissionLabel.isEmpty()) {
            TextLabels.permissionLabel = StringResolver.resolve("");
        }

        // appendClickable adds this link only when permUrl is non-empty. The privacy link below
        // follows the same rule with privacyUrl.
        this.appendClickable(true, builder, TextLabels.permissionLabel, permUrl, new UrlClickListener(this, permUrl, context));
        if (TextLabels.privacyLabel.isEmpty()) {
            TextLabels.privacyLabel = StringResolver.resolve("");
        }

        this.appendClickable(true, builder, TextLabels.privacyLabel, privacyUrl, new PrivacyClickListener(this, privacyUrl, context));
        // When nothing was appended, the view is set GONE and the method returns before setText.
        // The old text stays on the view, hidden.
        int length = builder.length();
        if (length > 0) {
            this.setVisibility(0);
            // Any appended item may end with a separator. The last one is cut off so the text does
            // not end with a divider, and subSequence keeps the spans.
            if (builder.subSequence(length - this.getLine().length(), length).toString().equals(this.getLine())) {
                builder = new SpannableStringBuilder(builder.subSequence(0, length - this.getLine().length()));
            }
        } else {
            this.setVisibility(8);
            return;
        }

        this.setText(builder);

        switch (this.styleType) {
            case 0:
                break;
            case 1:
                this.setBackgroundColor(Color.parseColor(""));
                break;
            case 2:
            case 3:
                this.setBackground(this.getShadow());
                break;
        }

        // Posting runs the height adjustment after the new text has been laid out.
        this.post(new TextHeightAdjuster(this));
    }

    /**
     * Appends the label, the value, then an optional separator and then an optional newline, in
     * that order. Nothing is added when the value is empty, even if a label is given.
     */
    public final void appendLine(boolean addLineBreak, boolean addDivider, SpannableStringBuilder builder, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(label)) {
                builder.append(label);
                builder.append("");
            }

            builder.append(value);
            if (addDivider) {
                builder.append(this.getLine());
            }

            if (addLineBreak) {
                builder.append("\n");
            }
        }

    }

    /**
     * Appends the label as one clickable span routed to listener, but only when text is non-empty.
     * The label is shown, never the text itself.
     */
    public final void appendClickable(boolean addDivider, SpannableStringBuilder builder, String label, String text, android.view.View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder spanned = new SpannableStringBuilder(label);
            LinkClickableSpan span = new LinkClickableSpan(this, listener);
            spanned.setSpan(span, 0, spanned.length(), 33);
            builder.append(spanned);
            if (addDivider) {
                builder.append(this.getLine());
            }
        }

    }

    // 分隔线
    private String getLine() {
        String line;
        // lineTextType 1, 2 and every other value each select their own separator string.
        switch (this.lineTextType) {
            case 1:
                line = "";
                break;
            case 2:
                line = "";
                break;
            default:
                line = "";
        }

        return line;
    }

    // 渐变
    private Drawable getShadow() {
        // A linear rectangle gradient from transparent (colour 0) to a second colour. styleType 2
        // runs it bottom-to-top and any other style top-to-bottom.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(0);
        drawable.setColors(new int[]{0, Color.parseColor("")});
        drawable.setGradientType(0);
        drawable.setOrientation(this.styleType == 2 ? GradientDrawable.Orientation.BOTTOM_TOP : GradientDrawable.Orientation.TOP_BOTTOM);
        return drawable;
    }
}
