/*
 * Holds the car booking advisory parsed from JSON: insurance text, legal links, a booking policy
 * made of titled sections, and know-before-you-go items. The know-before-you-go data is kept in
 * two forms, a JsonNode and a pipe-joined string. Each setter fills both, and each getter rebuilds
 * its own form from the other when only one is present. Only the string form is parceled, so after
 * unparcelling the JsonNode is rebuilt on the first getKnowBeforeYouGo call.
 */
package com.fenlario.car.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.api.response.details.LegalLink;
import com.fenlario.common.api.response.info.TravelerAdvisory;

import java.util.Iterator;
import java.util.List;

import org.parceler.Transient;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTravelerAdvisory extends TravelerAdvisory {

    /**
     * A regex with the pipe escaped, for String.split; the plain pipe below is the joiner used
     * when building the string.
     */
    @Transient
    public static final String KNOW_BEFORE_YOU_GO_DELIMITER = "\\|";
    @Transient
    public static final String KNOW_BEFORE_YOU_GO_ADD_DELIMITER = "|";

    @JsonProperty("knowBeforeYouGo")
    @Transient
    protected JsonNode mKnowBeforeYouGo;

    @JsonProperty("bookingPolicy")
    protected BookingPolicy mBookingPolicy;

    @JsonProperty("insuranceInformation")
    protected String mInsuranceInformation;

    @JsonProperty("legalLinks")
    protected List<LegalLink> mLegalLinks;

    @JsonIgnore
    protected String mKnowBeforeYouGoString;

    // Turns a "|"-separated string into a JSON array of strings; returns null if parsing fails.
    private JsonNode convertToJsonNode(final String items) {
        ObjectMapper om = new HwObjectMapper();
        JsonFactory factory = om.getFactory();
        JsonNode ret = null;
        // The empty check turns "" into an empty JSON array; split drops trailing empty pieces, so
        // "a|b|" also yields two items.
        String[] arr = items.isEmpty() ? new String[0] : items.split(KNOW_BEFORE_YOU_GO_DELIMITER);
        String jsonArray = "[";
        for(int i = 0; i < arr.length; i++) {
            // Each item is JSON-escaped before quoting, so quotes or backslashes inside it keep
            // the array valid; "a|b" becomes ["a","b"].
            jsonArray += "\"" + new String(JsonStringEncoder.getInstance().quoteAsString(arr[i])) + "\"";
            if(i < (arr.length - 1)) {
                jsonArray += ",";
            }
        }
        jsonArray += "]";

        try {
            // A parse failure leaves ret null, and getKnowBeforeYouGo then returns that null.
            ret = om.readTree(factory.createParser(jsonArray));
        } catch (Exception e) {

        }
        return ret;
    }

    private String convertToString(final JsonNode json) {
        String result = "";
        // An array ["a","b"] joins to "a|b|" and the trailing pipe is then cut, giving "a|b"; any
        // other node is taken as its text.
        if(json.isArray()) {
            Iterator<JsonNode> itr = json.iterator();
            JsonNode node = null;
            while (itr.hasNext()) {
                node = itr.next();
                result += node.asText() + KNOW_BEFORE_YOU_GO_ADD_DELIMITER;
            }
        } else {
            result = json.asText();
        }

        // Removes a single trailing pipe, which for non-array text also trims one ending in a
        // pipe.
        if(result.endsWith(KNOW_BEFORE_YOU_GO_ADD_DELIMITER)) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    public JsonNode getKnowBeforeYouGo() {
        // Lazily builds the JSON form from the string, as happens after unparcelling, and caches
        // it until clearKnowBeforeYouGo.
        if(mKnowBeforeYouGo == null && mKnowBeforeYouGoString != null) {
            mKnowBeforeYouGo = convertToJsonNode(mKnowBeforeYouGoString);
        }

        return mKnowBeforeYouGo;
    }

    public String getKnowBeforeYouGoString() {
        if(mKnowBeforeYouGoString == null && mKnowBeforeYouGo != null) {
            mKnowBeforeYouGoString = convertToString(mKnowBeforeYouGo);
        }

        return mKnowBeforeYouGoString;
    }

    public void setKnowBeforeYouGo(final JsonNode payload) {
        // Normalises through the string, so the stored node is an array of text items, or null if
        // parsing fails, even when the payload was a single value.
        mKnowBeforeYouGoString = convertToString(payload);
        mKnowBeforeYouGo = convertToJsonNode(mKnowBeforeYouGoString);
    }

    public void setKnowBeforeYouGoString(String payload) {
        mKnowBeforeYouGoString = payload;
        mKnowBeforeYouGo = convertToJsonNode(mKnowBeforeYouGoString);
    }

    public void clearKnowBeforeYouGo() {
        // Drops only the JSON form; the string stays, so the next getKnowBeforeYouGo rebuilds the
        // node from it.
        mKnowBeforeYouGo = null;
    }

    public BookingPolicy getBookingPolicy() {
        return mBookingPolicy;
    }

    public String getInsuranceInformation() {
        return mInsuranceInformation;
    }

    public List<LegalLink> getLegalLinks() {
        return mLegalLinks;
    }

    public void setBookingPolicy(BookingPolicy bookingPolicy) {
        mBookingPolicy = bookingPolicy;
    }

    public void setInsuranceInformation(String insuranceInformation) {
        mInsuranceInformation = insuranceInformation;
    }

    public void setLegalLinks(List<LegalLink> legalLinks) {
        mLegalLinks = legalLinks;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PolicySection {
        @JsonProperty("title")
        protected String mTitle;

        @JsonProperty("contents")
        protected List<String> mContents;

        public List<String> getContents() {
            return mContents;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setContents(List<String> contents) {
            this.mContents = contents;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BookingPolicy {
        @JsonProperty("policySections")
        protected List<PolicySection> mPolicySections;

        @JsonProperty("policySummary")
        protected String mPolicySummary;

        public List<PolicySection> getPolicySections() {
            return mPolicySections;
        }

        public String getPolicySummary() {
            return mPolicySummary;
        }

        public void setPolicySections(List<PolicySection> policySections) {
            this.mPolicySections = policySections;
        }

        public void setmPolicySummary(String mPolicySummary) {
            this.mPolicySummary = mPolicySummary;
        }
    }
}
