/*
 * Shows a full-screen guest info screen. On create it injects its dependencies, sets up a toolbar
 * with a close icon, and titles the toolbar from the vertical passed in the intent extras. It then
 * gets the view model and shows a single GuestInfoFullScreenFragment, which receives the
 * activity's extras as its arguments. Errors reach the user through notifyError.
 */
package com.fenlario.home.guest

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IToolbar
import com.fenlario.common.notification.Notifier
import com.fenlario.errors.ResultError
import com.fenlario.home.activity.R
import com.fenlario.home.guest.di.component.DaggerGuestInfoActivityComponent

class GuestInfoActivity : HwFragmentActivity() {

    private lateinit var viewModel: GuestInfoViewModel

    override fun createComponent() {
        DaggerGuestInfoActivityComponent.builder()
            .appSubcomponent(activitySubcomponent)
            .activity(this)
            .build()
            .inject(this)
    }

    fun notifyError(resultError: ResultError?) {
        // A null result, or one with no errors, is ignored, so callers can pass any outcome here.
        if(resultError != null && resultError.hasErrors()) {
            Notifier(this, mTrackingHelper).show(resultError)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is not inflated here
        return true
    }

    override fun omnitureOnScreenRender() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guest_info_activity)
        setupActionBarNow()

        val fixedToolbar: IToolbar? = getFixedToolbar(GuestInfoActivity::class.java.simpleName)
        fixedToolbar?.displayHomeAsUp(supportActionBar, R.drawable.ic_action_close)
        fixedToolbar?.hideOverFlowMenu()

        // The title is set only when the "guest_info_vertical" extra is present; HOTEL and AIR
        // each get their own title, and every other vertical keeps the default title.
        if(intent?.extras != null && intent?.extras?.containsKey("guest_info_vertical")!!) {
           when(Vertical.valueOf(intent?.extras?.getString("guest_info_vertical") ?: Vertical.HOTEL.name )) {
                Vertical.HOTEL -> {
                    fixedToolbar?.setToolbarTitle(getString(R.string.hotel_guest_info_toolbar_title))
                }
                Vertical.AIR -> {
                    fixedToolbar?.setToolbarTitle(getString(R.string.flight_guest_info_toolbar_title))
                }
                else -> {
                }
            }
        }

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(GuestInfoViewModel::class.java)

        // Reusing a fragment found by TAG after recreation avoids adding a second copy, and
        // replace keeps just one fragment in R.id.content.
        val guestInfoFrag: Fragment = supportFragmentManager.findFragmentByTag(GuestInfoFullScreenFragment.TAG) ?: GuestInfoFullScreenFragment()
        guestInfoFrag.arguments = intent?.extras
        supportFragmentManager.beginTransaction().replace(R.id.content, guestInfoFrag, GuestInfoFullScreenFragment.TAG).commit()
    }

    override fun getFinishOldPageInAnim(): Int {
        return 0
    }

    /**
     * When this page closes, it leaves with the push_down_out animation resource.
     */
    override fun getFinishThisPageOutAnim(): Int {
        return R.anim.push_down_out
    }
}
