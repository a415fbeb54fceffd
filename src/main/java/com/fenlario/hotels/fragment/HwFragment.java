package com.fenlario.hotels.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.welvevex.android.dagger.InjectingFragment;
import com.fenlario.common.DeviceInfo;
import com.fenlario.di.modules.fragment.FenlarioFragmentModule;
import com.fenlario.hotels.common.connectivity.NetworkConnectivity;
import com.fenlario.hotels.common.listeners.TransitionAnimationListener;
import com.fenlario.hotels.common.omniture.OmnitureAttributes;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.search.model.SearchResultModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Base fragment with Omniture page tracking and action bar helpers.
 */
public abstract class HwFragment extends InjectingFragment implements NetworkConnectivity, OmnitureAttributes {

    /**
     * Filled in by HwFragment$$InjectAdapter; trackingHelper must be set before getOmnitureValue()
     * runs, since building the page name calls it.
     */
    @Inject
    protected TrackingHelper trackingHelper;

    @Inject
    protected CustomerProfile customerProfile;

    @Inject
    protected SearchResultModel searchResultModel;

    /**
     * Unboxed from the java.lang.Boolean binding, so a null provided value throws
     * NullPointerException during injection.
     */
    @Inject
    protected boolean sessionFlag;

    @Inject
    protected DeviceInfo deviceInfo;

    /**
     * Listener for Omniture events, implemented by the hosting activity
     */
    public interface HwFragmentOmnitureListener {
        /**
         * reports a page view to omniture
         */
        public void onOmniturePageStart(String aState);
        /**
         * reports a page pause to omniture
         */
        public void onOmniturePageEnd();
    }

    /** string used for omniture state 2 name generation */
    protected String omnitureSuffix = null;

    /** state listener instance for fragments */
    private TransitionAnimationListener animationListener;

    /** cache the computed page name after calling {@link #buildPageName()} */
    private String cachedPageName = null;

    /**
     * Empty by default; subclasses override it to run their own code.
     */
    protected void onFragmentReady() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // the hosting activity is not ready yet
        if (isActivityReady() == false) {
            // Requires the host to be an HwFragmentActivity. Any other activity throws
            // ClassCastException here, unlike the Omniture reporting, which catches it.
            HwFragmentActivity actualActivity = (HwFragmentActivity) activity;
            actualActivity.getSupportFragmentManager().a().a(this).a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report Omniture page start
        reportOmniturePageView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Report Omniture page end
        reportOmniturePause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing has focus when getCurrentFocus() returns null, so no window token is available
        // and hiding the keyboard is skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    protected List<Object> b() {
        List<Object> modules = super.b();

        // Set Activity specific module
        modules.add(new FenlarioFragmentModule(getActivity()));

        return modules;
    }

    protected void setActionBarTitle(String titleString) {
        // Needed so onOptionsItemSelected is delivered to this fragment. getActionBar() returns
        // null when the window has no action bar, so the title is then left unset.
        setHasOptionsMenu(true);

    	ActionBar actionBar = getActivity().getActionBar();

        if(actionBar != null){
        	actionBar.setTitle(titleString);
        }
    }

    protected void setActionBarTitles(String mainTitleText, String subTitleText) {
    	setHasOptionsMenu(true);

        ActionBar actionBar = getActivity().getActionBar();

        if (actionBar != null) {
            actionBar.setTitle(mainTitleText);
            actionBar.setSubtitle(subTitleText);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Passes this fragment's page name so the host can track the menu action under it. A
        // non-HwFragmentActivity host throws ClassCastException.
        return ((HwFragmentActivity)getActivity())
                .handleOptionsItemSelected(item, getOmnitureValue());
    }

    /**
     * reports the page view to omniture
     */
    private void reportOmniturePageView() {
        // A host that does not implement HwFragmentOmnitureListener only logs the stack trace, so
        // the page is not tracked instead of crashing.
        try {
            ((HwFragmentOmnitureListener) getActivity()).onOmniturePageStart(getOmnitureValue());
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * reports the page pause to omniture
     */
    private void reportOmniturePause() {
        try {
            ((HwFragmentOmnitureListener) getActivity()).onOmniturePageEnd();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set an {@link TransitionAnimationListener} to be called on animation transitions.
     * A <code>null</code> listener is ignored.
     *
     * @param aListener the listener to notify
     */
    public void setAnimationListener(TransitionAnimationListener aListener) {
        // A null argument is ignored, so once set, the listener cannot be cleared through this
        // method.
        if (aListener != null) {
            animationListener = aListener;
        }
    }

    /**
     * Loads the given animation and, if a listener was set via
     * {@link #setAnimationListener(com.fenlario.hotels.common.listeners.TransitionAnimationListener)},
     * forwards the animation callbacks to it.
     *
     * @param transit   the transition type
     * @param enter     whether animation should be for entering (in) or exiting (out)
     * @param nextAnim  the animation resource to load
     * @return the loaded Animation, or <code>null</code> if the resource could not be found
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        try {
            // Any NotFoundException for nextAnim is caught, so null is returned and no listener is
            // attached.
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Resources.NotFoundException e) {
            // invalid animation resource
            return anim;
        }

        if (animationListener != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation aAnimation) {
                    // start callback
                    animationListener.onTransitionStart();
                }

                @Override
                public void onAnimationRepeat(Animation aAnimation) {
                    // repeat callback
                    animationListener.onTransitionEnd();
                }

                @Override
                public void onAnimationEnd(Animation aAnimation) {
                    // end callback
                    animationListener.onTransitionCancel();
                }
            });
        }

        return anim;
    }

    /** determines if the hosting activity is ready yet */
    protected boolean isActivityReady() {
        // Casts the host the same way onAttach does, so it has the same HwFragmentActivity
        // requirement.
        return ((HwFragmentActivity) getActivity()).isReady();
    }


    protected String getOmnitureSuffix() {
        return omnitureSuffix;
    }

    public final void setOmnitureSuffix(String aOmnitureSuffix) {
        this.omnitureSuffix = aOmnitureSuffix;
        // Changing the suffix drops the cached name, so the next getOmnitureValue() rebuilds it
        // with the new suffix.
        clearCachedPageName();
    }

    private void clearCachedPageName() {
        this.cachedPageName = null;
    }

    /**
     * builds the page name from the activity and fragment class names (and the optional suffix)
     * and caches it. call this method if anything used in the name calculation changes
     */
    public final void buildPageName() {
        // Example: host com.foo.HostActivity, fragment com.foo.ListFragment and suffix "edit" give
        // "com.foo.HostActivity_com.foo.ListFragment_edit" before it is passed to
        // getAppStateName. With a null suffix the trailing "_edit" is left off.
        final StringBuilder appStateNameBuilder = new StringBuilder();
        appStateNameBuilder.append(getActivity().getClass().getCanonicalName());
        appStateNameBuilder.append("_");
        appStateNameBuilder.append(getClass().getCanonicalName());
        if (getOmnitureSuffix() != null) {
            appStateNameBuilder.append("_");
            appStateNameBuilder.append(omnitureSuffix);
        }

        // set the state name
        cachedPageName = trackingHelper.getAppStateName(appStateNameBuilder.toString(), getActivity());
    }

    @Override
    public final String getOmnitureValue() {
        // if we have no value, generate and cache the page name
        if (cachedPageName == null) {
            // The name is built lazily on first use and then reused until setOmnitureSuffix() or
            // buildPageName() changes it.
            buildPageName();
        }
        return cachedPageName;
    }

}
