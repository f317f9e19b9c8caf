package com.fenraria.huho.presentation.view.fragment.shaker;

/**
 * One reading: nanosecond timestamp, whether it crossed the threshold, and the next node.
 */
class ShakeDetector$Sample {
    long timestamp;
    boolean isAboveThreshold;
    ShakeDetector$Sample next;
}
