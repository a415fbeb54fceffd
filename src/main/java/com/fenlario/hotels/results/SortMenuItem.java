/*
 * Declares SortMenuItem, an empty class with no fields or methods.
 */
package com.fenlario.hotels.results;

public class SortMenuItem {
}
