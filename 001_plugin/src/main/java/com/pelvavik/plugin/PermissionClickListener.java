/*
 * Opens a content dialog about an app's permissions when its view is tapped. The permission text
 * is used first, with the permission name as the fallback, and nothing opens when both are empty
 * or null.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

// Shows the app's permissions (their text, else their names) in a dialog.
public class PermissionClickListener implements View.OnClickListener {
    public final String permissionName;
    public final Context context;
    public final String permissionText;

    public PermissionClickListener(AdDescriptionView descriptionView, String permissionName, Context context, String permissionText) {
        this.permissionName = permissionName;
        this.context = context;
        this.permissionText = permissionText;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and an empty string alike.
        String text = TextUtils.isEmpty(permissionText) ? permissionName : permissionText;
        if (!TextUtils.isEmpty(text)) {
            ActivityUtils.showContent(context, text);
        }
    }
}
