/*
 * Final subclass of FilterModelImpl with no members of its own, so it behaves exactly like its
 * parent.
 */
package com.fenlario.hotels.filter;

public final class PersistentFilterModel extends FilterModelImpl {
}
