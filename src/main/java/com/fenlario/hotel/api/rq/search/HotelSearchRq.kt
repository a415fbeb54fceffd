/*
 * Hotel search request whose four primary properties are sent as JSON, with null ones left out.
 * Four transaction strings are kept out of JSON and only feed the logging getters overridden from
 * AbstractAPI_RQ. Both secondary constructors pass through the private one, which sets url and
 * client info after the primary constructor has run.
 */
package com.fenlario.hotel.api.rq.search

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fenlario.common.Vertical
import com.fenlario.common.api.request.AbstractAPI_RQ
import com.fenlario.common.api.request.IClientInfo

@JsonInclude(JsonInclude.Include.NON_NULL)
data class HotelSearchRq(
        var requestResultType: String?,
        var originalSearchId: Long?,
        var searchModificationMethod: String?,
        var searchCriteria: HotelSearchCriteria?
) : AbstractAPI_RQ() {

    /**
     * Kept out of JSON. Because it is declared outside the primary constructor, it is also left
     * out of the data class equals, hashCode and copy.
     */
    @JsonIgnore
    var prevTransaction: String = ""

    @JsonIgnore
    var curTransaction: String = ""

    @JsonIgnore
    var parseTransaction: String = ""

    @JsonIgnore
    var nextTransaction: String = ""

    /**
     * With no arguments, every primary property is null and every transaction string is empty.
     */
    constructor() : this(null, null, null, null, "", "", "", "")

    private constructor(url: String?, requestResultType: String?,
                        searchCriteria: HotelSearchCriteria?, clientInfo: IClientInfo?,
                        prevTransaction: String, curTransaction: String,
                        parseTransaction: String, nextTransaction: String) : this(requestResultType, null, null, searchCriteria) {
        this.url = url
        setClientInfo(clientInfo)
        this.prevTransaction = prevTransaction
        this.curTransaction = curTransaction
        this.parseTransaction = parseTransaction
        this.nextTransaction = nextTransaction
    }

    /**
     * Public way in: url is passed as an empty string, and originalSearchId and
     * searchModificationMethod stay null.
     */
    constructor(requestResultType: String?, searchCriteria: HotelSearchCriteria?,
                clientInfo: IClientInfo?, prevTransaction: String = "",
                curTransaction: String = "", parseTransaction: String = "",
                nextTransaction: String = "") : this("", requestResultType, searchCriteria, clientInfo, prevTransaction, curTransaction, parseTransaction, nextTransaction)

    @JsonIgnore
    override fun getLoggingCurTransaction(): String {
        return curTransaction
    }

    @JsonIgnore
    override fun getLoggingNextTransaction(): String {
        return nextTransaction
    }

    @JsonIgnore
    override fun getLoggingParseTransaction(): String {
        return parseTransaction
    }

    /**
     * Yields "hotel", the lowercase name of Vertical.HOTEL.
     */
    override fun getLoggingPrefix(): String {
        return Vertical.HOTEL.name.lowercase()
    }

    @JsonIgnore
    override fun getLoggingPrevTransaction(): String {
        return prevTransaction
    }
}
