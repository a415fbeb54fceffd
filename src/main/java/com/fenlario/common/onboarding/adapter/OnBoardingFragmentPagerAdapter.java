/*
 * Supplies a ViewPager with up to three onboarding fragments from a fixed array and can leave out
 * the rating page at index 1. getItemId translates page positions to array indexes, and getCount,
 * instantiateItem, getItemPosition and getRegisteredFragment all rely on it. Adds, attaches and
 * detaches from one ViewPager update are batched into a single transaction that is opened on
 * demand and committed in finishUpdate. Fragments are found again through class-name tags, so
 * instances the FragmentManager already holds replace the preallocated ones.
 */
package com.fenlario.common.onboarding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingHomeTownFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingStarRatingFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingVerticalSelectionFragment;

/**
 * This adapter controls the ViewPager pages in onboarding
 */
public class OnBoardingFragmentPagerAdapter extends PagerAdapter {

    private static final String TAG = "OnBoardingFragmentPagerAdapter";

    private final FragmentManager mFragmentManager;
	/**
	 * Transaction shared by instantiateItem and destroyItem within one ViewPager update; it is
	 * null between updates because finishUpdate clears it.
	 */
	private FragmentTransaction  mCurTransaction = null;
	private Fragment mCurrentPrimaryItem = null;
    /**
     * Indexed by getItemId, not by page position; an entry is replaced when instantiateItem finds
     * an existing fragment with the matching tag.
     */
    private HwFragment[] mFragments = new HwFragment[] {
            new OnBoardingVerticalSelectionFragment(),
            new OnBoardingStarRatingFragment(),
            new OnBoardingHomeTownFragment()
    };
    /**
     * Tags line up with mFragments by index and let instantiateItem find a fragment again after it
     * was detached or restored.
     */
    private String[] mTags = new String[] {
            OnBoardingVerticalSelectionFragment.class.getCanonicalName(),
            OnBoardingStarRatingFragment.class.getCanonicalName(),
            OnBoardingHomeTownFragment.class.getCanonicalName()
    };
    private FragmentManager mFragmentManagerImpl;
    private boolean mHideHotelRating = false;

    public OnBoardingFragmentPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /*
     * Return the number of pages, leaving out the hotel rating page when it is hidden.
     */
    @Override
    public int getCount() {
        return mHideHotelRating ? mFragments.length - 1 : mFragments.length;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // add uses the container id as the parent view id, so a container without an id cannot
        // host the pages.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @SuppressLint("CommitTransaction")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        int itemId = getItemId(position);
        // A fragment with this tag already exists after a detach or a state restore; storing it in
        // mFragments makes getItemPosition and getRegisteredFragment return the live instance.
        Fragment  fragment =  mFragmentManager.findFragmentByTag(mTags[itemId]);
        if (fragment != null) {
            mFragments[itemId] = (HwFragment) fragment;
            mCurTransaction.attach(fragment);
        }
        else {
            fragment = mFragments[itemId];
            mCurTransaction.add(container.getId(), fragment, mTags[itemId]);
        }

        // New pages start with the menu and visibility hint off; setPrimaryItem turns them on only
        // for the current page.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // Detaching instead of removing keeps the fragment in the FragmentManager under its tag,
        // so instantiateItem reattaches the same instance later.
        mCurTransaction.detach((Fragment)object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
        Fragment fragment = (Fragment) object;
	    if (fragment != mCurrentPrimaryItem) {
    		if (mCurrentPrimaryItem != null) {
                      mCurrentPrimaryItem.setMenuVisibility(false);
			mCurrentPrimaryItem.setUserVisibleHint(false);
			}
		    if (fragment != null) {
          	fragment.setMenuVisibility(true);
          	fragment.setUserVisibleHint(true);
        	}
	    	mCurrentPrimaryItem = fragment;
		}
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs all queued operations synchronously, even after the state has been saved, then
            // clears the transaction so the next update opens a new one.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    // Maps a page position to its fragment index, skipping the hotel rating page when hidden
    public int getItemId(int position ){
        // Example: with the page hidden, position 0 maps to index 0 and position 1 to index 2, so
        // index 1 is never shown.
        return (mHideHotelRating && position > 0) ? (position + 1) : position;
    }

    @Override
    public int getItemPosition(Object object) {
        int count = getCount();
        for (int position = 0; position < count; position++) {
            // Only visible positions are searched, so with the rating page hidden its fragment
            // gets POSITION_NONE and the ViewPager drops it after notifyDataSetChanged.
            if (mFragments[getItemId(position)].equals(object)) {
                return position;
            }
        }
        return POSITION_NONE;
    }

    public HwFragment getRegisteredFragment(int position) {
        return mFragments[getItemId(position)];
    }

    public void hideHotelRating(boolean value){
        // Notifies only on a real change, which makes the ViewPager recheck each page through
        // getItemPosition.
        if (mHideHotelRating != value) {
            mHideHotelRating = value;
            notifyDataSetChanged();
        }
    }
}
