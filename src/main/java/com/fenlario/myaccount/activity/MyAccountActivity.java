/*
 * Hosts the account screen as three tabs (info, travelers, payments) shown in a ViewPager linked
 * to a TabLayout inside the navigation drawer layout. onCreate builds four parallel arrays indexed
 * by tab position, creates each fragment reflectively and hands them to the pager adapter.
 * mTabFragments then serves as the lookup for refreshes and tracking. Profile changes arrive
 * through onActivityResult, onResume and pager settling, and updateOtherViews pushes
 * mCustomerProfile to the traveler and payment tabs. Every edit screen started here uses request
 * code 1, which onActivityResult treats as a saved-profile result.
 */
package com.fenlario.myaccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.google.android.material.tabs.TabLayout;
import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.myaccount.activity.api.IMyAccountNavigator;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.payment.fragment.PaymentInfoListFragmentMVP;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.fragment.TravelerInfoListFragmentMVP;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.myaccount.R;
import com.fenlario.myaccount.activity.pager.MyAccountFragmentPagerAdapter;
import com.fenlario.myaccount.activity.pager.PagerData;
import com.fenlario.myaccount.di.component.DaggerMyAccountActivityComponent;
import com.fenlario.myaccountinfo.fragment.MyAccountInfoFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements ITravelerPaymentNavController so it can be handed to tabs 1 and 2 through mTabNav;
 * most of those callbacks do nothing here, and the edit callbacks start activities for result.
 */
public class MyAccountActivity extends HwFragmentActivity implements IMyAccountNavigator, ITravelerPaymentNavController {

    public static final String TAG = Logger.makeLogTag(MyAccountActivity.class);

    /**
     * mTabClasses, mTabTitles, mTabFragments and mTabNav are parallel: index i in each describes
     * the same tab, and the length of mTabTitles sets the tab count.
     */
    private Class[] mTabClasses;

    private String[] mTabTitles;

    /**
     * Slots stay null until getPagerData fills them, and a slot whose fragment fails to construct
     * stays null, which the null checks in onActivityResult and updateOtherViews tolerate.
     */
    private HwFragment[] mTabFragments;

    private ITravelerPaymentNavController[] mTabNav;

    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private MyAccountFragmentPagerAdapter mPagerAdapter;

    /**
     * -1 means no tab selection has been tracked yet; sendTabSelectedOmniture clamps it to 0.
     */
    private int mLastPageScrolled = -1;

    /**
     * Package-visible so the injector in this package can assign it directly.
     */
    @Inject
    ITravelerPaymentDataAccessLayer mBookingInfoDataAccessLayer;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    @Override
    public void createComponent() {
        // Builds the component from the activity subcomponent and this activity, then inject fills
        // both @Inject fields; onCreate calls initData on mBookingInfoDataAccessLayer, so
        // injection has to happen first.
        DaggerMyAccountActivityComponent
            .builder()
            .appSubcomponent(getActivitySubcomponent())
            .activity(this)
            .build()
            .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keeps only the low 16 bits, because the support FragmentActivity packs a fragment index
        // into the upper bits when a fragment starts the request, so 0x00020001 becomes 1.
        int requestType = requestCode & 0XFFFF;
        switch (requestType) {
            case 1:
                // Only a successful result shows the snackbar, reloads tab 0 and returns early,
                // skipping updateOtherViews; a canceled result breaks out and still refreshes the
                // other tabs.
                if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                    // show success snackbar for profile update
                    IHWDefaultSnackBar snackBar =
                            mNotificationManager.createSnackBarNotification(MyAccountActivity.this,
                                    IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.SUCCESS);
                    snackBar.setDescription(getString(R.string.edit_profile_changes_saved_message));
                    mNotificationManager.showNotification(snackBar);

                    // need to refresh the UI with the new information
                    HwFragment frag = mTabFragments[0];
                    // The cast relies on slot 0 holding MyAccountInfoFragment, as set in
                    // mTabClasses.
                    if (frag != null && ((MyAccountInfoFragment)frag).isCreated()) {
                        ((MyAccountInfoFragment)mTabFragments[0]).getCustomerProfile();
                    }
                    return;
                }
                break;
            // A successful sign-in with getActivity non-null reloads only tab 0 and returns; a
            // non-OK result sends the user home and then falls through to updateOtherViews.
            case IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (getActivity() != null) {
                        HwFragment frag = mTabFragments[0];
                        if (frag != null && ((MyAccountInfoFragment)frag).isCreated()) {
                            ((MyAccountInfoFragment)mTabFragments[0]).getCustomerProfile();
                        }
                        return;
                    }
                } else {
                    launchHomeScreen();
                }
                break;
            default:
                break;
        }

        // refresh other views with the new information
        updateOtherViews();
    }

    @Override
    public void onBackPressed() {

        // Evar 12 gets the active fragment's app state plus ":androidnav:back", and it is sent
        // before super.onBackPressed, which can finish the activity.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":androidnav:back");
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras seed the traveler and payment data layer before any tab fragment exists.
        mBookingInfoDataAccessLayer.initData(getIntent().getExtras());

        mTabTitles = new String[]{
                getString(R.string.my_info_tab_name),
                getString(R.string.travelers_tab_name),
                getString(R.string.payments_tab_name)
        };
        mTabClasses = new Class[]{
                MyAccountInfoFragment.class,
                TravelerInfoListFragmentMVP.class,
                PaymentInfoListFragmentMVP.class
        };
        mTabNav = new ITravelerPaymentNavController[]{
                null,
                this,
                this
        };
        // Sized from the titles so every array shares one length; adding a tab means extending all
        // four arrays.
        mTabFragments = new HwFragment[mTabTitles.length];

        setContentView(R.layout.nav_drawer_layout);

        // main_content_container only exists after the setContentView call above.
        final View view = LayoutInflater.from(this).inflate(R.layout.my_account_tab_layout,
                (ViewGroup)findViewById(R.id.main_content_container));

        setupNavDrawer(5);
        setupActionBar();

        mViewPager = (ViewPager)view.findViewById(R.id.my_account_view_pager);
        mTabLayout = (TabLayout)view.findViewById(R.id.my_account_tab_layout);

        // getPagerData fills mTabFragments while it collects the pages, so it runs before the
        // adapter is built.
        mViewPager.setAdapter(setupFragmentPagerAdapter(getPagerData()));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager starts settling on a page, the traveler and payment tabs receive
                // the current profile.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    updateOtherViews();
                }
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        enableViewPager(false);

        // track each tab change
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The listener is added after setupWithViewPager, so the initial selection is not
                // tracked. A later tap on tab 2 sends tab 0's state plus ":payments", records tab
                // 2's screen view and stores 2.
                if (mLastPageScrolled != position) {
                    sendTabSelectedOmniture(mLastPageScrolled, position);
                    omnitureTabOnScreenRender(position);
                    mLastPageScrolled = position;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer, records ":topnav:navigation-drawer" under evar 12
        // and consumes the event; other items go to the base handler with this screen's app state.
        if (item.getItemId() == android.R.id.home) {
            toggleNavDrawer(null);

            mTrackingHelper.setEvar(this, 12,
                    getActiveFragmentOmnitureAppState() + ":topnav:navigation-drawer");
            mTrackingHelper.track(this);
            mTrackingHelper.clearVars(this);

            return true;
        }
        return super.customOnOptionsItemSelected(item, getOmnitureAppState());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the title and re-pushes mCustomerProfile to the other tabs each time the screen
        // resumes.
        getSupportActionBar().setTitle(getString(R.string.my_account_toolbar_title));
        updateOtherViews();

        setLeanplumState();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        IToolbar toolbar = getFixedToolbar(this.getClass().getSimpleName());
        // getFixedToolbar may return null, and then only the base action bar setup applies.
        if (toolbar != null) {
            toolbar.setToolbarTitle(getString(R.string.my_account_toolbar_title));
            toolbar.setToolbarElevation(0);
            toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.hamburger_gray);
        }
    }

    @Override
    public boolean isOnBookingScreen() {
        return false;
    }

    // pass along customer info changes to fragments
    @Override
    public void updateOtherViews() {
        // Starts at 1 because tab 0 reloads itself in onActivityResult; each case index must match
        // the class order in mTabClasses or the casts fail.
        for (int i = 1; i < mTabTitles.length; i++) {
            HwFragment frag = mTabFragments[i];
            if (frag != null) {
                switch (i) {
                    case 1: {
                        final TravelerInfoListFragmentMVP travelerFrag = (TravelerInfoListFragmentMVP)frag;
                        travelerFrag.updateCustomerProfile(mCustomerProfile);
                        break;
                    }
                    case 2: {
                        final PaymentInfoListFragmentMVP paymentFrag = (PaymentInfoListFragmentMVP)frag;
                        paymentFrag.updateCustomerProfile(mCustomerProfile);
                        break;
                    }
                }
            }
        }
    }

    private int getMaxTabs() {
        return mTabTitles.length;
    }

    private void setLeanplumState() {
        /*
         * Updating leanplum state when viewer is on my account
         */
        mHwLeanplum.advanceState("My_Account");
    }

    private List<PagerData> getPagerData() {
        List<PagerData> pagerDatas = new ArrayList<>(getMaxTabs());
        for (int i = 0; i < getMaxTabs(); i++) {
            try {
                // newInstance needs a public no-argument constructor. Any exception skips the tab,
                // leaving its slot null and adding no page, so the list can be shorter than
                // getMaxTabs.
                mTabFragments[i] = (HwFragment)mTabClasses[i].newInstance();
            } catch (Exception e) {
                // skip tabs whose fragment cannot be instantiated
                continue;
            }
            pagerDatas.add(new PagerData(mTabTitles[i], mTabFragments[i], mTabNav[i]));
        }
        return pagerDatas;
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    @Override
    public void enableViewPager(boolean enable) {
        mViewPager.setEnabled(enable);
    }

    private void omnitureTabOnScreenRender(int position) {
        mTrackingHelper.setAppState(this, mTabFragments[position].getOmnitureAppStateWithActivity(this));
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    private void sendTabSelectedOmniture(int lastPosition, int position) {
        int lastPageScrolled = lastPosition;
        if (lastPageScrolled < 0) {
            lastPageScrolled = 0;
        }
        // Puts the previous tab's app state before the destination suffix; a position outside 0–2
        // sends the state unchanged.
        String strOmnitureAppState = mTabFragments[lastPageScrolled].getOmnitureAppState();
        switch (position) {
            case 0:
                strOmnitureAppState += ":my-info";
                break;
            case 1:
                strOmnitureAppState += ":travelers";

                break;
            case 2:
                strOmnitureAppState += ":payments";
        };

        mTrackingHelper.setEvar(this, 12, strOmnitureAppState);
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    private MyAccountFragmentPagerAdapter setupFragmentPagerAdapter(List<PagerData> pagerDatas) {
        mPagerAdapter = new MyAccountFragmentPagerAdapter(getSupportFragmentManager(),
                pagerDatas);

        return mPagerAdapter;
    }

    ///////////////////////////////////////////////
    //
    // ITravelerPaymentNavController Implementation
    //
    //////////////////////////////////////////////

    @Override
    public void setState(State state) {

    }

    @Override
    public void launchLearnMoreLink(String learnMoreUrl) {

    }

    @Override
    public void launchNextFragment() {

    }

    @Override
    public void launchInsuranceInfoMessageLink(String url) {

    }

    @Override
    public View getContineButton() {
        // Returns null when continue_button is not in the current layout, as findViewById does.
        return findViewById(R.id.continue_button);
    }

    @Override
    public void launchFragment() {

    }

    @Override
    public void launchAddInsuranceFragment(boolean animation) {

    }

    @Override
    public void launchTravelerInfoListFragment(boolean animation) {

    }

    @Override
    public void launchTravelerInfoFragment(boolean animation) {
        // Request code 1 routes the result to the snackbar-and-refresh branch in onActivityResult.
        startActivityForResult(mActivityHelper.getEditTravelerActivityIntent(MyAccountActivity.this),
                1);
    }

    @Override
    public void launchPaymentInfoListFragment(boolean animation) {

    }

    @Override
    public void launchPaymentInfoFragment(boolean animation) {
        startActivityForResult(mActivityHelper.getEditPaymentActivityIntent(MyAccountActivity.this),
                1);
    }

    @Override
    public int getStartNewPageInAnim() {
        return R.anim.explode_in;
    }

    @Override
    public int getStartThisPageOutAnim() {
        return R.anim.fade_out;
    }

    @Override
    public void launchEditProfileActivity() {
        startActivityForResult(mActivityHelper.getEditProfileActivityIntent(MyAccountActivity.this),
                1);
    }
}
