/*
 * Decides what the home page discount-code card shows and publishes it, together with an evergreen
 * coupon banner flag, through two observable streams. showCard records a code id and reads the
 * stored code from the database first. The API is called through checkDiscountCode only when that
 * read fails. Both paths hand the code to onDiscountCodeDataFetched, which sorts it by status
 * category into a success, error or removal state on a DiscountCodeHelper. Every state is emitted
 * as a HomeDiscountCodeModuleData, and several public methods later read the last emitted value
 * back to find the module again.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.LiveData
import com.fenlario.model.IModel
import androidx.lifecycle.ViewModel
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.api.response.discount.DiscountStatus
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.DataStoreRequestType
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber
import com.fenlario.common.datalayer.common.rx.HwSubscriber
import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.common.discount.DiscountCodeModel
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.livedata.SingleLiveEvent
import com.fenlario.common.logging.Logger
import com.fenlario.home.data.HomeDiscountCodeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.transfer.DiscountCodeDTO
import java.util.Date
import java.util.Locale

class HwDiscountCodeViewModel(
    private val dataAccessLayer: IDataAccessLayer,
    private val deviceInfo: IDeviceInfo
) : ViewModel() {

    companion object {
        val TAG: String = HwDiscountCodeViewModel::class.java.simpleName
    }

    /**
     * Holds the last emitted card, and its module is reused by the no-module overloads. Those
     * overloads do nothing until a card has been emitted at least once.
     */
    private val needUpdateDiscountCode = SingleLiveEvent<HomeDiscountCodeModuleData>()
    /**
     * Code id used for the API lookup, set by showCard and cleared by checkCachedDiscountCode().
     * While it is null, checkDiscountCode removes the card instead of calling the API.
     */
    private var  mDccId: String? = null
    private val needShowEvergreenBanner = SingleLiveEvent<Boolean>()

    /**
     * Observers get the flag from LeanPlumVariables before any code is checked, and a SUCCESS
     * category later overrides it with false.
     */
    init {
        showEverGreenCouponBanner(LeanPlumVariables.isEvergreenCouponBannerEnabled())
    }

    private fun handleBusinessErrorDiscount(
        module: HomePageConfiguration.DiscountCodeBannerModule,
        dto: DiscountCodeDTO,
        helper: DiscountCodeHelper
    ) {
        // Stays generic for any business error whose type is neither EXPIRED nor NOT_VALID_YET,
        // and in that case the stored code is kept.
        var errorType = DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR
        when {
            isErrorOfType(dto.discountErrorType, "EXPIRED") -> {
                Logger.d(TAG, "expired discount code")
                // Only an expired code is deleted here, so the next cached read finds nothing. A
                // not-yet-valid code stays in the database.
                removeDiscountCode()
                errorType = DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_EXPIRED
            }
            isErrorOfType(
                dto.discountErrorType,
                "NOT_VALID_YET"
            ) -> {
                Logger.d(TAG, "not yet valid discount code")
                errorType = DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_NOT_VALID_YET
            }
        }

        helper.setState(DiscountCodeHelper.BannerState.ERROR.name)
        helper.setDiscountCodeErrorType(errorType)
        updateDiscountCodeCard(module, helper)
    }

    private fun handleInvalidDiscountInput(
        module: HomePageConfiguration.DiscountCodeBannerModule,
        helper: DiscountCodeHelper,
        errorType: DiscountCodeHelper.DiscountCodeErrorType
    ) {
        Logger.d(TAG, "invalid discount code")
        helper.setState(DiscountCodeHelper.BannerState.ERROR.name)
        helper.setDiscountCodeErrorType(errorType)
        updateDiscountCodeCard(module, helper)
        removeDiscountCode()
    }

    private fun handleValidDiscountCode(
        module: HomePageConfiguration.DiscountCodeBannerModule,
        dto: DiscountCodeDTO,
        helper: DiscountCodeHelper
    ) {
        Logger.d(TAG, "valid discount code")
        helper.setState(DiscountCodeHelper.BannerState.SUCCESS.name)
        helper.setDiscountAmount(dto.getAmount())
        helper.setMinimumSpendAmount(dto.getMinSpend())
        helper.setExpiredDate(Date(dto.getEndDateTime()))
        helper.setValidFor(dto.getValidFor())
        updateDiscountCodeCard(module, helper)
    }

    /**
     * Both values must be non-empty, and each is lowercased with the default locale and stripped
     * of leading and trailing characters up to and including space. For example, " Expired\n"
     * matches "EXPIRED", while a null or empty error never matches.
     */
    private fun isErrorOfType(error: String?, type: String?): Boolean {
        return !error.isNullOrEmpty() && !type.isNullOrEmpty() && error.lowercase(Locale.getDefault())
            .trim { it <= ' ' } == type.lowercase(Locale.getDefault())
            .trim { it <= ' ' }
    }

    internal fun onDiscountCodeDataFetched(
        module: HomePageConfiguration.DiscountCodeBannerModule,
        dto: DiscountCodeDTO,
        helper: DiscountCodeHelper
    ) {
        // The category is compared case-insensitively with the enum names. A null or unrecognised
        // category falls through to the last branch and is treated as a generic error.
        val statusCodeCategory: String? = dto.getStatusCodeCategory()
        if (DiscountStatus.Category.SUCCESS.toString().equals(statusCodeCategory, ignoreCase = true)) {
            // The banner is hidden for every SUCCESS category, including the unsupported-currency
            // case below.
            showEverGreenCouponBanner(false)
            if (dto.isCurrencyCodeSupported(deviceInfo)) {
                handleValidDiscountCode(module, dto, helper)
            } else {
                // An unsupported currency shows an error but does not delete the stored code,
                // unlike the invalid-input branches.
                helper.setState(DiscountCodeHelper.BannerState.ERROR.name)
                helper.setDiscountCodeErrorType(DiscountCodeHelper.DiscountCodeErrorType.CURRENCY_CODE_NOT_SUPPORTED)
                updateDiscountCodeCard(module, helper)
            }
        } else if (DiscountStatus.Category.BUSINESS_ERROR.toString().equals(statusCodeCategory, ignoreCase = true)) {
            handleBusinessErrorDiscount(module, dto, helper)
        } else if (DiscountStatus.Category.INVALID_INPUT.toString().equals(statusCodeCategory, ignoreCase = true)) {
            handleInvalidDiscountInput(
                module,
                helper,
                DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_INVALID
            )
        } else {
            handleInvalidDiscountInput(
                module,
                helper,
                DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR
            )
        }
    }

    /**
     * A null dto is ignored. then runs once the write has ended, so that a delete it leads to
     * (an expired or invalid code) comes after the write.
     */
    internal fun persistDiscountCode(dto: DiscountCodeDTO?, then: () -> Unit = { }) {
        if (dto == null) return
        val request =
            DataLayerRequest<IModel, DiscountCodeDTO>(null, DiscountCodeDTO::class.java, DataStoreRequestType.DATABASE)
        request.setData(dto)
        // Nothing is done per item. The callback runs on error or on completion, so the fetched
        // code is still handled when the write fails.
        dataAccessLayer.create(request).subscribe({ }, { then() }, { then() })
    }


    fun checkCachedDiscountCode() {
        // This acts only while showCard's id is set, and it clears the id first. If the cache read
        // then fails, the fallback checkDiscountCode finds no id and removes the card rather than
        // calling the API.
        if (mDccId != null) {
            mDccId = null
            // The stored module must be a DiscountCodeBannerModule, and any other type makes this
            // cast throw ClassCastException.
            needUpdateDiscountCode.getValue()?.let { moduleData ->
                checkCachedDiscountCode(moduleData.module as HomePageConfiguration.DiscountCodeBannerModule)
            }
        }
    }

    fun checkDiscountCode() {
        needUpdateDiscountCode.getValue()?.let { moduleData ->
            checkDiscountCode(moduleData.module as HomePageConfiguration.DiscountCodeBannerModule)
        }
    }

    fun removeDiscountCode() {
        // The request is built the same way as the database read and write in this class. Its
        // result is not observed.
        val request = DataLayerRequest<IModel, DiscountCodeDTO>(null, DiscountCodeDTO::class.java, DataStoreRequestType.DATABASE);
        dataAccessLayer.delete(request).subscribe()
    }
    fun removeDiscountCodeCard(){
        // The held module data is changed in place, with data set to null, and the same instance
        // is emitted again. Nothing happens if no card has been emitted yet.
        val moduleData = needUpdateDiscountCode.value
        moduleData?.let { module ->
            module.data = null
            updateDiscountCode(module)
        }
    }

    fun showCard(configModule: HomePageConfiguration.DiscountCodeBannerModule, dccId: String?) {
        // The id must be set before the cached read, because that read's error path falls back to
        // checkDiscountCode, which needs it.
        mDccId = dccId
        checkCachedDiscountCode(configModule)
    }

    fun updateDiscountCode(discountCode: HomeDiscountCodeModuleData) {
        needUpdateDiscountCode.value = discountCode
    }

    fun updateDiscountCodeCard(discountCode: DiscountCodeHelper) {
        // This reuses the module of the last emitted card and is a no-op before the first
        // emission.
        needUpdateDiscountCode.getValue()?.let { moduleData ->
            updateDiscountCodeCard(moduleData.module as HomePageConfiguration.DiscountCodeBannerModule, discountCode)
        }
    }

     /**
      * Emits LOADING before the API call, then another helper filled in with the result (the card
      * list compares helpers by value, so refilling the one shown would leave the card loading).
      */
     fun checkDiscountCode(configModule: HomePageConfiguration.DiscountCodeBannerModule) {
        mDccId?.let { dccId ->
            val helper = DiscountCodeHelper()
            updateDiscountCodeCard(configModule, DiscountCodeHelper().apply { setState(DiscountCodeHelper.BannerState.LOADING.name) })
            val request =
                DataLayerRequest(DiscountCodeModel(dccId), DiscountCodeDTO::class.java, DataStoreRequestType.API)
            // In the success path the result is written to the database explicitly through
            // persistDiscountCode in onHwNext.
            request.setShouldCacheResult(false)
            dataAccessLayer.read(request)
                .subscribe(object : HwSubscriber<DiscountCodeDTO?>() {
                    override fun onHwError(error: DataLayerError) {
                        helper.setState(DiscountCodeHelper.BannerState.ERROR.name)
                        helper.setDiscountCodeErrorType(DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR)
                        updateDiscountCodeCard(configModule, helper)
                        Logger.d(TAG, "onHwError $error")
                    }

                    override fun onHwNext(dto: DiscountCodeDTO?) {
                        if (dto != null) {
                            // Classification waits until the write has ended, whether it succeeded
                            // or failed.
                            persistDiscountCode(dto) { onDiscountCodeDataFetched(configModule, dto, helper) }
                        }
                    }

                    override fun onHwCompleted() {
                        Logger.d(TAG, "onHwCompleted")
                    }
                })
        } ?: run {
            // With no id there is nothing to look up, so the card's data is cleared.
            removeDiscountCodeCard()
        }
    }

    fun updateDiscountCodeCard(configModule: HomePageConfiguration.DiscountCodeBannerModule,
                               discountCode: DiscountCodeHelper) {
        // A new wrapper is created on every call, so each update is a distinct object around the
        // same module.
        val moduleData = HomeDiscountCodeModuleData(configModule).apply {
            data = discountCode
        }
        updateDiscountCode(moduleData)
    }

    private fun checkCachedDiscountCode(configModule: HomePageConfiguration.DiscountCodeBannerModule) {
        val request =
            DataLayerRequest<IModel, DiscountCodeDTO>(null, DiscountCodeDTO::class.java, DataStoreRequestType.DATABASE)
        // A stored code is shown and a null result removes the card. A read error falls back to
        // the API lookup.
        dataAccessLayer.read(request).subscribe(object : HwSimpleSubscriber<DiscountCodeDTO?>() {
            override fun onHwError(error: DataLayerError) {
                Logger.e(TAG, error.toString())
                checkDiscountCode(configModule)
            }

            override fun onHwNext(dto: DiscountCodeDTO?) {
                if (dto != null) {
                    val helper = DiscountCodeHelper()
                    Logger.d(TAG, "cached discount code, " + dto.getDiscountCode() + " found")
                    // The cached code goes through the same classification as an API result but is
                    // not written again, so an expired or invalid one is deleted here.
                    onDiscountCodeDataFetched(configModule, dto, helper)
                } else {
                    removeDiscountCodeCard()
                }
            }
        })
    }

    /**
     * Observers get a read-only view, so only this class can emit cards.
     */
    val liveUpdateDiscountCode: LiveData<HomeDiscountCodeModuleData> get() {
        return needUpdateDiscountCode
    }

    val liveUpdateEvergreenBanner: LiveData<Boolean> get() {
        return needShowEvergreenBanner
    }

    /**
     * Every call emits, even when the value has not changed.
     */
    fun showEverGreenCouponBanner(needToShow: Boolean) {
        needShowEvergreenBanner.setValue(needToShow)
    }


}
