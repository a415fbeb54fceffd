package com.fenlario.common.repository.access.impl

import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.graphql.apollo.service.HotelDealService
import com.fenlario.query.InputPropertyDeal
import com.fenlario.repository.HwPropertyDeal
import com.fenlario.repository.HwResult
import com.fenlario.repository.IRepositoryHotelDeals
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryAccess(
    private val mRequestMetadata: RequestMetadata,
    private val mOAuthToken: () -> String?
) : IRepositoryHotelDeals {

    val TAG: String = RepositoryAccess::class.java.simpleName

    /**
     * A new HotelDealService is built on every call, with the OAuth token read for that call; its
     * third argument is true exactly when there is a token.
     */
    override suspend fun getPropertyDeals(inputPropertyDeal: InputPropertyDeal): HwResult<List<HwPropertyDeal>> =
            mOAuthToken().let { token -> HotelDealService(mRequestMetadata, token, token != null) }.fetchHotelDeals(inputPropertyDeal);

    // Downloads the URL's content as text on the IO dispatcher; returns an empty string on any failure.
    private suspend fun fetchUrl(url: String): String {
        // readText blocks, so the IO dispatcher keeps that wait off the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                URL(url).readText(Charsets.UTF_8);
            } catch (e: Exception) {
                "";
            }
        };
    };
}
