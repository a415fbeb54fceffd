/*
 * Provides the shared base for home page cards: a LinearLayout tied to one module type T. The
 * nested CardType enum converts module identifier strings and ordinals into card kinds and back,
 * falling back to UNKNOWN_CARD for anything it does not recognize. Subclasses provide moduleData
 * and must assign mFragmentViewModel, which compareTo uses to rank cards by module priority.
 * createModuleUI applies full-width layout params and then calls the subclass render hook.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import com.fenlario.home.data.HomeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

abstract class HwCardView<T : HomePageConfiguration.Module> : LinearLayout, Comparable<HwCardView<*>> {

    /**
     * The table in the companion repeats this declaration order, and getCardTypeFromOrdinal
     * depends on it, so a new constant must go into both at the same index.
     */
    enum class CardType {
        UNKNOWN_CARD,
        FAREFINDER_CARD,
        EMERGENCY_MESSAGE_CARD,
        UPCOMING_TRIP_CARD,
        RECENT_SEARCHES_CARD,
        SIGN_IN_CREATE_ACCOUNT_CARD,
        GENERAL_PURPOSE_IMAGE_ONLY_CARD,
        DISCOUNT_CODE_BANNER_CARD,
        MULTI_DESTINATION_DEAL_CARD,
        NEAR_BY_DESTINATION_DEAL_CARD,
        SINGLE_DESTINATION_CARD;

        companion object {
            // Card types indexed by ordinal
            val table: Array<CardType> = arrayOf(
                UNKNOWN_CARD,
                FAREFINDER_CARD,
                EMERGENCY_MESSAGE_CARD,
                UPCOMING_TRIP_CARD,
                RECENT_SEARCHES_CARD,
                SIGN_IN_CREATE_ACCOUNT_CARD,
                GENERAL_PURPOSE_IMAGE_ONLY_CARD,
                DISCOUNT_CODE_BANNER_CARD,
                MULTI_DESTINATION_DEAL_CARD,
                NEAR_BY_DESTINATION_DEAL_CARD,
                SINGLE_DESTINATION_CARD
            )

            /**
             * The match is exact and case-sensitive, so null, "recentsearches" or any other
             * unlisted string gives UNKNOWN_CARD; each string is the inverse of
             * getModuleIdentifier.
             */
            fun getCardTypeFromIdentifier(identifier: String?): CardType {
                return when (identifier) {
                    "RecentSearches" -> RECENT_SEARCHES_CARD
                    "Single-Destination" -> SINGLE_DESTINATION_CARD
                    "SignInCreateAccount" -> SIGN_IN_CREATE_ACCOUNT_CARD
                    "Farefinder" -> FAREFINDER_CARD
                    "Near-By" -> NEAR_BY_DESTINATION_DEAL_CARD
                    "Multi-Destination" -> MULTI_DESTINATION_DEAL_CARD
                    "GeneralPurposeImageOnly" -> GENERAL_PURPOSE_IMAGE_ONLY_CARD
                    "DiscountCodeBanner" -> DISCOUNT_CODE_BANNER_CARD
                    "UpcomingTrips" -> UPCOMING_TRIP_CARD
                    "EmergencyMessage" -> EMERGENCY_MESSAGE_CARD
                    else -> UNKNOWN_CARD
                }
            }

            fun getCardTypeFromOrdinal(ordinal: Int): CardType {
                // The bounds check stops bad ordinals from throwing: with eleven entries, 3 gives
                // UPCOMING_TRIP_CARD, while -1 or 11 give UNKNOWN_CARD.
                return if (ordinal >= 0 && ordinal < table.size) {
                    table[ordinal]
                } else {
                    UNKNOWN_CARD
                }
            }

            /**
             * UNKNOWN_CARD and null both map to an empty string, which getCardTypeFromIdentifier
             * turns back into UNKNOWN_CARD.
             */
            fun getModuleIdentifier(cardType: CardType?): String {
                return when (cardType) {
                    UPCOMING_TRIP_CARD -> "UpcomingTrips"
                    RECENT_SEARCHES_CARD -> "RecentSearches"
                    SIGN_IN_CREATE_ACCOUNT_CARD -> "SignInCreateAccount"
                    EMERGENCY_MESSAGE_CARD -> "EmergencyMessage"
                    GENERAL_PURPOSE_IMAGE_ONLY_CARD -> "GeneralPurposeImageOnly"
                    DISCOUNT_CODE_BANNER_CARD -> "DiscountCodeBanner"
                    FAREFINDER_CARD -> "Farefinder"
                    MULTI_DESTINATION_DEAL_CARD -> "Multi-Destination"
                    SINGLE_DESTINATION_CARD -> "Single-Destination"
                    NEAR_BY_DESTINATION_DEAL_CARD -> "Near-By"
                    else -> ""
                }
            }
        }
    }

    override fun getId(): Int {
        return mId
    }

    override fun setId(id: Int) {
        mId = id
    }

    var appStateName: String = ""
    internal var mContext: Activity
    protected var mId: Int = 0
    /**
     * This must be assigned before compareTo runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var mFragmentViewModel: IHomeFragmentViewModel


    /**
     * This method's own T shadows the class's module type parameter; the subclasses shown cast the
     * argument to their concrete view model and then build the UI.
     */
    abstract fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel)

    abstract fun omnitureCardViewRender()

    abstract val moduleData: HomeModuleData<T>

    open fun getType(): CardType {
        return CardType.UNKNOWN_CARD
    }

    /**
     * Subclasses call this before they inflate their layout, so the params and the render hook
     * come first.
     */
    open fun createModuleUI() {
        val viewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        viewParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = viewParams
        omnitureCardViewRender()
    }

    fun setOmnitureAppState(omnitureAppState: String) {
        appStateName = omnitureAppState
    }

    /**
     * Sorts cards by ascending priority, so priority 2 comes before 5. Only this card's fragment
     * view model is asked, for both modules, and equal priorities return 0 with no further
     * tie-break.
     */
    override fun compareTo(other: HwCardView<*>): Int {
        val mine = mFragmentViewModel.getModulePriority(moduleData.module)
        val his = mFragmentViewModel.getModulePriority(other.moduleData.module)
        return if (mine < his) {
            -1
        } else if (mine == his) {
            0
        } else {
            1
        }
    }

    constructor(context: Activity) : super(context) {
        mId = 0
        mContext = context
    }

    constructor(context: Activity, attrs: AttributeSet?) : super(context, attrs) {
        mId = 0
        mContext = context
    }

    constructor(context: Activity, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mId = 0
        mContext = context
    }
}
