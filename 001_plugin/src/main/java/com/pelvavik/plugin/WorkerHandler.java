/*
 * Handles analytics worker messages on the given looper by their what code. Code 3 sends data with
 * both flag values and code 4 clears the database. Code 5 sends a flush snapshot through the
 * messenger and then sends data with false, and code 7 sends data with true. Other codes do
 * nothing, and a RuntimeException is caught so it never reaches the looper.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WorkerHandler extends Handler {
  public final AnalyticsMessages owner;

  public WorkerHandler(AnalyticsMessages messages, Looper looper) {
    super(looper);
    this.owner = messages;
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      if (msg.what == 3) {
        AnalyticsConfig.sendData(this.owner.analytics, true);
        AnalyticsConfig.sendData(this.owner.analytics, false);
        return;
      }
      if (msg.what == 4) {
        try {
          this.owner.analytics.worker.dbAdapter.execute(null, "DB_DELETE_ALL");
        } catch (Exception ignore) {
        }

        return;
      }

      if (msg.what == 5) {
        AnalyticsConfig eq = owner.analytics;
        try {
          Message flushMessage = Message.obtain();
          flushMessage.what = 5;
          // A failed snapshot send is ignored, so the data send after it still runs.
          eq.messenger.send(flushMessage, eq.dataSource.snapshot());
        } catch (Exception ignore) {
        }

        AnalyticsConfig.sendData(this.owner.analytics, false);
        return;
      }

      if (msg.what == 7) {
        AnalyticsConfig.sendData(this.owner.analytics, true);
        return;
      }
      String unexpected = "Unexpected message received by SensorsData worker: " + msg;
    } catch (RuntimeException ignore) {
    }
  }
}
