/*
 * Hosts the learn-more screen. onCreate reads an optional boolean extra, stores it in
 * mShowSignInCreateAccountModule and adds LearnMoreFragment with that flag. The sign-in and
 * create-account launchers start other activities for a result. Any RESULT_OK that comes back is
 * passed on to this activity's caller with the request code, and the activity then finishes. The
 * same stored flag chooses every transition animation the four getters return.
 */
package com.fenlario.learnmore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.learnmore.api.ILearnMoreNavController;
import com.fenlario.learnmore.di.component.DaggerLearnMoreActivityComponent;
import com.fenlario.learnmore.fragment.LearnMoreFragment;

public class LearnMoreActivity extends HwFragmentActivity implements ILearnMoreNavController {

    private static final String TAG = LearnMoreActivity.class.getSimpleName();
    /**
     * Stays false when the launching intent has no extras or lacks the key. It is set in onCreate
     * and read by the four animation getters.
     */
    private boolean mShowSignInCreateAccountModule = false;

    @Override
    public void createComponent() {
        // Builds the component from the activity subcomponent and this activity, then injects
        // fields such as mActivityHelper and mHwLeanplum, which the launch methods use. This must
        // run before those methods are called.
        DaggerLearnMoreActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchCreateAccountPage() {
        // Records the event name before the create-account page is even opened, so it is logged
        // whether or not an account is later created.
        mHwLeanplum.trackEvent("User_Created_Account");
        Intent intent = mActivityHelper.getCreateAccountActivityIntent(this);
        // The request code comes back to onActivityResult, which forwards a masked copy of it to
        // this activity's caller.
        getActivity().startActivityForResult(intent, IHwActivityHelper.CREATE_ACCOUNT_REQUEST_CODE);
    }

    /**
     * Adds the learn more fragment to the activity unless it is already attached.
     *
     * @param showSignInCreateAccountModule whether the fragment shows the sign in / create account module
     */
    public void launchLearnMoreFragment(boolean showSignInCreateAccountModule) {
        // Checking by tag stops a second fragment from being added, for example when onCreate runs
        // again after recreation and the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag(LearnMoreFragment.TAG) == null) {
            LearnMoreFragment learnMoreFragment = LearnMoreFragment.newInstance(showSignInCreateAccountModule);
            // replace swaps out whatever is already in fragment_container, and registers the new
            // fragment under the tag checked above.
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, learnMoreFragment, LearnMoreFragment.TAG).commit();
        }
    }

    @Override
    public void launchSignInPage() {
        Intent intent = mActivityHelper.getSignInActivityIntent(this);
        getActivity().startActivityForResult(intent, IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful result ends this screen, whatever its request code; other result codes
        // leave it open.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // Masking keeps the low 16 bits of the request code, so 0x10005 would be sent as 5
            // under learn_more_result.
            intent.putExtra("learn_more_result", requestCode & 0xFFFF);
            setResult(RESULT_OK, intent);
            finish();
        }
        // super runs on both branches, after finish() when the result was successful.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_more_activity);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The default false covers extras that lack this key.
            mShowSignInCreateAccountModule = getIntent().getExtras().getBoolean("show_sign_in_create_account_module", false);
        }
        launchLearnMoreFragment(mShowSignInCreateAccountModule);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public int getFinishOldPageInAnim() {
        // The flag switches between the push_down and fade set of animations and the push_right
        // and push_left set; all four getters follow the same flag.
        return mShowSignInCreateAccountModule ? R.anim.push_down_in : R.anim.push_right_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return mShowSignInCreateAccountModule ? R.anim.push_down_out : R.anim.push_right_out;
    }

    @Override
    public int getStartNewPageInAnim() {
        return mShowSignInCreateAccountModule ? R.anim.fade_in : R.anim.push_left_in;
    }

    @Override
    public int getStartThisPageOutAnim() {
        return mShowSignInCreateAccountModule ? R.anim.fade_out : R.anim.push_left_out2;
    }

    @Override
    public void launchHomePage() {}

    @Override
    public void omnitureOnScreenRender() {}
}
