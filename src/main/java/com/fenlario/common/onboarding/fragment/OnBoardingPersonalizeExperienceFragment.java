/*
 * Hosts the onboarding personalization questions in a ViewPager whose pages are
 * OnBoardingPersonalizeBaseFragment subclasses held by OnBoardingFragmentPagerAdapter. Touch, Next
 * and Skip input is checked against the current page, using its selection state and its concrete
 * type, and then handed to mPresenter along with the page index and count. The pager is moved by
 * displayNextquestion and displayPreviousQuestion, the view methods of
 * IOnBoardingPersonalizeExperienceView. A page-change listener and a DataSetObserver keep a
 * progress bar scaled to 1000 in step with the pager and trigger screen tracking for the page now
 * shown. All view fields are assigned in onViewCreated, so the listeners and view methods assume
 * the view exists.
 */
package com.fenlario.common.onboarding.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.customview.HwButton;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.onboarding.adapter.OnBoardingFragmentPagerAdapter;
import com.fenlario.common.onboarding.presenter.IOnBoardingPersonalizeExperiencePresenter;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.onboarding.IOnBoardingPersonalizeExperienceView;

import javax.inject.Inject;

public class OnBoardingPersonalizeExperienceFragment extends HwFragment implements IOnBoardingPersonalizeExperienceView {
    public static final String TAG = OnBoardingPersonalizeExperienceFragment.class.getName();

    private static final int PROGRESS_BAR_ANIMATION_DURATION = 500;

    /**
     * Keeps up to three pages on each side of the current one attached instead of destroyed as the
     * user pages through.
     */
    private static final int PAGER_OFFSCREEN_LIMIT = 3;

    @Inject
    IOnBoardingPersonalizeExperiencePresenter mPresenter;

    private OnBoardingFragmentPagerAdapter mOnBoardingPagerAdapter;
    private ViewPager mOnBoardingFragmentPager;
    /**
     * Index of the page shown before the latest onPageSelected, starting at the first page, so the
     * page being left can be paused.
     */
    private int currentPagerPosition = 0;
    private HwButton mNextButton;
    private DataSetObserver mDataSetObserver;
    private ProgressBar mProgressBar;
    /**
     * Written only by hideHotelRating and pushed to the adapter on Next or Skip, so a new value
     * takes effect at the next such click.
     */
    private boolean mHideStarRatingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter and pager exist, so omnitureOnScreenRender takes its fallback
        // branch and reports this fragment's own app state.
        omnitureOnScreenRender();
    }

    @Override
    public void onResume() {
        // Registration here is paired with removal in onPause, so back handling through
        // onBackKeyPressed is active only while the fragment is resumed.
        if (getActivity() != null) {
            ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            ((HwFragmentActivity) getActivity()).unRegisterBackPressedListener(this);
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_personalize_experience_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOnBoardingFragmentPager = (ViewPager) view.findViewById(R.id.onBoardingViewPager);
        int pageMargin = (int) getResources().getDimension(R.dimen.onboarding_view_pager_page_margin);
        mOnBoardingFragmentPager.setPageMargin(pageMargin);
        mOnBoardingFragmentPager.setOffscreenPageLimit(PAGER_OFFSCREEN_LIMIT);
        mNextButton = (HwButton) view.findViewById(R.id.nextButton);
        HwButton skipQuestion = (HwButton) view.findViewById(R.id.skipQuestion);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        HwTextView tvSuitcaseIcon = (HwTextView) view.findViewById(R.id.suitcaseIcon);
        HwViewUtils.setTextViewContent(getActivity(), tvSuitcaseIcon, getString(R.string.luggage), "fenlario", false);

        // The child fragment manager makes the question pages children of this fragment rather
        // than of the activity.
        mOnBoardingPagerAdapter = new OnBoardingFragmentPagerAdapter(getChildFragmentManager());
        mOnBoardingFragmentPager.setAdapter(mOnBoardingPagerAdapter);
        mOnBoardingFragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires continuously during a drag, so the bar slides with the finger instead of
                // jumping when a page is selected.
                updateProgressBar(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Restores the Next label on every page before the last; the OK label for the last
                // page is set in displayNextquestion.
                if (position < mOnBoardingPagerAdapter.getCount() - 1) {
                    mNextButton.setText(getResources().getString(R.string.next));
                }
                // Pauses the page being left, found by its old index before currentPagerPosition
                // is updated; the cast and call expect that page to still be registered in the
                // adapter.
                OnBoardingPersonalizeBaseFragment personalizeBaseFragment = (OnBoardingPersonalizeBaseFragment)
                        mOnBoardingPagerAdapter.getRegisteredFragment(currentPagerPosition);
                personalizeBaseFragment.onFragmentPaused();
                currentPagerPosition = position;

                // Sends screen tracking for the newly selected page through that page's own
                // omnitureOnScreenRender.
                OnBoardingPersonalizeBaseFragment baseFragment = (OnBoardingPersonalizeBaseFragment)
                        mOnBoardingPagerAdapter.getRegisteredFragment(mOnBoardingFragmentPager.getCurrentItem());
                baseFragment.omnitureOnScreenRender();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Recomputes progress when the adapter reports a change, because each page's share of the
        // bar depends on getCount.
        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateProgressBar(mOnBoardingFragmentPager.getCurrentItem(), 0f);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        };
        mOnBoardingPagerAdapter.registerDataSetObserver(mDataSetObserver);

        // Blocks forward swiping. Returning true consumes the event so the pager does not scroll,
        // while returning false lets it drag. A gesture may drag right, back toward the previous
        // page, until its first leftward move. From then on it is blocked until up or cancel.
        mOnBoardingFragmentPager.setOnTouchListener(new View.OnTouchListener() {

            private float lastX = 0.0f;
            private int touchState = 0; // 0 = idle, 1 = touch down, 2 = moving right (pager scrolls), 3 = swipe blocked

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xPos = event.getX();
                // lastX is updated on every event, DOWN included, so the first MOVE of a gesture
                // is compared with the touch-down x.
                float previousX = lastX;
                lastX = xPos;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_DOWN:
                        touchState = 1;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // A rightward or zero move is allowed only while the gesture started with
                        // a down and has not been blocked (state 1 or 2); otherwise it stays
                        // consumed.
                        if (xPos >= previousX) {
                            if (touchState == 1 || touchState == 2) {
                                touchState = 2;
                                return false;
                            }
                            return true;
                        } else if (touchState == 3) {
                            return true;
                        } else {
                            // The first leftward move blocks the rest of the gesture. If the
                            // current page has no answer, its widgets animate once as a hint,
                            // since moving forward is left to the Next button.
                            touchState = 3;
                            OnBoardingPersonalizeBaseFragment baseFragment = (OnBoardingPersonalizeBaseFragment) mOnBoardingPagerAdapter.getRegisteredFragment(mOnBoardingFragmentPager.getCurrentItem());
                            if (baseFragment != null && !baseFragment.hasASelectionBeenMade()) {
                                baseFragment.animateWidgets();
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        touchState = 0;
                        lastX = 0.0f;
                        return false;
                }
                // Any other action, such as a secondary pointer lifting, also blocks the gesture
                // until up or cancel resets the state.
                touchState = 3;
                return true;
            }
        });

        // Next does nothing while the current page is unregistered. It animates the page when
        // nothing is selected, and otherwise sends tracking, pushes the star-rating flag to the
        // adapter, and asks the presenter to advance or to go home.
        mNextButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                mHwCrashlytics.setString("last_onboarding_action", "onboarding_next");
                OnBoardingPersonalizeBaseFragment baseFragment = (OnBoardingPersonalizeBaseFragment)
                        mOnBoardingPagerAdapter.getRegisteredFragment(mOnBoardingFragmentPager.getCurrentItem());
                if (baseFragment != null) {
                    if (baseFragment.hasASelectionBeenMade()) {
                        // On the vertical-selection page, a cars-only answer ends onboarding
                        // through skipToHome and is recorded as a skip; any other answer advances
                        // normally.
                        if (baseFragment instanceof OnBoardingVerticalSelectionFragment) {
                            OnBoardingVerticalSelectionFragment selectionFragment = (OnBoardingVerticalSelectionFragment) baseFragment;
                            if (selectionFragment.onlyCarsSelected()) {
                                mHwCrashlytics.setString("last_onboarding_action", "onboarding_skip");
                                trackingHelper(selectionFragment);
                                mOnBoardingPagerAdapter.hideHotelRating(mHideStarRatingFragment);
                                mPresenter.skipToHome();
                            } else {
                                mHwCrashlytics.setString("last_onboarding_action", "onboarding_next");
                                trackingHelper(selectionFragment);
                                mOnBoardingPagerAdapter.hideHotelRating(mHideStarRatingFragment);
                                mPresenter.nextButtonClicked(mOnBoardingFragmentPager.getCurrentItem(), mOnBoardingPagerAdapter.getCount());
                            }
                        } else {
                            mHwCrashlytics.setString("last_onboarding_action", "onboarding_next");
                            // Same four-call tracking sequence as trackingHelper, for pages of
                            // other types; evar 12 gets the page state with its ":next" or ":done"
                            // suffix.
                            mTrackingHelper.setEvar(getActivity(), 12, getCurrentFragmentOmniture(false, baseFragment));
                            mTrackingHelper.setAppState(getActivity(), baseFragment.getOmnitureAppState());
                            mTrackingHelper.track(getActivity());
                            mTrackingHelper.clearVars(getActivity());
                            mOnBoardingPagerAdapter.hideHotelRating(mHideStarRatingFragment);
                            mPresenter.nextButtonClicked(mOnBoardingFragmentPager.getCurrentItem(), mOnBoardingPagerAdapter.getCount());
                        }
                    } else {
                        baseFragment.animateWidgets();
                    }
                }
            }
        });

        // Tracking, flag handling and skipToHome run only while attached to an activity.
        // skipQuestionClicked runs on every click, including after skipToHome on the
        // vertical-selection page.
        skipQuestion.setOnClickListener(v -> {
            if (getActivity() != null) {
                mHwCrashlytics.setString("last_onboarding_action", "onboarding_skip");
                OnBoardingPersonalizeBaseFragment baseFragment = (OnBoardingPersonalizeBaseFragment)
                        mOnBoardingPagerAdapter.getRegisteredFragment(mOnBoardingFragmentPager.getCurrentItem());
                if (baseFragment != null) {
                    mTrackingHelper.setEvar(getActivity(), 12, getCurrentFragmentOmniture(true, baseFragment));
                    mTrackingHelper.setAppState(getActivity(), baseFragment.getOmnitureAppState());
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                    if (baseFragment instanceof OnBoardingVerticalSelectionFragment) {
                        // Skipping the vertical-selection page with nothing chosen sets the flag
                        // to hide the star-rating question, and the next line pushes it to the
                        // adapter.
                        if (!baseFragment.hasASelectionBeenMade()) {
                            hideHotelRating(true);
                        }
                    }
                    mOnBoardingPagerAdapter.hideHotelRating(mHideStarRatingFragment);
                }
                if (baseFragment instanceof OnBoardingVerticalSelectionFragment) {
                    mPresenter.skipToHome();
                }
            }
            mPresenter.skipQuestionClicked(mOnBoardingFragmentPager.getCurrentItem(),
                    mOnBoardingPagerAdapter.getCount());
        });
    }

    /**
     * Appends a page-specific suffix to the page's app state. For example, a state S on the
     * star-rating page gives "S:star-rating-pref:skip" or "S:star-rating-pref:next". Pages of any
     * other type return S unchanged.
     */
    private String getCurrentFragmentOmniture(boolean isSkip, OnBoardingPersonalizeBaseFragment baseFragment) {
        String omnitureAppState = baseFragment.getOmnitureAppState();

        if (baseFragment instanceof OnBoardingVerticalSelectionFragment) {
            omnitureAppState = omnitureAppState.concat(isSkip ? ":hotel-car-pref:skip" : ":hotel-car-pref:next");
        } else if (baseFragment instanceof OnBoardingStarRatingFragment) {
            omnitureAppState = omnitureAppState.concat(isSkip ? ":star-rating-pref:skip" : ":star-rating-pref:next");
        } else if (baseFragment instanceof OnBoardingHomeTownFragment) {
            omnitureAppState = omnitureAppState.concat(isSkip ? ":location-pref:skip" : ":location-pref:done");
        }
        return omnitureAppState;
    }

    /**
     * Tracking for the vertical-selection page's Next actions: evar 12 carries the ":next"
     * suffixed state, then the event is sent and its variables cleared.
     */
    private void trackingHelper(OnBoardingVerticalSelectionFragment selectionFragment) {
        mTrackingHelper.setEvar(getActivity(), 12, getCurrentFragmentOmniture(false, selectionFragment));
        mTrackingHelper.setAppState(getActivity(), selectionFragment.getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only when the fragment itself is destroyed, so it survives
        // view re-creation.
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        // The adapter and observer are both rebuilt in onViewCreated, so this unregisters the one
        // registered there; the null check covers a view torn down before the adapter was built.
        if (mOnBoardingPagerAdapter != null) {
            mOnBoardingPagerAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void omnitureOnScreenRender() {
        // Before the pager exists, this reports the host's own app state; afterwards it reports
        // the current page's state, which expects that page to be registered. Both cases use
        // channel and prop 4 set to "home".
        if (getActivity() != null) {
            if (mOnBoardingPagerAdapter != null && mOnBoardingFragmentPager != null) {
                OnBoardingPersonalizeBaseFragment baseFragment = (OnBoardingPersonalizeBaseFragment)
                        mOnBoardingPagerAdapter.getRegisteredFragment(mOnBoardingFragmentPager.getCurrentItem());
                mTrackingHelper.setAppState(getActivity(), baseFragment.getOmnitureAppState());
            } else {
                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            }
            mTrackingHelper.setChannel(getActivity(), "home");
            mTrackingHelper.setProp(getActivity(), 4, "home");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    @Override
    public void displayNextquestion() {
        // Moves one page forward with animation and then reads the item after the move; at the
        // last index the OK label replaces Next.
        int pos = mOnBoardingFragmentPager.getCurrentItem() + 1;
        mOnBoardingFragmentPager.setCurrentItem(pos, true);
        if (mOnBoardingFragmentPager.getCurrentItem() == mOnBoardingFragmentPager.getAdapter().getCount() - 1) {
            mNextButton.setText(getResources().getString(R.string.ok_text));
        }
    }

    @Override
    public void displayPreviousQuestion() {
        mOnBoardingFragmentPager.getCurrentItem();
        // ViewPager clamps the index, so on the first page the target of -1 stays at 0 while the
        // label is still reset to Next.
        mOnBoardingFragmentPager.setCurrentItem(mOnBoardingFragmentPager.getCurrentItem() - 1, true);
        mNextButton.setText(getResources().getString(R.string.next));
    }

    private void updateProgressBar(int position, float positionOffset) {
        if (mProgressBar != null) {
            float progressPct = 0.0f;
            int pageCount = mOnBoardingPagerAdapter.getCount();
            if (pageCount > 0) {
                // Adds one page's share so the first page already shows progress. With 3 pages,
                // position 1 and offset 0.5 give 1/3 + 1.5/3 ≈ 0.833, or 833; the last page at
                // rest gives 1000. With no pages the bar gets 0.
                progressPct = (1.0f / pageCount) + (position + positionOffset) * (1.0f / pageCount);
            }
            mProgressBar.setProgress((int) (1000 * progressPct));
        }
    }

    public void updateHomeTownEditText(String currentHometown, boolean pinUpdated) {
        // Forwards the hometown only when the current page is the hometown page; otherwise the
        // update is dropped.
        HwFragment homeTownFragment = mOnBoardingPagerAdapter.getRegisteredFragment(mOnBoardingFragmentPager.getCurrentItem());
        if (homeTownFragment instanceof OnBoardingHomeTownFragment) {
            ((OnBoardingHomeTownFragment) homeTownFragment).updateHomeTown(currentHometown, pinUpdated);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // Always reports the press as handled, leaving the presenter to decide what back does from
        // the current index.
        mPresenter.onBackPressed(mOnBoardingFragmentPager.getCurrentItem());
        return true;
    }

    /**
     * Stores the flag only; the adapter receives it on the next Next or Skip click.
     */
    public void hideHotelRating(boolean setHideStarRatingFragment) {
        mHideStarRatingFragment = setHideStarRatingFragment;
    }
}
