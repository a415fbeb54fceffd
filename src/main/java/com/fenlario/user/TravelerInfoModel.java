package com.fenlario.user;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.model.HwModel;

/**
 * The fields are package-private, so code in com.fenlario.user can change them without the setters.
 * Both flags start false; the index is kept as a string and starts null.
 */
public class TravelerInfoModel extends HwModel
{
    boolean mIsPrimary;
    boolean mIsDelete;
    String mIndex;
    Traveler mTraveler;

    public TravelerInfoModel(IDeviceInfo deviceInfo)
    {
        super(deviceInfo);
    }

    /**** STANDARD GETTERS *******/
    public boolean isPrimary() { return mIsPrimary; }
    public boolean isToDelete() { return mIsDelete; }
    public Traveler getTraveler() { return mTraveler; }
    public String getIndex() { return mIndex; }

    /**** STANDARD SETTERS *******/
    public void setPrimary(boolean isPrimary) { mIsPrimary = isPrimary; }
    public void setToDelete(boolean isDelete) { mIsDelete = isDelete; }
    public void setIndex(final String index) { mIndex = index; }
    public void setTraveler(Traveler traveler) { mTraveler = traveler; }
}
