/*
 * Binds the paged order summary search response from JSON and turns its search error collections
 * into the generic error list of its base class. convertApiError has to run after binding for
 * those errors to be passed to setErrors, and copy loads a next page's contents into this body.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderSummarySearchResponseBody extends API_RSAdapter {

    @JsonProperty("searchErrorCollectionList")
    protected List<SearchErrorCollection> searchErrorCollectionList;

    @JsonProperty("links")
    protected List<Link> links;

    @JsonProperty("orderSummaryList")
    protected List<OrderSummary> orderSummaryList;

    /**
     * Local page marker, not bound from JSON and not changed by copy.
     */
    @JsonIgnore
    protected boolean firstPage;

    /**
     * Builds one Error per collection entry, and later checks overwrite the code set by earlier
     * ones. An entry with both service errors and field errors ends with the field error's message
     * but code 80002, since that check runs after the field check. Returns without touching errors
     * when the collection list is null.
     */
    public void convertApiError() {
        if( searchErrorCollectionList == null ) {
            return;
        }

        Errors errors = new Errors();
        List<com.fenlario.common.api.response.Error> errorList = new ArrayList<com.fenlario.common.api.response.Error>();

        String description = "";

        for ( SearchErrorCollection seco : searchErrorCollectionList ) {
            com.fenlario.common.api.response.Error err = new com.fenlario.common.api.response.Error();

            SearchErrorCollection.ServiceError ste = seco.getServiceTemporarilyUnavailableError();
            if (ste != null) {
                err.setErrorCode("80001");
                err.setErrorMessage(ste.getDescriptionRawText() != null ? ste.getDescriptionRawText() : "");
            }

            SearchErrorCollection.ServiceError wirs = seco.getWarningIncompleteResultSet();
            if (wirs != null) {
                err.setErrorCode("80000");
                err.setErrorMessage(wirs.getDescriptionRawText() != null ? wirs.getDescriptionRawText() : "");
            }

            // Required-field errors are consulted only when the invalid-field list is null, and
            // only the first field error is used.
            List<SearchErrorCollection.FieldErrors> fes = seco.getFieldInvalidErrors();
            if (fes == null) {
                fes = seco.getFieldRequiredErrors();
            }

            if (fes != null && fes.size() > 0) {
                SearchErrorCollection.FieldErrors fe = fes.get(0);
                err.setErrorCode("80003");
                description = fe.getDescriptionRawText() != null ? fe.getDescriptionRawText() : "";
                err.setErrorMessage(description);
            }

            if (ste != null && wirs != null) {
                err.setErrorCode("80002");
            }

            // 80004 marks an entry with none of the known error kinds.
            if (ste == null && wirs == null && fes == null) {
                err.setErrorCode("80004");
            }

            errorList.add(err);
        }

        errors.setErrorList(errorList);

        setErrors(errors);
    }

    /**
     * After the base class copies its own state, links, errors and the order list are taken from
     * the next page; firstPage keeps its current value.
     */
    public void copy(OrderSummarySearchResponseBody nextPageBody) {
        super.copy(nextPageBody);
        this.links = nextPageBody.getLinks();
        this.searchErrorCollectionList = nextPageBody.getSearchErrorCollectionList();
        this.orderSummaryList = nextPageBody.getOrderSummaryList();
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<OrderSummary> getOrderSummaryList() {
        return orderSummaryList;
    }

    public List<SearchErrorCollection> getSearchErrorCollectionList() {
        return searchErrorCollectionList;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setAsFirstPage( boolean isFirstPage ) {
        firstPage = isFirstPage;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setOrderSummaryList(List<OrderSummary> orderSummaryList) {
        this.orderSummaryList = orderSummaryList;
    }

    public void setSearchErrorCollectionList(List<SearchErrorCollection> searchErrorCollectionList) {
        this.searchErrorCollectionList = searchErrorCollectionList;
    }
}
