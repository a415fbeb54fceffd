/*
 * Response type with no fields; getId returns a fixed 0.
 */
package com.fenlario.common.api.response.uhs

import com.fenlario.api.response.IResponse

class DeleteFromFavoritesRS : IResponse {
    override fun getId(): Long {
        return 0
    }
}
