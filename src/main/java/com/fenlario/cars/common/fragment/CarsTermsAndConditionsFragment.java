/*
 * Fragment that shows car booking rules, "know before you go" notes and an optional age
 * confirmation switch, built from a CarTravelerAdvisory passed in its arguments. onCreate unwraps
 * the advisory and picks an opaque or retail tracking suffix, and onViewCreated then calls
 * setupViews to style the text with typeface spans and to wire the switch. Changing the switch
 * notifies the host activity through AgeRequirementListener, if the activity implements it, and
 * sends a tracking event. The host can read the switch with isAgeSwitchChecked and mark the age
 * text with highlightAgeRequirement or clearAgeHighlight. Those two methods only work after
 * setupViews has assigned ageConfirmText. Tapping a legal link span opens HwLegalPrivacyActivity
 * with that link's URL.
 */
package com.fenlario.cars.common.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.common.api.response.details.LegalLink;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.R;
import com.fenlario.hotels.legalprivacy.activity.HwLegalPrivacyActivity;
import com.fenlario.omniture.TrackingHelper;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsTermsAndConditionsFragment extends HwCarsFragment {

    public static final String FRAGMENT_TAG = CarsTermsAndConditionsFragment.class.getCanonicalName();

    /**
     * Package-private so that CarsTermsAndConditionsFragment$$InjectAdapter, in the same package,
     * can assign it during member injection.
     */
    @Inject
    TrackingHelper trackingHelper3;

    /**
     * Stays null when the arguments lack "car_travel_advisory_key". In that case setupViews fills
     * no text and leaves the layout defaults.
     */
    private CarTravelerAdvisory travelerAdvisory;

    /**
     * Null when the hosting activity does not implement AgeRequirementListener. Each use checks
     * for null first.
     */
    private AgeRequirementListener ageRequirementListener;
    /**
     * True while the age text is shown in red. Checking the switch in that state restores black.
     */
    private boolean ageConfirmed;
    private boolean isOpaque;

    /**
     * Both flags default to true. The no-argument constructor keeps them, and the two-argument
     * constructor overrides them.
     */
    private boolean showHeader = true;
    private boolean showAgeConfirm = true;
    private Switch ageConfirmSwitch;
    private TextView ageConfirmText;

    public CarsTermsAndConditionsFragment() {}

    // Lets the host decide whether to display the header and the age confirmation component.
    @SuppressLint("ValidFragment")
    public CarsTermsAndConditionsFragment(boolean showHeader, boolean showAgeConfirm) {
        this.showHeader = showHeader;
        this.showAgeConfirm = showAgeConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each onCreate, so a recreated fragment starts with the text not highlighted.
        ageConfirmed = false;
        Bundle b = getArguments();
        if (b != null && b.containsKey("car_travel_advisory_key")) {
            // Data object injected at construction.
            travelerAdvisory = (CarTravelerAdvisory) Parcels.unwrap(b.getParcelable("car_travel_advisory_key"));
            // Read only when the advisory key is present. getBoolean returns false for a missing
            // key, which selects the retail suffix.
            isOpaque = b.getBoolean("car_is_opaque_key");
        }

        if (isOpaque) {
            setOmnitureSuffix("opaque");
        } else {
            setOmnitureSuffix("retail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.cars_terms_and_conditions_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast throws ClassCastException. It is caught below and leaves the listener
            // null.
            ageRequirementListener = (AgeRequirementListener) activity;
        } catch (ClassCastException e) {
            // Hosting activity**NEED NOT**implement AgeRequirementListener.
            // Hosting activity implements AgeRequirementListener to gain access to the notification when age is toggled.
        }
    }

    // Whether the age confirmation switch is turned on.
    public boolean isAgeSwitchChecked() {
        // Returns false before onViewCreated has run, while the switch is still null.
        return ageConfirmSwitch != null ? ageConfirmSwitch.isChecked() : false;
    }

    // Marks the age confirmation text in red.
    public void highlightAgeRequirement() {
        this.ageConfirmed = true;
        // Precondition: the view must have been created, because ageConfirmText is only assigned
        // in setupViews.
        ageConfirmText.setTextColor(getActivity().getResources().getColor(R.color.fenlario_red));
    }

    public void clearAgeHighlight() {
        this.ageConfirmed = false;
        ageConfirmText.setTextColor(Color.BLACK);
    }

    private void setupViews(View view) {
        final String boldAgeTerm = getString(R.string.car_bold_age_term);
        final String boldBookingTerm = getString(R.string.car_bookings_are_final);
        final String ageTermsConfirm = getString(R.string.car_confirm_age_text);
        // An HTML entity, not a plain character. It becomes a bullet only because the text is
        // later passed through Html.fromHtml.
        final String bulletChar =  "&#8226;";
        String tmpTravelerText;
        String legalTermsText;

        ageConfirmSwitch = (Switch) view.findViewById(R.id.age_confirm_switch);
        // The switch styling is applied even when there is no advisory.
        ageConfirmSwitch.setSwitchTextAppearance(getActivity(), R.style.car_age_switch_style);

        ageConfirmText = (TextView) view.findViewById(R.id.age_confirm_text);
        TextView listText = (TextView) view.findViewById(R.id.booking_rules_text);
        TextView knowBeforeText = (TextView) view.findViewById(R.id.know_before_bulleted_text);
        View headline = view.findViewById(R.id.age_confirm_header);
        final View extendedAgeLayout = view.findViewById(R.id.age_confirm_layout);

        if (travelerAdvisory != null) {
            tmpTravelerText = travelerAdvisory.getBookingRules();
            String knowBeforeTravelingText = travelerAdvisory.getKnowBeforeYouGo();
            // legalTermsText keeps the original value, which may be null, to decide below whether
            // the rules list is shown. tmpTravelerText is replaced by "" so the span and contains
            // calls on it work.
            legalTermsText = tmpTravelerText;
            if (tmpTravelerText == null) {
                tmpTravelerText = "";
            }
            final List<LegalLink> links = travelerAdvisory.getLegalLinks();

            // With showAgeConfirm false no listener is attached, so toggling sends neither
            // notification nor tracking.
            if (showAgeConfirm) {
                ageConfirmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (ageRequirementListener != null) {
                            ageRequirementListener.onAgeToggled();
                        }

                        // Only checking the switch clears an active highlight. Unchecking leaves
                        // the red color in place.
                        if (isChecked && ageConfirmed) {
                            clearAgeHighlight();
                        }

                        // For example, a tracking value of V with the switch turned on puts
                        // "V:bookinginfo:age-toggle-on" into eVar 12, and then sends the link
                        // event.
                        String suffix = isChecked ? ":bookinginfo:age-toggle-on" :
                                ":bookinginfo:age-toggle-off";
                        trackingHelper3.setEvar(getActivity(), 12, getOmnitureValue() + suffix);
                        trackingHelper3.trackOtherLink(getActivity());
                        trackingHelper3.clearVars(getActivity());
                    }
                });
            }

            // Regular typeface across the whole confirmation text, with medium weight laid over
            // the bold term below.
            Spannable spannable = new SpannableString(ageTermsConfirm);
            spannable.setSpan(CustomTypefaceSpan.fromAsset(getActivity(), "fonts/Roboto-Regular.ttf"),
                    0, ageTermsConfirm.length(), 0);

            if (ageTermsConfirm.contains(boldAgeTerm) && showAgeConfirm) {
                int start = ageTermsConfirm.indexOf(boldAgeTerm);
                int end = start + boldAgeTerm.length();
                spannable.setSpan(CustomTypefaceSpan.fromAsset(getActivity(), "fonts/Roboto-Medium.ttf"), start, end, 0);
                ageConfirmText.setText(spannable);
            } else {
                extendedAgeLayout.setVisibility(View.GONE);
            }

            // Head setup
            if (showHeader) {
                headline.setVisibility(View.VISIBLE);
            } else {
                headline.setVisibility(View.GONE);
            }

            Spannable tmpSpannable = new SpannableString(tmpTravelerText);
            tmpSpannable.setSpan(CustomTypefaceSpan.fromAsset(getActivity(), "fonts/Roboto-Regular.ttf"),
                    0, tmpTravelerText.length(), 0);
            // Only the first occurrence of the "bookings are final" phrase is made bold.
            if (tmpTravelerText.contains(boldBookingTerm)) {
                int start = tmpTravelerText.indexOf(boldBookingTerm);
                int end = start + boldBookingTerm.length();
                tmpSpannable.setSpan(CustomTypefaceSpan.fromAsset(
                        getActivity(), "fonts/Roboto-Bold.ttf"), start, end, 0);
            }

            // Rules setup
            for (LegalLink legalLink : links) {
                if (tmpTravelerText.contains(legalLink.getRel())) {
                    int start = tmpTravelerText.indexOf(legalLink.getRel());
                    int end = start + legalLink.getRel().length();
                    tmpSpannable.setSpan(CustomTypefaceSpan.fromAsset(
                            getActivity(), "fonts/Roboto-Medium.ttf"), start, end, 0);
                    tmpSpannable.setSpan(new LegalLinkSpan(legalLink.getHref()), start, end, 0);
                }
            }

            if (legalTermsText != null && legalTermsText.length() > 0) {
                // LinkMovementMethod is what routes taps to the ClickableSpan ranges. Without it
                // the legal links would not respond.
                listText.setMovementMethod(LinkMovementMethod.getInstance());
                listText.setAutoLinkMask(Linkify.WEB_URLS);
                listText.setText(tmpSpannable);
                listText.setLinksClickable(true);
            }
            else {
                // A null or empty bookingRules hides the rules list entirely.
                listText.setVisibility(View.GONE);
            }

            // Build know before text with line breaks.
            StringBuilder knowBeforeFormatted = new StringBuilder();
            // Splits on a literal pipe. For example, "A|B" becomes "&#8226; A<br/><br/>&#8226; B",
            // with a blank line between items and none after the last item.
            String[] splitKnowBefore = knowBeforeTravelingText.split("\\|");

            for (int i = 0; i < splitKnowBefore.length; i++) {
                knowBeforeFormatted.append(bulletChar).append(" ").append(splitKnowBefore[i]);
                if (i < splitKnowBefore.length - 1){
                    knowBeforeFormatted.append("<br/>").append("<br/>");
                }
            }
            Spanned knowBeforeSpanned = (Spanned) Html.fromHtml(knowBeforeFormatted.toString());
            // Html.fromHtml returns a SpannableStringBuilder, which is why this cast succeeds and
            // the typeface span can be added.
            Spannable knowBeforeSpannable = (Spannable) knowBeforeSpanned;
            knowBeforeSpannable.setSpan(
                    CustomTypefaceSpan.fromAsset(getActivity(), "fonts/Roboto-Regular.ttf"),
                    0, knowBeforeSpannable.length(), 0);

            knowBeforeText.setText(knowBeforeSpanned);
        }
    }

    /**
     * A non-static inner class, so that onClick can call the fragment's openLegalPage.
     */
    private class LegalLinkSpan extends ClickableSpan {
        private String url;

        public LegalLinkSpan(String rel) {
            this.url = rel;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // Keeps the link color from the superclass but removes the underline.
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            openLegalPage(url);
        }
    }

    public void openLegalPage(String url) {
        Intent intent = new Intent(getActivity(), HwLegalPrivacyActivity.class);
        intent.putExtra("URL", url);
        // CLEAR_TOP reuses an existing legal activity in the task and removes the activities above
        // it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Listener used by hosting activity to can gain access to age toggled data via this fragment.
     */
    public static interface AgeRequirementListener {
        /**
         * Called on every switch change in both directions, with no state passed. The host reads
         * the current value through isAgeSwitchChecked.
         */
        public void onAgeToggled();
    }

}
