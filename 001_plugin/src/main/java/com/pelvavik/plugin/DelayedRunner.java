/*
 * Lets a RewardVideoAdImpl be posted wherever a Runnable is taken; running it calls that
 * instance's runDelayed.
 */
package com.pelvavik.plugin;

public class DelayedRunner implements Runnable {

        public final RewardVideoAdImpl task;                   // 外部实例引用

        public DelayedRunner(RewardVideoAdImpl rewardVideoAdImpl) {
            this.task = rewardVideoAdImpl;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.task.runDelayed();
        }
    }
