package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvavik.server.AdBackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Through the switcher the start sets up: the stored base URL the start reads is the default,
// its /config names the candidate, and a base URL passes when a GET of its /check answers
// checkValue.
@RunWith(RobolectricTestRunner.class)
public class DomainSwitchTest {
    private static final String CHECKED = "{'get': {'/check': 'checkValue'}}";
    private AdBackendServer home;
    private AdBackendServer other;

    @After
    public void tearDown() {
        home.stop();
        other.stop();
        DefaultBaseUrl.BASE_URL = "";
        ApiUrls.configUrl = "";
    }

    // A new process: the start reads the stored base URL and makes a new scheduler.
    private TimedAdBase start(Application app) {
        TimedAdBase base = SdkInitializer.instance.sdkConfig;
        base.currentUrl = DefaultBaseUrl.BASE_URL;
        base.running = false;
        SdkInitializer.instance.initialized = false;
        SdkInitializer.init(app, "app-1", false, null);
        return base;
    }

    // Until the base URL is url and the stored (decrypted) one is stored.
    private static void await(final TimedAdBase base, final String url, final String stored) throws Exception {
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return url.equals(base.currentUrl) && TextUtils.equals(stored, base.callback.getAccount());
            }
        });
    }

    @Test
    public void failsOverToTheCheckedCandidateKeepsItEncryptedAndRevertsWhenTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        other = Backend.start(CHECKED);
        String candidate = "'/config': 'adx:" + other.url() + "'";
        home = Backend.start(CHECKED.replace("}}", ", " + candidate + "}}"));
        new PrefsCache(app).saveAccount(home.url());
        DefaultBaseUrl.BASE_URL = "";
        final TimedAdBase base = start(app);
        assertEquals(home.url(), DefaultBaseUrl.BASE_URL);

        // The default stops passing the check: a failed request starts the checks, five minutes
        // apart; after five failures the candidate is fetched, checked and taken.
        Backend.answer(home, "{'get': {" + candidate + "}}");
        new AdxAdLoader().onException(new IOException());
        for (int i = 1; i <= 5; i++) {
            final int count = i;
            Backend.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return base.listener.count == count && base.listener.timerHandler.hasMessages(0);
                }
            });
            assertEquals(home.url(), base.currentUrl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        }
        await(base, other.url(), other.url());
        assertFalse(base.callback.prefs.getString("k_a_u", "").contains("127.0.0.1"));

        // The next start keeps the candidate; the default answers again and a failed request
        // takes it back, dropping the stored address.
        Backend.answer(home, CHECKED);
        start(app);
        assertEquals(other.url(), base.currentUrl);
        new AdxAdLoader().onException(new IOException());
        await(base, home.url(), null);
    }
}
