/*
 * Declares an empty interface with no methods, so it carries no behaviour.
 */
package com.fenlario.hotels.common.connectivity;

public interface NetworkConnectivity {
}
