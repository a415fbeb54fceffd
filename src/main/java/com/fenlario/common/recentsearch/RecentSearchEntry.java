/*
 * Holds one saved search (destinations, dates, room and guest counts, coordinates, airport codes)
 * and converts it to and from a pipe-delimited string whose layout depends on a format version.
 * serialize writes the slots in a fixed order, and deserialize reads them back with an advancing
 * offset, treating the location-type slot and each G_-prefixed slot as optional. Both directions
 * can derive an airport code from destination text such as "Paris (CDG)" through
 * getAirportFromLocation, and then mark the location type as airport. Entries sort newest first by
 * timestamp, and isIdentic decides whether two entries describe the same search.
 */
package com.fenlario.common.recentsearch;

import android.text.TextUtils;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;

import java.util.Date;

/**
 * Natural ordering is by timestamp, newest first; see compareTo.
 */
public class RecentSearchEntry implements Comparable<RecentSearchEntry>
{
    /**
     * Current format generation for new entries, and other slots are gated relative to it.
     * Versions below -1 add the first coordinates. Versions below -2 add airport codes, the second
     * Gaia, the second coordinates and the second location type. A stored value of 0 or more marks
     * the legacy layout.
     */
    public static final int RECENT_SEARCH_FORMAT_VERSION = -3;
    /**
     * Values for mFavTag; isFavorite is true only for FAV with exact case.
     */
    public static final String FAVORITE_SEARCH_TAG = "FAV";
    public static final String RECENT_SEARCH_TAG = "RS";
    public static final String DELIMITER_TO_SERIALIZE = "|";
    /**
     * Regex form of the pipe, because String.split treats its argument as a regular expression and
     * a bare | would split between every character.
     */
    public static final String DELIMITER_TO_DESERIALIZE = "\\|";
    public static final String RECENT_SEARCH_ENTRY = "recentSearchEntry";
    public static final String RECENT_SEARCH_SHORT_CUT = "shortcutlink";

    private String mAirportCode;
    private String mAirportCode2;
    private String mDestination;
    private String mDestination2;
    private Date mEndDate;
    private String mId;
    /**
     * Kept and written only with the G_ prefix, which is how deserialize tells this optional slot
     * from the start-date slot.
     */
    private String mGaia;
    private String mGaia2;
    private String mLocationType;
    private String mLocationType2;
    private int mNumberOfAdults;
    private int mNumberOfChildren;
    private int mNumberOfRooms;
    private LatLong mSearchLatLong;
    private LatLong mSearchLatLong2;
    private Date mStartDate;
    private Vertical mVertical;
    private Date mTimestamp;
    /**
     * Written as the last slot of the serialized string.
     */
    private String mFavTag;
    /**
     * Negative values are format generations; 0 means the entry was parsed from the legacy layout,
     * where the version slot held the child count.
     */
    private int mVersionNumber;

    /**
     * Starts an entry in the current format, stamped with the present time; both location types
     * default to city.
     */
    public RecentSearchEntry()
    {
        mLocationType = IAutoCompleteDataSource.Type.city.name();
        mLocationType2 = IAutoCompleteDataSource.Type.city.name();
        mFavTag = RECENT_SEARCH_TAG;
        mTimestamp = new Date();
        mVersionNumber = RECENT_SEARCH_FORMAT_VERSION;
    }

    /**
     * Same as the no-argument constructor but with a caller-supplied timestamp, which drives the
     * sort order in compareTo.
     */
    public RecentSearchEntry(Date date)
    {
        mLocationType = IAutoCompleteDataSource.Type.city.name();
        mLocationType2 = IAutoCompleteDataSource.Type.city.name();
        mFavTag = RECENT_SEARCH_TAG;
        mTimestamp = date;
        mVersionNumber = RECENT_SEARCH_FORMAT_VERSION;
    }

    /**
     * mVersionNumber comes from the data; if parsing fails before the version slot, it keeps the
     * int default 0.
     */
    public RecentSearchEntry(String oldStyle)
    {
        mLocationType = IAutoCompleteDataSource.Type.city.name();
        mLocationType2 = IAutoCompleteDataSource.Type.city.name();
        mFavTag = RECENT_SEARCH_TAG;
        deserialize(oldStyle);
    }

    /**
     * Parses a serialized string into the fields of this entry.
     */
    public void deserialize(String serializeString)
    {
        // Layout for version -3:
        // time|locationType|vertical|destination|G_gaia|start|end|rooms|adults|-3|children|destination2|latLong|airport|G_gaia2|airport2|latLong2|locationType2|favTag,
        // with both G_ slots optional. split drops trailing empty strings, one reason later slots
        // are checked against tempData.length.
        String[] tempData = serializeString.split(DELIMITER_TO_DESERIALIZE);

        // A missing slot, a bad number or an unknown vertical lands in the catch below, leaving
        // the fields parsed so far in place.
        try
        {
            mTimestamp = new Date();
            mTimestamp.setTime(Long.parseLong(tempData[0]));

            // entries without a location type have the vertical as second item
            int offset = 0;
            // If slot 1 names a Vertical, the entry has no location-type slot and everything after
            // it shifts left by one, so the destination sits at index 2 instead of 3.
            if (isVerticalEntry(tempData[1]))
            {
                mLocationType = IAutoCompleteDataSource.Type.city.name();
                mVertical = Vertical.valueOf(tempData[1]);
                offset = 2;
            }
            else
            {
                mLocationType = tempData[1];
                mVertical = Vertical.valueOf(tempData[2]);
                offset = 3;
            }

            mDestination = tempData[offset++];

            // The Gaia slot is optional; a value without the G_ prefix is left to be read as the
            // start date.
            if (tempData[offset].startsWith("G_"))
            {
                mGaia = tempData[offset++];
            }
            else
            {
                mGaia = null;
            }

            mStartDate = new Date();
            mStartDate.setTime(Long.parseLong(tempData[offset++]));

            mEndDate = new Date();
            mEndDate.setTime(Long.parseLong(tempData[offset++]));

            mNumberOfRooms = Integer.parseInt(tempData[offset++]);
            mNumberOfAdults = Integer.parseInt(tempData[offset++]);
            // In the legacy layout this slot holds the non-negative child count, so it moves to
            // mNumberOfChildren and the version becomes 0; a negative value is a format version,
            // and the child count follows it.
            mVersionNumber = Integer.parseInt(tempData[offset++]);
            if(mVersionNumber >= 0)
            {
                mNumberOfChildren = mVersionNumber;
                mVersionNumber = 0;
            }
            else
            {
                mNumberOfChildren = Integer.parseInt(tempData[offset++]);
                // destination2 is an empty string when it is missing
                if (tempData.length > offset)
                {
                    mDestination2 = tempData[offset++];
                }
                else
                {
                    mDestination2 = "";
                }
                
                // Versions -2 and below carry the first coordinates as two comma-separated floats,
                // so "48.8,2.3" gives LatLong(48.8f, 2.3f). An empty slot splits into one element
                // and yields null.
                if(mVersionNumber < RECENT_SEARCH_FORMAT_VERSION + 2)
                {
                    if (tempData.length > offset)
                    {
                        String[] latLong = tempData[offset++].split(",");
                        if (latLong.length == 2)
                        {
                            mSearchLatLong = new LatLong(Float.parseFloat(latLong[0]), Float.parseFloat(latLong[1]));
                        }
                        else
                        {
                            mSearchLatLong = null;
                        }
                    }
                }

                // Versions -3 and below carry airport, second Gaia, second airport, second
                // coordinates and second location type, each read only while slots remain.
                // Versions -1 and -2 skip all of this, and their next slot is the favorite tag.
                if (mVersionNumber < RECENT_SEARCH_FORMAT_VERSION + 1)
                {
                    if (tempData.length > offset)
                    {
                        mAirportCode = tempData[offset++];
                    }
                    
                    // Same optional G_ rule as the first Gaia, with a bounds check because the
                    // slot may be absent.
                    if (tempData.length > offset && tempData[offset].startsWith("G_"))
                    {
                        mGaia2 = tempData[offset++];
                    }
                    else
                    {
                        mGaia2 = null;
                    }

                    if (tempData.length > offset)
                    {
                        mAirportCode2 = tempData[offset++];
                    }
                    
                    if (tempData.length > offset)
                    {
                        String[] latLong2 = tempData[offset++].split(",");
                        if (latLong2.length == 2)
                        {
                            mSearchLatLong2 = new LatLong(Float.parseFloat(latLong2[0]), Float.parseFloat(latLong2[1]));
                        }
                        else
                        {
                            mSearchLatLong2 = null;
                        }
                    }
                    
                    // When the slot is absent, the second location type falls back to city.
                    if (tempData.length > offset)
                    {
                        mLocationType2 = tempData[offset++];
                    }
                    else
                    {
                        mLocationType2 = IAutoCompleteDataSource.Type.city.name();
                    }
                }
            }

            // For any version, an airport code still empty here is derived from the destination
            // text, and finding one switches the location type to airport.
            if (TextUtils.isEmpty(mAirportCode))
            {
                mAirportCode = getAirportFromLocation(mDestination);
                if (!TextUtils.isEmpty(mAirportCode))
                {
                    mLocationType = IAutoCompleteDataSource.Type.airport.name();
                }
            }
            // The null check covers legacy entries, where destination2 is never read from the
            // string.
            if (TextUtils.isEmpty(mAirportCode2) && mDestination2 != null)
            {
                mAirportCode2 = getAirportFromLocation(mDestination2);
                if (!TextUtils.isEmpty(mAirportCode2))
                {
                    mLocationType2 = IAutoCompleteDataSource.Type.airport.name();
                }
            }
            // The slot after the last one read for this version is taken as the favorite tag; if
            // none remains, the tag keeps its earlier value, which is RS when the entry is built
            // by the string constructor.
            if (tempData.length > offset)
            {
                mFavTag = tempData[offset++];
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text between the first ( and the first ), but only when ( is not at index 0 and
     * exactly three characters lie between them. For "Paris (CDG)", ( is at 6 and ) is at 10, and
     * 10 - 6 == 4 gives CDG; "(CDG)" and "Paris (CDGX)" give null. location must not be null.
     */
    public static String getAirportFromLocation(String location)
    {
        final int startIndex = location.indexOf("(");
        final int endIndex = location.indexOf(")");
        if(startIndex > 0 && endIndex > 0 && endIndex - startIndex == 4)
        {
            return location.substring(startIndex + 1, endIndex);
        }
        return null;
    }
    /**
     * Compares the search fields of both entries; timestamp, id and the
     * first location type are not compared.
     */
    public boolean isIdentic(RecentSearchEntry recentSearchEntry)
    {
        // Entries in different format versions never match, even when their searches are equal.
        if (mVersionNumber != recentSearchEntry.mVersionNumber)
        {
            return false;
        }
        
        // The tag check ignores case and is skipped when the other entry has no tag.
        if (recentSearchEntry.mFavTag != null && !mFavTag.equalsIgnoreCase(recentSearchEntry.mFavTag))
        {
            return false;
        }
        
        // Airport codes, and then Gaia values, must be both null or equal.
        if (mAirportCode != null)
        {
            if (!mAirportCode.equals(recentSearchEntry.mAirportCode))
            {
                return false;
            }
        }
        else
        {
            if (recentSearchEntry.mAirportCode != null)
            {
                return false;
            }
        }
        
        if (mGaia != null)
        {
            if (!mGaia.equals(recentSearchEntry.mGaia))
            {
                return false;
            }
        }
        else
        {
            if (recentSearchEntry.mGaia != null)
            {
                return false;
            }
        }
        
        boolean comparing = true;
        
        // Coordinates must be both absent, or both present and equal; presence on one side only
        // fails at once.
        if (mSearchLatLong != null && recentSearchEntry.mSearchLatLong != null)
        {
            comparing = comparing && (mSearchLatLong.equals(recentSearchEntry.mSearchLatLong));
        }
        else if ((mSearchLatLong == null && recentSearchEntry.mSearchLatLong != null) ||
                (mSearchLatLong != null && recentSearchEntry.mSearchLatLong == null))
        {
            return false;
        }
        
        // The remaining fields are folded into comparing; destination and both dates must be
        // non-null on this entry.
        comparing = comparing && (mVertical == recentSearchEntry.mVertical);
        comparing = comparing && (mNumberOfRooms == recentSearchEntry.mNumberOfRooms);
        comparing = comparing && (mNumberOfAdults == recentSearchEntry.mNumberOfAdults);
        comparing = comparing && (mDestination.equals(recentSearchEntry.mDestination));
        comparing = comparing && (mStartDate.equals(recentSearchEntry.mStartDate));
        comparing = comparing && (mEndDate.equals(recentSearchEntry.mEndDate));
        comparing = comparing && (mNumberOfChildren == recentSearchEntry.mNumberOfChildren);
        
        // TextUtils.isEmpty makes null and "" count as the same missing destination2.
        if (!TextUtils.isEmpty(mDestination2) && !TextUtils.isEmpty(recentSearchEntry.mDestination2))
        {
            comparing = comparing && (mDestination2.equals(recentSearchEntry.mDestination2));
        }
        else if ((TextUtils.isEmpty(mDestination2) && !TextUtils.isEmpty(recentSearchEntry.mDestination2)) 
                || (!TextUtils.isEmpty(mDestination2) && TextUtils.isEmpty(recentSearchEntry.mDestination2)))
        {
            return false;
        }
        
        // The second location type follows the same empty-equals-null rule.
        if (!TextUtils.isEmpty(mLocationType2) && !TextUtils.isEmpty(recentSearchEntry.mLocationType2))
        {
            comparing = comparing && (mLocationType2.equals(recentSearchEntry.mLocationType2));
        }
        else if ((TextUtils.isEmpty(mLocationType2) && !TextUtils.isEmpty(recentSearchEntry.mLocationType2)) 
                || (!TextUtils.isEmpty(mLocationType2) && TextUtils.isEmpty(recentSearchEntry.mLocationType2)))
        {
            return false;
        }
        
        // Second airport codes, then second Gaia values, must be both null or equal.
        if (mAirportCode2 != null)
        {
            if (!mAirportCode2.equals(recentSearchEntry.mAirportCode2))
            {
                return false;
            }
        }
        else if (recentSearchEntry.mAirportCode2 != null)
        {
            return false;
        }
        
        if (mGaia2 != null)
        {
            if (!mGaia2.equals(recentSearchEntry.mGaia2))
            {
                return false;
            }
        }
        else if (recentSearchEntry.mGaia2 != null)
        {
            return false;
        }
        
        // Second coordinates follow the same presence rule as the first.
        if (mSearchLatLong2 != null && recentSearchEntry.mSearchLatLong2 != null)
        {
            comparing = comparing && (mSearchLatLong2.equals(recentSearchEntry.mSearchLatLong2));
        }
        else if ((mSearchLatLong2 == null && recentSearchEntry.mSearchLatLong2 != null) ||
                (mSearchLatLong2 != null && recentSearchEntry.mSearchLatLong2 == null))
        {
            return false;
        }

        return comparing;
    }

    /**
     * Also writes to fields. For versions below -2 it derives missing airport codes and may switch
     * location types to airport. For any negative version it replaces an empty destination2 with
     * "".
     */
    public String serialize()
    {
        final StringBuilder stringBuilder = new StringBuilder();

        // Derivation runs before mLocationType is appended, so the written type matches the
        // derived code.
        if(mVersionNumber < RECENT_SEARCH_FORMAT_VERSION + 1)
        {
            if(TextUtils.isEmpty(mAirportCode))
            {
                mAirportCode = getAirportFromLocation(mDestination);
            }
            
            if(!TextUtils.isEmpty(mAirportCode))
            {
                mLocationType = IAutoCompleteDataSource.Type.airport.name();
            }
        }
        
        // Timestamp, start and end are written as epoch milliseconds; mTimestamp, mVertical,
        // mStartDate and mEndDate must be non-null.
        stringBuilder.append(mTimestamp.getTime());
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mLocationType);
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mVertical.name());
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mDestination);
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        
        // Gaia is written only with the G_ prefix, because deserialize recognizes the optional
        // slot by that prefix.
        if (mGaia != null && mGaia.startsWith("G_"))
        {
            stringBuilder.append(mGaia);
            stringBuilder.append(DELIMITER_TO_SERIALIZE);
        }
        
        stringBuilder.append(mStartDate.getTime());
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mEndDate.getTime());
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mNumberOfRooms);
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mNumberOfAdults);
        stringBuilder.append(DELIMITER_TO_SERIALIZE);

        // a negative version number marks the newer format
        if(mVersionNumber < 0)
        {
            // destination2 is written as an empty string when it is missing
            if (TextUtils.isEmpty(mDestination2)) 
            {
                mDestination2 = "";
            }

            // Writing the negative version before the child count is what lets deserialize tell
            // this layout from the legacy one.
            stringBuilder.append(mVersionNumber);
            stringBuilder.append(DELIMITER_TO_SERIALIZE);
            stringBuilder.append(mNumberOfChildren);
            stringBuilder.append(DELIMITER_TO_SERIALIZE);
            stringBuilder.append(mDestination2);

            // Coordinates are appended through their string form, which deserialize splits on a
            // comma; null writes an empty slot.
            if (mVersionNumber < RECENT_SEARCH_FORMAT_VERSION + 2)
            {
                stringBuilder.append(DELIMITER_TO_SERIALIZE);
                stringBuilder.append(mSearchLatLong == null ? "" : mSearchLatLong);
            }
            
            if(mVersionNumber < RECENT_SEARCH_FORMAT_VERSION + 1)
            {
                if(TextUtils.isEmpty(mAirportCode2))
                {
                    mAirportCode2 = getAirportFromLocation(mDestination2);
                }
                
                if(!TextUtils.isEmpty(mAirportCode2))
                {
                    mLocationType2 = IAutoCompleteDataSource.Type.airport.name();
                }
                
                // Slot order here must match the read order in deserialize: airport, optional G_
                // gaia2, airport2, coordinates2, location type 2.
                stringBuilder.append(DELIMITER_TO_SERIALIZE);
                
                stringBuilder.append(mAirportCode == null ? "" : mAirportCode);
                if (mGaia2 != null && mGaia2.startsWith("G_"))
                {
                    stringBuilder.append(DELIMITER_TO_SERIALIZE);
                    stringBuilder.append(mGaia2);
                }
                stringBuilder.append(DELIMITER_TO_SERIALIZE);
                stringBuilder.append(mAirportCode2 == null ? "" : mAirportCode2);
                stringBuilder.append(DELIMITER_TO_SERIALIZE);
                stringBuilder.append(mSearchLatLong2 == null ? "" : mSearchLatLong2);
                stringBuilder.append(DELIMITER_TO_SERIALIZE);
                stringBuilder.append(mLocationType2 != null ? mLocationType2 : "");
            }
        }
        else
        {
            // Legacy layout: the child count sits where newer formats put the version.
            stringBuilder.append(mNumberOfChildren);
        }

        // The favorite tag always comes last, so deserialize reads it from whatever slot remains.
        stringBuilder.append(DELIMITER_TO_SERIALIZE);
        stringBuilder.append(mFavTag);

        return stringBuilder.toString();
    }

    /**
     * True only when the string is the name of a Vertical constant; valueOf throws
     * IllegalArgumentException for any other name.
     */
    private boolean isVerticalEntry(String airportCode)
    {
        boolean valid = false;
        try
        {
            Vertical temp = Vertical.valueOf(airportCode);
            if (temp != null)
            {
                valid = true;
            }
        }
        catch (IllegalArgumentException e)
        {
            valid = false;
        }
        return valid;
    }

    public String getAirportCode()
    {
        return mAirportCode;
    }

    public String getGaia()
    {
        return mGaia;
    }
    
    public String getDestination()
    {
        return mDestination;
    }

    public Date getEndDate()
    {
        return mEndDate;
    }

    public String getId()
    {
        return mId;
    }

    public String getLocationType()
    {
        return mLocationType;
    }

    public int getNumberOfAdults()
    {
        return mNumberOfAdults;
    }

    public int getNumberOfChildren()
    {
        return mNumberOfChildren;
    }

    public int getNumberOfRooms()
    {
        return mNumberOfRooms;
    }

    public LatLong getSearchLatLong()
    {
        return mSearchLatLong;
    }

    public LatLong getSearchLatLong2()
    {
        return mSearchLatLong2;
    }

    public Date getStartDate()
    {
        return mStartDate;
    }

    public Vertical getVertical()
    {
        return mVertical;
    }

    public Date getTimestamp()
    {
        return mTimestamp;
    }

    public void setAirportCode(String aAirportCode)
    {
        mAirportCode = aAirportCode;
    }

    public void setLocationType(String aLocationType)
    {
        mLocationType = aLocationType;
    }

    public void setDestination(String aDestination)
    {
        mDestination = aDestination;
    }

    public void setDestination2(String aDestination2)
    {
        mDestination2 = aDestination2;
    }

    public void setEndDate(Date aEndDate)
    {
        mEndDate = aEndDate;
    }

    public void setId(String aId)
    {
        mId = aId;
    }

    public void setNumberOfAdults(int aNumberOfAdults)
    {
        mNumberOfAdults = aNumberOfAdults;
    }

    public void setNumberOfChildren(int aNumberOfChildren)
    {
        mNumberOfChildren = aNumberOfChildren;
    }

    public void setNumberOfRooms(int aNumberOfRooms)
    {
        mNumberOfRooms = aNumberOfRooms;
    }

    public void setSearchLatLong(LatLong aSearchLatLong)
    {
        mSearchLatLong = aSearchLatLong;
    }

    public void setStartDate(Date aStartDate)
    {
        mStartDate = aStartDate;
    }

    public void setVertical(Vertical aVertical)
    {
        mVertical = aVertical;
    }

    /**
     * True when the start date is on or after the given date; an entry without a start date is
     * never valid.
     */
    public boolean isEntryValid(Date aCurrentCalendar)
    {
        return mStartDate != null && mStartDate.compareTo(aCurrentCalendar) >= 0;
    }

    public String getFavTag()
    {
        return mFavTag;
    }

    public void setFavTag(String aFavTag)
    {
        mFavTag = aFavTag;
    }

    /**
     * Exact, case-sensitive match, unlike the tag check in isIdentic, which ignores case.
     */
    public boolean isFavorite()
    {
        return mFavTag != null && mFavTag.equals(FAVORITE_SEARCH_TAG);
    }

    /**
     * Reverses timestamp order, so sorting puts the newest entry first; equal timestamps compare
     * as 0.
     */
    @Override
    public int compareTo(RecentSearchEntry recentSearch)
    {
        if (mTimestamp.after(recentSearch.getTimestamp()))
            return -1;
        if (mTimestamp.before(recentSearch.getTimestamp()))
            return 1;
        return 0;
    }

    public void setAirportCode2(String aAirportCode2)
    {
        mAirportCode2 = aAirportCode2;
    }

    public String getAirportCode2()
    {
        return mAirportCode2;
    }

    public String getLocationType2()
    {
        return mLocationType2;
    }

    public void setLocationType2(String aLocationType2)
    {
        mLocationType2 = aLocationType2;
    }

    public void setSearchLatLong2(LatLong aSearchLatLong2)
    {
        this.mSearchLatLong2 = aSearchLatLong2;
    }

    public String getDestination2()
    {
        return mDestination2;
    }

    public String getGaia2()
    {
        return mGaia2;
    }
    
    /**
     * Sets the first Gaia and coordinates together; serialize writes the Gaia only if it starts
     * with G_.
     */
    public void setGaiaAndLatLong(String gaia, LatLong latLong)
    {
        mGaia = gaia;
        mSearchLatLong = latLong;
    }
    
    public void setGaiaAndLatLong2(String gaia, LatLong latLong)
    {
        mGaia2 = gaia;
        mSearchLatLong2 = latLong;
    }
    
}
