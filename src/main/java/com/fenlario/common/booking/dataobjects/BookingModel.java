/*
 * Defines the state one booking flow holds: the selected solution, traveler, payment method,
 * coupon, nonce token and account-creation flags, plus a vertical and opaque/retail queries. The
 * type parameter binds getSelectedSolution and setSelectedSolution to the same Solution subtype.
 * KEY gives this interface's fully qualified name as a lookup string.
 */
package com.fenlario.common.booking.dataobjects;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;

public interface BookingModel<T extends Solution>
{

    static String KEY = initKey();

    /**
     * The anonymous class is declared inside this interface, so getEnclosingClass returns
     * BookingModel and the key is its fully qualified name, fixed once at interface
     * initialization.
     */
    static String initKey()
    {
        Class<?> clazz = new Object() { }.getClass().getEnclosingClass();
        return clazz.getName();
    }

    public String getSelectedResultID();

    public void clearState();

    public String getNonceToken();

    public void setNonceToken( String nonceToken );

    public Traveler getTraveler();

    public void setTraveler( Traveler travelerInfo );

    public boolean getShouldSavePaymentInfo();

    /**
     * Paired with the two per-fragment flags below, which record separately whether account
     * creation was chosen on the traveler step and on the payment step.
     */
    public boolean getShouldCreateAccount();

    public void setShouldSavePaymentInfo( boolean shouldSavePaymentInfo );

    public void setShouldCreateAccount( boolean shouldCreateAccount );

    public T getSelectedSolution();

    public void setSelectedSolution( T selectedSolution );

    public PaymentMethod getPaymentMethod();

    public void setPaymentMethod( PaymentMethod paymentMethod );

    public boolean isOpaque();

    public boolean isRetail();

    public void setCoupon( CouponValidationRS coupon );

    public CouponValidationRS getCoupon();

    public String getCouponCode();

    public void setCouponCode( String couponCode );

    public void invalidateCoupon();

    public boolean isCreateAccountFilledInTravelerFragment();

    public void setIsCreateAccountFilledInTravelerFragment( boolean val );

    public boolean isCreateAccountFilledInPaymentFragment();

    public void setIsCreateAccountFilledInPaymentFragment( boolean val );

    public CustomerAccountModel getCustomerAccountModel();

    public void setCustomerAccountModel( CustomerAccountModel customerAccountModel );

    /**
     * Takes a payment method separately from setPaymentMethod; what it stores is left to each
     * implementation.
     */
    public void copyPaymentMethod( PaymentMethod paymentMethod );

    public Vertical getvertical();
}
