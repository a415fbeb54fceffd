/*
 * Contract for payment types, each of which supplies an account name and an account number.
 */
package com.fenlario.dataObjects.billing;

public interface PaymentMethod
{
    public abstract String getAccountName();

    public abstract String getAccountNumber();
}
