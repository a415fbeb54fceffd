/*
 * Asks for the details of one search result, named by its result ID, with an optional echo token
 * attribute and client info kept in the inherited mClientInfo field.
 */
package com.fenlario.api.request.details;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.ClientInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SearchDetailsRQ")
public class SearchDetailsRQ extends AbstractAPI_RQ {

    /**
     * Optional, so a null echo token is left out of the XML.
     */
    @Attribute(required = false)
    private String echoToken;

    /**
     * Required element; setResultId can replace the ID after construction.
     */
    @Element(name = "ResultID")
    private String resultId;


    public SearchDetailsRQ() {
    }

    public SearchDetailsRQ(String url, String echoToken, ClientInfo clientInfo, String resultID) {
        this.url = url;
        this.echoToken = echoToken;
        mClientInfo = clientInfo;
        this.resultId = resultID;
    }

    public String getEchoToken() {
        return echoToken;
    }

    public void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }
    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultID) {
        this.resultId = resultID;
    }

    /**
     * No OAuth token is used; the setter below discards any value.
     */
    @Override
    public String getOAuthToken() {
        return null;
    }

    @Override
    public void setOAuthToken(String oAuthToken) {

    }
}
