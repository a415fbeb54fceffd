/*
 * Response holding one subscription flag: setWasSubscriptionMade stores it, isAlreadySubscribed
 * reads it back, false until set. The id is always 0.
 */
package com.fenlario.common.api.response.tripwatcher;

import com.fenlario.api.response.IResponse;

public class PriceAlertHistoryRS implements IResponse
{
    private boolean mWasSubscriptionMade;

    @Override
    public long getId()
    {
        return 0;
    }

    public boolean isAlreadySubscribed()
    {
        return mWasSubscriptionMade;
    }

    public void setWasSubscriptionMade(boolean wasSubscriptionMade)
    {
        this.mWasSubscriptionMade = wasSubscriptionMade;
    }
}
