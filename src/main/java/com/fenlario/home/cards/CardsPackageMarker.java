/*
 * Empty final class with no members, state, or behavior of its own.
 */
package com.fenlario.home.cards;

public final class CardsPackageMarker {
}
