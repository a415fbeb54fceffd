/*
 * Four screen states of the extend-stay activity; both nights modes map to one fragment.
 */
package com.fenlario.hotels.ems;

public enum EMS_MODE {
    SELECTION,
    ROOM_EXTEND,
    NIGHTS_BEFORE,
    NIGHTS_AFTER
}
