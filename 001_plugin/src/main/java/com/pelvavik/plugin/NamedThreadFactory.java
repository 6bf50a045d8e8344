package com.pelvavik.plugin;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger counter;

    public NamedThreadFactory() {
        super();
        counter = new AtomicInteger();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 0, so the first thread is named CSHMR_Thread_1 and the next
        // CSHMR_Thread_2.
        int i = counter.incrementAndGet();
        return new Thread(runnable, "CSHMR_Thread_" + i);
    }

}
