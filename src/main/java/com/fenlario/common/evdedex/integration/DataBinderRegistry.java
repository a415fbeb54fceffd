/*
 * A final class with no members; it holds no state and defines no behaviour.
 */
package com.fenlario.common.evdedex.integration;

public final class DataBinderRegistry {
}
