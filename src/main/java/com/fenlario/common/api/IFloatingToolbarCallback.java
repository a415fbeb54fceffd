package com.fenlario.common.api;

/**
 * This is an abstraction for the floating toolbar callback implementation. Allows for callback from floating toolbar.
 */
public interface IFloatingToolbarCallback {

    /**
     * Called when the size of the toolbar changes.
     *
     * @param w - new width
     * @param h - new height
     * @param oldw - old width
     * @param oldh - old height
     */
    void onSizeChanged(final int w, final int h, final int oldw, final int oldh);
}
