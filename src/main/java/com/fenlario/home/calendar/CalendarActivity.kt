/*
 * Shows the full-screen calendar inside a fragment activity. createComponent injects the activity
 * through its Dagger component. onCreate then sets the layout, gives the fixed toolbar a title and
 * close icon with no overflow menu, and gets the view model. Finally it puts
 * CalendarViewFullScreenFragment into the content container, with the launching intent's extras as
 * its arguments.
 */
package com.fenlario.home.calendar

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IToolbar
import com.fenlario.home.activity.R
import com.fenlario.home.calendar.di.component.DaggerCalendarActivityComponent

class CalendarActivity : HwFragmentActivity() {


    private lateinit var viewModel: CalendarViewModel

    override fun createComponent() {
        DaggerCalendarActivityComponent.builder().appSubcomponent(
            activitySubcomponent
        ).activity(this).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.calendar_activity)
        setupActionBarNow()

        // Every toolbar call is null-safe, so a missing toolbar leaves the screen without a title
        // or close icon instead of crashing.
        var fixedToolbar: IToolbar? = getFixedToolbar(CalendarActivity::class.java.simpleName)
        fixedToolbar?.setToolbarTitle(getString(R.string.calendar_full_toolbar_title))
        fixedToolbar?.setToolbarElevation(0f)
        fixedToolbar?.displayHomeAsUp(
            supportActionBar, R.drawable.ic_action_close
        )
        fixedToolbar?.hideOverFlowMenu()

        // Scoped to this activity, so the same CalendarViewModel instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)

        // Here, we are checking if the fragment is there or not.
        val fm: FragmentManager = supportFragmentManager
        val tag: String? = CalendarViewFullScreenFragment.TAG
        // Reusing the fragment found under the tag avoids adding a second copy after recreation.
        val fragment = fm.findFragmentByTag(tag)
            ?: CalendarViewFullScreenFragment()
        fragment.arguments = intent.extras
                fm.beginTransaction()
            .replace(R.id.content, fragment, tag)
            .commit()
    }

    override fun omnitureOnScreenRender() {
        //nothing to do here
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any items, so the toolbar gets no extra actions.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Passes every item to the base handler together with the app state looked up for this
        // class.
        return super.customOnOptionsItemSelected(item, getOmnitureAppStateForClass(this::class.java))
    }

    override fun getFinishOldPageInAnim(): Int {
        return 0
    }

    override fun getFinishThisPageOutAnim(): Int {
        return R.anim.push_down_out
    }
}
