package com.fenlario.common.map.integration.api;

/**
 * The type constants are bit flags: 1, 2, 4, 8 and 16 OR together to 31, which is ANY_OBJECT.
 */
public interface IHwMapOverlay {
    /**
     * Get the unique id for the POI/Pin/Circle object
     *
     * @return the object id
     */
    Object getId();

    String getName();

    /**
     * Any overlay object
     */
    int ANY_OBJECT = 31;

    /**
     * This is a Pin object
     */
    int PIN_OBJECT = 1;

    /**
     * This is a Polygon object
     */
    int POLY_OBJECT = 2;

    /**
     * This is a Circle object
     */
    int CIRCLE_OBJECT = 4;

    /**
     * This is a Point of Interest object
     */
    int POI_OBJECT = 16;

    /**
     * This is a Line object
     */
    int LINE_OBJECT = 8;
}
