package com.fenlario.common.api.request;

import org.simpleframework.xml.Element;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base for API request objects. The logging hooks return empty strings and the API version is null
 * unless a subclass overrides them. clientInfo is marked required in JSON.
 */
public abstract class AbstractAPI_RQ implements Request {
    
    /*
     ***********************************************************************************************
     * FIELDS
     *************************************************************************************************
     */

    // ASSUME: all fields are serialized to json or marshalled to XML
    // using the naming convention of using the field name directly
    // if the field name(s) don't match then annotate and provide the
    // real json/xml field/element name(s)
    
    @Element(name = "ClientInfo", type = HwClientInfo.class,
            required = false)
    @JsonProperty(value="clientInfo", required=true)
    protected IClientInfo mClientInfo;
    
    /*
     ***********************************************************************************************
     * METHODS
     *************************************************************************************************
     */
    @JsonIgnore
    public String getLoggingPrefix() {
        return "";
    }
    
    @JsonIgnore
    public String getLoggingPrevTransaction() {
        return "";
    }
    
    @JsonIgnore
    public String getLoggingCurTransaction() {
        return "";
    }
    
    @JsonIgnore
    public String getLoggingParseTransaction() {
        return "";
    }
    
     @JsonIgnore
    public String getLoggingNextTransaction() {
        return "";
    }
    
    /**
     * Null here, and subclasses supply a version by overriding.
     */
    @JsonIgnore
    public String getAPIVersion() {
        return null;
    }
    
    /**
     * It is kept out of JSON. There is no setter here, so subclasses or code in this package
     * assign it directly.
     */
    @JsonIgnore
    protected String url;
    @JsonIgnore
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The token is dropped unless a subclass overrides this.
     */
    @Override
    public void setOAuthToken(String token) {
        // Supplied when OAuth is intended to be used, and implemented by the
        // particular API Request POJOs that need it.
    }

    /**
     * Always null here, matching the no-op setter.
     */
    @JsonIgnore
    @Override
    public String getOAuthToken() {
        // Supplied when OAuth is intended to be used, and implemented by the
        // particular API Request POJOs that need it.
        return null;
    }

    @Override
    public IClientInfo getClientInfo() {
        return mClientInfo;
    }

    public void setClientInfo(IClientInfo clientInfo){
        mClientInfo = clientInfo;
    }

}
