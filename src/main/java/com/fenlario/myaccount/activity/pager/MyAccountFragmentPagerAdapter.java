/*
 * Adapts a list of PagerData entries to a FragmentPagerAdapter. The page count, each page's
 * fragment and its title all come from the same list, indexed by pager position.
 */
package com.fenlario.myaccount.activity.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyAccountFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<PagerData> mPagerData;


    public MyAccountFragmentPagerAdapter(FragmentManager fm, List<PagerData> pagerData) {
        super(fm);
        mPagerData = pagerData;
    }

    @Override
    public int getCount() {
        return mPagerData.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException.
        return mPagerData.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPagerData.get(position).getTitle();
    }
}
