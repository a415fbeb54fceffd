/*
 * Hosts the onboarding screen and places one HWOnBoardingFragment under a fixed tag on first
 * creation. Back presses look up that fragment by the same tag and let it react before the default
 * back handling runs. Dependency injection goes through a generated Dagger component that receives
 * this activity.
 */
package com.fenlario.common.onboarding.activity

import android.os.Bundle
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.onboarding.di.component.DaggerHWOnBoardingActivityComponent
import com.fenlario.common.onboarding.di.component.HWOnBoardingActivityComponent
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment

class HWOnBoardingActivity : HwFragmentActivity() {

    override fun omnitureOnScreenRender() {}

    override fun createComponent() {
        DaggerHWOnBoardingActivityComponent.builder().appSubcomponent(activitySubcomponent)
            ?.activity(this@HWOnBoardingActivity)?.build()?.inject(this@HWOnBoardingActivity)
    }

    /**
     * The cast assumes that only an HWOnBoardingFragment is ever stored under this tag. super
     * still runs afterwards, so the fragment's handler cannot stop the default back behaviour.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentByTag(HWOnBoardingConstants.ON_BOARDING_FRAGMENT)?.let {
            (it as HWOnBoardingFragment).onBackKeyPressed()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hw_onboarding)
        // After recreation the fragment manager restores the tagged fragment itself. commitNow
        // makes the fragment findable by tag as soon as this returns.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, 0)
                .replace(
                    R.id.fragment_on_boarding_container_view,
                    HWOnBoardingFragment(),
                    HWOnBoardingConstants.ON_BOARDING_FRAGMENT)
                .commitNow()
        }
    }

    object HWOnBoardingConstants {
        const val ON_BOARDING_FRAGMENT = "on_boarding_fragment"
    }

}
