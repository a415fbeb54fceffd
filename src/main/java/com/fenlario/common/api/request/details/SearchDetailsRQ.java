package com.fenlario.common.api.request.details;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.IClientInfo;

@Root(name = "SearchDetailsRQ")
public class SearchDetailsRQ extends AbstractAPI_RQ {

    /**
     * result ID referring to the specific search result whose details are retrieved.
     */    
    @JsonProperty(value = "resultID")
    @Element(name = "ResultID")
    private String resultId;

    @Attribute(required = false)
    private String echoToken;

    /**
     * Optional, unlike ResultID, which does not declare required = false.
     */
    @Element(name = "DiscountCode", required = false)
    private String discountCode;

    /**
     * private string variable for holding the value of api version.
     */
    private String mAPIVersion;
    
    public SearchDetailsRQ() {
        super();
    }

    /**
     * url and mClientInfo are inherited fields. The discount code and API version stay null until
     * their setters run.
     */
    public SearchDetailsRQ(String url, String echoToken, IClientInfo clientInfo, String resultID) {
        this.url = url;
        this.echoToken = echoToken;
        this.mClientInfo = clientInfo;
        this.resultId = resultID;
    }
    

    /**
     * @param APIVersion the APIVersion to set
     */
    public void setAPIVersion(String APIVersion) {
        this.mAPIVersion = APIVersion;
    }
  
    /**
     * @return the APIVersion
     */
    @Override
    public String getAPIVersion() {
        // Returns null until setAPIVersion is called.
        return this.mAPIVersion;
    }

    /**
     * @return the DiscountCode
     */
    public String getDiscountCode() {
        return this.discountCode;
    }

    /**
     * @return the EchoToken
     */
    public String getEchoToken() {
        return echoToken;
    }

    /**
     * @return the ResultID
     */
    public String getResultId() {
        return resultId;
    }

    /** getLoggingPrefix - get logging prefix
     */
    @Override
    public String getLoggingPrefix() {
        return "";
    }

    @Override
    public String getOAuthToken() {
        // Always null, because setOAuthToken below discards any token it is given.
        return null;
    }

    @Override
    public void setOAuthToken(String OAuthToken) {
    	// SearchDetailsRQ does not use OAuth.  However, we're required to override
    	// this method
    }

    /**
     * @param discountCode the discountCode to set
     */
    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    /**
     * @param echoToken the echoToken to set
     */
    public void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }

    /**
     * @param resultID the resultID to set
     */
    public void setResultId(String resultID) {
        this.resultId = resultID;
    }
}
