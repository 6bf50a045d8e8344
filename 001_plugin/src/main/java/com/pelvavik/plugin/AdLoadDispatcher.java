/*
 * Hands an ad load result, either a list of ads or an error code and message, to the shared
 * executor from TaskExecutors as a task bound to this dispatcher. Both dispatch methods cast that
 * executor to QueueExecutor, wrap their task in a QueuedTask and run it on the queue executor's
 * delegate. Nothing runs when the delegate is null.
 */
package com.pelvavik.plugin;

import java.util.List;
import java.util.concurrent.Executor;

/* 广告填充调度器 */
public class AdLoadDispatcher {
    public final int index;
    public final LevelRequest request;
    public final AdContext2 slot;

    public AdLoadDispatcher(int index, LevelRequest request, AdContext2 slot) {
        this.index = index;
        this.request = request;
        this.slot = slot;
    }

    public void dispatchAds(List response) {
        Executor executor = TaskExecutors.getExecutor();
        AdsDeliveryTask deliveryTask = new AdsDeliveryTask(this, response);
        // The cast throws ClassCastException if TaskExecutors hands back an executor of any other
        // type.
        QueueExecutor queueExecutor = (QueueExecutor) executor;
        Executor delegate = queueExecutor.delegate;
        if (delegate != null) {
            delegate.execute(new QueuedTask(queueExecutor, deliveryTask));
        }
    }

    public void dispatchError(int errorCode, String errorMessage) {
        Executor executor = TaskExecutors.getExecutor();
        FailureReporter failureReporter = new FailureReporter(this, errorCode, errorMessage);
        QueueExecutor queueExecutor = (QueueExecutor) executor;
        Executor delegate = queueExecutor.delegate;
        if (delegate != null) {
            delegate.execute(new QueuedTask(queueExecutor, failureReporter));
        }
    }
}
