/*
 * Declares a suspending lookup that turns an InputPropertyDeal into property deals wrapped in
 * HwResult.
 */
package com.fenlario.repository

import com.fenlario.query.InputPropertyDeal

interface IRepositoryHotelDeals {
    suspend fun getPropertyDeals(inputPropertyDeal: InputPropertyDeal): HwResult<List<HwPropertyDeal>>
}
