/*
 * Lazily created singleton that listens to the linear acceleration sensor on its own HandlerThread
 * and passes each reading to its listeners. Every reading first goes to each listener's onData.
 * Then the available candidate with the highest score is selected, the other available ones are
 * deselected, and a MatrixUpdateTask for the winner is posted. Setup failures in the constructor
 * are swallowed and leave null fields; registerSensor, unregisterSensor and postResult check those
 * fields before use.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class SensorMonitor {
    public static SensorMonitor instance;

    public SensorManager sensorManager;
    public Sensor sensor;
    public SensorEventListener sensorListener;
    public boolean running = false;
    public List listeners = new ArrayList();
    // Handler related
    public Handler handler;
    public HandlerThread handlerThread;
    public List pendingListeners;

    public SensorMonitor() {
        try {
            handlerThread = new HandlerThread(ThreadConstants.SENSOR_THREAD_NAME);
            handlerThread.start();
            // The handler runs on the sensor thread's looper, so sensor events and messages sent
            // to it are handled there rather than on the caller's thread.
            handler = new SensorMessageHandler(this, handlerThread.getLooper());
            sensorManager = (SensorManager) AppGlobals.appContext.getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            sensorListener = new SensorEventCallback(this);
        } catch (Throwable t) {
        }
        pendingListeners = new ArrayList();
    }

    /**
     * Static setter that also returns the value it wrote, so it can be used as an expression.
     */
    public static boolean setRunning(SensorMonitor monitor, boolean running) {
        monitor.running = running;
        return running;
    }

    public final void registerSensor() {
        if (sensorManager != null && sensor != null) {
            // Samples at SENSOR_DELAY_GAME, with events delivered on the monitor's handler.
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
        }
    }

    public final void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public static SensorMonitor getInstance() {
        // The first call creates the monitor and starts its thread; later calls reuse that
        // monitor.
        if (instance == null) {
            synchronized (SensorMonitor.class) {
                if (instance == null) {
                    instance = new SensorMonitor();
                }
            }
        }
        return instance;
    }

    public void dispatchSensorData(float[] values, long time) {
        for (SensorDataListener listenerX : (List<SensorDataListener>) listeners) {
            if (listenerX != null) {
                listenerX.onData(values, time);
            }
        }

        try {
            // Pick the available candidate with the highest score; all others are deselected
            SensorCandidate selectedListener = null;
            for (Object listenerY : listeners) {
                SensorCandidate candidate = (SensorCandidate) listenerY;
                if (candidate.isAvailable()) {
                    // Only a strictly greater score replaces the pick, so on a tie the earliest
                    // available candidate wins. Example: scores 3, 5, 5 pick the second candidate.
                    if (selectedListener == null || candidate.getScore() > selectedListener.getScore()) {
                        selectedListener = candidate;
                    }
                    // Every available candidate is queued, the winner included. The winner is then
                    // removed, so only the others are deselected.
                    pendingListeners.add(candidate);
                }
            }
            if (selectedListener != null) {
                pendingListeners.remove(selectedListener);
                selectedListener.setSelected(true);
                for (SensorCandidate pending : (List<SensorCandidate>) pendingListeners) {
                    pending.setSelected(false);
                }
                // Clearing keeps the pending list empty between readings.
                pendingListeners.clear();
                AdUtils.post(new MatrixUpdateTask(this, selectedListener, values));
            }
        } catch (Throwable t) {
        }

    }

    /**
     * Sends a message with what set to 2, the listener as obj, and arg1 set to 1 or 0 from
     * success, to the sensor thread's handler.
     */
    public final void postResult(SensorDataListener listener, boolean success) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 2;
            message.obj = listener;
            message.arg1 = success ? 1 : 0;
            handler.sendMessage(message);
        }
    }
}
