package com.fenlario.common.api;

/**
 * This is an abstraction for the floating toolbar implementation.
 */
public interface IFloatingToolbar extends IToolbar {

    /**
     * @return True if toolbar is in fixed mode. False otherwise.
     *
     */
    boolean isFixed();

    /**
     * @return True if toolbar is in floating mode. False otherwise.
     *
     */
    boolean isFloating();

    /**
     * Set the titles and related text to the passed in colors.
     *
     * @param aTitleColor
     * @param aSubTitleColor
     */
    void setFloatingTitlesColors(int aTitleColor, int aSubTitleColor);

    /**
     * Sets the callback listener that will be called when transitioning from fixed and floating.
     *
     * @param aFloatingToolbarCallback
     */
    void setFloatingTransitionCallback(IFloatingToolbarCallback aFloatingToolbarCallback);

    /**
     * Show floating toolbar with animation.
     */
    void showFloatingToolbar();

    /**
     * Show fixed toolbar with animation.
     */
    void showFixedToolbar();

    /**
     * Show floating toolbar.
     *
     * @param aFancyAnimation - Set to true to show fancy animation.
     * @return
     */
    boolean showFloatingToolbar(boolean aFancyAnimation);

    /**
     * Show fixed toolbar.
     *
     * @param aFancyAnimation Set to true to show fancy animation.
     * @return
     */
    boolean showFixedToolbar(boolean aFancyAnimation);

}
