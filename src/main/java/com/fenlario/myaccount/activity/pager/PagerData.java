/*
 * Holds one pager entry: a title, the HwFragment shown for it, and a nav controller passed in at
 * construction. MyAccountFragmentPagerAdapter reads the fragment and the title by position through
 * the two getters.
 */
package com.fenlario.myaccount.activity.pager;

import androidx.fragment.app.Fragment;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;

/**
 * Stores data pertaining to an entry in the MyAccountFragmentPagerAdapter
 */
public class PagerData<T extends Fragment> {

    public static final String TAG = Logger.makeLogTag(PagerData.class);

    private ITravelerPaymentNavController mNavController = null;

    private CharSequence mTitle;
    private HwFragment mFragment;

    /**
     * Chains to the private constructor to set the title and fragment, then stores the nav
     * controller. A null argument leaves the controller null.
     */
    public PagerData(String title, HwFragment fragment, ITravelerPaymentNavController navController) {
        this(title, fragment);
        mNavController = navController;
    }

    private PagerData(CharSequence title, HwFragment fragment) {
        mTitle = title;
        mFragment = fragment;
    }

    public HwFragment getFragment() {
        return mFragment;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

}
