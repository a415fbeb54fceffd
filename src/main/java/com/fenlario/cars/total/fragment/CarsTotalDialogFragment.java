/*
 * Shows a price summary dialog for a car rental. newInstance stores the prices, the day count, the
 * display type and the flags in the argument Bundle. onCreateDialog reads them back, inflates the
 * summary layout, picks titles and visible rows from the display type, and builds an AlertDialog
 * with a close button. A cancel and the first back-key press each send a tracking link prefixed
 * with the omniture string that onCreateDialog reads, so onCreateDialog must run before either.
 * onStart then removes the divider from the platform button panel.
 */
package com.fenlario.cars.total.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlario.cars.dataobjects.CarDisplayType;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwTextView;

import javax.inject.Inject;

public final class CarsTotalDialogFragment extends HwDialogFragment {

    public static final String TAG = CarsTotalDialogFragment.class.getName();
    /**
     * These Bundle keys are shared by newInstance, which writes them, and onCreateDialog, which
     * reads them. If a key changes on only one side, the reader silently gets its default (null, 0
     * or false).
     */
    private static final String RATE_PER_DAY_KEY = "rate_per_day";
    private static final String TAXES_AND_FEES_KEY = "taxes_and_fees";
    private static final String RENTAL_DAYS_KEY = "rental_days";
    private static final String SUBTOTAL_KEY = "subtotal";
    private static final String DISCOUNT_KEY = "discount";
    private static final String COUPON_KEY = "coupon";
    private static final String TOTAL_KEY = "total";
    private static final String TITLE_KEY = "title_resource";
    private static final String CAR_DISPLAY_TYPE_KEY = "car_display_type_key";
    private static final String PERCENT_OFF_KEY = "percent_off";
    private static final String STRIKETHRU_PRICE = "strikethru_price";
    private static final String INSURANCE_COST = "insurance_cost";
    private static final String OPACITY_KEY = "is_opaque";
    private static final String CA_CAR_PRICE_DISPLAY_ENABLED = "caCarPriceDisplayEnabled";
    private static final String RATE_PER_DAY_KEY_2 = "rate_per_day2";
    /**
     * Read from the arguments in onCreateDialog and used as the prefix of the tracking evar in
     * onCancel and the back-key listener. It is null until onCreateDialog has run.
     */
    private String mOmnitureString;
    @Inject
    IHwLeanplum mHwLeanplum;

    /**
     * Stores every value in the fragment arguments so onCreateDialog can read them later.
     * carDisplayType is stored as its ordinal, so it must be non-null, and the enum order must
     * match when the value is read back. Null strings are stored as null and read back as null.
     */
    public static CarsTotalDialogFragment newInstance(String ratePerDay, String ratePerDay2,
                                                      int rentalDays, String taxesAndFees,
                                                      String subTotal, String coupon, float discount,
                                                      String total, String titleString, String omnitureString,
                                                      String insuranceTotal, CarDisplayType carDisplayType,
                                                      String strikeThruPrice, String percentOff,
                                                      boolean isCaPriceDisplayEnabled) {
        CarsTotalDialogFragment frag = new CarsTotalDialogFragment();
        Bundle args = new Bundle();
        args.putString(RATE_PER_DAY_KEY, ratePerDay);
        args.putString(RATE_PER_DAY_KEY_2, ratePerDay2);
        args.putInt(RENTAL_DAYS_KEY, rentalDays);
        args.putString(TAXES_AND_FEES_KEY, taxesAndFees);
        args.putString(SUBTOTAL_KEY, subTotal);
        args.putString(COUPON_KEY, coupon);
        args.putFloat(DISCOUNT_KEY, discount);
        args.putString(TOTAL_KEY, total);
        args.putString(TITLE_KEY, titleString);
        // This literal key must match the one read in onCreateDialog; it is not one of the
        // constants above.
        args.putString("omnitureValue", omnitureString);
        args.putString(INSURANCE_COST, insuranceTotal);
        // The ordinal is turned back into the constant by indexing CarDisplayType.values() in
        // onCreateDialog.
        args.putInt(CAR_DISPLAY_TYPE_KEY, carDisplayType.ordinal());
        args.putString(STRIKETHRU_PRICE, strikeThruPrice);
        args.putString(PERCENT_OFF_KEY, percentOff);
        args.putBoolean(CA_CAR_PRICE_DISPLAY_ENABLED, isCaPriceDisplayEnabled);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Runs when the dialog is cancelled, including through the close button's dialog.cancel(). It
     * sets evar 12 to the omniture prefix plus ":summary-layer:cancel", sends it as a link, then
     * clears the tracking variables.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mTrackingHelper.setEvar(getActivity(), 12, mOmnitureString + ":summary-layer:cancel");
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing strings come back as null, a missing discount as 0 and a missing day count as 0.
        final String ratePerDay = getArguments().getString(RATE_PER_DAY_KEY, null);
        final String ratePerDay2 = getArguments().getString(RATE_PER_DAY_KEY_2, null);
        final int rentalDays = getArguments().getInt(RENTAL_DAYS_KEY);
        final String taxesAndFees = getArguments().getString(TAXES_AND_FEES_KEY, null);
        final String subTotal = getArguments().getString(SUBTOTAL_KEY, null);
        final String coupon = getArguments().getString(COUPON_KEY, null);
        final float discount = getArguments().getFloat(DISCOUNT_KEY, 0);
        final String total = getArguments().getString(TOTAL_KEY, null);
        final String titleString = getArguments().getString(TITLE_KEY, null);
        final String insuranceTotal = getArguments().getString(INSURANCE_COST, null);
        // A missing key gives ordinal 0, the first constant; an ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        final CarDisplayType carDisplayType = CarDisplayType.values()[getArguments().getInt
                (CAR_DISPLAY_TYPE_KEY)];
        final String strikeThruPrice = getArguments().getString(STRIKETHRU_PRICE, null);
        final String percentOff = getArguments().getString(PERCENT_OFF_KEY, null);
        final boolean isCaPriceDisplayEnabled = getArguments().getBoolean
                (CA_CAR_PRICE_DISPLAY_ENABLED, false);

        mOmnitureString = getArguments().getString("omnitureValue");

        // Inflated with no parent because the AlertDialog hosts it later through setView. The lint
        // warning about a null root is suppressed on this method.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.car_total_dialog_layout, null);

        ((TextView) view.findViewById(R.id.rate_per_day_price)).setText(ratePerDay);
        ((TextView) view.findViewById(R.id.rental_days_value)).setText(String.valueOf(rentalDays));

        // Every branch of the switch assigns all three of these before they are used below.
        // taxesPrice decides which row receives the taxes-and-fees text.
        String subtotalTitle;
        String totalTitle;
        TextView taxesPrice;
        switch (carDisplayType) {
            // Shows the savings and struck-through average price rows only when their strings are
            // non-null; otherwise those groups keep the visibility the layout gives them.
            case HOTRATE:
                if (percentOff != null) {
                    HwTextView percentOffValue = view.findViewById(R.id.percentOffValue);
                    // The format resource receives percentOff as its only argument.
                    percentOffValue.setText(String.format
                            (getResources().getString(R.string.hot_rate_savings_percent_off_string_format_text),
                                    percentOff));
                    view.findViewById(R.id.hotrateSavingsGroup).setVisibility(View.VISIBLE);
                }

                if (strikeThruPrice != null) {
                    HwTextView averageDailyPrice = view.findViewById(R.id.average_daily_rate_price);
                    averageDailyPrice.setText(strikeThruPrice);
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and
                    // adds the strike-through line.
                    averageDailyPrice.setPaintFlags(
                                    averageDailyPrice.getPaintFlags()
                                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    view.findViewById(R.id.averageDailyPriceGroup).setVisibility(View.VISIBLE);
                }

                subtotalTitle = getString(R.string.cars_total_subtotal_title);
                totalTitle = getString(R.string.cars_total_total_title);
                view.findViewById(R.id.retail_due_at_counter_group).setVisibility(View.GONE);
                view.findViewById(R.id.opaque_taxes_and_fees_group).setVisibility(View.VISIBLE);
                taxesPrice = view.findViewById(R.id.cars_taxes_and_fees_value);
                break;
            // This is the only case that shows the due-at-counter group and hides the opaque taxes
            // group, so taxes and fees land in due_at_pickup_total instead.
            case RETAIL_PREPAID_SPLIT:
                subtotalTitle = getString(R.string.cars_total_subtotal_title_retail_prepaid_split);
                totalTitle = getString(R.string.cars_total_total_title);
                view.findViewById(R.id.retail_due_at_counter_group).setVisibility(View.VISIBLE);
                view.findViewById(R.id.opaque_taxes_and_fees_group).setVisibility(View.GONE);
                taxesPrice = view.findViewById(R.id.due_at_pickup_total);
                break;
            // Uses the same titles and groups as HOTRATE, but without the savings rows.
            case RETAIL_PREPAID: {
                subtotalTitle = getString(R.string.cars_total_subtotal_title);
                totalTitle = getString(R.string.cars_total_total_title);
                view.findViewById(R.id.retail_due_at_counter_group).setVisibility(View.GONE);
                view.findViewById(R.id.opaque_taxes_and_fees_group).setVisibility(View.VISIBLE);
                taxesPrice = view.findViewById(R.id.cars_taxes_and_fees_value);
                break;
            }
            // These two types differ from the default only in the total title, which uses the
            // due-at-counter text.
            case RETAIL:
            case RETAIL_NEED_PAYMENT: {
                subtotalTitle = getString(R.string.cars_total_subtotal_title);
                totalTitle = getString(R.string.cars_due_at_counter_copy);
                view.findViewById(R.id.retail_due_at_counter_group).setVisibility(View.GONE);
                view.findViewById(R.id.opaque_taxes_and_fees_group).setVisibility(View.VISIBLE);
                taxesPrice = view.findViewById(R.id.cars_taxes_and_fees_value);
                break;
            }
            // Covers any constant not named above, with the same layout as RETAIL_PREPAID.
            default: {
                subtotalTitle = getString(R.string.cars_total_subtotal_title);
                totalTitle = getString(R.string.cars_total_total_title);
                view.findViewById(R.id.retail_due_at_counter_group).setVisibility(View.GONE);
                view.findViewById(R.id.opaque_taxes_and_fees_group).setVisibility(View.VISIBLE);
                taxesPrice = view.findViewById(R.id.cars_taxes_and_fees_value);
                break;
            }
        }

        ((TextView) view.findViewById(R.id.subtotal_title)).setText(subtotalTitle);

        // The plural format is used only when rentalDays > 1, so 0 and 1 take the singular. For 3
        // days, the plural format is filled with (3, ratePerDay).
        int subtitleResourceId = (rentalDays > 1) ? R.string.cars_subtotal_subttitle_format_plural
                : R.string.cars_subtotal_subttitle_format;

        ((TextView) view.findViewById(R.id.subtotal_subtitle)).setText(String.format(getString(subtitleResourceId), rentalDays, ratePerDay));
        ((TextView) view.findViewById(R.id.subtotal_price)).setText(subTotal);

        // Depending on the display type, this writes into either the opaque taxes row or the
        // due-at-pickup row.
        taxesPrice.setText(taxesAndFees);

        ((TextView) view.findViewById(R.id.total_title)).setText(totalTitle);

        // A non-null coupon takes priority, and the discount float is then ignored. The amount
        // gets a "- " prefix, so a coupon of "$10.00" shows "- $10.00".
        if (coupon != null) {
            view.findViewById(R.id.car_discount_group).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.discount_price)).setText("- " + coupon);
        } else if (discount > 0) {
            view.findViewById(R.id.car_discount_group).setVisibility(View.VISIBLE);

            TextView discountTitle = view.findViewById(R.id.discount_title);
            discountTitle.setText(getString(R.string.cars_discount_applied));
            ((TextView) view.findViewById(R.id.discount_price)).setText("- " + LocaleUtils.getFormattedCurrency(discount));
            discountTitle.setText(getString(R.string.discount_code_coupon_applied_text));

        }

        ((TextView) view.findViewById(R.id.total_price)).setText(total);

        // The damage-protection row shows only for a non-null, non-empty insurance total.
        if (insuranceTotal != null && !insuranceTotal.isEmpty()) {
            view.findViewById(R.id.cars_insurance_group).setVisibility(View.VISIBLE);
            String damageProtectionTitle = getString(R.string.cars_damage_protection_title_with_description);
            Spannable spannableTitle = new SpannableString(damageProtectionTitle);
            String damageProtectionDescription = getString(R.string.cars_damage_protection_description);
            // The title resource must contain the description text. Otherwise indexOf returns -1
            // and setSpan throws on the negative start. If the description starts at 20 and is 15
            // characters long, the spans cover indices 20 to 35.
            int startIndex = damageProtectionTitle.indexOf(damageProtectionDescription);
            int endIndex = startIndex + damageProtectionDescription.length();
            // All three spans cover the same range: the regular typeface, 60% of the text size and
            // the description colour. Text outside that range keeps the TextView's own style.
            spannableTitle.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_regular")),
                    startIndex, endIndex,
                    0);
            spannableTitle.setSpan(new RelativeSizeSpan(0.6f), startIndex, endIndex, 0);
            spannableTitle.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(getContext(), R.color.damage_protection_description_text_color)), startIndex, endIndex,
                    0);
            ((TextView) view.findViewById(R.id.damage_protection_title)).setText(spannableTitle);
            ((TextView) view.findViewById(R.id.damage_protection_price)).setText(insuranceTotal);
        }

        // The custom title is added only when a title string was passed; otherwise the dialog has
        // no title.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);
        if (titleString != null) {
            TextView titleView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
            titleView.setText(titleString);
            alertBuilder.setCustomTitle(titleView);
        }

        // Runs after the display-type switch, so it overrides it. With the flag on, the HOTRATE
        // savings and average-price rows are hidden even if they were shown above. A second rate
        // line then uses ratePerDay2 with the same singular/plural rule, next to the subtotal.
        if (isCaPriceDisplayEnabled) {
            view.findViewById(R.id.non_ca_price_display_group).setVisibility(View.GONE);
            view.findViewById(R.id.averageDailyPriceGroup).setVisibility(View.GONE);
            view.findViewById(R.id.hotrateSavingsGroup).setVisibility(View.GONE);
            view.findViewById(R.id.ca_price_display_group).setVisibility(View.VISIBLE);

            int resourceId = (rentalDays > 1) ? R.string.cars_subtotal_subttitle_format_plural
                    : R.string.cars_subtotal_subttitle_format;

            TextView dailyRate2View = view.findViewById(R.id.daily_rate_2);
            dailyRate2View.setText(String.format(getString(resourceId), rentalDays, ratePerDay2));
            TextView dailyRate2Price = view.findViewById(R.id.daily_rate_2_price);
            dailyRate2Price.setText(subTotal);
        } else {
            // With the flag off, only the CA group is hidden; the rows set by the switch stay as
            // they were.
            view.findViewById(R.id.ca_price_display_group).setVisibility(View.GONE);
        }

        // cancel() rather than dismiss() sends the close button through onCancel and its tracking.
        DialogInterface.OnClickListener onClickListener = (dialog, id) -> {
            dialog.cancel();
        };

        // The first back press (repeat count 0) sends ":summary-layer:androidback" tracking and
        // dismisses without cancelling, so onCancel does not fire as well.
        DialogInterface.OnKeyListener onKeyListener = (dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                mTrackingHelper.setEvar(getActivity(), 12, mOmnitureString + ":summary-layer:androidback");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                dialog.dismiss();
            }
            // Returning true consumes every key event, so the dialog's default back handling never
            // runs.
            return true;
        };

        alertBuilder.setView(view)
                .setNegativeButton(getString(R.string.dialog_close), onClickListener)
                .setOnKeyListener(onKeyListener);

        return alertBuilder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Looks up the framework's button panel id by name; 0 means the platform has no such id.
        // This runs in onStart because the dialog's window views exist only once the dialog has
        // been created and shown.
        int buttonPanel = getActivity().getResources().getIdentifier("buttonPanel", "id", "android");
        if (buttonPanel > 0) {
            View parent = getDialog().getWindow().findViewById(buttonPanel);
            // An exact class match, so a LinearLayout subclass is left unchanged.
            if (parent != null && parent.getClass().equals(LinearLayout.class)) {
                LinearLayout buttonLayout = (LinearLayout) parent;
                buttonLayout.setDividerDrawable(null);
            }
        }
    }
}
