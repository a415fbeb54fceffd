/*
 * Holds a map center and zoom level, fixed at construction and only read back afterwards.
 */
package com.fenlario.hotels.map;

import com.google.android.gms.maps.model.LatLng;

public class MapZoomSettings {
	
	private LatLng center;
	private float zoom;
	
	public MapZoomSettings (LatLng center, float zoom) {
		this.center = center;
		this.zoom = zoom;
	}
	
	public LatLng getCenter() {
		return center;
	}
	
	public float getZoom() {
		return zoom;
	}
}
