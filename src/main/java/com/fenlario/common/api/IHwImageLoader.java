package com.fenlario.common.api;

/**
 * Abstraction for hotel image loaders.
 * 
 */
public interface IHwImageLoader {

    /**
     * Call to start image loader.
     */
    void start();

    /**
     * Call to stop image loader and cancel pending tasks. This should be called before
     * {@link android.app.Activity#onDestroy()} method of owner activity is called to guarantee that
     * all tasks are cancelled before torn down.
     */
    void stop();
}
