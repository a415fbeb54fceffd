/*
 * Maps one search-suggest result from JSON into nested plain objects: an id, a type, names,
 * coordinates and hierarchy details. Each nested class skips JSON keys it does not know. There are
 * no setters, so Jackson fills the annotated fields directly, and callers can only read.
 */
package com.fenlario.common.api.response.ess;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One suggestion of the search-suggest service: a city, airport, landmark ... with its names,
 * point and place in the region hierarchy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Region {

    @JsonProperty("gaiaId")
    protected String gaiaId;

    /**
     * The JSON key is "type" while the field is regionType, so renaming the field does not change
     * the JSON it reads.
     */
    @JsonProperty("type")
    protected String regionType;

    @JsonProperty("regionNames")
    protected RegionNames regionNames;

    /**
     * Null when the JSON has no "coordinates" object, so callers must check before reading lat or
     * lng.
     */
    @JsonProperty("coordinates")
    protected Coordinates coordinates;

    @JsonProperty("hierarchyInfo")
    protected HierarchyInfo hierarchyInfo;

    public String getGaiaId() {
        return gaiaId;
    }

    public String getRegionType() {
        return regionType;
    }

    public RegionNames getRegionNames() {
        return regionNames;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public HierarchyInfo getHierarchyInfo() {
        return hierarchyInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RegionNames {
        @JsonProperty("fullName")
        protected String fullName;
        @JsonProperty("displayName")
        protected String displayName;
        @JsonProperty("lastSearchName")
        protected String lastSearchName;

        public String getFullName() {
            return fullName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getLastSearchName() {
            return lastSearchName;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Coordinates {
        /**
         * Coordinates are kept as strings exactly as sent; callers parse them if they need
         * numbers.
         */
        @JsonProperty("lat")
        protected String lat;
        /**
         * The JSON key is "long", which is a Java keyword and cannot name a field, so it is bound
         * to lng.
         */
        @JsonProperty("long")
        protected String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    /**
     * Either member stays null when the JSON does not carry it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HierarchyInfo {
        @JsonProperty("airport")
        protected Airport airport;
        @JsonProperty("country")
        protected Country country;

        public Airport getAirport() {
            return airport;
        }

        public Country getCountry() {
            return country;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Airport {
        @JsonProperty("airportCode")
        protected String airportCode;

        public String getAirportCode() {
            return airportCode;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Country {
        /**
         * The country code from the JSON key "isoCode2".
         */
        @JsonProperty("isoCode2")
        protected String isoCode2;

        public String getIsoCode2() {
            return isoCode2;
        }
    }
}
