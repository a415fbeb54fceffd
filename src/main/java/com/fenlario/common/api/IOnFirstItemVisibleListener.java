/*
 * Callback receiving one flag that tells whether the first item is visible.
 */
package com.fenlario.common.api;

public interface IOnFirstItemVisibleListener {
    void onFirstItemVisible(boolean isVisible);
}
