package com.fenlario.cars.results.fragment;

/**
 * Declares no members; being final, it cannot be subclassed.
 */
public final class EmptyFragmentStubE {
}
