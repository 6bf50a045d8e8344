/*
 * Runnable that calls prepare on a LoadTarget with the stored Context and then apply with the
 * target's own state, always in that order.
 */
package com.pelvavik.plugin;

import android.content.Context;

public class DelayedLoadTask implements Runnable {
    public final LoadTarget owner;
    public final Context context;

    public DelayedLoadTask(LoadTarget owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        // state is read only after prepare returns, so apply sees any change prepare made to it.
        owner.prepare(context);
        owner.apply(owner.state);
    }
}
