/*
 * Enumerates six kinds of customer profile data by constant name.
 */
package com.fenlario.dataObjects.request.customer;

public enum ProfileType
{
    CustomerProfile,

    EmailSubscriptions,

    TravelerInfo,

    HotDollars,

    FavoriteAirport,
    
    PaymentCard
}
