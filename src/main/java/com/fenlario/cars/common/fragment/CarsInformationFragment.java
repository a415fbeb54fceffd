/*
 * Shows one rental car in one of three modes, chosen by the car_detail_state_key argument.
 * onCreate unwraps the car data and picks the module layout, onCreateView inflates that layout
 * into a stub, and onViewCreated fills the header, the vendor tag and, in mode 1, the price lines.
 * A click on the toggle row inflates a second stub lazily, binds it with bindDetailsViews or
 * bindTripsDetailsViews, then animates it open or closed while adjusting the bottom margin of the
 * activity's information container. Mode 1 formats the per-day price only after the first layout
 * pass, through a self-removing global layout listener, because the scaling needs a measured
 * width. onStart reports a tracking page view whose events and products depend on the mode.
 */
package com.fenlario.cars.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Fragment that shows the details of a rental car.
 */
public class CarsInformationFragment extends HwCarsFragment {
    public static final String TAG = CarsInformationFragment.class.getCanonicalName();

    /**
     * Tells setBottomMargin whether to apply the expanded bottom margin or clear it.
     */
    private enum ExpandState {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Stays null unless the arguments carry car_information_data_object_key; the binding and
     * tracking methods dereference it, so that argument is required.
     */
    private CarsInformationDataObject dataObject = null;
    // 0: confirmation, 1: price details, 2: trips details
    private int detailState = 0;
    /**
     * Layout placed into car_module_stub; it is set in onCreate, which the lifecycle runs before
     * onCreateView reads it.
     */
    private int moduleLayoutRes;

    /**
     * Holds the expanded details view once the expand stub has been inflated; null means the stub
     * has not been inflated in the current view hierarchy, which toggleDetails uses to inflate
     * only once.
     */
    private View detailsView;
    /**
     * Assigned only in mode 1; the layout listener reads it.
     */
    private TextView pricePerDayView;

    /**
     * Package-private so CarsInformationFragment$$InjectAdapter.injectMembers can assign these
     * fields directly.
     */
    @Inject
    ViewUtils viewUtils;

    @Inject
    LocaleUtils localeUtils;

    @Inject
    ImageLoader imageLoader;

    /**
     * Built in onCreate and registered in onViewCreated only for mode 1; it removes itself after
     * running once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.car_details_fragment, container, false);

        ViewStub stub = (ViewStub) rootView.findViewById(R.id.car_module_stub);
        // The stub's layout must be set before inflate; inflating replaces the stub with the
        // module view.
        stub.setLayoutResource(moduleLayoutRes);
        stub.inflate();

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View toggleParent = view.findViewById(R.id.car_details_toggle_parent);
        // Reset because a recreated view hierarchy has a fresh, uninflated expand stub; a stale
        // reference would make toggleDetails animate a detached view.
        detailsView = null;

        final ViewStub expandStub = (ViewStub) view.findViewById(R.id.car_expand_stub);
        // Chooses the expanded layout now but defers inflating it until the first toggle click.
        if (detailState == 2) {
            expandStub.setLayoutResource(R.layout.car_trips_details_expand);
        } else {
            expandStub.setLayoutResource(R.layout.car_details_expand);
        }
        // Runs synchronously inside stub.inflate(), so the details are bound before toggleDetails
        // animates them.
        expandStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                if (detailState == 2) {
                    bindTripsDetailsViews(inflated);
                } else {
                    bindDetailsViews(inflated);
                }
            }
        });

        toggleParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                toggleDetails(expandStub, clickedView);
            }
        });

        TextView titleView = (TextView) view.findViewById(R.id.car_type_title);
        TextView detailsText = (TextView) view.findViewById(R.id.car_type_details);
        NetworkImageView carImage = (NetworkImageView) view.findViewById(R.id.car_display_image);
        ImageView tagImage = (ImageView) view.findViewById(R.id.car_display_tag);
        TextView tagText = (TextView) view.findViewById(R.id.car_display_tag_textview);

        // The hot-rate banner appears only on the price details screen; otherwise the vendor's own
        // banner is looked up, and the tracking suffix records opaque, trips or retail.
        if (dataObject.isHotRate() && detailState == 1) {
            tagImage.setImageResource(R.drawable.car_hotrate_banner);
            setOmnitureSuffix("opaque");
        } else {
            if (detailState == 2) {
                setOmnitureSuffix("trips");
            } else {
                setOmnitureSuffix("retail");
            }

            // For vendor name "Acme" the drawable name is car_vendor_banner_acme; getIdentifier
            // returns 0 when no drawable of that name exists.
            String vendorBannerName = String.format("car_vendor_banner_%s", dataObject.getVendorName().toLowerCase());
            int imageId = getResources().getIdentifier(vendorBannerName, "drawable", getActivity()
                    .getPackageName());

            if (imageId != 0) {
                tagImage.setImageResource(imageId);
            } else {
                // Without a banner, the vendor name is shown as text with its first letter
                // uppercased, so "acme" becomes "Acme"; this expects a non-empty vendor name.
                tagImage.setVisibility(View.GONE);
                tagText.setVisibility(View.VISIBLE);
                String vendorName = dataObject.getVendorName();
                tagText.setText(vendorName.substring(0, 1).toUpperCase() + vendorName.substring(1));
            }
        }

        // NetworkImageView loads the picture through the injected Volley ImageLoader.
        carImage.setImageUrl(dataObject.getImageUrl(), imageLoader);
        titleView.setText(dataObject.getCarTypeTitle());
        detailsText.setText(dataObject.getCarTypeDetails());

        // Only mode 1 has the price module, so only here are the price views looked up and the
        // per-day formatting scheduled.
        if (detailState == 1) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // Per-day formatting waits for layout because formatPriceText compares against the
            // measured width of pricePerDayView, which is 0 before the first layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);

            pricePerDayView = (TextView) view.findViewById(R.id.car_price_per_day);
            TextView pricePerTotalView = (TextView) view.findViewById(R.id.car_price_total);
            // The total is the locale-formatted amount followed directly by the cars_total_text
            // string, with no separator added.
            pricePerTotalView.setText(String.format("%s%s",
                    localeUtils.formatPrice(dataObject.getTotalPrice()),
                    getString(R.string.cars_total_text)));

            if (dataObject.isHotRate()) {
                pricePerDayView.setTextColor(getResources().getColor(R.color.cars_price_per_day_hot_rate_text_color));
            }
        }
    }

    /**
     * Fills the standard expanded details: icon drawables and text for mileage, pickup, luggage
     * and passengers, plus hot-rate vendor logos in mode 1.
     */
    private void bindDetailsViews(View view) {
        // The same size value is passed for all three size arguments of each icon, so the three
        // icons match.
        int iconSize = (int) getResources().getDimension(R.dimen.cars_details_icons_size);

        BitmapDrawable checkMark = viewUtils.createTextBitmapDrawable(getActivity(), R.string.check_mark, getResources().getColor(R.color.car_details_icons_color), iconSize, iconSize, iconSize);
        BitmapDrawable luggage = viewUtils.createTextBitmapDrawable(getActivity(), R.string.luggage, getResources().getColor(R.color.car_details_icons_color), iconSize, iconSize, iconSize);
        BitmapDrawable traveler = viewUtils.createTextBitmapDrawable(getActivity(), R.string.traveler, getResources().getColor(R.color.car_details_icons_color), iconSize, iconSize, iconSize);

        TextView mileage = (TextView) view.findViewById(R.id.car_mileage);
        TextView pickup = (TextView) view.findViewById(R.id.car_pickup_description);
        TextView luggageView = (TextView) view.findViewById(R.id.car_luggage);
        TextView passengers = (TextView) view.findViewById(R.id.car_passengers);

        mileage.setCompoundDrawablesWithIntrinsicBounds(checkMark, null, null, null);

        luggageView.setCompoundDrawablesWithIntrinsicBounds(luggage, null, null, null);
        passengers.setCompoundDrawablesWithIntrinsicBounds(traveler, null, null, null);

        // Lowercases the mileage and then title-cases its first character, so "UNLIMITED" becomes
        // "Unlimited"; the mileage must be non-empty.
        char[] mileageText = dataObject.getMileage().toLowerCase().toCharArray();
        mileageText[0] = Character.toTitleCase(mileageText[0]);

        mileage.setText(String.valueOf(mileageText) + " " + getString(R.string.car_mileage));

        // A missing or empty pickup description hides the row with INVISIBLE, which keeps its
        // space in the layout, rather than GONE.
        if (dataObject.getPickupDescription() != null && !dataObject.getPickupDescription().isEmpty()) {
            pickup.setCompoundDrawablesWithIntrinsicBounds(checkMark, null, null, null);
            pickup.setText(dataObject.getPickupDescription());
        } else {
            pickup.setVisibility(View.INVISIBLE);
        }

        luggageView.setText(dataObject.getLuggageCount() + " " + getString(R.string.car_suitcases));
        passengers.setText(dataObject.getPassengers() + " " + getString(R.string.car_passengers));

        // For hot-rate cars on the price screen, the opaque notice is shown and a logo for each
        // supported vendor is added.
        if (dataObject.isHotRate() && detailState == 1) {
            View opaqueMessage = view.findViewById(R.id.car_expanded_details_opaque);
            opaqueMessage.setVisibility(View.VISIBLE);

            LinearLayout vendorsList = (LinearLayout) view.findViewById(R.id.car_hotrate_vendors);
            addVendorLogos(vendorsList);
        }
    }

    /**
     * Fills the trips version of the expanded details: icon glyphs in the icon font, plus the
     * mileage and passenger text.
     */
    private void bindTripsDetailsViews(View view) {
        // The icon views are looked up in the whole activity, not in the inflated view, so they
        // must be in the activity's hierarchy when this runs.
        TextView mileageIcon = (TextView) getActivity().findViewById(R.id.car_mileage_icon);
        viewUtils.setTextAndFont(getActivity(), mileageIcon, getString(R.string.check_mark), "fenlario.ttf", false);

        TextView passengerIcon = (TextView) getActivity().findViewById(R.id.car_passenger_icon);
        viewUtils.setTextAndFont(getActivity(), passengerIcon, getString(R.string.traveler), "fenlario.ttf", false);

        TextView mileage = (TextView) view.findViewById(R.id.car_mileage);
        TextView passengers = (TextView) view.findViewById(R.id.car_passengers);

        char[] mileageText = dataObject.getMileage().toLowerCase().toCharArray();
        mileageText[0] = Character.toTitleCase(mileageText[0]);

        final String mileageString = String.valueOf(mileageText);
        final String carMileage = getString(R.string.car_mileage);

        // Appends the label unless the lowercased text already ends with it: mileage "UNLIMITED
        // MILES" with label "miles" shows as "Unlimited miles", while "200" becomes "200 miles".
        mileage.setText(mileageString.toLowerCase().endsWith(carMileage) ? mileageString :
                mileageString + " " + getString(R.string.car_mileage));

        passengers.setText(dataObject.getPassengers());

        if (dataObject.isHotRate() && detailState == 1) {
            View opaqueMessage = view.findViewById(R.id.car_expanded_details_opaque);
            opaqueMessage.setVisibility(View.VISIBLE);

            LinearLayout vendorsList = (LinearLayout) view.findViewById(R.id.car_hotrate_vendors);
            addVendorLogos(vendorsList);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Parceler wraps the data object in a Parcelable; Parcels.unwrap restores the object.
        if (arguments != null && arguments.containsKey("car_information_data_object_key")) {
            dataObject = Parcels.unwrap(arguments.getParcelable("car_information_data_object_key"));
        }

        // Defaults to mode 0 when the argument is absent.
        detailState = 0;
        if (arguments != null && arguments.containsKey("car_detail_state_key")) {
            detailState = arguments.getInt("car_detail_state_key");
        }

        // Modes 0 and 2 share the confirmation module, and any other value also falls back to it;
        // only mode 1 uses the price details module.
        if (detailState == 1) {
            moduleLayoutRes = R.layout.car_price_details_module;
        } else if (detailState == 2) {
            moduleLayoutRes = R.layout.car_confirmation_module;
        } else {
            moduleLayoutRes = R.layout.car_confirmation_module;
        }

        // Created here so the same instance can be both registered and removed; removing it after
        // the first callback formats the price once instead of on every layout pass.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after layout, so pricePerDayView now has a measured width.
                formatPriceText(pricePerDayView);
                // ViewTreeObserver removal is done depending on the Android version to accomdate for
                // both the old removeGlobalOnLayoutListener and newer removeOnGlobalLayoutListener
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    getView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a page view on every start, so returning to the fragment reports again.
        reportOmniturePageView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reports the Omniture page view for the current detail state.
     */
    public void reportOmniturePageView() {
        // Mode 1 reports checkout and product-view events with products such as "car;car|opaque".
        // Mode 0 reports a purchase, adds quantity and total price, and sets the purchase eVar and
        // prop from the data object. Mode 2 reports nothing.
        if (detailState == 1) {
            trackingHelper.setPageName(getActivity(), getOmnitureValue());

            // Add checkout, product view scEvents
            String scEventString = OmnitureUtils.joinStrings(new String[]{
                            "scCheckout",
                            "prodView"
                    },
                    ",");
            trackingHelper.setEvents(getActivity(), scEventString);

            String productValues = OmnitureUtils.joinStrings(getOmnitureProducts(), ";");
            trackingHelper.setProducts(getActivity(), productValues);

            trackingHelper.track(getActivity());
            trackingHelper.clearVars(getActivity());
        } else if (detailState == 0) {
            trackingHelper.setPageName(getActivity(), getOmnitureValue());

            // Add purchase scEvent
            String scEventString = "purchase";
            trackingHelper.setEvents(getActivity(), scEventString);
            String productValues = OmnitureUtils.joinStrings(getOmnitureProducts(), ";");
            trackingHelper.setProducts(getActivity(), productValues);
            String evars = dataObject.getPurchaseTrackingValue();
            trackingHelper.setPurchaseEvar(getActivity(), evars);
            trackingHelper.setPurchaseProp(getActivity(), evars);
            trackingHelper.track(getActivity());
            trackingHelper.clearVars(getActivity());
        }
    }

    /**
     * Builds the product fields that the caller joins with ";". For a retail car in mode 0 with
     * quantity 2 and total 123.45, the fields are car, car|retail, 2 and 123.45; modes other than
     * 0 and 1 get an empty array.
     */
    private String[] getOmnitureProducts() {
        String hotrate = "opaque";
        if (!dataObject.isHotRate()) {
            hotrate = "retail";
        }
        if (detailState == 1) {
            return new String[]{
                    "car",
                    "car|" + hotrate,
            };
        } else if (detailState == 0) {
            return new String[]{
                    "car",
                    "car|" + hotrate,
                    Integer.toString(dataObject.getQuantity()),
                    Float.toString(dataObject.getTotalPrice())
            };
        } else {
            return new String[]{};
        }
    }

    /**
     * Sizes the currency symbol, the amount and the per-day label separately, then shrinks all
     * three by one ratio if the text would be wider than priceContainer.
     */
    private void formatPriceText(TextView priceContainer) {
        float dollarSize = getResources().getDimension(R.dimen.cars_details_currency_symbol_text_size);
        float perDaySize = getResources().getDimension(R.dimen.cars_details_price_per_day_size);
        float perDayTextSize = getResources().getDimension(R.dimen.cars_details_price_per_day_text_size);

        String priceText = String.format("%s%s",
                localeUtils.formatPrice(dataObject.getDailyPrice()),
                getString(R.string.car_price_per_day));

        // Start of the per-day label: with price "$45" and label "/day", priceText "$45/day" has
        // length 7 and the label starts at 3. The spans below treat index 0 as the currency
        // symbol.
        int perDayStartPos = priceText.length() - getString(R.string.car_price_per_day).length();

        // Raises the symbol by half the size difference: perDaySize 30 and dollarSize 18 give a
        // shift of 6 pixels.
        int priceBaselineShift = ((int) (perDaySize - dollarSize)) / 2;

        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(priceText);
        priceBuilder.setSpan(createBaselineSpan(priceBaselineShift), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) dollarSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) perDaySize), 1, perDayStartPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) perDayTextSize), perDayStartPos, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A TextView that is not attached measures the unscaled text to get its natural width.
        TextView temp = new TextView(getActivity());
        temp.setText(priceBuilder);
        temp.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        float priceBoxWidth = priceContainer.getMeasuredWidth();
        float builderWidth = temp.getMeasuredWidth();

        // Scaling example: a 200-pixel box and 250-pixel text give a ratio of 0.8, so sizes 18, 30
        // and 14 become 14.4, 24 and 11.2 before truncation to int.
        if (builderWidth > priceBoxWidth) {
            float percent = priceBoxWidth / builderWidth;

            dollarSize *= percent;
            perDaySize *= percent;
            perDayTextSize *= percent;
        }

        // New size spans for the scaled sizes are added over the same ranges as the first set.
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) dollarSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) perDaySize), 1, perDayStartPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) perDayTextSize), perDayStartPos, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        priceContainer.setText(priceBuilder);
    }

    /**
     * Shifts subscript down.
     *
     * @param shift amount to shift subscript down
     * @return span object to set on text
     */
    private MetricAffectingSpan createBaselineSpan(final int shift) {
        // Subtracting from baselineShift moves the glyphs up by shift pixels; applying it in both
        // the draw and the measure state keeps the measured extent matching what is drawn.
        return new MetricAffectingSpan() {
            @Override
            public void updateDrawState(final TextPaint textPaint) {
                textPaint.baselineShift -= shift;
            }

            @Override
            public void updateMeasureState(final TextPaint textPaint) {
                textPaint.baselineShift -= shift;
            }
        };
    }

    /**
     * Adds one ImageView per supported vendor, each with a right margin except the last, so the
     * logos are spaced with no trailing gap.
     */
    private void addVendorLogos(LinearLayout vendorListView) {
        String[] vendorLogos = getVendorLogoNames();
        ImageView[] logos = new ImageView[vendorLogos.length];

        Context context = getActivity();
        Resources resources = context.getResources();
        int margins = (int) context.getResources().getDimension(R.dimen.cars_details_vendor_margins);

        for (int i = 0; i < vendorLogos.length; i++) {
            // Yields 0 when no drawable has that name.
            int resId = resources.getIdentifier(vendorLogos[i], "drawable", context.getPackageName());
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i != vendorLogos.length - 1) {
                layoutParams.setMargins(0, 0, margins, 0);
            }

            logos[i] = new ImageView(context);
            logos[i].setImageResource(resId);
            logos[i].setLayoutParams(layoutParams);
            vendorListView.addView(logos[i]);
        }
    }

    /**
     * Maps each entry of supported_car_vendors to a drawable name, so "acme" becomes
     * car_vendor_banner_acme; entries are used as they are, not lowercased.
     */
    private String[] getVendorLogoNames() {
        String[] supportedVendors = getResources().getStringArray(R.array.supported_car_vendors);
        String[] vendorLogos = new String[supportedVendors.length];

        for (int i = 0; i < vendorLogos.length; i++) {
            vendorLogos[i] = String.format("car_vendor_banner_%s", supportedVendors[i]);
        }

        return vendorLogos;
    }

    /**
     * The first click inflates the stub, which binds the details through the inflate listener, and
     * always expands it. Later clicks collapse the view when it is visible and expand it
     * otherwise. Only the expand path sends the more-details link tracking.
     */
    private void toggleDetails(ViewStub stub, View parent) {
        boolean justInflated = false;

        // A ViewStub can be inflated only once, so the inflated view is kept in detailsView.
        if (detailsView == null) {
            detailsView = stub.inflate();
            justInflated = true;
        }

        TextView toggle = (TextView) parent.findViewById(R.id.car_details_toggle);
        // A just-inflated view is already VISIBLE, so justInflated keeps the first click from
        // collapsing it.
        if (detailsView.getVisibility() == View.VISIBLE && !justInflated) {
            collapseView(detailsView);
            toggle.setText(getResources().getString(R.string.car_see_more_details));
            toggle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.chevron_down), null);
        } else {
            trackingHelper.setPageName(getActivity(), getOmnitureValue());
            trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:more-details");
            trackingHelper.trackLink(getActivity());
            trackingHelper.clearVars(getActivity());

            expandView(detailsView);
            toggle.setText(getActivity().getString(R.string.car_see_fewer_details));
            toggle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.chevron_up), null);
        }
    }

    /**
     * Sets or clears the bottom margin of the activity's cars_information_container; the
     * container's parent must be a LinearLayout for the cast of its layout params to succeed.
     */
    private void setBottomMargin(ExpandState state) {
        FrameLayout dataContainer = (FrameLayout)
                getActivity().findViewById(R.id.cars_information_container);

        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) dataContainer.getLayoutParams();

        switch (state) {
            case EXPANDED:
                params.bottomMargin = (int) getResources().getDimension(R.dimen.cars_details_activity_bottom_margin);
                break;
            case COLLAPSED:
            default:
                params.bottomMargin = 0;
                break;
        }

        // setLayoutParams applies the changed margin, because editing the params object alone does
        // not request a new layout.
        dataContainer.setLayoutParams(params);
        dataContainer.invalidate();
    }

    /**
     * Grows the view from 0 to its measured height in 100 ms. With a measured height of 300,
     * interpolated time 0.5 sets height 150, and the final frame sets WRAP_CONTENT so the view
     * keeps sizing to its content afterwards.
     */
    private void expandView(final View view) {
        int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.measure(matchParent, wrapContent);
        final int height = view.getMeasuredHeight();
        // The height is zeroed before the view becomes visible, so it does not show at full size
        // before the first frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        Animation animation = new ScaleAnimation(1f, 1f, 0f, 1f, 0.5f, 0f) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                view.getLayoutParams().height = (interpolatedTime == 1f) ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (height * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(100);
        view.startAnimation(animation);

        // The trips screen (mode 2) never gets the extra bottom margin, though collapsing still
        // clears it.
        if (detailState != 2) {
            setBottomMargin(ExpandState.EXPANDED);
        }
    }

    /**
     * Shrinks the view from its measured height to 0, for example from 300 to 225 at time 0.25,
     * and sets it GONE on the final frame instead of giving it zero height.
     */
    private void collapseView(final View view) {
        int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.measure(matchParent, wrapContent);
        final int height = view.getMeasuredHeight();

        Animation animation = new ScaleAnimation(1f, 1f, 1f, 0f, 0.5f, 0.0f) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);

                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = height - (int) (height * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(100);
        view.startAnimation(animation);
        // The margin is cleared as soon as the animation starts, not when it ends.
        setBottomMargin(ExpandState.COLLAPSED);
    }
}
