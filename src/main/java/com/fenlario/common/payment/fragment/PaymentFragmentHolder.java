/*
 * Declares an empty final class that has no fields or methods.
 */
package com.fenlario.common.payment.fragment;

public final class PaymentFragmentHolder {
}
