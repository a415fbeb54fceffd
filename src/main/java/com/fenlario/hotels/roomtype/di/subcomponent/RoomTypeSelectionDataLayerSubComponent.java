/*
 * A component whose inject fills a RoomTypeSelectionDataLayer. Unlike the presenter components, it
 * carries no scope annotation, and its Builder takes no inputs.
 */
package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.hotels.roomtype.model.RoomTypeSelectionDataLayer;

public interface RoomTypeSelectionDataLayerSubComponent {
    void inject(RoomTypeSelectionDataLayer roomTypeSelectionDataLayer);

    interface Builder {
        RoomTypeSelectionDataLayerSubComponent build();
    }
}
