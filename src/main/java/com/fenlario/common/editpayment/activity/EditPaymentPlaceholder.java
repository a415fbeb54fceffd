/*
 * Empty final class with no fields or methods; nothing in it runs.
 */
package com.fenlario.common.editpayment.activity;

public final class EditPaymentPlaceholder {
}
