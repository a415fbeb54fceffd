/*
 * Shows points of interest as selectable bubble tags and hands the user's picks to the injected
 * presenter. The presenter is started in onActivityCreated with this fragment as its view. The
 * fragment exposes view callbacks for showing and dismissing a loading layer, building tags in
 * populatePoiInformation, and marking earlier picks in updateSelectedPoiTagsUiState. The tag
 * listeners, the clear-all menu and the apply button all share mGaiaFeaturesMap, keyed by tag id,
 * and the selection list mPoiTagSelectedIdList, and the apply button passes that list back to the
 * presenter. Back presses, tag toggles, apply and clear-all are each reported through the tracking
 * helper in a set, track, clear sequence.
 */
package com.fenlario.common.poi.fragment

import androidx.core.content.ContextCompat
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.flexbox.FlexboxLayout
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.ITagListener
import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import com.fenlario.common.customview.MixedModeToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.poi.R
import com.fenlario.common.poi.presenter.IAddPoiPresenter
import com.fenlario.common.poi.view.IAddPoiView
import com.fenlario.common.util.FontUtils
import com.fenlario.common.view.HwBubbleTag
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwTextView
import com.fenlario.common.view.IItemView
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale
import javax.inject.Inject

class AddPoiFragment : HwFragment(), IAddPoiView {

    /**
     * Must be assigned by injection before onActivityCreated calls initPresenter on it; reading a
     * lateinit property before assignment throws.
     */
    @Inject lateinit var mPresenter: IAddPoiPresenter

    /**
     * Features the user has selected, in selection order. Entries are nullable because the
     * listeners add whatever the map lookup returns. The apply button hands this same list
     * instance to the presenter.
     */
    val mPoiTagSelectedIdList = mutableListOf<GaiaFeature?>()
    /**
     * All features shown, keyed by tag id. populatePoiInformation merges into it, and its size
     * decides whether the clear menu item is visible.
     */
    val mGaiaFeaturesMap = HashMap<String, GaiaFeature>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast assumes the hosting activity implements IHotelMixedResultsNavController; any
        // other host throws ClassCastException here.
        mPresenter.initPresenter(this, activity as IHotelMixedResultsNavController)
    }

    /**
     * Tracks the system back press only while the fragment is visible. It always returns false, so
     * this method never marks the press as handled.
     */
    override fun onBackKeyPressed(): Boolean {
        if (isVisible) {
            mTrackingHelper.setEvar(activity, 12, omnitureAppState + ":androidnav:back")
            mTrackingHelper.track(activity)
            mTrackingHelper.clearVars(activity)

        }
        return false
    }

    /**
     * When visible, tracks a top-nav close, lets the presenter handle going back and returns true
     * to mark the press as handled. When hidden, nothing happens and false is returned.
     */
    override fun onBackKeyPressedWithoutTracking(): Boolean {
        if (isVisible) {
            mTrackingHelper.trackLink(activity)

            // Uses the host activity's active-fragment app state rather than this fragment's own,
            // so the host must be a HwFragmentActivity or the cast throws.
            mTrackingHelper.setEvar(activity, 12, (activity as HwFragmentActivity).activeFragmentOmnitureAppState
                    + ":topnav:close")
            mTrackingHelper.clearVars(activity)

            mPresenter.onBackPressed()
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any existing items, so only the inflated clear action remains.
        menu.clear()
        inflater.inflate(R.menu.menu_clear, menu)
        val clearOption = menu.findItem(R.id.action_clear)
        // The clear item uses a custom action view, so the click handler is attached to its inner
        // text view rather than relying on menu item selection.
        val customClearOption: HwTextView? = clearOption?.actionView?.findViewById(R.id.custom_clear_menu)
        customClearOption?.setTextColor(ContextCompat.getColor(activity!!, R.color.add_poi_clear_all_menu_color))
        customClearOption?.setOnClickListener {
            onClearAllMenuItemClicked()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The toolbar belongs to the activity, not to the inflated layout, so it can be configured
        // before this fragment's view exists.
        setupToolBar()
        return inflater.inflate(R.layout.fragment_add_poi, container, false)
    }


    override fun onPause() {
        (activity as HwFragmentActivity).unRegisterBackPressedListener(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val clearOption = menu.findItem(R.id.action_clear)
        // Shown only once at least one feature has been loaded. populatePoiInformation calls
        // invalidateOptionsMenu so that this check runs again after loading.
        clearOption?.isVisible = mGaiaFeaturesMap.size > 0
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        (activity as HwFragmentActivity).registerBackPressedListener(this)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        omnitureOnScreenRender()

        val applyButton = view.findViewById<HwPrimaryButton>(R.id.applyButton)
        // The list the tag listeners edit is passed as it stands, including any entries restored
        // by updateSelectedPoiTagsUiState.
        applyButton?.setOnClickListener {
            trackApplyButtonOmniture()
            mPresenter.onApplyButtonClicked(mPoiTagSelectedIdList)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds one tag per feature in the merged map, packs the tags against the available screen
     * width and adds them to the flex container. When there are no features, it shows the empty
     * layer and a close button instead.
     */
    override fun populatePoiInformation(gaiaFeatures: HashMap<String, GaiaFeature>) {
        val itemViews = mutableListOf<IItemView>()
        mGaiaFeaturesMap.putAll(gaiaFeatures)
        // clear all menu item enable/disable.
        activity?.invalidateOptionsMenu()
        // get dimensions
        val textSize = resources.getDimension(R.dimen.type__scale__300__size)
        // Margins are truncated to whole pixels because layout params take ints; the text size
        // stays a float for setTextSize in pixel units.
        val tagLeftMargin = resources.getDimension(R.dimen.poiTagLeftMargin).toInt()
        val tagRightMargin = resources.getDimension(R.dimen.poiTagRightMargin).toInt()
        val tagTopMargin = resources.getDimension(R.dimen.poiTagTopMargin).toInt()
        val tagBottomMargin = resources.getDimension(R.dimen.poiTagBottomtMargin).toInt()
        val liftLayoutLeftMargin = resources.getDimension(R.dimen.poi_tags_flex_layout_container_left_margin).toInt()
        val liftLayoutRightMargin = resources.getDimension(R.dimen.poi_tags_flex_layout_container_right_margin).toInt()

        // get screen width for measurements
        val metrics = DisplayMetrics()
        // If the activity is null, the metrics keep a zero width, so the available width computed
        // below becomes negative.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val screenWidth = metrics.widthPixels

        // Empty map: hide the tag list, show the empty layer, retitle the toolbar and relabel the
        // apply button as close.
        if (mGaiaFeaturesMap.isEmpty()) {
            view!!.findViewById<ScrollView>(R.id.poiScrollContainer).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.poiEmptyLayer).visibility = View.VISIBLE
            (activity?.findViewById(R.id.toolbar) as MixedModeToolbar?)?.title = getString(R.string.poi_landmarks)
            view!!.findViewById<HwPrimaryButton>(R.id.applyButton).text = getString(R.string.poi_button_close)

        } else {

            for (entry in mGaiaFeaturesMap.entries) {
                val tagId = entry.key
                val gaiaFeature = entry.value

                // Create tags
                val tag = HwBubbleTag(activity)

                // Select Listener
                val poiTagListener = object : ITagListener {
                    // Looks the feature up by the tag id passed to the callback and adds it to or
                    // removes it from the selection list. remove drops only the first equal entry,
                    // so selecting and then deselecting a tag leaves the list as it was. The
                    // tracked value carries the feature name.
                    override fun onSelected(tagId: String?, isSelected: Boolean) {
                        val gaiaFeature = mGaiaFeaturesMap[tagId]
                        val pageName: String

                        if (isSelected) {
                            mPoiTagSelectedIdList.add(gaiaFeature)
                            pageName = ":landmark:select:" + gaiaFeature?.name
                        } else {
                            mPoiTagSelectedIdList.remove(gaiaFeature)
                            pageName = ":landmark:deselect:" + gaiaFeature?.name
                        }
                        mTrackingHelper.setEvar(activity, 12, omnitureAppState + pageName)
                        mTrackingHelper.track(activity)
                        mTrackingHelper.clearVars(activity)
                    }
                }
                tag.addListener(poiTagListener)
                // The map key becomes the tag id. updateSelectedPoiTagsUiState compares tag ids
                // with gaiaId, so a restored selection is shown only when a key equals that
                // feature's gaiaId.
                tag.setTagId(tagId)
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(tagLeftMargin, tagTopMargin, tagRightMargin, tagBottomMargin)
                tag.layoutParams = layoutParams
                tag.text = gaiaFeature?.name
                tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                tag.typeface = FontUtils.getTypeface(activity, "lato_regular")
                tag.gravity = Gravity.CENTER_HORIZONTAL
                // Both measure specs are 0, which means UNSPECIFIED, so the tag reports its
                // natural size for the width calculation below.
                tag.measure(0, 0)
                // Features with a semantic context get their search score as the view order; other
                // features keep the tag's default order.
                gaiaFeature?.semanticContext?.let {
                    tag.setViewOrder(it.searchScore)
                }

                // Example: a tag measured at 120 px with an 8 px left margin gets a viewWidth of
                // 136 for packing.
                tag.viewWidth = tag.measuredWidth + tagLeftMargin * 2 // left margin counted on both sides of the view width
                itemViews.add(tag)
            }

            // get available width for the tags
            val parentWidth = screenWidth - liftLayoutLeftMargin - liftLayoutRightMargin
            // add items into rows based on view width
            val rows = HwViewUtils.getPackedViewsForUnlimitedBounds(itemViews, parentWidth)
            // populate rows into view
            for (row in rows) {
                // Each entry returned by the packer is cast to HwBubbleTag and appended to the one
                // flex container, so the packer must return the tag views themselves. As an
                // example of the width it packs against, a 1080 px screen with 16 px container
                // margins on each side gives 1048.
                val flexboxLayout = view!!.findViewById<FlexboxLayout>(R.id.poiTagsFlexLayoutContainer)
                flexboxLayout.addView(row as HwBubbleTag)
            }
            val scrollLayout = view!!.findViewById<ScrollView>(R.id.poiScrollContainer)
            scrollLayout?.visibility = View.VISIBLE
        }
        val applyButton = view!!.findViewById<HwPrimaryButton>(R.id.applyButton)
        // Shown in both branches; in the empty case its text was already changed to close.
        applyButton?.visibility = View.VISIBLE
    }

    override fun showLoadingLayer() {
        // Show loading Screen
        view!!.findViewById<LinearLayout>(R.id.poiLoadingLayer).visibility = View.VISIBLE

        // Both the view and the activity are asserted non-null, so this must only be called while
        // the fragment is attached and its view exists.
        val ctx = activity!!

        // Setup and start animation for loading screen image
        val imageAnim = AppCompatResources.getDrawable(ctx, R.drawable.loading_dots)
        // Multiplies the loading dots by the accent color to tint them.
        imageAnim?.setColorFilter(ContextCompat.getColor(ctx, R.color.color__accent__6), PorterDuff.Mode.MULTIPLY)
        view!!.findViewById<ImageView>(R.id.loadingImage)?.setImageDrawable(imageAnim)
        view!!.findViewById<ImageView>(R.id.loadingImage)?.scaleType = ImageView.ScaleType.CENTER
        // The cast assumes loading_dots is an animation list. start is needed because the frames
        // do not advance on their own.
        val mAnimation = view!!.findViewById<ImageView>(R.id.loadingImage)?.drawable as AnimationDrawable
        mAnimation.start()
    }

    override fun dismissLoadingLayer() {
        // Uses safe calls, unlike the show path, so it does nothing once the view has gone.
        view?.findViewById<View>(R.id.poiLoadingLayer)?.visibility = View.GONE
    }

    /**
     * Appends the given features to the current selection, then marks each flex child whose tag id
     * matches a selected feature's gaiaId. It only ever sets tags to selected and never deselects
     * any. Example: passing a feature with gaiaId "a" selects the tag whose id is "a".
     */
    override fun updateSelectedPoiTagsUiState(poiTagSelectedIdList: List<GaiaFeature>) {
        this.mPoiTagSelectedIdList.addAll(poiTagSelectedIdList)
        // We need to check every poi tag child in the flex view group and if one of them has same property with the
        // passed tag we update its UI state.
        val flexboxLayout = view!!.findViewById<FlexboxLayout>(R.id.poiTagsFlexLayoutContainer)
        for (i in 0 until flexboxLayout.childCount) {
            // Assumes every child of the container is an HwBubbleTag, which holds because
            // populatePoiInformation adds only tags.
            val poiTag = flexboxLayout.getChildAt(i) as HwBubbleTag
            if (this.mPoiTagSelectedIdList.any { it?.gaiaId == poiTag.tagId }) {
                poiTag.isSelected = true
            }
        }
    }

    //Helper functions
    private fun setupToolBar() {
        (activity?.findViewById(R.id.toolbar) as MixedModeToolbar?)?.apply {
            // Sets up the shared fixed toolbar for this screen with the landmark title, a close
            // icon as home-up and the favorite icon hidden.
            getFixedToolbar(AddPoiFragment::class.java.simpleName)?.apply {
                setOnClickListener(null)
                setToolbarTitle(getString(R.string.poi_add_landmark), "")
                setTitleTextSize(this@AddPoiFragment.resources.getDimension(R.dimen.type__scale__500__size))
                displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_action_close)
                hideFavoriteIcon(true)
                resetFixedToolbar()
            }
        }
    }

    /**
     * Called from onViewCreated to record this screen's app state once.
     */
    override fun omnitureOnScreenRender() {
        // Set App State for OmnitureOnScreenRender
        mTrackingHelper.setAppState(activity, omnitureAppState)
        mTrackingHelper.track(activity)
        mTrackingHelper.clearVars(activity)
    }

    private fun trackApplyButtonOmniture() {
        // Records the apply button's current label in lowercase, so the value differs between the
        // apply label and the close label set for an empty list.
        mTrackingHelper.setEvar(activity, 12, omnitureAppState + ":" +
                view!!.findViewById<AppCompatTextView?>(R.id.applyButton)?.text?.toString()?.lowercase(Locale.getDefault()))
        mTrackingHelper.track(activity)
        mTrackingHelper.clearVars(activity)
    }

    /**
     * Tracks first, then deselects every tag on screen, empties the selection list and finally
     * notifies the presenter.
     */
    private fun onClearAllMenuItemClicked() {
        mTrackingHelper.setEvar(activity, 12, omnitureAppState + ":top-nav:clear-all")
        mTrackingHelper.track(activity)
        mTrackingHelper.clearVars(activity)

        // Clear all the selected views
        val childCount = view!!.findViewById<FlexboxLayout>(R.id.poiTagsFlexLayoutContainer).childCount
        for (i in 0 until childCount) {
            val poiTag = view!!.findViewById<FlexboxLayout>(R.id.poiTagsFlexLayoutContainer).getChildAt(i) as HwBubbleTag
            poiTag.isSelected = false
            mPoiTagSelectedIdList.clear()
        }
        mPresenter.onClearAllMenuItemClicked()
    }


    companion object {
        /**
         * Tag string for this fragment; it matches the class's simple name.
         */
        const val TAG = "AddPoiFragment"
    }


}
