/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenlario.hotels.confirmation.fragment;

public final class HotelConfirmationFragmentHolder
{
}
