/*
 * Extends HwModel with three mutable values for the trip watcher: a search id, a logged-in flag
 * and an email address. The device info goes straight to the HwModel constructor, and the other
 * fields stay unset (null, or false for the flag) until their setters run.
 */
package com.fenlario.mytrips.tripwatcher;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.model.HwModel;

public class TripWatcherModel extends HwModel
{

    private String mSearchId;
    
    private boolean mIsLoggedIn;
    
    private String mEmail;
    
    public TripWatcherModel(final IDeviceInfo deviceInfo)
    {
        super(deviceInfo);
    }
    
    public String getEmail()
    {
        return mEmail;
    }
    
    public String getSearchId()
    {
        return mSearchId;
    }
    
    public boolean isLoggedIn()
    {
        return mIsLoggedIn;
    }
    
    public void setEmail(final String email)
    {
        mEmail = email;
    }

    public void setLoggedIn(final boolean isLoggedIn)
    {
        mIsLoggedIn = isLoggedIn;
    }

    public void setSearchId(final String searchId)
    {
        mSearchId = searchId;
    }
    
}
