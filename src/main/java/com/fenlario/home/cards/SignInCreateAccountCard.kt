/*
 * Shows the home screen's sign-in and create-account module. init must supply the tracking helper
 * and navigator first, since clicks and render tracking read them. setCardViewModel then stores
 * the view models and builds the UI. setData fills the prompt text after that. Each button click
 * records evar 12 as the active fragment's state plus an action suffix, then opens the matching
 * page.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.fenlario.common.activity.HwBaseActivity
import com.fenlario.common.customview.SignInModuleView
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.data.HomeSignInModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwSignInViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel

/**
 * SignInCreateAccountModule of the home screen.
 */
class SignInCreateAccountCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        HwCardView<HomePageConfiguration.SignInCreateAccountModule>(context, attrs, defStyleAttr) {

    private var mCardViewModel: HwSignInViewModel? = null
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private lateinit var mHomePageNavigator: IHomePageNavigator
    /**
     * Assigned in createModuleUI; showMODSignInButton before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSignInModule: SignInModuleView
    override lateinit var moduleData: HomeSignInModuleData

    public override fun createModuleUI() {
        super.createModuleUI()
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this card and the
        // findViewById calls below find them.
        inflater.inflate(R.layout.sign_in_create_account_card_view, this, true)

        mSignInModule = findViewById<SignInModuleView>(R.id.sign_in_module)

        mSignInModule.setHeaderText(mContext.getString(R.string.sign_in_module_default_account_header))
        mSignInModule.showMODSignInButton()

        mSignInModule.setSignInClickListener {
            mTrackingHelper.setEvar(mContext, 12,
                    (mContext as HwBaseActivity).activeFragmentOmnitureAppState + ":account:sign-in")
            mHomePageNavigator.launchSignInPage()
        }

        mSignInModule.setCreateAccountClickListener {
            mTrackingHelper.setEvar(mContext, 12,
                    (mContext as HwBaseActivity).activeFragmentOmnitureAppState + ":account:create")
            mHomePageNavigator.launchCreateAccountPage()
        }
    }

    fun init(trackingHelper: IHwOmnitureHelper, homePageNavigator: IHomePageNavigator) {
        mTrackingHelper = trackingHelper
        mHomePageNavigator = homePageNavigator
    }

    public override fun omnitureCardViewRender() {
        mTrackingHelper.setEvar(mContext, 60, "account")
        mTrackingHelper.track(mContext)
        // Clearing after track keeps evar 60 out of later tracking calls.
        mTrackingHelper.clearVars(mContext)
    }

    public override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        // Throws ClassCastException if a ViewModel of another type is passed.
        mCardViewModel = cardViewModel as HwSignInViewModel
        createModuleUI()
    }

    /**
     * Expects the layout already inflated to find create_account; a null prompt leaves the
     * layout's own text.
     */
    public fun setData(data: HomeSignInModuleData) {
        moduleData = data

        moduleData.module.run {
            if (prompt != null) {
                findViewById<TextView>(R.id.create_account).text = prompt
            }
        }
    }

    override fun getType(): CardType {
        return TYPE
    }

    /**
     * Valid only after createModuleUI has set mSignInModule.
     */
    fun showMODSignInButton() {
        mSignInModule.showMODSignInButton()
    }

    companion object {
        val TYPE = CardType.SIGN_IN_CREATE_ACCOUNT_CARD
    }
}
