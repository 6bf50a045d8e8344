/*
 * Queues a report on a background executor through AdSdkHelper's DataReporter. The report is
 * wrapped in a ReportTask, then in a SafeRunnable, and run on the SafeExecutor's delegate. Nothing
 * is queued when no reporter is set or the delegate is null, and any failure is only printed.
 */
package com.pelvavik.plugin;

import java.util.concurrent.Executor;

public class ReportDispatcher {

    public final void dispatch(final int dispatchType, final int platformType, final Object... params) {
        try {
            final DataReporter dispatcher = AdSdkHelper.dispatcher;
            if (dispatcher == null) {
                return;
            }
            Executor executor = TaskExecutors.get();
            ReportTask task = new ReportTask(this, platformType, params, dispatchType, dispatcher);
            // Requires TaskExecutors.get to return a SafeExecutor; any other type makes the cast
            // throw, and the error is printed.
            SafeExecutor safeExecutor = (SafeExecutor) executor;
            Executor delegate = safeExecutor.delegate;
            if (delegate != null) {
                delegate.execute(new SafeRunnable(safeExecutor, task));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void dispatch(int platformType, int impressionEscapeState, boolean hasReported) {
        // Type 4 carries the escape state and the reported flag as an int, so true becomes 1 and
        // false becomes 0.
        dispatch(4, platformType, impressionEscapeState, hasReported ? 1 : 0);
    }
}
