/*
 * Holds one scored experience entry with a type, filled by Jackson from the score, experience and
 * type JSON properties while ignoring any others. The public no-argument constructor and setters
 * let both Jackson and the Parcelable wrapper build and fill an instance.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarExperiences implements Serializable {
	@JsonProperty("score")
	protected float mScore;
    @JsonProperty("experience")
    protected String mExperience;
    @JsonProperty("type")
    protected String mType;

	/* Required for API return value construction */
	public CarExperiences() {
	}

	public float getScore() {
		return mScore;
	}

	public String getExperience() {
		return mExperience;
	}

	public String getType() {
		return mType;
	}

    public void setExperience(String experience) {
        mExperience = experience;
    }

    public void setScore(float score) {
        mScore = score;
    }

    public void setType(String type) {
        mType = type;
    }
}
