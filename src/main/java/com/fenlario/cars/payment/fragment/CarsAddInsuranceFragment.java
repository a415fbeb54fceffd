/*
 * Shows the rental car insurance choice of the payment flow and passes the user's answer to the
 * presenter. onCreateView inflates the layout, casts the host activity to
 * ITravelerPaymentNavController and sets up the toolbar. onViewCreated wires the Yes/No switch,
 * its two labels and the activity's continue button, then passes itself and the nav controller to
 * the presenter's init. setInsuranceCopyView fills the price, options, banner and terms text, and
 * setSwitchTextColor keeps the labels, button text and address section in step with the switch.
 * Link spans and the continue button report user actions to the presenter, and most interactions
 * also send a tracking hit.
 */
package com.fenlario.cars.payment.fragment;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.fenlario.car.payment.fragment.R;
import com.fenlario.cars.payment.api.ICarsAddInsurancePresenter;
import com.fenlario.cars.payment.api.ICarsAddInsuranceView;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * The "Add car rental insurance" screen of the payment flow.
 */

public class CarsAddInsuranceFragment extends HwFragment implements ICarsAddInsuranceView  {
    /**
     * Makes a label act as a radio choice for the switch: a click toggles only when the switch
     * differs from the wanted value, so tapping the side already selected does nothing. Clicks for
     * which HwViewUtils.shouldAllowClickEvent returns false are dropped.
     */
    private static class ToggleSwitchClickListener implements View.OnClickListener {
        private final Switch switchView;
        private final boolean checkedValue;

        public ToggleSwitchClickListener(Switch switchView, boolean checkedValue) {
            this.switchView = switchView;
            this.checkedValue = checkedValue;
        }

        @Override
        public void onClick(View view) {
            if(!HwViewUtils.shouldAllowClickEvent()){
                return;
            }
            // Example: with checkedValue true and the switch off, toggle turns it on and fires the
            // switch's checked-change listener. With the switch already on, nothing is called.
            if (switchView.isChecked() != checkedValue) {
                switchView.toggle();
            }
        }
    }
    public static final String TAG = "CarsAddInsuranceFragment";

    // NavController used to enable navigation between screens
    private ITravelerPaymentNavController mNavController;

    /**
     * onViewCreated hands this presenter the view and the nav controller; the continue button and
     * both link spans forward user actions to it.
     */
    @Inject
    ICarsAddInsurancePresenter mPresenter;

    /**
     * Read only in setSwitchTextColor, where it picks the continue text once insurance is turned
     * on.
     */
    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;

    @Inject
    CreditCardValidator mCreditCardValidator;

    /**
     * Labels on either side of the switch. Clicking one sets the switch to that side, and
     * setSwitchTextColor recolours both.
     */
    private TextView mAddRentalCarProtectionNoText;
    private TextView mAddRentalCarProtectionYesText;

    /**
     * Holds the insurance choice; its checked state is what the continue button passes to the
     * presenter.
     */
    private Switch mAddRentalCarProtectionSwitch;

    private HwTextView mAddRentalCarProtectionCopy;

    /**
     * Parent passed to onCreateView. It is only checked for null, to decide whether to take over
     * the activity's continue button.
     */
    private ViewGroup mContainer;

    /**
     * The activity's continue button, fetched through the nav controller in onViewCreated and
     * assigned only when a container was given.
     */
    private TextView mContinue;

    /**
     * Sends a screen-view hit: set the app state, track, then clear the variables so the next hit
     * starts empty. onStart calls it, so it runs each time the fragment starts.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init only defers to the superclass, and it runs before any view exists.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.car_add_insurance_fragment, container, false);
        // The host activity must implement ITravelerPaymentNavController, or this cast throws
        // ClassCastException.
        mNavController = (ITravelerPaymentNavController) getActivity();

        mContainer = container;

        // Needs the activity to be attached, since setupActionBar looks up the toolbar in the
        // activity's layout.
        setupActionBar();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HwTextView addRentalCarProtectionShieldIcon = (HwTextView) view.findViewById(R.id.add_rental_car_protection_shield_icon);
        setTextViewContentAndTypeface(addRentalCarProtectionShieldIcon,
                getString(R.string.car_add_rental_car_protection_shield_icon));

        HwTextView rentalCarProtectionOptionsCopy1CarIcon = (HwTextView) view.findViewById(R.id.add_rental_car_protection_options_copy1_car_icon);
        setTextViewContentAndTypeface(rentalCarProtectionOptionsCopy1CarIcon,
                getString(R.string.car_add_rental_car_protection_options_copy1_car_icon));

        HwTextView addRentalCarProtectionOptionsCopy2UmbrellaIcon = (HwTextView) view.findViewById(R.id.add_rental_car_protection_options_copy2_umbrella_icon);
        setTextViewContentAndTypeface(addRentalCarProtectionOptionsCopy2UmbrellaIcon,
                getString(R.string.car_add_rental_car_protection_options_copy2__umbrella_icon));

        HwTextView addRentalCarProtectionOptionsCopy3HotlineIcon = (HwTextView) view.findViewById(R.id.add_rental_car_protection_options_copy3_hotline_icon);
        setTextViewContentAndTypeface(addRentalCarProtectionOptionsCopy3HotlineIcon,
                getString(R.string.car_add_rental_car_protection_options_copy3_hotline_icon));

        mAddRentalCarProtectionNoText = (TextView) view.findViewById(R.id.add_rental_car_protection_no_text_view);
        mAddRentalCarProtectionYesText = (TextView) view.findViewById(R.id.add_rental_car_protection_yes_text_view);

        mAddRentalCarProtectionSwitch = (Switch) view.findViewById(R.id.add_rental_car_protection_switch);

        // Runs on every change of the switch, whether from a direct tap, a label click or
        // setChecked in setSwitchTextColor. It recolours the labels and sends a link-tracking hit
        // with evar 12 set to the app state plus an add or remove suffix.
        mAddRentalCarProtectionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setSwitchTextColor(isChecked);

            // omniture tracking
            String insuranceDescription = isChecked ? ":insurance-info:add-insurance" : ":insurance-info:remove-insurance";
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + insuranceDescription);
            mTrackingHelper.trackLink(getActivity());
            mTrackingHelper.clearVars(getActivity());
        });

        // The No label forces the switch off and the Yes label forces it on.
        mAddRentalCarProtectionNoText.setOnClickListener(new ToggleSwitchClickListener(mAddRentalCarProtectionSwitch, false));

        mAddRentalCarProtectionYesText.setOnClickListener(new ToggleSwitchClickListener(mAddRentalCarProtectionSwitch, true));

        mAddRentalCarProtectionCopy = (HwTextView) view.findViewById(R.id.add_rental_car_protection_copy);

        // The continue button is wired only when onCreateView received a non-null container.
        if (mContainer != null) {
            mContinue = (TextView)mNavController.getContineButton();
            mContinue.setVisibility(View.VISIBLE);
            mContinue.bringToFront();
            // The click hides the button before handing the switch state to the presenter. Only
            // setEvar is called here, with no track or clearVars.
            mContinue.setOnClickListener(v -> {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bottomnav:continue");
                mContinue.setVisibility(View.GONE);
                mPresenter.onContinueButtonClicked(mAddRentalCarProtectionSwitch.isChecked());
            });
        }

        // Called last, after every view field is assigned, so any call the presenter makes back
        // into the view methods finds those fields set.
        mPresenter.init(this, mNavController);
    }

    /**
     * Null totalPricePreTax skips the headline. optionsCopy, policyDetailsCopy and learnMoreLink
     * are dereferenced without a check. learnMoreLink is the link text looked up inside
     * policyDetailsCopy, not a URL.
     */
    @Override
    public void setInsuranceCopyView(String totalPricePreTax, String optionsCopy, String descriptionCopy, String learnMoreLink, String policyDetailsCopy ,String termsAndConditionUrl, String insuranceInfoLinkUrl) {

        // Break the line before the price and make the protection text bold.
        if (totalPricePreTax != null) {

            // Example: "Add Rental Car Protection for only $9.99/calendar day or $30.00 total" has
            // its first '$' after index 0, so a newline goes in just before "$9.99". A text with
            // no '$' (-1), or one that starts with '$' (0), is left as is.
            int position = totalPricePreTax.indexOf('$');
            if (position > 0) {
                totalPricePreTax = totalPricePreTax.substring(0, position) + "\n" + totalPricePreTax.substring(position);
            }

            final Spannable spannable = new SpannableString(totalPricePreTax);
            final String ADD_RENTAL_CAR_PROTECTION_TEXT = getString(R.string.rental_car_protection_text);
            // Bolds the first occurrence of the rental_car_protection_text resource. That text
            // must be present: indexOf returns -1 otherwise, and setSpan rejects a negative start.
            position = totalPricePreTax.indexOf(ADD_RENTAL_CAR_PROTECTION_TEXT);
            spannable.setSpan(
                    new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                            "lato_bold")),
                    position,
                    position + ADD_RENTAL_CAR_PROTECTION_TEXT.length(),
                    0);

            setTextViewContentAndTypeface(mAddRentalCarProtectionCopy, spannable);
        }

        // The whole banner message becomes one blue-gray clickable span that reports to the
        // presenter. LinkMovementMethod is what lets a ClickableSpan in a TextView respond to
        // taps.
        HwTextView insuranceBannerMessage = (HwTextView)getView().findViewById(R.id.insuranceBannerMessage);
        String covidText = getString(R.string.insurance_banner_covid_message);
        final Spannable covidTextSpanned = new SpannableString(covidText);
        covidTextSpanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_gray_color)), 0, covidText.length(),0);
        covidTextSpanned.setSpan(new InsuranceInfoLinkSpan(insuranceInfoLinkUrl), 0, covidText.length(), 0);
        insuranceBannerMessage.setText(covidTextSpanned);
        insuranceBannerMessage.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));
        insuranceBannerMessage.setMovementMethod(LinkMovementMethod.getInstance());
        insuranceBannerMessage.setAutoLinkMask(Linkify.WEB_URLS);
        insuranceBannerMessage.setLinksClickable(true);

        HwTextView addRentalCarProtectionDescriptionCopy = (HwTextView) getView().findViewById(R.id.add_rental_car_protection_description_copy);
        setTextViewContentAndTypeface(addRentalCarProtectionDescriptionCopy, descriptionCopy);

        // Pattern.quote is needed because split takes a regex, and a bare "|" would match the
        // empty string at every position. Example: "A|B|C" gives three rows. With fewer than two
        // separators, copies[1] or copies[2] throws ArrayIndexOutOfBoundsException, and any parts
        // past the third are ignored.
        String[] copies = optionsCopy.split(Pattern.quote("|"));

        HwTextView optionsCopy1 = (HwTextView) getView().findViewById(R.id.add_rental_car_protection_options_copy1);
        setTextViewContentAndTypeface(optionsCopy1, copies[0]);

        HwTextView optionsCopy2 = (HwTextView) getView().findViewById(R.id.add_rental_car_protection_options_copy2);
        setTextViewContentAndTypeface(optionsCopy2, copies[1]);

        HwTextView optionsCopy3 = (HwTextView) getView().findViewById(R.id.add_rental_car_protection_options_copy3);
        setTextViewContentAndTypeface(optionsCopy3, copies[2]);

        // Terms and conditions
        HwTextView tncBody = (HwTextView) getView().findViewById(R.id.terms_conditions_copy);

        // Only the first occurrence of the apply string inside the terms text is coloured and made
        // clickable. As with the bold span, the apply text must occur in it.
        String tnc = getString(R.string.terms_conditions_and_exclusions_apply);
        String highlightedString = getString(R.string.apply);
        final Spannable spannable = new SpannableString(tnc);
        int start = tnc.indexOf(highlightedString);
        int end = start + highlightedString.length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_gray_color)),
                start, end, 0);
        // Clicking here calls onLearnMoreLinkClicked, the same as the policy link below.
        spannable.setSpan(new LearnMoreLinkSpan(termsAndConditionUrl), start, end, 0);

        tncBody.setText(spannable);
        tncBody.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));
        tncBody.setMovementMethod(LinkMovementMethod.getInstance());
        tncBody.setAutoLinkMask(Linkify.WEB_URLS);
        tncBody.setLinksClickable(true);

        // Footer of insurance options.
        TextView insuranceDisclaimer2 = (HwTextView) getView().findViewById(R.id.add_rental_car_protection_policy_details_copy);
        final Spannable disclaimer2Spannable = new SpannableString(policyDetailsCopy);
        // start and end are reused from the terms span. They now mark the first occurrence of
        // learnMoreLink in policyDetailsCopy, which must contain it.
        start = policyDetailsCopy.indexOf(learnMoreLink);
        end = start + learnMoreLink.length();
        disclaimer2Spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_gray_color)),
                start, end, 0);
        disclaimer2Spannable.setSpan(new LearnMoreLinkSpan(termsAndConditionUrl), start, end, 0);

        insuranceDisclaimer2.setText(disclaimer2Spannable);
        insuranceDisclaimer2.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));
        insuranceDisclaimer2.setMovementMethod(LinkMovementMethod.getInstance());
        insuranceDisclaimer2.setAutoLinkMask(Linkify.WEB_URLS);
        insuranceDisclaimer2.setLinksClickable(true);
    }

    /**
     * Off: the No label gets the active colour, the address container is hidden and the button
     * shows the plain continue text. On: the Yes label gets the active colour, the address
     * container is shown, and the button asks to update the address when mDataLayer reports the
     * payment address as invalid, or shows continue_now otherwise.
     */
    @Override
    public void setSwitchTextColor(boolean isActive) {
        if (isActive) {
            mAddRentalCarProtectionNoText.setTextColor(ContextCompat.getColor(getContext(), R.color.add_rental_car_protection_text_inactive_color));
            mAddRentalCarProtectionYesText.setTextColor(ContextCompat.getColor(getContext(), R.color.add_rental_car_protection_yes_text_active_color));
        }
        else {
            mAddRentalCarProtectionNoText.setTextColor(ContextCompat.getColor(getContext(), R.color.add_rental_car_protection_no_text_active_color));
            mAddRentalCarProtectionYesText.setTextColor(ContextCompat.getColor(getContext(), R.color.add_rental_car_protection_text_inactive_color));
        }

        View confirmYourAddressContainer = getView().findViewById(R.id.add_rental_car_confirm_address_container);
        if (isActive) {
            if (!mDataLayer.isPaymentAddressValid()) {
                mContinue.setText(getString(R.string.add_insurance_cta_update_address_text));
            }
            else {
                mContinue.setText(getString(R.string.continue_now));
            }
            confirmYourAddressContainer.setVisibility(View.VISIBLE);
        }
        else {
            mContinue.setText(getString(R.string.add_insurance_cta_continue_text));
            confirmYourAddressContainer.setVisibility(View.GONE);
        }

        // Sync the setting to the switch. To prevent stack overflow, first check if the switch setting has been changed.
        if (mAddRentalCarProtectionSwitch.isChecked() != isActive) {
            // setChecked fires the checked-change listener, which calls back into this method. By
            // then the states match, so the chain ends after one extra pass, and the listener also
            // sends its tracking hit.
            mAddRentalCarProtectionSwitch.setChecked(isActive);
        }
    }

    /**
     * Clickable span used for both the terms link and the policy link. A click notifies the
     * presenter and sends a learn-more tracking hit.
     */
    private class LearnMoreLinkSpan extends ClickableSpan {
        private String learnMoreUrl;

        public LearnMoreLinkSpan(String learnMoreUrl) {
            this.learnMoreUrl = learnMoreUrl;
        }

        @Override
        public void onClick(View view){
            mPresenter.onLearnMoreLinkClicked();
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":insurance-info:learn-more");
            mTrackingHelper.trackLink(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the default link drawing from super but removes the underline.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Span over the banner message. It sends the same learn-more tracking suffix as
     * LearnMoreLinkSpan but calls a different presenter method.
     */
    private class InsuranceInfoLinkSpan extends ClickableSpan {
        private String infoUrl;

        public InsuranceInfoLinkSpan(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        @Override
        public void onClick(View view){
            mPresenter.onInsuranceBannerInfoMessageLinkClicked();
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setEvar(getActivity(), 12,getOmnitureAppState() + ":insurance-info:learn-more");
            mTrackingHelper.trackLink(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Needs a MixedModeToolbar with id toolbar in the activity's layout. It takes the fixed
     * toolbar keyed by this class's simple name, sets the insurance title and shows the close icon
     * as the home-as-up button.
     */
    public void setupActionBar() {
        MixedModeToolbar mixedModeToolbar = (MixedModeToolbar) getActivity().findViewById(R.id.toolbar);
        IToolbar toolbar = mixedModeToolbar.getFixedToolbar(getClass().getSimpleName());
        String title = getString(R.string.action_bar_title_insurance);
        toolbar.setToolbarTitle(title);

        int iconInt = R.drawable.ic_action_close;

        toolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), iconInt);
    }

    /**
     * A Spannable is set as is so its spans are kept; any other CharSequence is passed to the
     * view as plain text.
     */
    private void setTextViewContentAndTypeface(HwTextView hwTextView, CharSequence italicAndBoldSpannableString) {
        if (italicAndBoldSpannableString instanceof Spannable) {
            hwTextView.setText(italicAndBoldSpannableString);
            return;
        }
        hwTextView.setTextViewContent(getContext(), italicAndBoldSpannableString.toString());
    }

    @Override
    protected void init() {
        super.init();
    }
}
