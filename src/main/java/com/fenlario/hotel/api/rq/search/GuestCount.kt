/*
 * Room, adult and child counts sent with a hotel search request.
 */
package com.fenlario.hotel.api.rq.search

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class GuestCount(val numberOfRooms: Int,
                 val adults : Int,
                 val children : Int
)
