/*
 * Entry point the gallery fragment calls once with its saved state or arguments.
 */
package com.fenlario.hotels.gallery.api;

import android.os.Bundle;

public interface IHotelImageGalleryMixedModePresenter {
    void init(Bundle data);
}
