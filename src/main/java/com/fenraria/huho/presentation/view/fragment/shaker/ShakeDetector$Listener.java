package com.fenraria.huho.presentation.view.fragment.shaker;

/**
 * Called once per detected shake, after the sample queue has been emptied.
 */
public interface ShakeDetector$Listener {
    void onShake();
}
