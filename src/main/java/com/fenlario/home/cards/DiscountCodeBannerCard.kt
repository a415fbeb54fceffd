/*
 * Shows a discount-code banner on the home page, turns the module data's state into the banner
 * text, and sends a tracking event for each error and for expiry. Callers run init first to supply
 * the home page view and tracking helper. Next comes setCardViewModel, which registers a stop
 * observer on the home page lifecycle and builds the layout with a banner in the LOADING state.
 * setData can only run after that, because it writes into that banner. The view model is called
 * from the try-again link, the expiry listener and the stop observer.
 */
package com.fenlario.home.cards

import androidx.core.content.ContextCompat

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.common.discountbanner.view.HwDiscountBannerView
import com.fenlario.common.discountbanner.view.util.DiscountCodeUtils
import com.fenlario.common.home.IHomePageInMemoryStorage
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.data.HomeDiscountCodeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwDiscountCodeViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

class DiscountCodeBannerCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HwCardView<HomePageConfiguration.DiscountCodeBannerModule>(context, attrs, defStyleAttr) {

    /**
     * These lateinit fields are set by init; reading any of them before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHomePageView: IHomePageView
    private lateinit var mHomePageInMemoryStorage: IHomePageInMemoryStorage
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    /**
     * Set only by setCardViewModel, through an unchecked cast to HwDiscountCodeViewModel.
     */
    private lateinit var mCardViewModel: HwDiscountCodeViewModel
    private lateinit var mDiscountCodeBannerView: HwDiscountBannerView
    private lateinit var mDiscountCodeBannerContainer: RelativeLayout

    fun init(homePageView: IHomePageView, trackingHelper: IHwOmnitureHelper, homePageInMemoryStorage: IHomePageInMemoryStorage) {
        mHomePageView = homePageView
        mTrackingHelper = trackingHelper
        mHomePageInMemoryStorage = homePageInMemoryStorage
    }

    /**
     * Sets three eVars (7 for the category, 4 for the error code, 18 for the message), sends one
     * track call, then clears the vars so these values are not carried into the next tracking
     * call.
     */
    private fun reportErrorsToOmniture(category: String, errorCode: String, errorMessage: String) {
        mTrackingHelper.setEvar(mContext, 7, category)
        mTrackingHelper.setEvar(mContext, 4, errorCode)
        mTrackingHelper.setEvar(mContext, 18, errorMessage)
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)
    }

    /**
     * Inflates the card layout attached to this view, then adds a banner that starts in the
     * LOADING state with the loading message until setData replaces it.
     */
    override fun createModuleUI() {
        super.createModuleUI()

        val inflater = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.discount_code_banner_card_view, this, true)

        mDiscountCodeBannerContainer = findViewById<RelativeLayout>(R.id.discountCodeBannerContainer)

        val message = resources.getString(R.string.discount_code_deal_loading)
        mDiscountCodeBannerView = HwDiscountBannerView(mContext, DiscountCodeHelper.BannerState.LOADING, message).apply {
            // Once the shown deal expires, report it and drop the discount code
            setExpiredListener {
                // The expiry is reported and the code removed only while the card still has a
                // context and the banner is on screen; it uses the same eVars as
                // reportErrorsToOmniture.
                val cardContext = this@DiscountCodeBannerCard.context
                if(cardContext != null && mDiscountCodeBannerView.isShown) {
                    mTrackingHelper.setEvar(this@DiscountCodeBannerCard.context, 4, "BUSINESS_ERROR")
                    mTrackingHelper.setEvar(this@DiscountCodeBannerCard.context, 7, "EXPIRED")
                    mTrackingHelper.setEvar(this@DiscountCodeBannerCard.context, 18, "This deal has expired")
                    mTrackingHelper.track(this@DiscountCodeBannerCard.context)
                    mTrackingHelper.clearVars(this@DiscountCodeBannerCard.context)
                    mCardViewModel.removeDiscountCode()
                }
            }
        }

        mDiscountCodeBannerContainer.addView(mDiscountCodeBannerView)
    }

    /**
     * Each read builds a new span. A click asks the view model to check the discount code again,
     * and the drawing drops the underline and uses the pressed-blue colour.
     */
    val tryAgainClickableSpan: ClickableSpan
    get() {
        return object: ClickableSpan() {
            override fun onClick(textView: View) {
                mCardViewModel.checkDiscountCode()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    isUnderlineText = false
                    color = ContextCompat.getColor(mContext, R.color.blue_pressed_color)
                }
            }
        }
    }

    /**
     * Holds the module data from the last setData call; it is unset until then.
     */
    override lateinit var moduleData: HomeDiscountCodeModuleData


    override fun getType(): CardType = TYPE

    /**
     * Records a render of this card by setting eVar 60 to "discount-banner", then tracks and
     * clears.
     */
    override fun omnitureCardViewRender() {
        mTrackingHelper.setEvar(mContext, 60, "discount-banner")
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)
    }

    /**
     * Casting to any other view model type throws ClassCastException. The lifecycle observer is
     * registered before the UI is built, and the UI must exist before setData is called.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwDiscountCodeViewModel
        observeLifecycle()
        createModuleUI()
    }

    /**
     * When moduleData.data is null, the banner is left unchanged. Otherwise the state string picks
     * the BannerState, and every state ends in a single createBanner call.
     */
    fun setData(data: HomeDiscountCodeModuleData) {
        moduleData = data
        val dataHelper = moduleData.data
        var ssString: SpannableString? = null
        if(dataHelper != null) {
            val expirationDate = dataHelper.expiredDate
            val bannerState = DiscountCodeUtils.getBannerStateFromString(dataHelper.state)
            // A state other than LOADING, ERROR or SUCCESS leaves ssString null, so the banner
            // gets no text.
            when(bannerState) {
                DiscountCodeHelper.BannerState.LOADING -> {
                    val message = resources.getString(R.string.discount_code_deal_loading)
                    ssString = SpannableString(message)
                }
                DiscountCodeHelper.BannerState.ERROR -> {
                    val errorType = dataHelper.discountCodeErrorType
                    // A null error type also leaves ssString null.
                    if(errorType != null) {
                        when(errorType) {
                            DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR -> {
                                val message = resources.getString(R.string.discount_code_generic_error_message)
                                ssString = SpannableString(message)
                                val tryAgainText = resources.getString(R.string.try_again)
                                // The link covers only the try-again words inside the message. For
                                // example, if they start at index 22 and are 9 characters long,
                                // the span runs from 22 to 31.
                                val tryAgainIndex = message.indexOf(tryAgainText)
                                ssString.setSpan(tryAgainClickableSpan, tryAgainIndex, tryAgainIndex + tryAgainText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                reportErrorsToOmniture("GENERIC_ERROR", "API_ERROR", message)
                            }
                            DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_INVALID -> {
                                val message = resources.getString(R.string.discount_code_invalid_code)
                                ssString = SpannableString(message)
                                // This branch reports fixed English text rather than the localised
                                // message, as the not-valid-yet and expired branches also do.
                                reportErrorsToOmniture("INVALID_INPUT", "INVALID_CODE", "Invalid coupon code")
                            }
                            DiscountCodeHelper.DiscountCodeErrorType.CURRENCY_CODE_NOT_SUPPORTED -> {
                                val message = resources.getString(R.string.discount_code_currency_not_supported_text)
                                ssString = SpannableString(message)
                                reportErrorsToOmniture("BUSINESS_ERROR", "CURRENCY_CODE_NOT_SUPPORTED", message)
                            }
                            DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_NOT_VALID_YET -> {
                                val message = resources.getString(R.string.discount_code_not_valid_yet)
                                ssString = SpannableString(message)
                                reportErrorsToOmniture("BUSINESS_ERROR", "NOT_VALID_YET", "This deal is not valid yet")
                            }
                            DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_EXPIRED -> {
                                val message = resources.getString(R.string.discount_code_deal_has_expired)
                                ssString = SpannableString(message)
                                reportErrorsToOmniture("BUSINESS_ERROR", "EXPIRED", "This deal has expired")
                            }
                            else -> {
                                val message = resources.getString(R.string.discount_code_generic_error_message)
                                ssString = SpannableString(message)
                                val tryAgainText = resources.getString(R.string.try_again)
                                val tryAgainIndex = message.indexOf(tryAgainText)
                                ssString.setSpan(tryAgainClickableSpan, tryAgainIndex, tryAgainIndex + tryAgainText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                reportErrorsToOmniture("GENERIC_ERROR", "API_ERROR", message)
                            }
                        }
                    }
                }
                DiscountCodeHelper.BannerState.SUCCESS -> {
                    // Hotel is checked before car, so a code that is valid for both gets the hotel
                    // title.
                    val stringResource = when {
                        dataHelper.isValidForHotel -> R.string.discount_code_hotel_success_banner_title
                        dataHelper.isValidForCar -> R.string.discount_code_car_success_banner_title
                        else -> R.string.discount_code_success_banner_title
                    }
                    // The title's format arguments are filled in order: the discount amount first,
                    // then the minimum spend.
                    ssString = SpannableString(String.format(resources.getString(stringResource), dataHelper.discountAmount, dataHelper.minimumSpendAmount))
                }
                else -> {}
            }

            // The expiration date is passed through with every state, and the third argument is
            // always null.
            mDiscountCodeBannerView.createBanner(bannerState, ssString, null, expirationDate)
        }
    }

    private fun observeLifecycle() {
        // On each ON_STOP of the home page, the view model checks the cached discount code. Every
        // call of setCardViewModel adds another such observer.
        mHomePageView.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stop() {
                mCardViewModel.checkCachedDiscountCode()
            }
        })
    }

    companion object {
        /**
         * This is the fully qualified class name.
         */
        val TAG: String = DiscountCodeBannerCard::class.java.name

        val TYPE = CardType.DISCOUNT_CODE_BANNER_CARD
    }
}
