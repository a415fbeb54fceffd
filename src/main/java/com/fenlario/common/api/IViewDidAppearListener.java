package com.fenlario.common.api;

/**
 * Fenlario custom interface to be used for various implementation that need to be made after View is added to the window
 */
public interface IViewDidAppearListener {
    /**
     * This method is called when view is created and set to window.
     */
    void onViewAttached();

    /**
     * This method is called when view has been laid out and is ready to be displayed.
     */
    void onViewDidAppear();
}
