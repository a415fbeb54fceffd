/*
 * Jackson model for a car category read from JSON: a code, a name and a nested pair of image URLs,
 * with unknown keys ignored. Code reads the name through getCarTypeName and setCarTypeName, and
 * the URLs through the nested CarTypeImageUrls.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CarType {

    /**
     * Null when the JSON has no "carTypeImageUrls" object, so callers must check it before reading
     * either URL.
     */
    @JsonProperty("carTypeImageUrls")
    protected CarTypeImageUrls carTypeImageUrls;

    @JsonProperty("code")
    protected String          code;

    /**
     * Bound to the JSON key "name" through the field annotation, whatever the accessor names are.
     */
    @JsonProperty("name")
    protected String          name;

    /**
     * The no-argument constructor lets Jackson create the instance before it fills the fields.
     */
    public CarType() {
    }

    /**
     * @return the carTypeImageUrls
     */
    public CarTypeImageUrls getCarTypeImageUrls() {
        return carTypeImageUrls;
    }

    /**
     * @param carTypeImageUrls the carTypeImageUrls to set
     */
    public void setCarTypeImageUrls(CarTypeImageUrls carTypeImageUrls) {
        this.carTypeImageUrls = carTypeImageUrls;
    }

    /**
     * @return the name
     */
    public String getCarTypeName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setCarTypeName(String name) {
        this.name = name;
    }

    /**
     * Holds the strings from "largeImageUrl" and "smallImageUrl". Either stays null when its key
     * is missing, and the text is stored as given.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class CarTypeImageUrls {

        @JsonProperty("largeImageUrl")
        protected String largeImageUrl;

        @JsonProperty("smallImageUrl")
        protected String smallImageUrl;

        public CarTypeImageUrls() {
        }

        /**
         * @return the largeImageUrl
         */
        public String getLargeImageUrl() {
            return largeImageUrl;
        }

        /**
         * @param largeImageUrl the largeImageUrl to set
         */
        public void setLargeImageUrl(String largeImageUrl) {
            this.largeImageUrl = largeImageUrl;
        }

        /**
         * @return the smallImageUrl
         */
        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        /**
         * @param smallImageUrl the smallImageUrl to set
         */
        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }
    }
}
