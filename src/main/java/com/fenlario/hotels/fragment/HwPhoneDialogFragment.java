/*
 * Shows a dialog that, on click, sends tracking data for a phone number and then starts a stored
 * Intent. The constructor adds the phone number and page name to the argument Bundle taken from
 * the super constructor. launchClickIntent reads those values back, along with an "onClickIntent"
 * parcelable that this class never writes. It reports them through the injected trackingHelper
 * before calling startActivity.
 */
package com.fenlario.hotels.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.fenlario.omniture.TrackingHelper;

import javax.inject.Inject;

public class HwPhoneDialogFragment extends HwDialogFragment {

	@Inject
	TrackingHelper trackingHelper;
	
	public HwPhoneDialogFragment() {
		// The system recreates the fragment through this constructor and restores its arguments.
	}
	
	public HwPhoneDialogFragment(int aHeaderImgId, String aTitle, int aMessage, int aButtonText, 
            String aPhoneNumber, String aAppStateName, Intent aClickIntent) {
        super(aHeaderImgId, aTitle, aMessage, aButtonText, aClickIntent);

        // This relies on the super constructor having already set arguments; if it set none, args
        // is null and putString throws.
        Bundle args = getArguments();
        
        args.putString("phoneNumber", aPhoneNumber);
        args.putString("omniturePageName", aAppStateName);
        
        this.setArguments(args);
    }
	
    public static HwPhoneDialogFragment newInstance(int aHeaderImgId, String aTitle, int aMessage, int aButtonText, 
            String aPhoneNumber, String aAppStateName, Intent aClickIntent) {
        HwPhoneDialogFragment fragment = new HwPhoneDialogFragment(aHeaderImgId, aTitle, aMessage, aButtonText, 
                aPhoneNumber, aAppStateName, aClickIntent);
        return fragment;
    }
	
	@Override
	protected void launchClickIntent() {
		Intent clickIntent = (Intent) getArguments().getParcelable("onClickIntent");
		// The page name prefixes variable 12, so "Hotels" gives
		// "Hotels:topnav-options:contact-examplecorp-confirm", and a missing name gives
		// "null:topnav-options:…" through string concatenation.
		String omniturePageName = getArguments().getString("omniturePageName");
		String phoneNumber = getArguments().getString("phoneNumber");
		
		// we are prepending the appname2 to the call phone number link on a dialog
		trackingHelper.setVariable(getActivity(), 12, 
                omniturePageName + ":topnav-options:contact-examplecorp-confirm");
		trackingHelper.setCampaignVariable(getActivity(), 50, phoneNumber);
		// Variables are sent before the link, and both are sent before startActivity.
		trackingHelper.trackVariables(getActivity()); // track variable info
    	trackingHelper.trackLink(getActivity()); // track link info

		startActivity(clickIntent);
	}
}
