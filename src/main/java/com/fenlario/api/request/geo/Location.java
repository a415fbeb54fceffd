package com.fenlario.api.request.geo;

/**
 * Class describing a location for a request.  Has no internal data, but is used as
 * a base class for more meaningful implementations.
 */
public abstract class Location {

}
