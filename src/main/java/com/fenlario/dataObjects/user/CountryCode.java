/*
 * Value type for a country's two-letter code, display name and phone dial code. Instances sort by
 * display name and print as the name followed by the dial code.
 */
package com.fenlario.dataObjects.user;

public class CountryCode implements Comparable<CountryCode>
{
    protected String mTwoLetterCountryCode;
    protected String mDisplayCountry;
    protected String mDialCode;

    public CountryCode()
    {
    }

    /**
     * Equality uses only the dial code and the display country, and two nulls count as equal. Two
     * objects that differ only in their two-letter code are therefore equal, which is consistent
     * with hashCode.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        CountryCode other = (CountryCode) obj;
        if (mDialCode == null)
        {
            if (other.mDialCode != null)
            {
                return false;
            }
        }
        else if (!mDialCode.equals(other.mDialCode))
        {
            return false;
        }
        if (mDisplayCountry == null)
        {
            if (other.mDisplayCountry != null)
            {
                return false;
            }
        }
        else if (!mDisplayCountry.equals(other.mDisplayCountry))
        {
            return false;
        }
        return true;
    }

    /**
     * Combines the same two fields as equals using the usual multiplier of 31, with a null field
     * counting as 0. For example, both fields null give 31 * (31 * 1 + 0) + 0 = 961.
     */
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        
        result = prime * result + ((mDialCode == null) ? 0 : mDialCode.hashCode());
        result = prime * result + ((mDisplayCountry == null) ? 0 : mDisplayCountry.hashCode());
        return result;
    }

    /**
     * Arguments are taken in the order two-letter code, display country, dial code.
     */
    public CountryCode(String tlc, String dc, String dialCode)
    {
        this.mTwoLetterCountryCode = tlc;
        this.mDisplayCountry = dc;
        this.mDialCode = dialCode;
    }

    /**
     * Orders by display country using String.compareTo, which is case-sensitive; the dial code and
     * two-letter code play no part in the ordering.
     */
    @Override
    public int compareTo(CountryCode another)
    {
        return getDisplayCountry().compareTo(another.getDisplayCountry());
    }

    public String getDialCode()
    {
        return mDialCode;
    }

    public String getDisplayCountry()
    {
        return mDisplayCountry;
    }

    public String getTwoLetterCountryCode()
    {
        return mTwoLetterCountryCode;
    }

    public void setDialCode(String mDialCode)
    {
        this.mDialCode = mDialCode;
    }

    public void setDisplayCountry(String mDisplayCountry)
    {
        this.mDisplayCountry = mDisplayCountry;
    }

    public void setTwoLetterCountryCode(String mTwoLetterCountryCode)
    {
        this.mTwoLetterCountryCode = mTwoLetterCountryCode;
    }

    public String toString()
    {
        // Example: display Canada with dial code 1 gives Canada  (+1), with two spaces before the
        // parenthesis.
        String result = mDisplayCountry + "  (+" + mDialCode + ")";
        return result;
    }

}
