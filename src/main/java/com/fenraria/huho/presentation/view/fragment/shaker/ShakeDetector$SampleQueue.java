package com.fenraria.huho.presentation.view.fragment.shaker;

/**
 * Oldest sample at head; size and shakeCount must match the linked nodes.
 */
class ShakeDetector$SampleQueue {
    ShakeDetector$Sample head;
    ShakeDetector$Sample tail;
    int size;
    int shakeCount;
    final ShakeDetector$SamplePool pool = new ShakeDetector$SamplePool();
}
