/*
 * Carries one optional do-not-sell flag as JSON, extending `AbstractAPI_RQ` and implementing
 * `IModel`. `NON_NULL` leaves out any property whose value is null. The logging prefix is empty
 * and the query accessors do nothing.
 */
package com.fenlario.common.api.request.customer;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CCPA_RQ extends AbstractAPI_RQ implements IModel {

    /**
     * A boxed `Boolean` gives three states. When it is null, `NON_NULL` drops it from the JSON,
     * which is distinct from sending false.
     */
    @JsonProperty("doNotSellSubscription")
    private Boolean doNotSellSubscription;

    public CCPA_RQ() {
    }

    public CCPA_RQ(Boolean doNotSellSubscription) {
        this.doNotSellSubscription = doNotSellSubscription;
    }

    public Boolean getDoNotSellSubscription() {
        return doNotSellSubscription;
    }

    @Override
    public String getLoggingPrefix() {
        // An empty prefix adds nothing before this request's log output.
        return "";
    }

    @Override
    public IQuery getQuery() {
        return null;
    }

    public void setDoNotSellSubscription(Boolean doNotSellSubscription) {
        this.doNotSellSubscription = doNotSellSubscription;
    }

    @Override
    public void setQuery(IQuery query) {
    }
}
