package com.fenraria.huho.presentation.view.fragment.shaker;

class ShakeDetector$SamplePool {
    ShakeDetector$Sample head;

    /**
     * Pushes the sample onto the free list, overwriting its next link.
     */
    final void recycle(ShakeDetector$Sample sample) {
        sample.next = this.head;
        this.head = sample;
    }
}
