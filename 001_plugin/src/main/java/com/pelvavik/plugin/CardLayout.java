/*
 * Builds a FrameLayout that holds one AdDescriptionView at the bottom center, sized from the given
 * width. The view is added only when the ad data has every required text, media and permission
 * field. mode picks the text type and whether the developer-name line is shown; the orientation
 * argument is not used.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CardLayout extends FrameLayout {

	public AdParams data;
	public int width;
	public int mode;

	public CardLayout(@NonNull Context context, AdParams data, int width, int orientation, int mode) {
		super(context);
		this.data = data;
		this.width = width;
		this.mode = mode;
		render();
	}

	private void render() {
		// mode 1 gives text type 0 and no developer-name line; any other value gives type 1 with
		// the line shown.
		int textType = mode == 1 ? 0 : 1;

		AdDescriptionView cardTextView = new AdDescriptionView(getContext(), textType);
		float ratio = 0.015F;
		// Text size is 1.5% of the width in pixels: a width of 1080 gives 16px, and the padding
		// below, at 2%, gives 21px.
		cardTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.width * ratio));

		boolean visible = true;
		AdInfoSnapshot baseAdInfo = new AdInfoSnapshot(this.data);
		// Needs primary and secondary text, cover, video and permission URLs, plus a package name
		// or an icon URL; if any is missing, the layout stays empty.
		if (TextUtils.isEmpty(baseAdInfo.primaryText)
			|| TextUtils.isEmpty(baseAdInfo.secondaryText)
			|| TextUtils.isEmpty(baseAdInfo.coverUrl)
			|| TextUtils.isEmpty(baseAdInfo.videoUrl)
			|| TextUtils.isEmpty(baseAdInfo.permissionUrl)
			|| (TextUtils.isEmpty(baseAdInfo.packageName) && TextUtils.isEmpty(baseAdInfo.iconUrl))) {
			visible = false;
		}

		if (visible) {
			baseAdInfo.type = 20;
			if (mode == 1) {
				cardTextView.setDeveloperNameLine(false);
			} else {
				cardTextView.setDeveloperNameLine(true);
			}

			cardTextView.setLineTextType(1);
			cardTextView.setData(baseAdInfo);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

			ratio = 0.02F;
			int padding = (int) (this.width * ratio);

			cardTextView.setGravity(Gravity.CENTER);
			cardTextView.setPadding(padding, padding, padding, padding);
			this.addView(cardTextView, params);
		}
	}
}
