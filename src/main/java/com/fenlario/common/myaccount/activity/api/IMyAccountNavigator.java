/*
 * Navigation contract for the account screens: opening payment or traveler info with optional
 * slide animation, editing the profile, refreshing views, toggling the pager.
 */
package com.fenlario.common.myaccount.activity.api;

public interface IMyAccountNavigator {

    void launchPaymentInfoFragment(boolean slideAnimation);

    void launchTravelerInfoFragment(boolean slideAnimation);

    void updateOtherViews();

    void enableViewPager(boolean enable);

    void launchEditProfileActivity();
}
