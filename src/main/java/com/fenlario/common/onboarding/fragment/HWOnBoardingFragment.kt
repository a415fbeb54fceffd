/*
 * Runs an onboarding pager screen with headline, body, page indicators, skip and next controls,
 * and reports user actions to a tracking helper. The view model supplies the page config list and
 * page-selection events. The config observer builds the pager, indicators and click handlers,
 * while the selection observer swaps texts and button states per page. Leaving, by next on the
 * last page or by skip, plays a circular hide animation on the container and then finishes the
 * host activity. Reveal coordinates and the first-launch flag come from the activity's intent.
 */
package com.fenlario.common.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fenlario.common.animation.HwAnimationUtils
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.ImageLoadListener
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage
import com.fenlario.common.onboarding.activity.R
import com.fenlario.common.onboarding.activity.databinding.FragmentHwOnboardingBinding
import com.fenlario.common.onboarding.adapter.HwOnboardingImageViewPagerAdapter
import com.fenlario.common.onboarding.helper.IHWOnBoardingTrackingHelper
import com.fenlario.common.onboarding.viewmodel.HwOnboardingFragmentViewModel
import com.fenlario.common.onboarding.viewmodel.HwOnboardingFragmentViewModelFactory
import com.fenlario.common.onboarding.widgets.PageIndicator
import javax.inject.Inject
import kotlin.math.hypot

/**
 * Hosted in an activity, and also receives image load results because it is passed as the listener
 * to the pager adapter.
 */
class HWOnBoardingFragment : HwFragment(), ImageLoadListener {

    @Inject
    lateinit var imageLoader: IHwCoilImageLoader

    @Inject
    lateinit var onboardingInMemoryStorage: IOnboardingInMemoryStorage

    @Inject
    lateinit var onBoardingOmnitureHelper: IHWOnBoardingTrackingHelper

    /**
     * Root layout that the entry fade and exit hide animations act on; it is assigned in
     * onViewCreated and must not be read before that.
     */
    lateinit var containerView: View

    /**
     * Centre of the hide animation, read from intent extras; a value of 0 is later replaced by a
     * size-based default in validateStartPosition.
     */
    var animationX = 0
    var animationY = 0

    /**
     * When true, the activity finishes only after most of the hide animation has run; otherwise it
     * finishes at once.
     */
    var isFirstLaunch = false

    private lateinit var onboardingFragmentViewModel: HwOnboardingFragmentViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _binding: FragmentHwOnboardingBinding? = null

    /**
     * Stays null until the first non-empty config arrives, so selectPage calls before then do
     * nothing.
     */
    private var pageIndicators: PageIndicator? = null

    /**
     * Makes the skip button fade in once as the user moves forward from page 0, not on every
     * middle page. It is reset on returning to page 0.
     */
    private var hasSkipBeenAnimated = false

    private val onboardingPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Last selected page, updated in onPageSelected and used to infer swipe direction.
            private var currentPosition = 0
            // Set when a drag starts, so only the first scroll callback of each drag sends one
            // swipe event.
            private var mIsScrolling = false
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Clearing the flag right away stops later scroll frames of the same drag from
                // tracking again.
                if (!mIsScrolling) return
                mIsScrolling = false
                // Dragging toward the next page keeps position equal to the current page with a
                // positive pixel offset. For example, on page 2 this gives position 2 and counts
                // as "swiperight". Dragging back reports position 1, which is less than 2, so it
                // counts as "swipeleft".
                if (currentPosition <= position && positionOffsetPixels > 0) {
                    onBoardingOmnitureHelper.sendOnBoardingTracking(
                        currentPosition,
                        "swiperight"
                    )
                } else if (currentPosition > position) {
                    onBoardingOmnitureHelper.sendOnBoardingTracking(
                        currentPosition,
                        "swipeleft"
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                onboardingFragmentViewModel.onPageSelectedEvent(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 1 is ViewPager2.SCROLL_STATE_DRAGGING, so programmatic page changes from buttons
                // or indicators never count as swipes.
                if (state == 1) mIsScrolling = true
            }
        }

    /**
     * Plays the reveal-hide animation on the container view and then finishes the activity.
     */
    private fun exitOnBoardingActivity() {
        if (containerView != null) {
            validateStartPosition(containerView)
            HwAnimationUtils.hideView(
                containerView,
                this.animationX,
                this.animationY,
                ONBOARDING_CONSTANTS.ANIMATION_REVEAL_HIDE_DURATION,
                1.0f, 0f
            )

            if (isFirstLaunch) {
                // Finishing 50 ms before the hide animation's 600 ms ends lets nearly all of the
                // animation show.
                containerView.postDelayed({
                    activity?.finish()
                }, ONBOARDING_CONSTANTS.ANIMATION_REVEAL_HIDE_DURATION - 50)
            } else {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    /***
     * Fades the view out and leaves it invisible once the animation ends
     * @param view the view to be animated, if the view is null, this is a noop
     */
    private fun hideViewWithAnimation(view: View?, duration: Long=-1) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        if (duration != -1L) {
            animation.duration = duration
        }
        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Without this, the view would snap back to visible after the fade, because a
                    // view animation does not change the visibility property.
                    view?.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            }
        )
        view?.startAnimation(animation)
    }

    private fun showEntryAnimation() {
        // Fades from the 0.4 alpha set in onViewCreated up to fully opaque.
        containerView
            .animate()
            ?.alpha(1f)
            ?.setDuration(ONBOARDING_CONSTANTS.ANIMATION_REVEAL_HIDE_DURATION)
    }

    /**
     * Fills in missing reveal coordinates as a quarter of the view's diagonal. For example, a
     * 300x400 view has a diagonal of 500, so any 0 coordinate becomes 125.
     */
    private fun validateStartPosition(view: View) {
        val maxRadius = hypot(
            view.width.toDouble(),
            view.height.toDouble()
        ).toFloat()
        if (this.animationX == 0) {
            animationX = (maxRadius * 0.25).toInt()
        }
        if (this.animationY == 0) {
            animationY = (maxRadius * 0.25).toInt()
        }
    }

    override fun onBackKeyPressed(): Boolean {
        // Records the page the user was on when pressing back, before the default back handling
        // runs.
        onBoardingOmnitureHelper.sendOnBoardingTracking(
            binding.hwOnboardingViewPager.currentItem,
            "hardwareback"
        )
        return super.onBackKeyPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory passes the in-memory storage into the view model, which is scoped to this
        // fragment.
        onboardingFragmentViewModel =
            ViewModelProvider(
                this,
                HwOnboardingFragmentViewModelFactory(onboardingInMemoryStorage)
            )[HwOnboardingFragmentViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHwOnboardingBinding.inflate(inflater, container, false)
        val view = binding.root
        // Both observers use viewLifecycleOwner, so they are attached after inflation and removed
        // with the view.
        activity?.run {
            observeOnboardingPageConfigData()
            observeOnPageSelectedEvent()
        }

        val intent = requireActivity().intent
        // Missing extras default to 0 and false, which leads to the size-based reveal point and an
        // immediate finish.
        animationX = intent.getIntExtra("HomePageActivity_extra_circular_reveal_x", 0)
        animationY = intent.getIntExtra("HomePageActivity_extra_circular_reveal_y", 0)
        isFirstLaunch =
            intent.getBooleanExtra("onboarding_is_first_launch", false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so both tracking calls repeat each time the screen returns to the
        // foreground.
        omnitureOnScreenRender()
        onBoardingOmnitureHelper.sendOnBoardingFileNameTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerView = view.findViewById(R.id.hw_onboarding_fragment)
        containerView.alpha = 0.4f
        showEntryAnimation()

    }

    private fun observeOnPageSelectedEvent() {
        // The event is a triple of selected position, total page count and that page's config.
        onboardingFragmentViewModel.onPageSelectedLiveEvent.observe(viewLifecycleOwner) { liveEventInfo ->
            when {
                // Page 0 is checked first, so with a single page the first-page texts win over the
                // last-page case.
                liveEventInfo.first == 0 -> {
                    hasSkipBeenAnimated = false
                    binding.onboardingSkip.visibility = View.INVISIBLE
                    binding.textHwOnboardingNext.text =
                        getString(R.string.onboarding_get_started_text)
                    ONBOARDING_CONSTANTS.runCrossFadeAnimation(
                        binding.textHwOnboardingNext,
                        ONBOARDING_CONSTANTS.DEFAULT_FADE_IN_DURATION
                    )
                }

                // If the page count is null, minus gives null, the comparison fails, and the
                // middle-page branch runs.
                liveEventInfo.first == (liveEventInfo.second?.minus(1)) -> {
                    // A 400 ms fade, then invisible, so the skip button keeps its layout space on
                    // the last page.
                    hideViewWithAnimation(binding.onboardingSkip, 400)
                    binding.textHwOnboardingNext.text = getString(R.string.onboarding_lets_go_text)
                    ONBOARDING_CONSTANTS.runCrossFadeAnimation(
                        binding.textHwOnboardingNext,
                        ONBOARDING_CONSTANTS.DEFAULT_FADE_IN_DURATION
                    )
                }

                else -> {
                    binding.onboardingSkip.visibility = View.VISIBLE
                    if (!hasSkipBeenAnimated) {
                        hasSkipBeenAnimated = true
                        ONBOARDING_CONSTANTS.runCrossFadeAnimation(
                            binding.onboardingSkip,
                            ONBOARDING_CONSTANTS.DEFAULT_FADE_IN_DURATION
                        )
                    }
                    binding.textHwOnboardingNext.text = getString(R.string.next)
                    binding.textHwOnboardingNext.clearAnimation()
                }
            }

            pageIndicators?.selectPage(liveEventInfo.first)
            binding.hwHeadingOnboarding.text = liveEventInfo.third?.headline
            binding.hwSubheadingOnboarding.text = liveEventInfo.third?.body

            ONBOARDING_CONSTANTS.runCrossFadeAnimation(
                binding.hwHeadingOnboarding,
                ONBOARDING_CONSTANTS.DEFAULT_FADE_IN_DURATION
            )

            ONBOARDING_CONSTANTS.runCrossFadeAnimation(
                binding.hwSubheadingOnboarding,
                ONBOARDING_CONSTANTS.DEFAULT_FADE_IN_DURATION
            )

        }
    }

    private fun observeOnboardingPageConfigData() {
        onboardingFragmentViewModel.onboardingConfigLiveData.observe(viewLifecycleOwner) { config ->
            if (!config.isNullOrEmpty()) {
                binding.hwHeadingOnboarding.text = config[0]?.headline
                binding.hwSubheadingOnboarding.text = config[0]?.body
                binding.textHwOnboardingNext.text =
                    getString(R.string.onboarding_get_started_text)

                // A tap on an indicator reports the current and target pages, then moves the
                // pager, which then fires onPageSelected.
                pageIndicators =
                    PageIndicator(
                        binding.hwOnboardingViewpagerIndicators,
                        config.size
                    ) { page ->
                        onBoardingOmnitureHelper.sendOnBoardingIndicatorTracking(
                            binding.hwOnboardingViewPager.currentItem,
                            page
                        )
                        binding.hwOnboardingViewPager.setCurrentItem(page)
                    }

                //listeners on pager
                binding.hwOnboardingViewPager.registerOnPageChangeCallback(
                    onboardingPageChangeCallback
                )

                binding.hwOnboardingViewPager.run {
                    setAdapter(
                        HwOnboardingImageViewPagerAdapter(
                            imageLoader, config,
                            this@HWOnBoardingFragment
                        )
                    )
                }

                // The label is picked by comparing the shown button text with string resources, so
                // it relies on the texts set by the observers.
                binding.btnHwOnboardingNext.setOnClickListener {
                    val nextText = binding.textHwOnboardingNext.text
                    when (nextText) {
                        getString(R.string.onboarding_get_started_text) -> {
                            onBoardingOmnitureHelper.sendOnBoardingTracking(
                                binding.hwOnboardingViewPager.currentItem,
                                "onboarding.getStarted"
                            )

                        }

                        getString(R.string.onboarding_lets_go_text) -> {
                            onBoardingOmnitureHelper.sendOnBoardingTracking(
                                binding.hwOnboardingViewPager.currentItem,
                                "onboarding.letsgo"
                            )
                        }

                        else -> {
                            onBoardingOmnitureHelper.sendOnBoardingTracking(
                                binding.hwOnboardingViewPager.currentItem,
                                "Next"
                            )
                        }
                    }
                    val nextItemIndex = binding.hwOnboardingViewPager.currentItem.let { it + 1 }
                    // On the last page the next index equals the page count. For example, with 3
                    // pages, index 2 plus 1 gives 3, so the screen exits instead of paging.
                    if (nextItemIndex == config.size) {
                        exitOnBoardingActivity()
                        return@setOnClickListener
                    }
                    binding.hwOnboardingViewPager.setCurrentItem(nextItemIndex)
                }

                binding.onboardingSkip.setOnClickListener {
                    onBoardingOmnitureHelper.sendOnBoardingTracking(
                        binding.hwOnboardingViewPager.currentItem,
                        "skipquestion"
                    )
                    exitOnBoardingActivity()
                }
            }
        }
    }

    override fun omnitureOnScreenRender() {
        onBoardingOmnitureHelper.omnitureOnScreenRender(omnitureAppState)
    }

    override fun onImageLoadError() {
        onBoardingOmnitureHelper.sendOnBoardingImageLoadedTracking(false)
    }

    override fun onImageLoadSuccess() {
        onBoardingOmnitureHelper.sendOnBoardingImageLoadedTracking(true)
    }

    /**
     * Throws if used outside the view's lifetime.
     */
    private val binding
        get() = _binding!!

    object ONBOARDING_CONSTANTS {

        const val ANIMATION_REVEAL_HIDE_DURATION = 600L

        const val DEFAULT_FADE_IN_DURATION = 850L

        val TAG: String? = HWOnBoardingFragment::class.java.canonicalName

        /**
         * A duration of -1 keeps the animation resource's own duration, and a null view does
         * nothing.
         */
        private fun runFadeAnimation(view: View?, resId: Int, duration: Long = -1) {
            if (view != null) {
                val animation = AnimationUtils.loadAnimation(view.context, resId)
                if (duration != -1L) {
                    animation.duration = duration
                }

                view.startAnimation(animation)
            }
        }

        /**
         * Starts the fade-out and then the fade-in on the same view. The defaults of -1 leave each
         * resource's duration as it is.
         */
        fun runCrossFadeAnimation(view: View?, fadeInDuration: Long = -1, fadeOutDuration: Long=-1) {
            runFadeAnimation(view, R.anim.fade_out, fadeOutDuration)
            runFadeAnimation(view, R.anim.fade_in , fadeInDuration)
        }

    }

}
