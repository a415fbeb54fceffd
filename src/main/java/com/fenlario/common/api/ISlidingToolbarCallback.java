/*
 * Callback passing one flag, true when the toolbar is at its minimum height.
 */
package com.fenlario.common.api;

public interface ISlidingToolbarCallback {
    void toolbarAtMinHeight(boolean isMinimized);
}
