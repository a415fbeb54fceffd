/*
 * Holds one trip summary result: upcoming orders, past orders, pagination links and API errors.
 * Every setter and add method for trips passes its input through sortOrderSummaryList first. That
 * drops orders that have no order lines and sorts the lines of the orders it keeps. The trip
 * getters create an empty list on first access, so they never return null, while the link list and
 * the errors are returned as stored. The fields are protected, so the Parcelable wrapper in this
 * package reads and writes them directly.
 */
package com.fenlario.mytrips.model.summary;

import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyTripsSummaryDataObject
{
    /**
     * Holds the canonical class name; the field is not final, so any code can reassign it.
     */
    public static String KEY = MyTripsSummaryDataObject.class.getCanonicalName();
    protected List<OrderSummary> mUpcomingTrips;
    protected List<Link> mLinkList;
    protected List<OrderSummary> mPastTrips;
    protected API_RSAdapter.Errors mErrors;

    /**
     * Appends rather than replaces, so successive pages pile up in order; a null input adds
     * nothing, because the filter returns an empty list.
     */
    public void addPastTrips(List<OrderSummary> pastTrips)
    {
        if (mPastTrips == null)
        {
            mPastTrips = new ArrayList<>();
        }
        mPastTrips.addAll(sortOrderSummaryList(pastTrips));
    }

    public void addUpcomingTrips(List<OrderSummary> newTrips)
    {
        if (mUpcomingTrips == null)
        {
            mUpcomingTrips = new ArrayList<>();
        }
        mUpcomingTrips.addAll(sortOrderSummaryList(newTrips));
    }

    /**
     * Stores the new list in the field, so after this call the field is non-null; the caller gets
     * the live list, and changes made through it persist.
     */
    public List<OrderSummary> getPastTrips()
    {
        if (mPastTrips == null)
        {
            mPastTrips = new ArrayList<>();
        }
        return mPastTrips;
    }

    public List<OrderSummary> getUpcomingTrips()
    {
        if (mUpcomingTrips == null)
        {
            mUpcomingTrips = new ArrayList<>();
        }
        return mUpcomingTrips;
    }

    /**
     * True only when an Errors object exists and its error list is non-null and non-empty.
     */
    public boolean hasErrors()
    {
        if (mErrors != null)
        {
            List<com.fenlario.common.api.response.Error> errors = mErrors.getErrorList();

            if (errors != null && !errors.isEmpty())
                return true;
        }
        return false;
    }

    /**
     * True as soon as any link reports a next search; a null or empty link list gives false.
     */
    public boolean hasMoreTrips()
    {
        if (mLinkList != null && mLinkList.size() > 0)
        {
            for (Link link : mLinkList)
            {
                if (link.hasNextSearch())
                    return true;
            }
        }
        return false;
    }

    /**
     * With no upcoming trips and one past trip this returns true; with both lists null or empty it
     * returns false.
     */
    public boolean hasTrips()
    {
        if (mUpcomingTrips == null || mUpcomingTrips.isEmpty())
        {
            // check for past trips
            if(mPastTrips != null && !mPastTrips.isEmpty())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return true;
    }


    /**
     * Keeps only the orders that have order lines, sorting the lines of orders that have more than one.
     */
    public List<OrderSummary> sortOrderSummaryList(List<OrderSummary> originalList)
    {
        // Membership goes into a new list, but line sorting happens in place on the caller's
        // OrderSummary objects. For example, orders A with no lines and B with three lines give
        // [B], with B's lines sorted and A left out.
        List<OrderSummary> filteredlist = new ArrayList<OrderSummary>();

        if(originalList != null)
        {
            for(OrderSummary orderSummary : originalList)
            {
                List<OrderLineSummary> orderLineSummaryList = orderSummary.getOrderLineSummaryList();
                if(orderLineSummaryList != null && orderLineSummaryList.size() > 0)
                {
                    if(orderLineSummaryList.size() > 1)
                    {
                        // Uses the natural ordering of OrderLineSummary; a single line needs no
                        // sort.
                        Collections.sort(orderLineSummaryList);
                    }
                    filteredlist.add(orderSummary);
                }
            }
        }

        return filteredlist;
    }

    public API_RSAdapter.Errors getErrors()
    {
        return mErrors;
    }

    /**
     * May return null, because nothing here initializes the link list.
     */
    public List<Link> getinkList()
    {
        return mLinkList;
    }

    public void setErrors(API_RSAdapter.Errors errors)
    {
        mErrors = errors;
    }

    public void setLinkList(List<Link> list)
    {
        mLinkList = list;
    }

    /**
     * Replaces the whole list; a null input leaves an empty list, not null.
     */
    public void setPastTrips(List<OrderSummary> pastTrips)
    {
        mPastTrips = sortOrderSummaryList(pastTrips);
    }

    public void setUpcomingTrips(List<OrderSummary> upcomingTrips)
    {
        mUpcomingTrips = sortOrderSummaryList(upcomingTrips);
    }

}
