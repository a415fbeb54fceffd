/*
 * Shows a home-page card with a single bitmap whose height follows the module's size name; tapping
 * it copies a coupon code and opens a URL. Callers run init to supply the image loader, tracking,
 * navigator and notification services, then setCardViewModel, which inflates the layout and finds
 * the image view, then setData. setData relies on both earlier calls because it touches
 * mBackGroundImage and mTrackingHelper, which are lateinit and throw if unset. The size and type
 * getters each cast moduleData.module to the image-only module class.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.Px
import androidx.lifecycle.ViewModel
import com.fenlario.common.custom.view.networkimage.HomePageNetworkImageView
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.data.HomeGeneralPurposeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwGeneralPurposeViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.common.util.HwViewUtils

class GeneralPurposeImageOnlyCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        HwCardView<HomePageConfiguration.GeneralPurposeImageOnlyModule>(context, attrs, defStyleAttr) {

    override lateinit var moduleData: HomeGeneralPurposeModuleData

    private lateinit var mBackGroundImage: HomePageNetworkImageView
    private lateinit var mCardViewModel: HwGeneralPurposeViewModel
    private lateinit var mImageLoader: HwImageLoader
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private lateinit var mHomePageNavigator: IHomePageNavigator
    private lateinit var mNotificationManager: IHwFloatingNotificationManager

    /**
     * Matches the size name ignoring case and returns a height in dp: "halfsize" gives 136 and
     * "QuarterSize" gives 68, while null, "FullSize" or any other name gives 272.
     */
    private val moduleHeight: Int
        get() {
            val sizeName = (moduleData.module as HomePageConfiguration.GeneralPurposeImageOnlyModule).size
            val height: Int = if (sizeName != null) {
                if (sizeName.equals(HALF_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME, ignoreCase = true)) {
                    HALF_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT
                } else if (sizeName.equals(QUARTER_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME, ignoreCase = true)) {
                    QUARTER_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT
                } else {
                    FULL_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT
                }
            } else {
                FULL_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT
            }
            return height
        }

    /**
     * Uses the same matching as moduleHeight to build the size suffix for tracking, so an unknown
     * or missing size is reported as ":full".
     */
    private val omnitureModuleSize: String
        get() {
            val moduleSize:String
            val size = (moduleData.module as HomePageConfiguration.GeneralPurposeImageOnlyModule).size
            moduleSize = if (size != null) {
                if (size.equals(HALF_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME, ignoreCase = true)) {
                    ":half"

                } else if (size.equals(QUARTER_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME, ignoreCase = true)) {
                    ":quarter"
                } else {
                    ":full"
                }
            } else {
                ":full"
            }
            return moduleSize
        }
    /**
     * Returns ":" plus the type with leading and trailing characters at or below a space removed,
     * or "" when type is null or empty.
     */
    private val omnitureModuleType: String
        get() {
            val type = (moduleData.module as HomePageConfiguration.GeneralPurposeImageOnlyModule).type
            return if (type != null && type.isNotEmpty()) {
                var st = 0
                var end = type.length - 1
                var startFound = false
                // First moves st forward to the first non-blank character, then moves end back
                // from the last one. For example, "  promo " ends with st=2 and end=6, giving
                // ":promo". If every character is blank, st passes end and the result is just ":".
                while (st <= end) {
                    val index = if (startFound) end else st
                    // Despite its name, this is true when the current character's code is at most
                    // that of a space, which is what counts as blank here.
                    val length = type[index] <= ' '

                    if (!startFound) {
                        if (!length) {
                            startFound = true
                        } else
                            st += 1
                    } else {
                        if (length)
                            end -= 1
                        else
                            break
                    }

                }
                ":" + type.subSequence(st, end + 1).toString()
            } else
                ""

        }

    /**
     * Both steps run on each tap and neither depends on the other. A non-empty coupon code is
     * copied, and the snackbar appears only when the copy reports success. A non-empty url is then
     * opened as an ACTION_VIEW intent through the navigator.
     */
    private fun onModuleClicked() {
        // copy coupon code
        val couponCode = (moduleData.module as HomePageConfiguration.GeneralPurposeImageOnlyModule).couponCode
        if (couponCode != null && couponCode.isNotEmpty()) {
            if (HwViewUtils.copyTextToClipboard(mContext, couponCode, mContext.getString(R.string.coupon_code_text))) {
                // show that the code was copied
                val hwSnackBar = mNotificationManager.createSnackBarNotification(mContext, IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.INFORMATION)
                hwSnackBar.setDescription(mContext.getString(R.string.coupon_copied_text))
                hwSnackBar.setDelay(IHWDefaultSnackBar.LONG_SNACKBAR_DELAY)// 3.5 secs
                mNotificationManager.showNotification(hwSnackBar)
            }
        }
        // launch the URL
        val url = (moduleData.module as HomePageConfiguration.GeneralPurposeImageOnlyModule).url
        if (url != null && url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            mHomePageNavigator.launchDeeplinkingActivity(intent)
        }

    }

    /**
     * Called from setCardViewModel, so mBackGroundImage stays unset until a view model has been
     * supplied.
     */
    override fun createModuleUI() {
        super.createModuleUI()
        val infalter = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        infalter.inflate(R.layout.general_purpose_image_only_card_view, this, true)

        mBackGroundImage = findViewById(R.id.backgroundImage) as HomePageNetworkImageView


    }

    /**
     * Must run before setData and before any tap, since both read these lateinit fields.
     */
    fun init(imageLoader: HwImageLoader, trackingHelper:IHwOmnitureHelper, homePageNavigator: IHomePageNavigator,
             notificationManager: IHwFloatingNotificationManager) {
        mImageLoader = imageLoader
        mTrackingHelper = trackingHelper
        mHomePageNavigator = homePageNavigator
        mNotificationManager = notificationManager
    }


    fun setBackGroundImage(imageId: Int) {
        mBackGroundImage.setImageResource(imageId)

    }

    /**
     * The cast throws ClassCastException for any other view model type; the layout is built only
     * after both fields are stored.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwGeneralPurposeViewModel
        createModuleUI()
    }

    fun setData(data: HomeGeneralPurposeModuleData) {
        this.moduleData = data
        // Converts the dp height to pixels using the screen density; at density 2.0 a half-size
        // card becomes 272 px.
        @Px
        val viewHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                moduleHeight.toFloat(), resources.displayMetrics).toInt()
        // Writes into the existing layout params of the inflated image view, so createModuleUI
        // must already have run.
        mBackGroundImage.layoutParams.height = viewHeight
        // The image and the click listener are set only when bitmap data is present.
        if (this.moduleData.data != null) {

            setBackGroundImage(this.moduleData.data, ImageView.ScaleType.FIT_XY)
            setOnClickListener { onModuleClicked() }
        }

//Call and register with omniture

        mTrackingHelper.setEvar(mContext,60,"general-purpose-module"+omnitureModuleSize+omnitureModuleType)
        // eVar 60 is set just above to "general-purpose-module" plus the size and type suffixes,
        // for example "general-purpose-module:half:promo". The track call sends it, and clearVars
        // then clears the helper's variables.
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)

    }

    /**
     * The scale type is applied before the bitmap; setData passes FIT_XY, which stretches the
     * image to the fixed height.
     */
    fun setBackGroundImage(image: Bitmap?, imageType: ImageView.ScaleType?) {
        mBackGroundImage.setImageScaleType(imageType)
        mBackGroundImage.setImageBitmap(image)
    }

    override fun getType(): HwCardView.CardType = TYPE

    /**
     * Empty here; this card sends its tracking from setData instead.
     */
    override fun omnitureCardViewRender() {}

    companion object {
        /**
         * Heights are in dp and are converted to pixels in setData.
         */
        const val FULL_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT = 272
        const val HALF_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT = 136
        const val QUARTER_SIZE_GENERAL_PURPOSE_MODULE_HEIGHT = 68

        const val FULL_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME = "FullSize"
        const val HALF_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME = "HalfSize"
        const val QUARTER_SIZE_GENERAL_PURPOSE_MODULE_TYPE_NAME = "QuarterSize"

        val TYPE = HwCardView.CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD

        val TAG = GeneralPurposeImageOnlyCard::class.java!!.getName()
    }

}
