/*
 * Callback interface that receives the new and previous scroll coordinates of a scroll view.
 */
package com.fenlario.hotels.common.view;

public interface ScrollViewListener {
    void onScrollChanged(int x, int y, int oldx, int oldy);
}
