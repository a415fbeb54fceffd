/*
 * A review summary read from JSON by Jackson, with a wait time, a CarExperiences list, a score and
 * a count; unknown properties are ignored. It is Serializable. Review$$Parcelable also reads and
 * writes these protected fields directly, so renaming them affects that wrapper too.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Review implements Serializable {

    @JsonProperty("waitTime")
    protected String mWaitTime;

    @JsonProperty("carExperiencesList")
    protected List<CarExperiences> mCarExperiencesList;

    @JsonProperty("score")
    protected float mScore;

    @JsonProperty("count")
    protected int mCount;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this review. It may
     * be null if the list was never set.
     */
    public List<CarExperiences> getCarExperiences() {
        return mCarExperiencesList;
    }

    public int getCount() {
        return mCount;
    }

    public float getScore() {
        return mScore;
    }

    public String getWaitTime() {
        return mWaitTime;
    }


    public void setCarExperiences(List<CarExperiences> pCarExperiences) {
        this.mCarExperiencesList = pCarExperiences;
    }

    public void setCount(int pCount) {
        this.mCount = pCount;
    }

    public void setScore(float pScore) {
        this.mScore = pScore;
    }

    public void setWaitTime(String pWaitTime) {
        this.mWaitTime = pWaitTime;
    }
}
