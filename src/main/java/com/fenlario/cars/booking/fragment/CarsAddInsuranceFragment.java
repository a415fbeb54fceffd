/*
 * Shows the rental car protection step of a car booking: it reads the booking and car information
 * objects from the fragment arguments, fills the screen's icons and copy from the insurance
 * content, and lets the user turn protection on or off with a switch. onCreate calls
 * onFragmentReady, which loads that data and the typefaces, so both are ready before onViewCreated
 * reads them. The continue button lives in the parent container; pressing it writes the switch
 * state into the booking and hands the booking back to the hosting activity through
 * FinishBookingFragmentCallback. Tracking calls record the page view, switch changes, continue
 * presses and taps on the policy link.
 */
package com.fenlario.cars.booking.fragment;

import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.fenlario.cars.booking.activity.FinishBookingFragmentCallback;
import com.fenlario.cars.common.CustomTypefaceSpan;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.webview.HwWebViewActivity;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * The hosting activity must implement FinishBookingFragmentCallback, because submitInsuranceChoice
 * casts getActivity() to it.
 */
public class CarsAddInsuranceFragment extends HwCarsFragment
{
    @Inject
    Logger logger;
    
    @Inject
    ViewUtils viewUtils;

    /**
     * All typefaces are null until onFragmentReady loads them from assets.
     */
    private Typeface androidIconTypeface;
    private Typeface iconTypeface;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    /**
     * Never null once onFragmentReady has run, since missing arguments are replaced with empty
     * objects.
     */
    private CarBookingDataObject bookingData;
    private CarsInformationDataObject informationData;
    private Switch protectionSwitch;
    /**
     * Holds the parent container passed to onCreateView, not the inflated layout, because the
     * continue button is looked up there.
     */
    private ViewGroup rootView;
    private Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Loading data and typefaces here ensures they exist before onCreateView and onViewCreated
        // run.
        onFragmentReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.car_add_insurance_fragment, container, false);

        setActionBarTitle(getActivity().getString(R.string.action_bar_title_insurance));

        viewUtils.setActionBarHomeEnabled(getActivity(), false);

        // The container can be null when the fragment has no parent view; onViewCreated then skips
        // the continue button setup.
        this.rootView = container;

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_shield_icon),
                      getString(R.string.car_add_rental_car_protection_shield_icon),
                      androidIconTypeface);
        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_options_copy1_car_icon),
                      getString(R.string.car_add_rental_car_protection_options_copy1_car_icon),
                      androidIconTypeface);
        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_options_copy2_umbrella_icon),
                      getString(R.string.car_add_rental_car_protection_options_copy2__umbrella_icon),
                      androidIconTypeface);
        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_options_copy3_hotline_icon),
                      getString(R.string.car_add_rental_car_protection_options_copy3_hotline_icon),
                      iconTypeface);

        protectionSwitch = (Switch) view.findViewById(R.id.add_rental_car_protection_switch);
        // Restores the switch from the booking, so a booking that already has insurance shows the
        // switch on.
        protectionSwitch.setChecked(bookingData.isInsuranceAdded());
        protectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The toggle only drives tracking; the booking is updated from the switch state
                // when continue is pressed.
                String omnitureCode = isChecked ? ":insurance-info:add-insurance" : ":insurance-info:remove-insurance";

                trackingHelper.setAppState(getActivity(), getOmnitureValue());
                trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + omnitureCode);
                trackingHelper.trackOtherLink(getActivity());
                trackingHelper.clearVars(getActivity());
            }
        });

        TextView addProtectionCopy = (TextView) view.findViewById(R.id.add_rental_car_protection_copy);
        String protectionCopyText = informationData.getInsuranceContent().getAddProtectionCopy();
        // With null copy the text view keeps whatever the layout defined.
        if (protectionCopyText != null)
        {
            Spannable str = new SpannableString(protectionCopyText);
            String boldHeaderTest = "Add Rental Car Protection";
            // indexOf returns -1 when the phrase is absent, so bold is applied only on an exact,
            // case-sensitive match. For example, copy "Add Rental Car Protection today" gets bold
            // on characters 0 to 25.
            int boldHeaderIndex = protectionCopyText.indexOf(boldHeaderTest);
            if (boldHeaderIndex >= 0)
            {
                // The view's own typeface stays regular, so only the header range covered by this
                // span renders bold.
                str.setSpan(CustomTypefaceSpan.fromAsset(getActivity(), "fonts/Roboto-Bold.ttf"),
                            boldHeaderIndex,
                            boldHeaderIndex + boldHeaderTest.length(),
                            0);
            }
            setStyledText(addProtectionCopy, str, regularTypeface);
        }

        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_description_copy),
                      informationData.getInsuranceContent().getDescriptionCopy(),
                      regularTypeface);

        // Pattern.quote is needed because split takes a regex, where a bare | means alternation.
        // For example, "A|B|C" gives three entries; indexes 0 to 2 are read, so fewer than three
        // parts throws ArrayIndexOutOfBoundsException.
        String[] options = informationData.getInsuranceContent().getOptionsCopy().split(Pattern.quote("|"));
        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_options_copy1),
                      options[0],
                      regularTypeface);
        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_options_copy2),
                      options[1],
                      regularTypeface);
        setStyledText((TextView) view.findViewById(R.id.add_rental_car_protection_options_copy3),
                      options[2],
                      regularTypeface);

        String policyLinkCopy = informationData.getInsuranceContent().getPolicyLinkCopy();
        String policyDetailsCopy = informationData.getInsuranceContent().getPolicyDetailsCopy();
        // The link text follows the details copy. For example, details "See terms. " and link
        // "Learn more" give "See terms. Learn more", with the link range running from 11 to 21.
        String baseString = policyDetailsCopy + policyLinkCopy;
        Spannable str = new SpannableString(baseString);
        // indexOf finds the first occurrence, so if the details copy already contains the link
        // text, both spans land on that earlier match.
        int index = baseString.indexOf(policyLinkCopy);
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_gray_color)),
                    index,
                    index + policyLinkCopy.length(),
                    0);
        // The same range gets a click span that opens the policy details link in the in-app web
        // view.
        str.setSpan(new LearnMoreSpan(informationData.getInsuranceContent().getPolicyDetailsLink()),
                    index,
                    index + policyLinkCopy.length(),
                    0);
        TextView policyView = (TextView) view.findViewById(R.id.add_rental_car_protection_policy_details_copy);
        setStyledText(policyView, str, regularTypeface);
        // LinkMovementMethod is what lets a ClickableSpan receive taps; without it the policy link
        // span would never fire.
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        policyView.setAutoLinkMask(Linkify.WEB_URLS);
        policyView.setLinksClickable(true);

        // the continue button belongs to the parent container
        if (rootView != null)
        {
            // Expects the container layout to hold a view with the continue_button id.
            continueButton = (Button) rootView.findViewById(R.id.continue_button);
            continueButton.setVisibility(View.VISIBLE);
            // bringToFront draws the button above this fragment's view inside the same parent.
            continueButton.bringToFront();
            continueButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        trackingHelper.setEvar(getActivity(),
                                               12,
                                               getOmnitureValue() + ":bottomnav:continue");
                        submitInsuranceChoice();
                    }
                });
        }
    }

    private void submitInsuranceChoice()
    {
        // When the selected car's opacity code is anything but "o" (in any case), turning
        // protection off clears a stored payment method; with code "o" the payment method is kept
        // either way.
        if (!bookingData.getSelectedCar().getOpacityCode().equalsIgnoreCase("o"))
        {
            if (!protectionSwitch.isChecked() && bookingData.getPaymentMethod() != null)
            {
                bookingData.setPaymentMethod((PaymentMethod) null);
            }
        }

        // Set after the payment check, so the booking carries the switch state the user left.
        bookingData.setInsuranceAdded(protectionSwitch.isChecked());

        Bundle result = new Bundle();
        // Uses the same key this fragment reads from its arguments, so the receiver can unwrap it
        // the same way.
        result.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));
        ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(result);
    }

    private void setStyledText(TextView textView, CharSequence text, Typeface typeface)
    {
        textView.setText(text);
        textView.setTypeface(typeface);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        reportOmniturePageView();
    }

    @Override
    protected void onFragmentReady()
    {
        super.onFragmentReady();

        final Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey("CarBookingDataObject"))
            {
                bookingData = Parcels.unwrap(args.getParcelable("CarBookingDataObject"));
            }

            if (args.containsKey("CarInformationDataObject"))
            {
                informationData =
                        Parcels.unwrap(args.getParcelable("CarInformationDataObject"));
            }
        }

        // These fallbacks keep later reads from failing on a null data object itself.
        if (bookingData == null)
        {
            bookingData = new CarBookingDataObject();
        }

        if (informationData == null)
        {
            informationData = new CarsInformationDataObject();
        }

        // getActivity() is non-null here because the fragment is attached before onCreate runs.
        iconTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fenlario.ttf");
        androidIconTypeface =
                Typeface.createFromAsset(getActivity().getAssets(), "fonts/fenlario-android.ttf");
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

    }

    public void reportOmniturePageView()
    {
        trackingHelper.setAppState(getActivity(), getOmnitureValue());
        // Because this is called from onStart, the page view is reported each time the fragment
        // starts again, including after returning from the web view.
        trackingHelper.trackPage(getActivity());
        trackingHelper.clearVars(getActivity());
    }

    public void openWebView(String url)
    {
        Intent startWebView = new Intent(getActivity(), HwWebViewActivity.class);
        startWebView.putExtra("URL", url);
        // The web view title is the link text itself.
        startWebView.putExtra("TITLE", informationData.getInsuranceContent().getPolicyLinkCopy());
        startWebView.putExtra("omniture_app_mode_key", "learn_more");
        startActivity(startWebView);
    }

    /**
     * An inner class so it can reach openWebView and the fragment's tracking helper.
     */
    private class LearnMoreSpan extends ClickableSpan
    {
        private String url;

        public LearnMoreSpan(String url)
        {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            super.updateDrawState(ds);
            // Keeps the color from the foreground span but removes the underline that the base
            // span draws.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget)
        {
            // Every tap opens the web view first and then sends tracking.
            openWebView(url);

            trackingHelper.setAppState(getActivity(), getOmnitureValue());
            trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":insurance-info:learn-more");
            trackingHelper.trackOtherLink(getActivity());
            trackingHelper.clearVars(getActivity());
        }
    }
}
