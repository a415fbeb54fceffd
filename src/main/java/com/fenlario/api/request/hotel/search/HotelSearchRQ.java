/*
 * Forms the top-level hotel search request. Simple XML writes it as HotelSearchRQ, with echoToken
 * and requestResultType attributes around a SearchCriteria element. The constructor fills the
 * inherited url and client info fields. The OAuth accessors keep no token: the getter always
 * returns null and the setter discards its argument.
 */
package com.fenlario.api.request.hotel.search;

import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HotelSearchRQ")
public class HotelSearchRQ extends AbstractAPI_RQ {

	@Attribute(required = false)
	private String echoToken;

	/**
	 * This attribute is required, so writing fails while requestResultType is null.
	 */
	@Attribute
	private String requestResultType;

	@Element(name = "SearchCriteria")
	private HotelSearchCriteria searchCriteria;

	public HotelSearchRQ() {
	}

	/**
	 * echoToken may be null because its attribute is optional; requestResultType and
	 * searchCriteria must be non-null before the request is written.
	 */
	public HotelSearchRQ(String url, String echoToken, String requestResultType, IClientInfo clientInfo, HotelSearchCriteria searchCriteria) {
		super();
		this.url = url;
		this.echoToken = echoToken;
		this.requestResultType = requestResultType;
		mClientInfo = clientInfo;
		this.searchCriteria = searchCriteria;
	}

	public String getEchoToken() {
		return echoToken;
	}

	public void setEchoToken(String echoToken) {
		this.echoToken = echoToken;
	}

	public String getRequestResultType() {
		return requestResultType;
	}

	public void setRequestResultType(String requestResultType) {
		this.requestResultType = requestResultType;
	}

	public HotelSearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(HotelSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	/**
	 * Always null, so code that reads the token through the base type gets none for this request.
	 */
	@Override
	public String getOAuthToken() {
		return null;
	}

	/**
	 * Discards the token; a later getOAuthToken still returns null.
	 */
	@Override
	public void setOAuthToken(String token) {
	}

}
