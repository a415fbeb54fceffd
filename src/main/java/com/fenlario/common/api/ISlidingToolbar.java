package com.fenlario.common.api;

import android.view.View;

/**
 * Sliding Toolbar.
 *
 */
public interface ISlidingToolbar extends IToolbar {

    /**
     * Show sliding toolbar with default height.
     */
    void showSlidingToolbarAtDefaultHeight();

    /**
     * Show sliding toolbar with change in height.
     *
     * @param changeInHeight
     */
    void showSlidingToolBar(int changeInHeight);

    /**
     * Show sliding toolbar with previous view's height.
     *
     * @param previousView
     */
    void restoreCurrentHeight(int previousView);

    /**
     * Set toolbar to be always collapsed.
     */
    void setToolbarCollapsed();

    /**
     * Reset parallax image view color.
     */
    void resetImageViewColor();

    /**
     * Set parallax view and mode.
     *
     * @param slidingToolbar View to look at for parallax.
     * @param toStaticMode True for static mode. false otherwise.
     */
    void setToolBarParallaxMode(View slidingToolbar, boolean toStaticMode);

    /**
     * Get view of toolbar image.
     *
     * @return view of toolbar image
     */
    View getToolBarParallaxImage();

    /**
     * Set scale factor.
     *
     * @param scaleFactor factor by which tool bar should scale.
     */
    void setScaleFactor(float scaleFactor);

    /**
     * Get scale factor.
     *
     * @return scale factor
     */
    float getScaleFactor();

    /**
     * On Scroll
     * @param y Y position
     * @param scrollThreshold Scroll threshold.
     */
    void onScroll(int y, int scrollThreshold);
}
