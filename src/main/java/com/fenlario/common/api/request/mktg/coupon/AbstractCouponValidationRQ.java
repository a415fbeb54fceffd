package com.fenlario.common.api.request.mktg.coupon;

import org.simpleframework.xml.Element;

import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.search.SearchResultReference;

/**
 * Base for coupon checks. It holds the coupon code and the search result the coupon is checked
 * against.
 */
public abstract class AbstractCouponValidationRQ extends AbstractAPI_RQ {

    /**
     * Protected so subclasses can read it directly. It is optional, while SearchResultReference is
     * not marked optional.
     */
    @Element(name = "CouponCode", required = false)
    protected String mCouponCode;

    @Element(name = "SearchResultReference")
    private SearchResultReference mSearchResultReference;

    protected AbstractCouponValidationRQ() {
        super();
    }
    /**
     * Protected, so only subclasses can build it. url is the inherited field from AbstractAPI_RQ.
     */
    protected AbstractCouponValidationRQ(String p_url, String p_couponCode, SearchResultReference p_resultReference) {
        url = p_url;
        mCouponCode = p_couponCode;
        mSearchResultReference = p_resultReference;
    }

    /**
     * @return String coupon code associated with request
     */
    public String getCouponCode() {
        return mCouponCode;
    }

    /**
     * @return SearchResultReference reference to SearchResult of object being checked
     */
    public SearchResultReference getSearchResultReference() {
        return mSearchResultReference;
    }

    /**
     * @param p_code coupon code being checked
     */
    public void setCouponCode(final String p_code) {
        mCouponCode = p_code;
    }

    /**
     * @param p_searchResultRef SearchResultsReference object representing result being checked by coupon
     */
    public void setSearchResultReference(SearchResultReference p_searchResultRef) {
        mSearchResultReference = p_searchResultRef;
    }

}
