/*
 * Adapts a list of home page module data into card views inside a RecyclerView, using ListAdapter
 * with HomeModuleDiffCallback to work out list changes. Each item's module identifier maps to a
 * CardType, and that type's ordinal serves as the view type. onCreateViewHolder turns the ordinal
 * back into a card, injects its collaborators, attaches two view models and wraps the card in a
 * holder. onBindViewHolder then only pushes item data into the card through the holder.
 * setRecycledViewPool sizes a view pool per card type from the module list, and
 * updateRecycledViewPoolSize adjusts one type afterwards.
 */
package com.fenlario.home.fragment.adapters

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenlario.cars.model.validation.CarsSearchModelValidator
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.adapter.viewHolder.IBaseViewHolder
import com.fenlario.common.api.IHwImageLoader
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.home.IHomePageInMemoryStorage
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.logging.Logger
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.cards.DiscountCodeBannerCard
import com.fenlario.home.cards.EmergencyMessageModuleCard
import com.fenlario.home.cards.FareFinderCard
import com.fenlario.home.cards.GeneralPurposeImageOnlyCard
import com.fenlario.home.cards.HwCardView
import com.fenlario.home.cards.HwCardView.CardType
import com.fenlario.home.cards.MultiDestinationDealsCard
import com.fenlario.home.cards.NearByDestinationDealsCard
import com.fenlario.home.cards.RecentSearchCard
import com.fenlario.home.cards.SignInCreateAccountCard
import com.fenlario.home.cards.SingleDestinationCard
import com.fenlario.home.cards.UpcomingOrderPager
import com.fenlario.home.data.HomeDiscountCodeModuleData
import com.fenlario.home.data.HomeEmergencyModuleData
import com.fenlario.home.data.HomeFareFinderModuleData
import com.fenlario.home.data.HomeGeneralPurposeModuleData
import com.fenlario.home.data.HomeModuleData
import com.fenlario.home.data.HomeMultiDestinationModuleData
import com.fenlario.home.data.HomeNearByDestinationModuleData
import com.fenlario.home.data.HomeRecentSearchModuleData
import com.fenlario.home.data.HomeSignInModuleData
import com.fenlario.home.data.HomeSingleDestinationModuleData
import com.fenlario.home.data.HomeUpcomingTripModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwDealsViewModel
import com.fenlario.home.viewmodels.HwDiscountCodeViewModel
import com.fenlario.home.viewmodels.HwEmergencyViewModel
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.HwGeneralPurposeViewModel
import com.fenlario.home.viewmodels.HwHomeFragmentViewModel
import com.fenlario.home.viewmodels.HwRecentSearchViewModel
import com.fenlario.home.viewmodels.HwSignInViewModel
import com.fenlario.home.viewmodels.HwUpcomingTripViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.home.viewmodels.IHomePageVMFactory
import com.fenlario.hotels.validation.HotelSearchModelValidator
import com.fenlario.model.user.ICustomerProfile

import java.util.HashMap

import kotlin.NotImplementedError

/**
 * The constructor collaborators reach a card only once, through its init call in
 * onCreateViewHolder. Binding never passes them again, so a recycled card keeps the references it
 * was created with.
 */
class HomeCardAdapter(
    val mActivity: FragmentActivity,
    val mVMFactory: IHomePageVMFactory,
    val mHomePageView: IHomePageView,
    val mCoilImageLoader: IHwCoilImageLoader,
    val mImageLoader: IHwImageLoader,
    val mHomePageInMemoryStorage: IHomePageInMemoryStorage,
    val mHomePageNavigator: IHomePageNavigator,
    val mActivityHelper: IHwBaseActivityHelper,
    val mCustomerProfile: ICustomerProfile,
    val mTrackingHelper: IHwOmnitureHelper,
    val mRecentSearchManager: IRecentSearchManager,
    val mHwLeanplum: IHwLeanplum,
    val mNotificationManager: IHwFloatingNotificationManager,
    val mHotelSearchValidator: HotelSearchModelValidator,
    val mCarSearchValidator: CarsSearchModelValidator,
    val mFlightSearchModelValidator: FlightSearchModelValidator
) : ListAdapter<HomeModuleData<HomePageConfiguration.Module>, RecyclerView.ViewHolder>(HomeModuleDiffCallback()) {

    /**
     * Stays null until setRecycledViewPool runs, so updateRecycledViewPoolSize does nothing before
     * that call.
     */
    private var mViewPool: RecyclerView.RecycledViewPool?= null

    /**
     * An unrecognised identifier is only logged here and still comes back as UNKNOWN_CARD. Its
     * ordinal becomes the view type, and onCreateViewHolder then throws for it, so one unknown
     * module in the submitted list fails at view creation.
     */
    fun getCardType(position: Int): HwCardView.CardType {
        val type = HwCardView.CardType.getCardTypeFromIdentifier(getItem(position).module.identifier)
        if (type === HwCardView.CardType.UNKNOWN_CARD) {
            Logger.e(TAG, "unknown card")
        }
        return type
    }

    /**
     * Type erasure means the cast to HomeModuleViewHolder<Any> checks nothing about the item. The
     * concrete holder's typed onBind casts the item, and a data class that does not match the
     * holder created for its card type throws ClassCastException there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeModuleViewHolder<Any>).onBind(getItem(position))
    }

    /**
     * viewType is the ordinal produced by getItemViewType. Because this when is an expression over
     * the enum, it must cover every CardType, so adding a card type needs a new branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (CardType.getCardTypeFromOrdinal(viewType)) {
        // Every branch follows the same order: build the card, call init with its collaborators,
        // attach view models, then wrap the card in its holder.
        CardType.FAREFINDER_CARD -> {
            val fareFinderCard = FareFinderCard(mActivity)
            fareFinderCard.init(
                mHomePageView,
                mHomePageNavigator,
                mActivityHelper,
                mTrackingHelper,
                mRecentSearchManager,
                mHwLeanplum,
                mNotificationManager,
                mHotelSearchValidator,
                mCarSearchValidator,
                mFlightSearchModelValidator
            )
            // The first view model comes from the activity's store and the second from the home
            // page view's store. ViewModelProvider returns the existing instance for a class
            // within a store, so every card of this type shares one HwFareFinderViewModel. All
            // card types also share one HwHomeFragmentViewModel.
            fareFinderCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwFareFinderViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            FareFinderViewHolder(fareFinderCard)
        }
        CardType.EMERGENCY_MESSAGE_CARD -> {
            val emergencyCard = EmergencyMessageModuleCard(mActivity)
            // Requires mImageLoader to be an HwImageLoader instance; any other IHwImageLoader
            // implementation makes this cast throw. The upcoming trip and general purpose branches
            // rely on the same cast.
            emergencyCard.init(mImageLoader as HwImageLoader, mTrackingHelper, mHomePageNavigator)
            emergencyCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwEmergencyViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            EmergencyViewHolder(emergencyCard)
        }
        CardType.UPCOMING_TRIP_CARD -> {
            val upcomingTripsCard = UpcomingOrderPager(mActivity)
            upcomingTripsCard.init(mHomePageView, mImageLoader as HwImageLoader, mTrackingHelper, mHomePageNavigator, mCustomerProfile)
            upcomingTripsCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwUpcomingTripViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            TripViewHolder(upcomingTripsCard)
        }
        CardType.RECENT_SEARCHES_CARD -> {
            val recentSearchCard = RecentSearchCard(mActivity)
            recentSearchCard.init(
                mHomePageView,
                mRecentSearchManager,
                mNotificationManager,
                mTrackingHelper,
                mHomePageNavigator,
                mCustomerProfile,
                mActivityHelper
            )
            recentSearchCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwRecentSearchViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            RecentSearchViewHolder(recentSearchCard)
        }
        CardType.SIGN_IN_CREATE_ACCOUNT_CARD -> {
            val signInCreateAccountCard = SignInCreateAccountCard(mActivity)
            signInCreateAccountCard.init(mTrackingHelper, mHomePageNavigator)
            signInCreateAccountCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwSignInViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            SignInViewHolder(signInCreateAccountCard)
        }
        CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD -> {
            val generalPurposeCard = GeneralPurposeImageOnlyCard(mActivity)
            generalPurposeCard.init(mImageLoader as HwImageLoader, mTrackingHelper, mHomePageNavigator, mNotificationManager)
            generalPurposeCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwGeneralPurposeViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            GeneralPurposeViewHolder(generalPurposeCard)
        }
        CardType.DISCOUNT_CODE_BANNER_CARD -> {
            val discountAppliedCard = DiscountCodeBannerCard(mActivity)
            discountAppliedCard.init(mHomePageView, mTrackingHelper, mHomePageInMemoryStorage)
            discountAppliedCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwDiscountCodeViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            DiscountCodeViewHolder(discountAppliedCard)
        }
        // The single destination, multi destination and nearby deal cards all request
        // HwDealsViewModel from the activity store, so the three card types share one instance.
        // These cards use the Coil loader rather than mImageLoader.
        CardType.SINGLE_DESTINATION_CARD -> {
            val singleDestinationCard = SingleDestinationCard(mActivity)
            singleDestinationCard.init(mCoilImageLoader)
            singleDestinationCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwDealsViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            SingleDestinationViewHolder(singleDestinationCard)
        }
        CardType.MULTI_DESTINATION_DEAL_CARD -> {
            val multiDestinationDealsCard = MultiDestinationDealsCard(mActivity)
            multiDestinationDealsCard.init(mCoilImageLoader)
            multiDestinationDealsCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwDealsViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            MultiDestinationViewHolder(multiDestinationDealsCard)
        }
        CardType.NEAR_BY_DESTINATION_DEAL_CARD -> {
            val nearByDestinationDealsCard = NearByDestinationDealsCard(mActivity)
            nearByDestinationDealsCard.init(mCoilImageLoader)
            nearByDestinationDealsCard.setCardViewModel(
                ViewModelProvider(mActivity, mVMFactory).get(HwDealsViewModel::class.java),
                ViewModelProvider(mHomePageView.viewModelStore, mVMFactory).get(HwHomeFragmentViewModel::class.java)
            )
            // The nearby card deliberately reuses MultiDestinationViewHolder, which chooses its
            // setData call by checking the card's class.
            MultiDestinationViewHolder(nearByDestinationDealsCard)
        }
        // Reached only for the UNKNOWN_CARD ordinal that getCardType returns for identifiers it
        // cannot map.
        CardType.UNKNOWN_CARD -> {
            throw NotImplementedError()
        }
    }

    /**
     * Sets each card type's recycled-view limit to the number of modules of that type. For
     * example, modules with identifiers mapping to [FAREFINDER, RECENT_SEARCHES, FAREFINDER] give
     * limit 2 for the fare finder ordinal and 1 for recent searches. Types absent from the array
     * keep whatever limit the pool already had. The pool is also kept for later calls to
     * updateRecycledViewPoolSize.
     */
    fun setRecycledViewPool(viewPool: RecyclerView.RecycledViewPool, modules: Array<HomePageConfiguration.Module>) {
        mViewPool = viewPool
        val cardRepeatMap = HashMap<Int, Int>()

        for (module in modules) {
            // Uses the same identifier mapping as getCardType, so these keys equal the view types
            // the adapter reports. Unknown identifiers are counted under the UNKNOWN_CARD ordinal.
            val cardType = CardType.getCardTypeFromIdentifier(module.identifier)
            val ordinal = cardType.ordinal
            val existingOrdinal = cardRepeatMap[ordinal]
            // The first occurrence of an ordinal stores 1, and each repeat adds 1. Duplicate
            // modules therefore raise the limit rather than overwrite it.
            if (existingOrdinal != null) {
                val newOrdinal = existingOrdinal  + 1
                cardRepeatMap[ordinal] = newOrdinal
            } else {
                cardRepeatMap[ordinal] = 1
            }
        }

        // Limits are applied only after counting is complete, so each type gets its final total
        // once.
        for ((key, value) in cardRepeatMap) {
            viewPool.setMaxRecycledViews(key, value)
        }
    }

    /**
     * Keys by ordinal to match getItemViewType. Does nothing if no pool has been set yet.
     */
    fun updateRecycledViewPoolSize(type: CardType, max: Int) {
        mViewPool?.setMaxRecycledViews(type.ordinal, max)
    }

    /**
     * IBaseViewHolder supplies the typed onBind that onBindViewHolder dispatches to. Each subclass
     * assumes its itemView is the card class it was created with in onCreateViewHolder.
     */
    abstract class HomeModuleViewHolder<T> internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseViewHolder<T>

    /**
     * The id is derived from the item's module, not its position.
     */
    override fun getItemId(position: Int): Long = getItem(position).module.generateId()

    /**
     * The ordinal is the only link between data and card: onCreateViewHolder and the pool limits
     * decode the same number, so all three must keep using ordinals.
     */
    override fun getItemViewType(position: Int): Int = getCardType(position).ordinal

    /**
     * itemView is always the FareFinderCard built in its onCreateViewHolder branch, so this cast
     * holds for holders created by this adapter.
     */
    class FareFinderViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeFareFinderModuleData>(itemView) {
        override fun onBind(item: HomeFareFinderModuleData) {
            (itemView as FareFinderCard).setData(item)
        }
    }

    class RecentSearchViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeRecentSearchModuleData>(itemView) {
        override fun onBind(item: HomeRecentSearchModuleData) {
            (itemView as RecentSearchCard).setData(item)
        }
    }

    class DiscountCodeViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeDiscountCodeModuleData>(itemView) {
        override fun onBind(item: HomeDiscountCodeModuleData) {
            (itemView as DiscountCodeBannerCard).setData(item)
        }
    }

    class SignInViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeSignInModuleData>(itemView) {
        override fun onBind(item: HomeSignInModuleData) {
            (itemView as SignInCreateAccountCard).setData(item)
        }
    }

    class TripViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeUpcomingTripModuleData>(itemView) {
        override fun onBind(item: HomeUpcomingTripModuleData) {
            (itemView as UpcomingOrderPager).setData(item)
        }
    }

    class GeneralPurposeViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeGeneralPurposeModuleData>(itemView) {
        override fun onBind(item: HomeGeneralPurposeModuleData) {
            (itemView as GeneralPurposeImageOnlyCard).setData(item)
        }
    }

    class EmergencyViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeEmergencyModuleData>(itemView) {
        override fun onBind(item: HomeEmergencyModuleData) {
            (itemView as EmergencyMessageModuleCard).setData(item)
        }
    }

    /**
     * Typed with the generic module data, so the item cast to HomeSingleDestinationModuleData
     * happens here and throws if another data class arrives. If itemView is not a
     * SingleDestinationCard, binding does nothing.
     */
    class SingleDestinationViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeModuleData<HomePageConfiguration.Module>>(itemView) {
        override fun onBind(item: HomeModuleData<HomePageConfiguration.Module>) {
            if (itemView is SingleDestinationCard)
                (itemView as SingleDestinationCard).setData(item as HomeSingleDestinationModuleData)
        }
    }

    /**
     * Dispatches on the card's class, because both deal card types share this holder. The item
     * must be the data class matching that card, or its cast throws. A view of any other class is
     * left unbound.
     */
    class MultiDestinationViewHolder internal constructor(itemView: View): HomeModuleViewHolder<HomeModuleData<HomePageConfiguration.Module>>(itemView) {
        override fun onBind(item: HomeModuleData<HomePageConfiguration.Module>) {
            // multi destination and near by both use this view holder
            if (itemView is MultiDestinationDealsCard)
                (itemView as MultiDestinationDealsCard).setData(item as HomeMultiDestinationModuleData)
            else if (itemView is NearByDestinationDealsCard)
                (itemView as NearByDestinationDealsCard).setData(item as HomeNearByDestinationModuleData)
        }
    }

    companion object {
        /**
         * Log tag used by getCardType when an identifier does not map to a known card.
         */
        val TAG: String = "HomeCardAdapter"
    }
}
