/*
 * Hotel deep link request with no OAuth token and no URL of its own.
 */
package com.fenlario.hotel.api.rq.search

import com.fenlario.common.Vertical
import com.fenlario.common.api.request.AbstractAPI_RQ

data class HotelDeeplinkSearchRq(
        var deepLink : String?
) : AbstractAPI_RQ() {

    /**
     * The no-argument form starts deepLink as an empty string, not null.
     */
    constructor() : this("")

    override fun getOAuthToken(): String? = null
    /**
     * Gives the enum name in lower case, "hotel".
     */
    override fun getLoggingPrefix(): String = Vertical.HOTEL.name.lowercase()
    override fun getUrl(): String? = null

}
