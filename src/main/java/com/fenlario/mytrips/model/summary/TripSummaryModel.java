/*
 * Request model for a trip summary fetch, built on HwModel with device info, carrying a result
 * limit, a pagination link and two mode flags. The limit defaults to DEFAULT_LIMIT (1). The
 * refreshing and upcoming flags can only be turned on, because this class offers no way to clear
 * them.
 */
package com.fenlario.mytrips.model.summary;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.model.HwModel;

public class TripSummaryModel extends HwModel
{
    public static final int ALL = -1;
    public static final int DEFAULT_LIMIT = 1;

    private int mLimit = DEFAULT_LIMIT;
    private boolean refreshing;
    private boolean upcoming;
    private Link mLink;

    public TripSummaryModel(final IDeviceInfo deviceInfo) {
        super(deviceInfo);
    }

    public int getLimit()
    {
        return mLimit;
    }

    public Link getPaginationLink()
    {
        return mLink;
    }

    public boolean isRefreshing()
    {
        return refreshing;
    }

    public boolean isUpcomingTrip()
    {
        return upcoming;
    }

    public void setLimit(int limit)
    {
        mLimit = limit;
    }

    public void setLink(Link link)
    {
        mLink = link;
    }

    public void setRefreshing()
    {
        refreshing = true;
    }

    public void setUpcomingFlag()
    {
        upcoming = true;
    }
}
