// Stand-in for zxing's barcode scanner activity (it drives the camera, a device not rebuilt here):
// an empty activity that the game can start.
package com.google.zxing.client.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
