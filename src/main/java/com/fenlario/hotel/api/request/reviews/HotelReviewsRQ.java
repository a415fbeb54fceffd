/*
 * XML request for a page of hotel reviews tied to a search result ID, mapped by Simple XML as a
 * HotelReviewsRQ root element with an optional echoToken attribute and a ResultID child element;
 * the url, client info and paging values live in the Reviews base class.
 */
package com.fenlario.hotel.api.request.reviews;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.reviews.Reviews;

@Root(name = "HotelReviewsRQ")
public class HotelReviewsRQ extends Reviews
{
    @Attribute(required = false)
    private String echoToken;

    /**
     * Required by default in Simple XML, so reading a document that lacks ResultID raises an
     * error.
     */
    @Element(name = "ResultID")
    private String mResultID;

    // Default constructor
    public HotelReviewsRQ() {

    }

    // Simple constructor that takes basic parameters for the API call
    public HotelReviewsRQ(String url, IClientInfo clientInfo, String resultID, int start, int offset) {
        // Sets the inherited url and client info fields directly, then passes start to setIndex
        // and offset to setLength of the base class.
        this.url = url;
        this.mClientInfo = clientInfo;
        this.mResultID = resultID;
        setIndex(start);
        setLength(offset);
    }

    public String getEchoToken() {
        return echoToken;
    }

    /**
     * Returns an empty string rather than null.
     */
    @Override
    public String getLoggingPrefix() {
        return "";
    }

    public String getResultId()
    {
        return mResultID;
    }

    /**
     * @param echoToken the echoToken to set
     */
    public void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }

    /**
     * @param resultID the resultId to set
     */
    public void setResultId(String resultID) {
        this.mResultID = resultID;
    }
}
