/*
 * Turns raw accelerometer readings into shake events for a Listener. Each reading becomes a
 * Sample, flagged when its magnitude exceeds the threshold, and is appended to a linked queue.
 * Samples that fall outside a sliding time window are dropped from the head. A shake is reported
 * when the window is long enough and most of its samples are flagged. Removed samples go onto a
 * free list inside the queue and are reused. startListening must register the detector with a
 * SensorManager before any readings arrive.
 */
package com.fenraria.huho.presentation.view.fragment.shaker;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    private final SampleQueue sampleQueue = new SampleQueue();

    private final Listener listener;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns true without registering again if already listening. Returns false when the device
     * has no accelerometer, leaving the detector unregistered. The manager is kept so that
     * stopListening unregisters from the same one.
     */
    public final boolean startListening(SensorManager sensorManager) {
        if (accelerometer == null) {
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (defaultSensor != null) {
                this.sensorManager = sensorManager;
                accelerometer = defaultSensor;
                sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            if (accelerometer == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when not registered; clearing both fields lets a later startListening register
     * again.
     */
    public final void stopListening() {
        if (accelerometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager = null;
            accelerometer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Android reports acceleration in m/s² including gravity, so a device lying still reads
        // about 9.8 and stays below the threshold.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Squared magnitude above 15 * 15 counts as accelerating
        boolean accelerating = x * x + y * y + z * z > 225.0;
        // Sensor timestamps are in nanoseconds, and the window constants below use the same unit.
        long timestamp = event.timestamp;

        // Drop samples older than 500 ms, but keep at least four
        SampleQueue queue = sampleQueue;
        long oldestAllowed = timestamp - 500000000L;
        // The difference form of the comparison tolerates timestamp wrap-around. Removal stops
        // once fewer than four samples remain. Each flagged sample removed decrements shakeCount,
        // so the count keeps matching the queue.
        while (queue.size >= 4
                && queue.head != null
                && oldestAllowed - queue.head.timestamp > 0L) {
            Sample removed = queue.head;
            if (removed.isAboveThreshold) {
                --queue.shakeCount;
            }
            --queue.size;
            queue.head = removed.next;
            if (queue.head == null) {
                queue.tail = null;
            }
            queue.pool.recycle(removed);
        }

        // Reuse a pooled sample when one is available
        SamplePool pool = queue.pool;
        // Pops the free list; a new Sample is allocated only when the list is empty.
        Sample sample = pool.head;
        if (sample == null) {
            sample = new Sample();
        } else {
            pool.head = sample.next;
        }
        sample.timestamp = timestamp;
        sample.isAboveThreshold = accelerating;
        sample.next = null;
        // Appends at the tail; the first sample into an empty queue also becomes the head.
        if (queue.tail != null) {
            queue.tail.next = sample;
        }
        queue.tail = sample;
        if (queue.head == null) {
            queue.head = sample;
        }
        ++queue.size;
        if (accelerating) {
            ++queue.shakeCount;
        }

        // Shaking when the samples span at least 250 ms and three quarters of them are accelerating
        boolean shaking = false;
        if (queue.tail != null
                && queue.head != null
                && queue.tail.timestamp - queue.head.timestamp >= 250000000L) {
            // Example: with 10 samples, 10>>1 is 5 and 10>>2 is 2, so at least 7 must be flagged;
            // the shifts round each part down.
            final int halfQueueSize = queue.size >> 1;
            final int quarterQueueSize = queue.size >> 2;
            shaking = queue.shakeCount >= halfQueueSize + quarterQueueSize;
        }

        if (shaking) {
            // All samples are recycled and the counters are reset before the listener runs. The
            // next shake therefore needs a fresh 250 ms of readings, and onShake may stop or
            // restart the detector.
            while (queue.head != null) {
                Sample removed = queue.head;
                queue.head = removed.next;
                queue.pool.recycle(removed);
            }
            queue.tail = null;
            queue.size = 0;
            queue.shakeCount = 0;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    public interface Listener {
        void onShake();
    }

    static class Sample {
        long timestamp;
        boolean isAboveThreshold;
        Sample next;
    }

    /**
     * Free list of spent samples, filled by recycle and drained only by reuse in onSensorChanged.
     */
    static class SamplePool {
        Sample head;

        final void recycle(Sample sample) {
            sample.next = this.head;
            this.head = sample;
        }
    }

    /**
     * Singly linked from oldest (head) to newest (tail); size and shakeCount must change with
     * every add and removal.
     */
    static class SampleQueue {
        Sample head;
        Sample tail;
        int size;
        int shakeCount;
        final SamplePool pool = new SamplePool();
    }
}
