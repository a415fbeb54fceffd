package com.fenlario.common.api;

/**
 * This interface must be implemented for any class that needs to be notified of scrollview scroll event.
 */
public interface ScrollViewEventListener {
    /**
     * Gives the new scroll position first, then the previous one.
     */
    public void onScrollChangedEvent(int x, int y, int oldx, int oldy);
}
