/*
 * Launches MiniWorldActivity with create, start and resume, adding each scheme extra only when its
 * property is not empty. It prints the scheme JSON the game reports, then sends the same intent
 * again through newIntent, the path taken when the game is already running.
 */
package com.zentelio.miniworld;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.syvirex.lib.GameBaseActivity;

/** Starts the game under Robolectric (README); the scheme extras come from -Dschemetype, -Dschemeuin, -Dschemepw. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        // Sends the app's log lines to standard output so they show in the run.
        ShadowLog.stream = System.out;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniWorldActivity.class);
        String type = System.getProperty("schemetype", "");
        String uin = System.getProperty("schemeuin", "");
        String pw = System.getProperty("schemepw", "");
        if (type.length() > 0) {
            intent.putExtra("schemetype", type);
        }
        if (uin.length() > 0) {
            // schemeuin is passed as an int extra; a value that is not a number makes parseInt
            // throw, and the run fails before the activity starts.
            intent.putExtra("schemeuin", Integer.parseInt(uin));
        }
        if (pw.length() > 0) {
            intent.putExtra("schemepw", pw);
        }
        ActivityController<MiniWorldActivity> controller =
                Robolectric.buildActivity(MiniWorldActivity.class, intent).create().start().resume();
        System.out.println("scheme json: " + GameBaseActivity._GetSchemeJson());
        // Delivers the same extras to the running activity a second time.
        controller.newIntent(intent);
    }
}
