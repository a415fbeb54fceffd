/*
 * Models a badge identified only by its code string, with value equality, hashing and an ordering
 * over that code.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Badge implements Serializable, Comparable<Badge>
{
    @JsonProperty("code")
    protected String mCode;

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final Badge badge = (Badge) o;

        // Equality is exact and case-sensitive; two badges with null codes are equal.
        if (mCode != null ? !mCode.equals(badge.mCode) : badge.mCode != null)
        {
            return false;
        }

        return true;
    }

    /**
     * Ordering ignores case, unlike equals, so "ABC" and "abc" compare as 0 but are not equal. A
     * null code orders before any non-null code, and two null codes compare as 0.
     */
    @Override
    public int compareTo(final Badge o)
    {
        if (mCode != null && o.mCode != null)
        {
            return mCode.compareToIgnoreCase(o.mCode);
        }
        else
        {
            return mCode == null ? (o.mCode == null ? 0 : -1) : 1;
        }
    }

    public String getCode()
    {
        return mCode;
    }

    @Override
    public int hashCode()
    {
        // Uses the same code value as equals, so equal badges hash alike, and a null code hashes
        // to 0.
        return mCode != null ? mCode.hashCode() : 0;
    }

    public void setCode(final String code)
    {
        mCode = code;
    }

    @Override
    public String toString()
    {
        return "Badge{" +
                ", mCode='" + mCode + '\'' +
                '}';
    }
}
