/*
 * Robolectric checks on the plug-in's glue code. They cover AdFormat lookup by host code,
 * AdCallback routing its alternative method names to the one a caller implements, and the
 * executors returned by each provider, whose tasks run on a delegate. The casts encode the
 * concrete types these providers return, so a change there fails these tests.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {

    // AdLoader searches only the first ten formats by the host's code
    @Test
    public void everyHostCodeIsFoundAmongTheFirstTenFormats() {
        AdFormat[] values = AdFormat.values();
        // For each host code 0 to 8, only the first ten constants are scanned and the last match
        // wins; a code found only later would leave TYPE_UNKNOWN. There must be at least ten
        // constants, or values[i] throws.
        for (int code = 0; code <= 8; code++) {
            AdFormat found = AdFormat.TYPE_UNKNOWN;
            for (int i = 0; i < 10; i++) {
                if (values[i].code == code) {
                    found = values[i];
                }
            }
            assertEquals(code, found.code);
        }
        // FROM_SPLASH is the same constant as SPLASH.
        assertEquals(AdFormat.SPLASH, AdFormat.FROM_SPLASH);
        assertEquals(AdFormat.FEED, AdFormat.valueOf("FEED"));
    }

    // Loaders call onResult or onComplete, requests onMessage; each reaches what is implemented
    @Test
    public void everyResultNameReachesTheImplementedOne() {
        final List<Object> results = new ArrayList<>();
        AdCallback loaderSide = new AdCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        AdCallback requestSide = new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                results.add(result);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        loaderSide.onComplete(Boolean.TRUE);
        requestSide.onMessage("body");
        requestSide.onResult("loaded");
        // Entries follow call order, and Boolean.TRUE prints as true.
        assertEquals("[true, body, loaded]", results.toString());
    }

    // Callers cast each executor and run tasks on its delegate; a failing task stops no other
    @Test
    public void tasksRunOnTheDelegateOfEachExecutorName() throws Exception {
        // Four counting runs, one per executor. The failing task is extra, and the latch reaching
        // zero within 5 seconds shows that it stopped nothing.
        final CountDownLatch done = new CountDownLatch(4);
        Runnable count = new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        };
        Runnable fail = new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("task failed");
            }
        };
        ExecutorWrapper provider = (ExecutorWrapper) ExecutorProvider.getExecutor();
        provider.executor.execute(new ExecutorTask(provider, fail));
        provider.executor.execute(new ExecutorTask(provider, count));
        QueueExecutor queue = (QueueExecutor) TaskExecutors.getExecutor();
        queue.delegate.execute(new QueuedTask(queue, count));
        DelegatingExecutor app = (DelegatingExecutor) AppExecutors.getExecutor();
        app.delegate.execute(new DelegatingTask(app, count));
        // SafeExecutor is used through the Executor interface directly, with no delegate.
        Executor safe = (SafeExecutor) TaskExecutors.get();
        safe.execute(count);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
