/*
 * Polygon overlay: outer bounds and a hole as settable ILatLong arrays, plus a priority string and
 * emptiness check.
 */
package com.fenlario.common.map.integration.api;

import com.fenlario.api.ILatLong;

public interface IHwMapPolygon extends IHwMapOverlay {
    String getPriority();

    boolean isEmpty();

    ILatLong[] getBounds();

    ILatLong[] getHole();

    void setBounds(ILatLong[] bounds);

    void setHole(ILatLong[] hole);
}
