/*
 * Passed with the clear-all request. On error code 0 it clears the card's pending single delete
 * and asks the view model to refresh, with a token only for a logged-in user.
 */
package com.fenlario.home.cards

import com.fenlario.common.recentsearch.IRecentSearchUpdateListener
import com.fenlario.user.util.UserUtils

internal class RecentSearchUpdateListener(private val card: RecentSearchCard) : IRecentSearchUpdateListener {

    override fun updateCompleted(errorCode: Int) {
        if (errorCode == 0) {
            card.mRecentlyDeletedEntry = null
            val oauthToken = if (card.mCustomerProfile.isUserLoggedIn(card.mContext))
                UserUtils.getOAuthTokenForUser(card.mContext)
            else
                null

            card.mCardViewModel.updateRecentSearch(oauthToken)
        }
    }
}
