/*
 * Carries a user's onboarding choices: a list of vertical names, a star rating string and a start
 * location string, each bound to a JSON key through Jackson annotations. Verticals are stored as
 * strings and converted to and from Vertical values only when asked for.
 */
package com.fenlario.common.api.response.onboarding;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.Vertical;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OnboardingSelections {

    @JsonProperty("verticals")
    protected List<String> mVerticals;

    @JsonProperty("starRating")
    protected String mStarRatingSelection;

    @JsonProperty("startLocation")
    protected String mSelectedStartLocation;

    public List<String> getVerticals() {
        return mVerticals;
    }

    public Vertical[] getVerticalsArray() {
        // Null and empty lists both yield a zero-length array rather than null.
        if (mVerticals == null || mVerticals.isEmpty()) {
            return new Vertical[0];
        }

        Vertical[] verticals = new Vertical[mVerticals.size()];
        for (int i = 0; i < mVerticals.size(); i++) {
            // Upper-cases each stored name before Vertical.valueOf, so a stored "abc" looks up a
            // constant named ABC. A name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            verticals[i] = Vertical.valueOf(mVerticals.get(i).toUpperCase());
        }

        return verticals;
    }

    public void setVerticals(List<String> verticals) {
        mVerticals = verticals;
    }

    public void setVertical(Vertical... verticals) {
        // Null or empty input leaves the current list untouched. Otherwise the list is replaced by
        // a new one holding each vertical's getName() in the given order.
        if(verticals != null && verticals.length > 0) {
            mVerticals = new ArrayList<String>();
            for (Vertical v : verticals) {
                mVerticals.add(v.getName());
            }
        }
    }

    public String getStarRatingSelection() {
        return mStarRatingSelection;
    }

    public void setStarRatingSelection(String starRatingSelection) {
        mStarRatingSelection = starRatingSelection;
    }

    public String getSelectedStartLocation() {
        return mSelectedStartLocation;
    }

    public void setSelectedStartLocation(String selectedStartLocation) {
        mSelectedStartLocation = selectedStartLocation;
    }
}
