package com.fenlario.common.api

/**
 * Interface for the object that listens on tag selection events
 */
public interface ITagListener {
    /**
     * Receives the selected tag together with the animation flag supplied by the caller.
     */
    public fun onSelected(tag: String?, isAnimated: Boolean)
}
