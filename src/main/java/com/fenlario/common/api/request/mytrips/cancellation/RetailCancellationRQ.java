package com.fenlario.common.api.request.mytrips.cancellation;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

/**
 * POJO object to represent cancellationRq request to cancel an itinerary
 */
public class RetailCancellationRQ implements IModel {

    /**
     * Serialized as the required "clientInfo" object. It is created on construction, so the client
     * and customer ID accessors never meet a null holder.
     */
    @JsonProperty(value = "clientInfo", required = true)
    protected ClientInfo mClientInfo = new ClientInfo();
    private String mOAuthToken;

    /**
     * Returns the client ID value.
     *
     * @return - client ID
     */
    @JsonIgnore
    public String getClientId() {
        return mClientInfo.clientId;
    }

    /**
     * Returns the customerID
     *
     * @return  - fenlario Customer ID
     */
    @JsonIgnore
    public String getCustomerId() {
        return mClientInfo.customerId;
    }

    @JsonIgnore
    public String getOAuthToken() {
        return mOAuthToken;
    }

    /**
     * This request carries no query and always returns null.
     */
    @Override
    @JsonIgnore
    public IQuery getQuery() {
        return null;
    }

    /**
     * Sets the client ID value.
     *
     * @param clientId - sets clientId in the request object
     */
    public void setClientId(String clientId) {
        mClientInfo.clientId = clientId;
    }

    /**
     * @param customerId - sets customer id for the user
     */
    public void setCustomerId(String customerId) {
        mClientInfo.customerId = customerId;
    }

    public void setOAuthToken(String oAuthToken) {
        mOAuthToken = oAuthToken;
    }

    /**
     * Ignores the argument, so getQuery stays null.
     */
    @Override
    public void setQuery(IQuery query) {
        // no implementation
    }

    /**
     * inner class to represent client info wrapper
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class ClientInfo {
        /**
         * The wire names end in upper-case "ID", while the Java fields end in "Id".
         */
        @JsonProperty("clientID")
        String clientId;

        @JsonProperty("customerID")
        String customerId;
    }

}
