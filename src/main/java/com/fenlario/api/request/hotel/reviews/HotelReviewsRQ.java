/*
 * Holds a request for a window of reviews about one search result. Simple XML writes it as
 * HotelReviewsRQ with a ResultID element and an optional echoToken attribute.
 */
package com.fenlario.api.request.hotel.reviews;

import com.fenlario.api.request.ClientInfo;
import com.fenlario.api.request.reviews.Reviews;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HotelReviewsRQ")
public class HotelReviewsRQ extends Reviews {

    @Attribute(required = false)
    private String echoToken;

    /**
     * ResultID has no required = false, so Simple XML fails to write the request while mResultID
     * is null.
     */
    @Element(name = "ResultID")
    private String mResultID;

    public HotelReviewsRQ() {
    }

    /**
     * The index and length go through the inherited setters and are not stored here; url and
     * mClientInfo are inherited fields assigned directly.
     */
    public HotelReviewsRQ(String url, ClientInfo clientInfo, String resultId, int index, int length) {
        super();
        this.url = url;
        mClientInfo = clientInfo;
        mResultID = resultId;
        setIndex(index);
        setLength(length);
    }

    public String getEchoToken() {
        return echoToken;
    }

    public void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }

    public String getResultId() {
        return mResultID;
    }

    public void setResultId(String resultId) {
        mResultID = resultId;
    }

}
