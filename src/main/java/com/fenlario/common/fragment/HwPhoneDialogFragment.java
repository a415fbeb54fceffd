/*
 * Dialog that, on a positive click, reports a phone call action to analytics and then starts the
 * given intent. The phone number and two analytics strings are stored in the arguments Bundle next
 * to what the superclass set.
 */
package com.fenlario.common.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Inject;

public final class HwPhoneDialogFragment extends HwDialogFragment {

    @Inject
    IHwOmnitureHelper mTrackingHelper;

    private static final String PHONE_NUMBER_KEY = "phone_number";
    private static final String OMNITURE_PAGE_NAME = "omniture_page_name";
    private static final String OMNITURE_PAGE_ACTION = "omniture_page_action";

    public static HwPhoneDialogFragment newInstance(int titleId, String tag, int checkBoxTextId, int checkBoxId,
                    String phoneNumber, String omnitureEvar, Intent clickIntent, String omnitureEvarAction) {
        HwPhoneDialogFragment dialogFragment = new HwPhoneDialogFragment();
        // Arguments are filled before the fragment is shown, so they are kept in the fragment's
        // arguments Bundle.
        dialogFragment.set(titleId, tag, checkBoxTextId, checkBoxId, phoneNumber, omnitureEvar, clickIntent,
                        omnitureEvarAction);

        return dialogFragment;
    }

    public void set(int titleId, String tag, int checkBoxTextId, int checkBoxId, String phoneNumber,
                    String omnitureEvar, Intent clickIntent, String omnitureEvarAction) {
        super.set(titleId, tag, checkBoxTextId, checkBoxId, clickIntent);

        // Expects super.set to have left a non-null arguments Bundle, since it is used without a
        // null check.
        Bundle args = getArguments();
        args.putString(PHONE_NUMBER_KEY, phoneNumber);
        args.putString(OMNITURE_PAGE_NAME, omnitureEvar);
        args.putString(OMNITURE_PAGE_ACTION, omnitureEvarAction);
        setArguments(args);
    }

    @Override
    protected void handlePositiveClick() {
        Intent intent = (Intent) getArguments().getParcelable("onClickIntent");
        String omniturePageName = getArguments().getString(OMNITURE_PAGE_NAME);
        String phoneNumber = getArguments().getString(PHONE_NUMBER_KEY);
        String omnitureClickAction = getArguments().getString(OMNITURE_PAGE_ACTION);

        mTrackingHelper.setEvar(getActivity(), 12,
                        omniturePageName + omnitureClickAction);
        mTrackingHelper.setProp(getActivity(), 50, phoneNumber);
        mTrackingHelper.trackLink(getActivity());
        // Variables are cleared after the link is tracked.
        mTrackingHelper.clearVars(getActivity());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
