/*
 * Groups four independent score objects: computed popularity, global lodging adwords, popularity
 * and visits. Each field is a plain reference with its own getter and setter and defaults to null.
 * None is derived from the others, so callers must null-check whichever one they read.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Score {
    private ComputedPopularity computedPopularity;
    private GlobalLodgingAdwords globalLodgingAdwords;
    private Popularity popularity;
    private Visits visits;

    public ComputedPopularity getComputedPopularity() {
        return computedPopularity;
    }

    public void setComputedPopularity(ComputedPopularity computedPopularity) {
        this.computedPopularity = computedPopularity;
    }

    public GlobalLodgingAdwords getGlobalLodgingAdwords() {
        return globalLodgingAdwords;
    }

    public void setGlobalLodgingAdwords(GlobalLodgingAdwords globalLodgingAdwords) {
        this.globalLodgingAdwords = globalLodgingAdwords;
    }

    public Popularity getPopularity() {
        return popularity;
    }

    public void setPopularity(Popularity popularity) {
        this.popularity = popularity;
    }

    public Visits getVisits() {
        return visits;
    }

    public void setVisits(Visits visits) {
        this.visits = visits;
    }
}
