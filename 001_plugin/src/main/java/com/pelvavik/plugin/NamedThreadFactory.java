/*
 * Names threads with a prefix and a running number, and sets their daemon flag.
 */
package com.pelvavik.plugin;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger counter;
    public String prefix = "CSHMR_Thread_";
    public boolean daemon;

    public NamedThreadFactory() {
        super();
        counter = new AtomicInteger();
    }

    public NamedThreadFactory(String name, boolean daemon) {
        this();
        // An underscore is added to the prefix, so the name "io" gives threads "io_1", "io_2" and
        // so on.
        this.prefix = name + "_";
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1 and is atomic, so threads made at the same time still get
        // distinct numbers.
        int i = counter.incrementAndGet();
        Thread thread = new Thread(runnable, prefix + i);
        thread.setDaemon(daemon);
        return thread;
    }

}
