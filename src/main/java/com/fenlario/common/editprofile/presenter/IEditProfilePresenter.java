/*
 * The presenter contract used by the edit-profile screen: it covers change detection for the
 * form's fields, lifecycle hooks that must bracket any request, and two routes for saving, one
 * direct and one that goes through sign-in.
 */
package com.fenlario.common.editprofile.presenter;

import android.content.Context;

import com.fenlario.dataObjects.user.CountryCode;

public interface IEditProfilePresenter {
	boolean canDiscardAllCustomerChanges(String firstName, String lastName, final CountryCode countryCode, final String postalCode, final String phoneNumber, final String email);

	boolean hasProfileDataChanges(String firstName, String lastName, final CountryCode countryCode, final String postalCode, final String phoneNumber);

	boolean hasSignInDataChanges(final String email);

	void onDestroy();

	void onViewCreated(boolean hasStateChanged);

	void requestEditProfile(String password);

	void saveCustomerInfo(Context context, String firstName, String lastName, final CountryCode countryCode, final String postalCode, final String phoneNumber, final String email);

	/**
	 * When forceSignInForProtectedAPIs is true, an account that could be updated still goes
	 * through sign-in before the request is sent.
	 */
	void saveCustomerInfo(Context context, String firstName, String lastName, final CountryCode countryCode, final String postalCode, final String phoneNumber, final String email, final boolean forceSignInForProtectedAPIs);
}
