package com.fenlario.common.editprofile.fragment;

import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.errors.ResultError;

public interface IEditProfileView
{
    void initProfileView(String firstName, String lastName, CountryCode countryCode, String zipCode, String phoneNumber, String email);

    /**
     * Paired with dismissProgressDialog, which the presenter calls on both the success and the
     * error path.
     */
    void showProgressDialog();

    void dismissProgressDialog();

    /**
	 * Show error on profile save changes
	 */
	void showError(ResultError error);

	/**
	 * Launch sign in activity to support updating of customer account.
	 */
	void launchSignInActivity();

	/**
	 * Calls when the save is completed successfully
	 */
	void onSaveCompleted();
}
