/*
 * Shows an emergency message card on the home page with a title, subtitle, message,
 * call-to-action, icon and background image, and sizes the background from the module's size name.
 * setCardViewModel inflates the layout through createModuleUI and binds the child views. init
 * supplies the image loader, tracking helper and navigator. setData then fills the views, so init
 * and setCardViewModel must both run before it. A tap on the card or on the call-to-action opens
 * the module's url.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModel

import com.fenlario.common.custom.view.networkimage.HomePageNetworkImageView
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.data.HomeEmergencyModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwEmergencyViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

/**
 * Emergency message type module.
 */
class EmergencyMessageModuleCard : HwCardView<HomePageConfiguration.EmergencyMessageModule> {

    /**
     * Heights are in dp, each paired with a size name that moduleHeight matches without regard to
     * case.
     */
    companion object {
        private val TYPE = HwCardView.CardType.EMERGENCY_MESSAGE_CARD

        const val FULL_SIZE_MODULE_TYPE_NAME = "FullSize"
        const val FULL_SIZE_EMERGENCY_MESSAGE_MODULE_HEIGHT = 272

        const val HALF_SIZE_MODULE_TYPE_NAME = "HalfSize"
        const val HALF_SIZE_EMERGENCY_MESSAGE_MODULE_HEIGHT = 136

        const val QUARTER_SIZE_MODULE_TYPE_NAME = "QuarterSize"
        const val QUARTER_SIZE_EMERGENCY_MESSAGE_MODULE_HEIGHT = 68
    }

    /**
     * Reads moduleData, so it is valid only after setData. A null size, "FullSize" or any
     * unrecognised name gives 272; for example "halfsize" matches HalfSize and gives 136.
     */
    private val moduleHeight: Int
        get() {
            val size = moduleData.module.size
            var moduleHeight = FULL_SIZE_EMERGENCY_MESSAGE_MODULE_HEIGHT
            if (size != null && !size.equals(FULL_SIZE_MODULE_TYPE_NAME, ignoreCase = true)) {
                if (size.equals(HALF_SIZE_MODULE_TYPE_NAME, ignoreCase = true)) {
                    moduleHeight = HALF_SIZE_EMERGENCY_MESSAGE_MODULE_HEIGHT
                } else if (size.equals(QUARTER_SIZE_MODULE_TYPE_NAME, ignoreCase = true)) {
                    moduleHeight = QUARTER_SIZE_EMERGENCY_MESSAGE_MODULE_HEIGHT
                }
            }
            return moduleHeight
        }

    /**
     * Assigned only in setData, so reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var moduleData: HomeEmergencyModuleData

    constructor(context: Activity) : this(context, null, 0)
    constructor(context: Activity, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Activity, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These views are bound in createModuleUI and must not be touched before it runs.
     */
    private lateinit var mTitleView: TextView
    private lateinit var mSubTitleView: TextView
    private lateinit var mMessageView: TextView
    private lateinit var mCallToAction: TextView
    private lateinit var mIconView: HomePageNetworkImageView
    private lateinit var mBackGroundImage: HomePageNetworkImageView
    private lateinit var mCardViewModel: HwEmergencyViewModel
    private lateinit var mHomePageNavigator: IHomePageNavigator
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private lateinit var mImageLoader: HwImageLoader

    override fun getType(): HwCardView.CardType {
        return TYPE
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this card and
     * findViewById can reach them.
     */
    override fun createModuleUI() {
        super.createModuleUI()
        val factory = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        factory.inflate(R.layout.emergency_message_module_card_view, this, true)

        mTitleView = findViewById<View>(R.id.title) as TextView
        mSubTitleView = findViewById<View>(R.id.subTitle) as TextView
        mMessageView = findViewById<View>(R.id.message) as TextView
        mCallToAction = findViewById<View>(R.id.callToAction) as TextView
        mIconView = findViewById<View>(R.id.icon) as HomePageNetworkImageView
        mBackGroundImage = findViewById<View>(R.id.backgroundImage) as HomePageNetworkImageView
    }

    /**
     * Must run before omnitureCardViewRender and before any setIcon call with a non-empty url,
     * because both read these lateinit fields.
     */
    fun init(imageLoader: HwImageLoader, trackingHelper: IHwOmnitureHelper, homePageNavigator: IHomePageNavigator) {
        mImageLoader = imageLoader
        mTrackingHelper = trackingHelper
        mHomePageNavigator = homePageNavigator
    }

    /**
     * Clears the variables after sending so that values set here do not carry into the next
     * tracking call.
     */
    override fun omnitureCardViewRender() {
        mTrackingHelper.setEvar(mContext, 60, "emergency_message-module")
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)
    }

    /**
     * A null url does nothing. If no app can handle the url, the exception is caught and the tap
     * is ignored.
     */
    fun onCallToActionClicked() {

        val moduleData = moduleData.module
        val url = moduleData.url
        if (url != null) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The new-task flag lets startActivity succeed even when the context is not an
            // Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                mContext.startActivity(i)
            } catch (e: ActivityNotFoundException) {
            }

        }
    }



    /**
     * Any view model other than HwEmergencyViewModel throws ClassCastException here. The layout is
     * built at the end of this method, so it must be called before setData.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwEmergencyViewModel
        createModuleUI()
    }


    /**
     * Each setter hides its view when its text or url is null or empty.
     */
    fun setData(data: HomeEmergencyModuleData) {
        moduleData = data
        val module = moduleData.module

        setOnClickListener { onModuleClicked() }
        setTitleText(module.title)
        setSubTitleText(module.subTitle)
        setMessageText(module.message)
        setCallToActiontext(module.callToActionText)
        setIcon(module.iconImageUrl)
        // The height is converted from dp to pixels and then truncated. For example, HalfSize
        // gives 136 dp, which at a density of 2.0 becomes 272f and then 272 px.
        var moduleHeightValue = moduleHeight
        // convert to float

        var finalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, moduleHeightValue.toFloat(), resources
                .displayMetrics)

        // converting to int (whole number)
        var  finalHeightInt = finalHeight.toInt()

       // Changes the height on the background view's existing layout params object.
       val layoutParams = mBackGroundImage.layoutParams
        layoutParams.height = finalHeightInt

        // The bitmap is applied only when present. Otherwise the background keeps whatever image
        // it already had.
        data.data?.let {
            setBackGroundImage(it)
        }


    }

    fun setBackGroundImage(bitmap: Bitmap) {
        mBackGroundImage.setImageBitmap(bitmap)
    }

    /**
     * The click listener is attached only when the view is shown.
     */
    fun setCallToActiontext(text: String?) {
        if (TextUtils.isEmpty(text)) {
            mCallToAction.visibility = View.GONE
        } else {
            mCallToAction.visibility = View.VISIBLE
            mCallToAction.text = text
            mCallToAction.setOnClickListener { onCallToActionClicked() }
        }
    }

    /**
     * Loading goes through mImageLoader, which init must have set.
     */
    fun setIcon(url: String?) {
        if (TextUtils.isEmpty(url)) {
            mIconView.visibility = View.GONE
        } else {
            mIconView.visibility = View.VISIBLE
            mIconView.setImageUrl(url, mImageLoader)
        }
    }

    fun setMessageText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            mMessageView.visibility = View.GONE
        } else {
            mMessageView.visibility = View.VISIBLE
            mMessageView.text = text
        }
    }

    fun setSubTitleText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            mSubTitleView.visibility = View.GONE
        } else {
            mSubTitleView.visibility = View.VISIBLE
            mSubTitleView.text = text
        }
    }

    fun setTitleText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            mTitleView.visibility = View.GONE
        } else {
            mTitleView.visibility = View.VISIBLE
            mTitleView.text = text
        }
    }

    /**
     * A tap on the whole card does the same as the call-to-action, so the url still opens when the
     * call-to-action text is empty and that view is hidden.
     */
    fun onModuleClicked() {
        onCallToActionClicked()
    }

}
