/*
 * Reads the device's Android ID when run. A non-empty value is stored on the reporter, announced
 * through notifyIdChanged, and copied into deviceInfo and into the value store under
 * EncodedStrings.encodedValueN. An empty or null value is stored on the reporter but triggers
 * nothing else.
 */
package com.pelvavik.plugin;

import android.provider.Settings;
import android.text.TextUtils;

public class AndroidIdLoader implements Runnable {
  public final DeviceInfoReporter owner;

  public AndroidIdLoader(DeviceInfoReporter manager) {
    this.owner = manager;
  }

  @Override
  public void run() {
    DeviceInfoReporter manager = this.owner;
    String result = Settings.Secure.getString(manager.context.getContentResolver(), "android_id");
    manager.androidId = result;
    if (!TextUtils.isEmpty(this.owner.androidId)) {
      this.owner.notifyIdChanged();
      DeviceInfoReporter device = this.owner;
      String id = device.deviceInfo.androidId = device.androidId;
      device.putValue(EncodedStrings.encodedValueN, id);
    }
  }
}
