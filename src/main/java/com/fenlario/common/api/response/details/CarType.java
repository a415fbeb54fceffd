/*
 * Jackson-bound model of a car type: a code, a display name read from the JSON key "name", and a
 * nested pair of small and large image URLs. Unknown JSON keys are skipped rather than failing the
 * parse. The protected fields are also filled directly by the Parcel wrappers in this package.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarType {
    @JsonProperty("carTypeImageUrls")
    protected CarTypeImageUrls carTypeImageUrls;

    @JsonProperty("name")
    protected String name;

    @JsonProperty("code")
    protected String code;

    /**
     * Needed by Jackson and by CarType$$Parcelable.read, both of which create an empty instance
     * and then fill its fields.
     */
    public CarType() {}

    public CarTypeImageUrls getCarTypeImageUrls() {
        return carTypeImageUrls;
    }

    /**
     * Returns the value bound to the JSON key "name".
     */
    public String getCarTypeName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCarTypeImageUrls(CarTypeImageUrls carTypeImageUrls) {
        this.carTypeImageUrls = carTypeImageUrls;
    }

    public void setCarTypeName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Static so it can be built without an enclosing CarType, as both Jackson and the Parcel
     * reader do.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarTypeImageUrls {

        @JsonProperty("smallImageUrl")
        protected String smallImageUrl;

        @JsonProperty("largeImageUrl")
        protected String largeImageUrl;

        public CarTypeImageUrls() {}

        public String getLargeImageUrl() {
            return largeImageUrl;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public void setLargeImageUrl(String largeImageUrl) {
            this.largeImageUrl = largeImageUrl;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }
    }

}
