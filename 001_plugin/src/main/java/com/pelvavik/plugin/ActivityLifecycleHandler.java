/*
 * Lets a page run by the proxy activity use its own hook names while the host talks to it through
 * ActivityCallbacks2. asCallbacks() wraps the page in an adapter whose methods pass each host call
 * on to the matching page hook. The two create calls carry the saved bundle and the intent.
 * Restore, configuration change, start, window attach and detach, and activity results reach no
 * hook at all.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A page run by the proxy activity under its own hook names; asCallbacks() maps the activity's
 * lifecycle onto them.
 */
public abstract class ActivityLifecycleHandler {
    public abstract void onAttach(Activity activity);

    public abstract void onNewIntent(Bundle bundle, Intent intent);

    public abstract void onCreateWithIntent(Bundle bundle, Intent intent);

    public abstract void onRestore(Bundle bundle);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onRelease();

    // Releases the page's views
    public abstract void onStart();

    // Handles back inside the page; false lets the activity close
    public abstract boolean isReady();

    /**
     * Each call builds a new adapter bound to this page, and the page keeps no reference to it, so
     * the host must hold the one it gets.
     */
    public ActivityCallbacks2 asCallbacks() {
        final ActivityLifecycleHandler page = this;
        return new ActivityCallbacks2() {
            @Override
            public void setActivity(Activity activity) {
                page.onAttach(activity);
            }

            @Override
            public void onBeforeCreate(Bundle bundle, Intent intent) {
                // Before the activity's own create step, the bundle and intent go to onNewIntent,
                // and after it they go to onCreateWithIntent.
                page.onNewIntent(bundle, intent);
            }

            @Override
            public void onAfterCreate(Bundle bundle, Intent intent) {
                page.onCreateWithIntent(bundle, intent);
            }

            @Override
            public void onSaveInstanceState(Bundle bundle) {
                // Saving state is handed to onRestore with the outgoing bundle, while the restore
                // callback below passes nothing on.
                page.onRestore(bundle);
            }

            @Override
            public void onRestoreInstanceState(Bundle bundle) {
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
                page.onResume();
            }

            @Override
            public void onPause() {
                page.onPause();
            }

            @Override
            public void onStop() {
                // Stop runs onRelease, and destroy below runs onStart, the hook that releases the
                // page's views, so changing either line moves when a page tears down.
                page.onRelease();
            }

            @Override
            public void onDestroy() {
                page.onStart();
            }

            @Override
            public void onDetachedFromWindow() {
            }

            @Override
            public void onAttachedToWindow() {
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public boolean onBackPressed() {
                // The adapter adds nothing of its own here, so whatever isReady returns is exactly
                // what the host receives.
                return page.isReady();
            }
        };
    }
}
