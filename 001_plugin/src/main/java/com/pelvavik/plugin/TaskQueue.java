package com.pelvavik.plugin;

/**
 * The request queue: each JSON request is posted through the network client off the main thread,
 * and its answer (null when it failed) is handed to the request's setData.
 */
public class TaskQueue {
    public static final TaskQueue instance = new TaskQueue();

    public void enqueue(final JsonModel request) {
        ThreadPools.executor.execute(new TaskWrapper(this, new Runnable() {
            @Override
            public void run() {
                AdSdkHelper.networkClient.postJson(request.getTag(), request.toJson(), new AdCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        request.setData(result);
                    }

                    @Override
                    public void onError(int code, String message) {
                        request.setData(null);
                    }
                });
            }
        }));
    }
}
