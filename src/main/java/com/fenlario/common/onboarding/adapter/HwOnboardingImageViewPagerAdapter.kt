/*
 * Supplies a RecyclerView pager with one image page per onboarding module. Each page's image comes
 * from the module's imageUrl through the injected image loader, and load results go to the
 * supplied listener. Positions index straight into the module list, so null entries still count as
 * pages.
 */
package com.fenlario.common.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.ImageLoadListener
import com.fenlario.common.networkimage.loadImage
import com.fenlario.common.onboarding.activity.R
import com.fenlario.common.onboarding.activity.databinding.OnboardingViewPagerImageViewItemBinding
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment
import com.fenlario.onboarding.Module

class HwOnboardingImageViewPagerAdapter(
    private val imageLoader: IHwCoilImageLoader,
    private val onboardingModuleList: List<Module?>,
    private val imageLoadListener: ImageLoadListener
) : RecyclerView.Adapter<HwOnboardingImageViewPagerAdapter.ImageViewHolder>() {

    /**
     * A null module or a null imageUrl skips both the animation and the load, and shows the default
     * background instead.
     */
    override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
        if (onboardingModuleList[position]?.imageUrl == null) {
            viewHolder.viewItemBinding.onboardingImageView.setImageResource(R.drawable.onboarding_image_default_background)
        }
        // The 850 ms cross-fade starts on every bind that has a URL, and it starts before the
        // image load is requested.
        onboardingModuleList[position]?.imageUrl?.let {
            HWOnBoardingFragment.ONBOARDING_CONSTANTS.runCrossFadeAnimation(
                viewHolder.viewItemBinding.onboardingImageView,
                850L)
            onboardingModuleList[position]?.imageUrl?.let {
                // The placeholder and the error image are the same default background, so a failed
                // load looks the same as a missing URL.
                viewHolder.viewItemBinding.onboardingImageView.loadImage(
                    imageLoader = imageLoader,
                    url = it,
                    defaultImage = R.drawable.onboarding_image_default_background,
                    errorImage =  R.drawable.onboarding_image_default_background,
                    loadListener = imageLoadListener
                )
            }
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ImageViewHolder(
        OnboardingViewPagerImageViewItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    )

    override fun getItemCount(): Int {
        return onboardingModuleList.size
    }

    /**
     * Keeps the binding so that binds reach the image view without looking it up again.
     */
    class ImageViewHolder(val viewItemBinding: OnboardingViewPagerImageViewItemBinding) :
        RecyclerView.ViewHolder(viewItemBinding.root)
}
