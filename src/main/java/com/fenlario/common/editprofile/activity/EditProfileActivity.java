/*
 * Hosts the profile-editing screen: onCreate installs one EditProfileFragment under its TAG, and
 * onResume and onPause look it up by that tag to call registerBackPressedListener and
 * unRegisterBackPressedListener on it. Pressing back records a discard tracking event before the
 * default back handling runs. The toolbar gets the edit-profile title and the ic_action_close
 * drawable as its home icon.
 */
package com.fenlario.common.editprofile.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.editprofile.activity.api.IEditProfileNavigator;
import com.fenlario.common.editprofile.di.component.DaggerEditProfileActivityComponent;
import com.fenlario.common.editprofile.fragment.EditProfileFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.editprofileactivity.R;

/**
 * <p>
 * Edit Profile activity to hold all view and provide navigation
 */
public class EditProfileActivity extends HwFragmentActivity implements IEditProfileNavigator {

    public static final String TAG = Logger.makeLogTag(EditProfileActivity.class);

    @Override
    public void createComponent() {
        // Builds the injection component from the activity subcomponent and this activity, then
        // injects the fields that later code reads, such as mTrackingHelper.
        DaggerEditProfileActivityComponent.builder().appSubcomponent(getActivitySubcomponent()).activity(this).build().inject(this);
    }

    @Override
    public void omnitureOnScreenRender() {

    }

    @Override
    public void onBackPressed() {
        // Evar 12 gets the active fragment's app state followed by ":discard"; tracking and
        // clearing run before super.onBackPressed, which may finish the activity.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":discard");
        super.mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);

        super.onBackPressed();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_profile_activity_layout);

        FragmentManager fragmentManager = getSupportFragmentManager();
        final String tag = EditProfileFragment.TAG;

        // After recreation the fragment manager already holds the fragment under this tag, so it
        // is reused instead of a second one being created.
        Fragment editProfileFragment = fragmentManager.findFragmentByTag(tag);
        // if first instantiation, create the fragment
        if (editProfileFragment == null) {
            editProfileFragment = new EditProfileFragment();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.setCustomAnimations(R.anim.slide_in_from_bottom_linear, R.anim.slide_out_to_bottom_linear);
        // Adding the fragment with TAG is what lets onResume and onPause find it again.
        ft.replace(R.id.edit_profile_content, editProfileFragment, tag).commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        HwFragment ePFragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(EditProfileFragment.TAG);
        if (ePFragment != null) {
            unRegisterBackPressedListener(ePFragment);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the fragment stays registered through
        // registerBackPressedListener only between resume and pause.
        HwFragment ePFragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(EditProfileFragment.TAG);
        if (ePFragment != null) {
            registerBackPressedListener(ePFragment);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        final IToolbar actionBar = getFixedToolbar(getClass().getSimpleName());
        actionBar.setToolbarTitle(getString(R.string.edit_profile_title));
        actionBar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_action_close);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFinishOldPageInAnim() {
        return R.anim.fade_in;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.explode_out2;
    }
}
