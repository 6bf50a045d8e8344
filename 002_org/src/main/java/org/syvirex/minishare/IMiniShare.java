/*
 * Contract for a share: start it to a named platform, pass it activity results, and mark whether
 * it came from the game client. Outcomes are reported through onShareResult.
 */
package org.syvirex.minishare;

import android.content.Intent;

public interface IMiniShare extends OnMiniShareCallback {

    IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc);

    IMiniShare StartOnlineShare(String shareName, String imgPath, String urlStr, String title, String desc, int typeToShare);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    IMiniShare setFromGameClient(boolean isFromGameClient);
}
