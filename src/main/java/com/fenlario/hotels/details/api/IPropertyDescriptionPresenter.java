package com.fenlario.hotels.details.api;

import android.os.Bundle;

/*
 * Presentation interface that defines the presentation behavior for the property description view.
 */
public interface IPropertyDescriptionPresenter {
    void initPresenter();

    /**
     * resume and stop both receive the saved-state Bundle.
     */
    void resume(Bundle savedInstanceState);

    void destroy();

    void stop(Bundle savedInstanceState);
}
