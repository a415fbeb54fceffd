package com.fenlario.onboarding;

/**
 * This interface should be implemented by Fragments that will not be visible
 * in the ViewPager when a fragment pager adapter returns instance of them for at that location.
 * These methods will be called when it's visibility is set to true or false
 * due to different reasons like a setPrimaryItem on the current callee's adapter.
 */

public interface IFragmentPagerLifecycle {

    /**
     * Called when the fragment is paused due to visibility is set to false,
     * for that position from the pager adapter.
     * Stop playing videos or animations or stop running recurrent operations.
     */
    public void onFragmentPaused();
}
