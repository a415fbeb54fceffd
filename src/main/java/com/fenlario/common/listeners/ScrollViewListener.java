/*
 * Callback that receives a scroll change as the new and the previous x/y positions.
 */
package com.fenlario.common.listeners;

public interface ScrollViewListener {

	void onScroll(int x, int y, int oldX, int oldY);

}
