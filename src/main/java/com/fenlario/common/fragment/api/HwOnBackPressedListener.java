package com.fenlario.common.fragment.api;

/**
 * Interface for back button handling in fragments
 */
public interface HwOnBackPressedListener {

    /**
     *
     * @return true to indicate implementing fragment has taken action
     */
    boolean onBackKeyPressed();

    /** called when the back key is pressed with tracking disabled
     *
     */
    boolean onBackKeyPressedWithoutTracking();
}
