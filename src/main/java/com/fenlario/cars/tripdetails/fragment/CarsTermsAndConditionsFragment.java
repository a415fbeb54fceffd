/*
 * Shows the car booking terms: an optional age-confirmation switch with a bolded phrase,
 * booking-rules text whose legal-link phrases open in-app web pages, and a bulleted
 * know-before-you-go list. onCreate unwraps the traveler advisory and the opaque flag from the
 * arguments. onViewCreated then builds all the text from that advisory, so the arguments must be
 * set before the fragment is created. The host reads the result through isAgeConfirmed and sets
 * the error color and switch state through setAgeConfirmedError, removeAgeConfirmedError and
 * setAgeSwitch, which need the views found during onViewCreated. If the attaching activity
 * implements AgeRequirementListener, it is told of every switch change.
 */
package com.fenlario.cars.tripdetails.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.api.response.details.LegalLink;
import com.fenlario.common.api.response.info.TravelerAdvisory;
import com.fenlario.common.customview.SectionDividerView;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwBulletPointView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * This fragment populates and displays the Cars Terms and
 * Conditions fragment.
 */
public class CarsTermsAndConditionsFragment extends HwFragment {

    public static final String TAG = CarsTermsAndConditionsFragment.class.getName();

    private final static String BULLET = "&#8226; ";
    private final static String BREAK = "<br/>";

    /**
     * These are argument keys. The advisory is stored as a Parceler-wrapped parcelable, and the
     * boolean picks the opaque or retail tracking mode in onCreate.
     */
    public final static String CAR_IS_OPAQUE_KEY = "car_is_opaque_key";
    public final static String CAR_TRAVEL_ADVISORY_KEY = "car_travel_advisory_key";

    @Inject
    IHwLeanplum mHwLeanplum;

    /**
     * Both flags default to true, and only the two-argument constructor changes them. Android
     * recreates fragments through the no-argument constructor, so after recreation both flags are
     * true again.
     */
    private boolean mShowHeader = true;

    /**
     * When false, no switch listener is attached and the whole age layout is hidden.
     */
    private boolean mShowToggle = true;

    private boolean mIsOpaque;

    private CarTravelerAdvisory mCarTravelerAdvisory;

    private SwitchCompat mAgeTermSwitch;
    private TextView mAgeTermTextView;
    /**
     * Set by setAgeConfirmedError. Cleared by removeAgeConfirmedError, which also runs when the
     * switch is turned on while an error shows.
     */
    private boolean mAgeError;

    @Override
    public void omnitureOnScreenRender() {
        // no tracking needed
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cars_terms_and_conditions_fragment, container, false);
    }

    public CarsTermsAndConditionsFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public CarsTermsAndConditionsFragment(boolean showHeader, boolean showToggle) {
        super();
        mShowHeader = showHeader;
        mShowToggle = showToggle;
    }

    /**
     * Finds the views, then fills them from mCarTravelerAdvisory. The switch and age text fields
     * are assigned before the null check, so isAgeConfirmed and the error setters still work when
     * no advisory was passed. In that case no listener is set and the layout stays as inflated.
     */
    private void populateTermsAndConditions(View view) {
        final String ageTerm = getString(R.string.car_bold_age_term);
        final String restrictions = getString(R.string.car_bookings_are_final);

        mAgeTermSwitch = view.findViewById(R.id.age_confirm_switch);
        mAgeTermSwitch.setSwitchTextAppearance(getActivity(), R.style.car_age_switch_style);
        mAgeTermTextView = view.findViewById(R.id.age_confirm_text);
        final TextView bookingRulesText = view.findViewById(R.id.booking_rules_text);
        final HwBulletPointView knowBeforeText = view.findViewById(R.id.know_before_bulleted_text);

        //header
        SectionDividerView ageConfirmHeader = view.findViewById(R.id.age_confirm_header);

        //layouts
        View ageConfirmLayout = view.findViewById(R.id.age_confirm_layout);

        TravelerAdvisory info = mCarTravelerAdvisory;

        if (info == null) {
            return;
        }

        // get booking rules
        String bookingRules = mCarTravelerAdvisory.getBookingRules();
        // A null rule text becomes empty, which later hides the rules view instead of setting
        // text.
        if (bookingRules == null) {
            bookingRules = "";
        }
        final String knowTextstring = mCarTravelerAdvisory.getKnowBeforeYouGoString();
        // Points are separated by '|': 'A|B|C' gives three bullets and a null string gives none.
        // Java's split drops trailing empty strings, so 'A|B|' gives two.
        final String[] knowTextPoints = knowTextstring == null ? new String[0] : knowTextstring.split("\\|" );
        final ArrayList<String> knowTextPointsList = new ArrayList<String>();
        Collections.addAll( knowTextPointsList, knowTextPoints );

        //legal links
        final List<LegalLink> legalLinks = mCarTravelerAdvisory.getLegalLinks();

        if (mShowToggle) {
            // On each change the listener first reports to the host. It then clears the red error,
            // but only when the switch is turned on while an error shows. Last, it sends a
            // tracking link whose eVar value joins the app state with the on or off suffix.
            mAgeTermSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mAgeRequirementListener != null) {
                    mAgeRequirementListener.onAgeToggleEvent();
                }

                if (isChecked && mAgeError) {
                    removeAgeConfirmedError();
                }

                // Track switch toggle
                String eVarText = isChecked ? ":bookinginfo:age-toggle-on" :
                        ":bookinginfo:age-toggle-off";
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + eVarText);
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
            });
        }

        //populate age terms
        String ageTermStr = getString(R.string.car_confirm_age_text);
        Spannable spannable = new SpannableString(ageTermStr);
        CustomTypefaceSpan customTypefaceSpan = CustomTypefaceSpan.getCustomTypefaceSpan(getActivity());
        spannable.setSpan(customTypefaceSpan, 0, ageTermStr.length(), 0);

        // The bold span is laid over the regular span for just the phrase. If the phrase starts at
        // index 10 and is 12 characters long, it covers 10 to 22. If the text lacks the phrase or
        // the toggle is off, the whole age layout is hidden and the text is never set.
        if (ageTermStr.contains(ageTerm) && mShowToggle) {
            int aStart = ageTermStr.indexOf(ageTerm);
            int aEnd = aStart + ageTerm.length();
            customTypefaceSpan = new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_bold"));
            spannable.setSpan(customTypefaceSpan, aStart, aEnd, 0);
            mAgeTermTextView.setText(spannable);
        } else {
            ageConfirmLayout.setVisibility(View.GONE);
        }

        //populate header
        if (mShowHeader) {
            ageConfirmHeader.setVisibility(View.VISIBLE);
        } else {
            ageConfirmHeader.setVisibility(View.GONE);
        }

        // create booking rules SpannableString
        Spannable spannablebRules = new SpannableString(bookingRules);
        CustomTypefaceSpan customTypefaceSpanBRules = CustomTypefaceSpan.getCustomTypefaceSpan(getActivity());
        spannablebRules.setSpan(customTypefaceSpanBRules, 0, bookingRules.length(), 0);
        // Only the first occurrence of the restrictions phrase is bolded, since indexOf returns
        // the first match.
        if (bookingRules.contains(restrictions)) {
            int start = bookingRules.indexOf(restrictions);
            int end = start + restrictions.length();
            CustomTypefaceSpan customTypefaceSpanRules = new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_bold"));
            spannablebRules.setSpan(customTypefaceSpanRules, start, end, 0);
        }

        //add links
        for (LegalLink link : legalLinks) {
            String rel = link.getRel();

            // Any rel that contains Rules and Restrictions is cut down to exactly that phrase so
            // it can be found in the rules text. A rel that is null or absent from the text adds
            // no link.
            if (rel != null && rel.contains("Rules and Restrictions")) {
                rel = "Rules and Restrictions";
            }
            if (rel != null && bookingRules.contains(rel)) {
                int start = bookingRules.indexOf(rel);
                int end = start + rel.length();
                spannablebRules.setSpan(CustomTypefaceSpan.getCustomTypefaceSpan(getActivity()), start, end, 0);
                // The click span covers the same first-match range as the typeface span.
                // LegalLinkSpan picks the web page type from the href.
                spannablebRules.setSpan(new LegalLinkSpan(link.getHref()), start, end, 0);
            }
        }

        if (bookingRules.length() > 0) {
            bookingRulesText.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));
            // LinkMovementMethod is what lets the ClickableSpan ranges receive taps.
            bookingRulesText.setMovementMethod(LinkMovementMethod.getInstance());
            bookingRulesText.setAutoLinkMask(1);
            bookingRulesText.setText(spannablebRules);
            bookingRulesText.setLinksClickable(true);
        } else {
            bookingRulesText.setVisibility(View.GONE);
        }

        // This runs even when the rules text is hidden, so the bullet list does not depend on
        // booking rules being present.
        knowBeforeText.addBulletList(null, knowTextPointsList);
    }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // A destroyed activity is skipped. Otherwise the listener is set only if the activity
            // implements AgeRequirementListener; a failed cast leaves it null, and the toggle then
            // skips the callback.
            if (context != null && context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                try {
                    mAgeRequirementListener = (AgeRequirementListener)context;
                } catch (ClassCastException e) {
                }
            }
        }

        private AgeRequirementListener mAgeRequirementListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        mAgeError = false;

        Bundle args = getArguments();
        // The opaque flag is read only together with the advisory. Without that key, mIsOpaque
        // stays false and the mode is retail.
        if (args != null && args.containsKey(CAR_TRAVEL_ADVISORY_KEY)) {
            mCarTravelerAdvisory = (CarTravelerAdvisory) Parcels.unwrap(args.getParcelable(CAR_TRAVEL_ADVISORY_KEY));
            mIsOpaque = args.getBoolean(CAR_IS_OPAQUE_KEY);
        }

        if (mIsOpaque) {
            setOmnitureAppMode("opaque");
        } else {
            setOmnitureAppMode("retail");
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        populateTermsAndConditions(view);
    }

    /**
     * Returns false while the view has not been created.
     */
    public boolean isAgeConfirmed() {
        if (mAgeTermSwitch != null) {
            return mAgeTermSwitch.isChecked();
        }
        return false;
    }

    /**
     * A clickable range over a legal-link phrase; a tap opens its href in an in-app web activity.
     */
    private class LegalLinkSpan extends ClickableSpan {

        private String url;

        public LegalLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The lowercased href is checked in order. A URL containing both 'privacy' and 'terms'
            // opens as PRIVACY, and one containing neither opens as RESTRICTIONS.
            if (shouldAllowClickEvent()) {
                if (url.toLowerCase().contains("privacy")) {
                    mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(), HwWebActivityType.PRIVACY, null, url);
                } else if (url.toLowerCase().contains("terms")) {
                    mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(), HwWebActivityType.LEGAL, null, url);
                } else {
                    mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(), HwWebActivityType.RESTRICTIONS, null, url);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the link color set through setLinkTextColor but removes the underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * This and the two setters below use views found in populateTermsAndConditions, so they need
     * onViewCreated to have run.
     */
    public void removeAgeConfirmedError() {
        mAgeError = false;
        mAgeTermTextView.setTextColor(getResources().getColor(R.color.color__neutral__black));
    }

    public void setAgeConfirmedError() {
        mAgeError = true;
        mAgeTermTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.fenlario_red));
    }

    public void setAgeSwitch(boolean isChecked) {
        mAgeTermSwitch.setChecked(isChecked);
    }

    /**
     * Implemented by the hosting activity. onAgeToggleEvent fires on every switch change, before
     * the error and tracking steps.
     */
    public interface AgeRequirementListener {
        void onAgeToggleEvent();
    }
}
