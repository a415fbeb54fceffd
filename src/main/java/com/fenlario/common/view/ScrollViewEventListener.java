/*
 * Callback interface that reports new scroll offsets alongside the previous ones.
 */
package com.fenlario.common.view;

public interface ScrollViewEventListener {
    void onScrollChanged(int scrollX, int scrollY, int previousScrollX, int previousScrollY);
}
