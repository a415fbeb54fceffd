package com.fenlario.common.cache;

import android.text.TextUtils;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.search.SearchRS;

import java.util.Date;
import java.util.Iterator;

/**
 * A cache entry represents the information for a cached search request.
 */
public class CachedSearchEntry
{
    public static final String TAG = "CachedSearchEntry";

    /**
     * 5 * 60000 = 300000 ms. This is both the entry lifetime and the allowed forward shift of
     * check-in and check-out times.
     */
    private static final int EXPIRE_THRESHOLD_MS = 5*60000;  // entries lasts 5 minutes

    /**
     * Positions in the header array. Car headers fill slots 0-5 (length 6), hotel headers fill
     * slots 0-7 (length 8).
     */
    private static final int APP_VERSIONCODE_INDEX = 0;
    private static final int TIMESTAMP_INDEX = 1;
    private static final int LOCATION_INDEX = 2;
    private static final int CHECKIN_INDEX = 3;
    private static final int CHECKOUT_INDEX = 4;
    private static final int DROPOFF_INDEX = 5;
    private static final int ADULTS_INDEX = 5;
    private static final int CHILDREN_INDEX = 6;
    private static final int ROOMS_INDEX = 7;

    /**
     * The header array length alone selects the layout. Any other length is ignored.
     */
    public static final int HOTEL_HEADER_LENGTH = 8;
    public static final int CAR_HEADER_LENGTH = 6;

    private int mVersionCode;
    private Vertical mVertical;
    private long mTimeStamp;
    private long mCheckInTime;
    private long mCheckOutTime;
    private String mSearchedLocation;
    private String mDropoffLocation;
    private int mAdultsNumber;
    private int mChildrenNumber;
    private int mRoomsNumber;
    private SearchRS mSearchEntry;

// ------------------------------------------------------------------------------------------------------------------
// Constructors
// ------------------------------------------------------------------------------------------------------------------
    public CachedSearchEntry(String[] headers, SearchRS searchRS, Vertical vertical)
    {
        // The response and vertical are kept even when headers are null or of unknown length. Then
        // the numbers stay 0 and the strings stay null, and a zero timestamp makes isEntryExpired
        // return true.
        this.mSearchEntry = searchRS;
        this.mVertical = vertical;

        if (null != headers) {
            // Adult, child and room counts are parsed only for 8-slot headers. For 6-slot headers
            // they stay 0.
            switch (headers.length) {
                case CAR_HEADER_LENGTH:
                    break;

                case HOTEL_HEADER_LENGTH:
                    this.mAdultsNumber = Integer.valueOf(headers[ADULTS_INDEX]);
                    this.mChildrenNumber = Integer.valueOf(headers[CHILDREN_INDEX]);
                    this.mRoomsNumber = Integer.valueOf(headers[ROOMS_INDEX]);
                    break;

                // Unknown length returns before the shared fields are read.
                default:
                    return;
            }

            // Integer.valueOf and Long.valueOf throw NumberFormatException on a non-numeric slot,
            // and nothing here catches it.
            this.mVersionCode = Integer.valueOf(headers[APP_VERSIONCODE_INDEX]);
            this.mTimeStamp = Long.valueOf(headers[TIMESTAMP_INDEX]);
            this.mSearchedLocation = headers[LOCATION_INDEX];
            this.mCheckInTime = Long.valueOf(headers[CHECKIN_INDEX]);
            this.mCheckOutTime = Long.valueOf(headers[CHECKOUT_INDEX]);
            this.mDropoffLocation = headers[DROPOFF_INDEX];
        }
    }


// ------------------------------------------------------------------------------------------------------------------
// Methods to check whether current entry can be used in new cached search request
// ------------------------------------------------------------------------------------------------------------------
    /**
     * Checks whether entry is expired
     *
     * @return true, if entry is staying in cache more than {@link #EXPIRE_THRESHOLD_MS}
     */
    public boolean isEntryExpired()
    {
        // Wall-clock time. If the clock moves back, the difference goes negative and the entry
        // stays valid.
        long currentTimeStamp = new Date().getTime();

        // The comparison is strictly greater, so an entry exactly 300000 ms old still counts as
        // fresh.
        if (currentTimeStamp - this.mTimeStamp > EXPIRE_THRESHOLD_MS) {
            return true;
        }

        return false;
    }


    /**
     * Checks whether provided <b>versionCode</b> matching cached entry version
     *
     * @param versionCode
     * @return true, if <b>versionCode</b> equals to {@link #mVersionCode}
     */
    public boolean versionCodeMatches(int versionCode)
    {
        boolean matches = false;

        if (this.mVersionCode == versionCode) {
            matches = true;
        }

        return matches;
    }


    /**
     * Checks whether parameters provided for new <b>Car</b> search fall in the range of acceptable parameters.
     * - true, if location name is equal to parameter
     * - true, if checkIn time and checkOut time are not earlier than in entry and at most {@link #EXPIRE_THRESHOLD_MS} later
     *
     * @param location
     * @param checkInTime
     * @param checkOutTime
     * @param dropoffLocation
     * @return true if parameters fall in the range of acceptable
     */
    public boolean criteriaMatches(String location, long checkInTime, long checkOutTime, String dropoffLocation)
    {
        boolean matches = false;

        // A null location or a negative time rejects the request before any field comparison.
        if (null == location) {
            return matches;
        }

        if (checkInTime < 0) {
            return matches;
        }

        if (checkOutTime < 0) {
            return matches;
        }

        boolean locationMatches = this.mSearchedLocation.equals(location);
        // The window is inclusive at both ends. With a stored check-in of 1000, values 1000
        // through 301000 match, while 999 and 301001 do not. Check-out follows the same rule.
        boolean checkInMatches = (checkInTime-this.mCheckInTime <= EXPIRE_THRESHOLD_MS && checkInTime - this.mCheckInTime >= 0)? true:false;
        boolean checkOutMatches = (checkOutTime-this.mCheckOutTime <= EXPIRE_THRESHOLD_MS && checkOutTime - this.mCheckOutTime >= 0)? true:false;

        if ( locationMatches &&  checkInMatches && checkOutMatches ) {
            matches = true;
        }

        // Only cars compare drop-off. It matches when both sides are empty, or both are set and
        // equal. Other verticals ignore dropoffLocation.
        if ( this.mVertical.equals(Vertical.CAR)) {
            matches = matches && (TextUtils.isEmpty(dropoffLocation) == TextUtils.isEmpty(mDropoffLocation));
            // equals is reached only when both values are non-empty, so mDropoffLocation is
            // non-null here.
            if (TextUtils.isEmpty(dropoffLocation) ==  false && TextUtils.isEmpty(mDropoffLocation) == false){
                matches = matches && this.mDropoffLocation.equals(dropoffLocation);
            }
        }

        return  matches;
    }


    /**
     * Checks whether parameters provided for new <b>Hotel</b> search fall in range of acceptable parameters.<br>
     * See {@link CachedSearchEntry#criteriaMatches(String, long, long, String)}
     *
     * @param location
     * @param checkInTime
     * @param checkOutTime
     * @param adultsNumber
     * @param childrenNumber
     * @param roomsNumber
     * @param dropoffLocation
     * @return true if parameters fall in the range of acceptable
     */
    public boolean criteriaMatches(String location, long checkInTime, long checkOutTime, int adultsNumber,
                                   int childrenNumber, int roomsNumber, String dropoffLocation)
    {
        boolean matches = false;

        // The base check runs first, so hotel requests also need a matching location, date window
        // and drop-off rule. Counts must then be exactly equal.
        if (criteriaMatches(location, checkInTime, checkOutTime, dropoffLocation)) {
            boolean adultMatches = (adultsNumber == this.mAdultsNumber)? true:false;
            boolean childMatches = (childrenNumber == this.mChildrenNumber)? true:false;
            boolean roomMatches = (roomsNumber == this.mRoomsNumber)? true:false;

            if (adultMatches && childMatches && roomMatches) {
                matches = true;
            }
        }

        return matches;
    }


/**
 * Decides whether current cached entry fits needs of the new search request and whether it can be used.<br>
 * Result is combined from next conditions checks:
 * - Version code should match application version code
 * - Entry should not be expired (lifetime &lt; {@link CachedSearchEntry#EXPIRE_THRESHOLD_MS})
 * - Request Criteria should be in range of current entries parameters:
 * see {@link CachedSearchEntry#criteriaMatches(String, long, long, String)}
 *
 * @param versionCode
 * @param location
 * @param checkInTime
 * @param checkOutTime
 * @param dropoffLocation
 * @return true, if current entry can be used as cached search result
 */
    public boolean shouldUseCachedSearch(int versionCode, String location, long checkInTime, long checkOutTime, String dropoffLocation)
    {
        boolean shouldUse = false;

        // Checks run in order with short-circuiting: version, then expiry, then criteria. The car
        // overload is used, so adult, child and room counts are not compared here.
        if (this.versionCodeMatches(versionCode) && !this.isEntryExpired()
                && this.criteriaMatches(location, checkInTime, checkOutTime, dropoffLocation)) {
            shouldUse = true;
        }

        return shouldUse;
    }


    public long getCheckInTime()
    {
        return this.mCheckInTime;
    }


    public long getCheckOutTime()
    {
        return this.mCheckOutTime;
    }


    public String getSearchedLocation()
    {
        return this.mSearchedLocation;
    }


    public String getDropoffLocation()
    {
        return this.mDropoffLocation;
    }


    public int getAdults()
    {
        return this.mAdultsNumber;
    }


    public int getChildren()
    {
        return this.mChildrenNumber;
    }


    public int getRooms()
    {
        return this.mRoomsNumber;
    }


    public long getTimeStamp()
    {
        return this.mTimeStamp;
    }


    public Date getCheckInDate()
    {
        return new Date(this.mCheckInTime);
    }


    public Date getCheckOutDate()
    {
        return new Date(this.mCheckOutTime);
    }


    public SearchRS getSearchRS()
    {
        return this.mSearchEntry;
    }


    /**
     * Removes the first element equal to solution under Solution.equals. Returns false when the
     * response, its results or the list is null.
     */
    public boolean removeSolutionFromCachedSearch(Solution solution)
    {
    	boolean removed = false;
    	
        if (null != mSearchEntry && null != mSearchEntry.getSearchResults() && null != mSearchEntry.getSearchResults().getSolutionList()) {
            removed = mSearchEntry.getSearchResults().getSolutionList().remove(solution);
        }

        return removed;
    }
    
    
    /**
     * Updates the first equal solution in place. The list's order and size do not change. Returns
     * false when nothing matches or the chain is null.
     */
    public boolean updateSolutionInCachedSearch(Solution solution)
    {
    	boolean updated = false;
    	
        if (null != mSearchEntry && null != mSearchEntry.getSearchResults() && null != mSearchEntry.getSearchResults().getSolutionList()) {
            for (Iterator iterator = mSearchEntry.getSearchResults().getSolutionList().iterator(); iterator.hasNext();) {
                Solution currentSolution = (Solution) iterator.next();
            	if (currentSolution.equals(solution)) {
            		currentSolution.updateSolution(solution);
            		updated = true;
            		break;
            	}
    		}

        }
        
        return updated;
    }
    
    
// ------------------------------------------------------------------------------------------------------------------
// Override methods
// ------------------------------------------------------------------------------------------------------------------
    @Override
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n\n*****************************************\n");

        stringBuilder.append("Object: ").append(super.toString()).append("\n");
        stringBuilder.append("Version Code: ").append(this.mVersionCode).append("\n");
        stringBuilder.append("Time Stamp: ").append(this.mTimeStamp).append("\n");
        stringBuilder.append("Vertical: ").append(this.mVertical).append("\n");
        stringBuilder.append("Searched Location: ").append(this.mSearchedLocation).append("\n");
        stringBuilder.append("Check-in Time: ").append(this.mCheckInTime).append("\n");
        stringBuilder.append("Check-out Time: ").append(this.mCheckOutTime).append("\n");
        stringBuilder.append("Adults: ").append(this.mAdultsNumber).append("\n");
        stringBuilder.append("Children: ").append(this.mChildrenNumber).append("\n");
        stringBuilder.append("Rooms: ").append(this.mRoomsNumber).append("\n");
        stringBuilder.append("Dropoff Location: ").append(this.mDropoffLocation).append("\n");
        stringBuilder.append("Search Entry == null: ").append(this.mSearchEntry == null).append("\n");
        // This is the size of the whole list, not the number printed below.
        stringBuilder.append("Solution count: ").append(null != mSearchEntry && null != mSearchEntry.getSearchResults() && null != this.mSearchEntry.getSearchResults().getSolutionList() ? this.mSearchEntry.getSearchResults().getSolutionList().size() : 0).append("\n");

        int i = 0;
        int maxSolutions = 10;
        if(null != mSearchEntry && null != mSearchEntry.getSearchResults() && null != this.mSearchEntry.getSearchResults().getSolutionList()) {
            for (Iterator iterator = this.mSearchEntry.getSearchResults().getSolutionList().iterator(); iterator.hasNext();) {
                Solution solution = (Solution) iterator.next();
                stringBuilder.append("Solution[").append(i).append("]: ").append(solution).append("\n");
                stringBuilder.append("Result id[").append(i).append("]: ").append(solution.getResultID()).append("\n");
                i++;

                // At most 11 solutions are printed: i reaches 11 right after index 10 is appended,
                // and then the loop breaks.
                if (i > maxSolutions) {
                    break;
                }
            }
        }

        // "..." is appended whenever at least one solution was printed, not only when the list was
        // cut short.
        if (i > 0) {
            stringBuilder.append("...");
        }

        stringBuilder.append("*****************************************\n\n");

        return stringBuilder.toString();
    }
}
