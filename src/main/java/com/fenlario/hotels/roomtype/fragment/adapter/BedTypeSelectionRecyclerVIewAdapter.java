/*
 * Binds a list of bed-type choices for a hotel room into selectable rows. Each row shows a name, a
 * rounded average nightly rate drawn with a color gradient, optional resort and mandatory fee
 * lines, booking terms and a checkbox. When the choose-bed flag is set, row 0 is an extra row
 * built from the hotel detail solution's own room info and charges, and each later row maps to the
 * bed type list shifted by one. mCheckedPosition holds the selection as a list index, so binding
 * and the click handler both subtract one in that mode. A row tap records a tracking event,
 * updates the selection and rebinds every row after a short delay so only the tapped row stays
 * ticked.
 */
package com.fenlario.hotels.roomtype.fragment.adapter;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotels.customview.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class BedTypeSelectionRecyclerVIewAdapter extends RecyclerView.Adapter<BedTypeSelectionRecyclerVIewAdapter.BedTypeSelectionViewHolder> {

    private final Activity mActivity;
    private final List<BedType> mBedTypeList;
    private final HotelDetailSolution mhotelDetailSolution;
    private final boolean mHotelChooseBedAvailable;
    /**
     * Selected bed type as an index into mBedTypeList, not an adapter position; in choose-bed mode
     * the extra row 0 corresponds to -1. It is public and also returned by getCheckedPosition, so
     * the host can read the choice.
     */
    public int mCheckedPosition;
    private LocaleUtils mLocaleUtils;
    private IHwOmnitureHelper mTrackingHelper;
    /**
     * Prefix for the tracking value sent on each row tap; a prefix P yields
     * "P:infonav:select-bed-type".
     */
    private final String OMNITURE_APP_STATE;
    private static final int ROOM_DESCRIPTION_TEXT_VIEW_DEFAULT_NUM_OF_LINES = 3;
    private static final int CANCELLATION_POLICY_TEXT_VIEW_DEFAULT_NUM_OF_LINES = 1;

    /**
     * Caches the row's child views once per inflated layout, so binding does no lookups.
     */
    public static class BedTypeSelectionViewHolder extends RecyclerView.ViewHolder {
        View bedSelectionLayout;
        TextView bedTypeTextView;
        TextView averagePricePerNightView;
        TextView perNightView;
        TextView resortFee;
        TextView mandatoryFee;
        View bookingTermsDivider;
        TextView bookingTermsTextView;
        CheckBox bedTypeSelectionCheckBox;
        TextView pricePerNightLabel;
        TextView pricePerNightDisplay;

        public BedTypeSelectionViewHolder(View itemView) {
            super(itemView);
            bedSelectionLayout = itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.bedSelectionLayout);
            bedTypeTextView = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.bedTypeText);
            averagePricePerNightView = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.averageRatePerNightText);
            // Looked up by the same id as pricePerNightDisplay, so both fields refer to one view
            // and hiding pricePerNightDisplay in setTotalPricePerNight also hides this one.
            perNightView = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.price_per_night_display);
            resortFee= (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.resort_fee_info);
            mandatoryFee = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.mandatory_fee_info);
            bookingTermsDivider = itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.payment_divider);
            bookingTermsTextView = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.bookingTermsTextView);
            bedTypeSelectionCheckBox = (CheckBox) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.bedTypeSelectionCheckBox);
            pricePerNightLabel = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.bed_price_per_night_label);
            pricePerNightDisplay = (TextView) itemView.findViewById(com.fenlario.hotels.roomtype.fragment.R.id.price_per_night_display);
        }
    }

    /**
     * position is the initial selection in list-index space, stored as is in mCheckedPosition;
     * isHotelChooseBedAvailable adds the leading row that is built from hotelDetailSolution.
     */
    public BedTypeSelectionRecyclerVIewAdapter(Activity activity, List<BedType> bedTypeList, HotelDetailSolution hotelDetailSolution, LocaleUtils localeUtils, IHwOmnitureHelper omnitureHelper, boolean isHotelChooseBedAvailable, int position, String omnitureAppPage) {
        this.mActivity = activity;
        this.mBedTypeList = bedTypeList;
        this.mhotelDetailSolution = hotelDetailSolution;
        mHotelChooseBedAvailable = isHotelChooseBedAvailable;
        mCheckedPosition = position;
        mLocaleUtils = localeUtils;
        mTrackingHelper = omnitureHelper;
        OMNITURE_APP_STATE = omnitureAppPage;
    }

    @Override
    public BedTypeSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent supplies layout params, while attachToRoot is false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(com.fenlario.hotels.roomtype.fragment.R.layout.bed_type_selection_list_item, parent,false);

        return new BedTypeSelectionViewHolder(v);
    }

    /**
     * Replaces the resort fee line with the rounded stay total including resort fees, and swaps
     * the per-night display for the label. Exactly one night uses the one-night string with only
     * the total; otherwise the many-nights string also gets the night count, so 3 nights with
     * total T formats T and 3. Callers make resortFee visible first, and this text overrides any
     * resort fee text set earlier in the same bind.
     */
    public void setTotalPricePerNight(BedTypeSelectionViewHolder holder, SummaryOfCharges summaryOfCharges){
        holder.pricePerNightDisplay.setVisibility(View.GONE);
       holder.pricePerNightLabel.setVisibility(View.VISIBLE);
        String totalPerNightText ;
        String totalPrice = LocaleUtils.getFormattedCurrencyRounded(summaryOfCharges.getTotalWithResortFee());
        if (summaryOfCharges.getNumberOfNights() == 1) {
            totalPerNightText = String.format(mActivity.getString(R.string.hotel_formatted_total_price_with_fees_one_night), totalPrice);
        } else {
            totalPerNightText = String.format(mActivity.getString(R.string.hotel_formatted_total_price_with_fees_many_nights), totalPrice, summaryOfCharges.getNumberOfNights());
        }
        holder.resortFee.setText(totalPerNightText);
    }
    @Override
    public void onBindViewHolder(BedTypeSelectionViewHolder holder, int position) {
       // Stays null on the choose-bed row 0, where every value comes from mhotelDetailSolution
       // instead.
       BedType bedType = null;
       String formatted_avg_nightly_rate;
       SummaryOfCharges summaryOfCharges;
        // Row 0 in choose-bed mode describes the room from the detail solution itself, falling
        // back to a generic room type string when the solution has no bed type.
        if (mHotelChooseBedAvailable && position == 0) {
            if (mhotelDetailSolution.getRoomInfo().getBedType()!=null){
                holder.bedTypeTextView.setText(mhotelDetailSolution.getRoomInfo().getBedType());
            }else {
                holder.bedTypeTextView.setText(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.booking_opaque_room_type_text));
            }
            // The "%s" format just yields the rounded currency string; this same string is
            // measured for the gradient after the branches, so both branches must assign it.
            formatted_avg_nightly_rate = String.format("%s",LocaleUtils.getFormattedCurrencyRounded(this.mhotelDetailSolution.getSummaryOfCharges().getDailyRate()));
            holder.averagePricePerNightView.setText(formatted_avg_nightly_rate);
            summaryOfCharges = mhotelDetailSolution.getSummaryOfCharges();
            // The resort fee line appears only for a positive fee with a type, and is hidden
            // otherwise so a recycled row does not keep another row's fee.
            if(summaryOfCharges != null && summaryOfCharges.getResortFee() > 0.00f && summaryOfCharges.getResortFeeType() != null) {
                String resortFee;
                String feeType = summaryOfCharges.getResortFeeType();
                float resortFeeValue = summaryOfCharges.getResortFee();
                // Per-room-night and per-person types show the amount as currency. A type
                // containing % shows the raw float, so 12.5 becomes "12.5" in the percent format.
                // Any other type uses the raw float in the room-night format. In all three cases
                // the type text is appended after the formatted amount.
                if (feeType.equals(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.hotel_details_resort_fee_per_room_night))||feeType.equals(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.hotel_details_resort_fee_per_person))) {
                    String resortFeeFormatted = String.format("%s",LocaleUtils.getFormattedCurrency(resortFeeValue));
                    resortFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.resort_fee_per_room_night_format), resortFeeFormatted)+feeType;
                } else if(feeType.contains("%")){
                    String resortFeeFormatted = String.valueOf(resortFeeValue);
                    resortFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.resort_fee_per_room_night_percent_format), resortFeeFormatted)+feeType;
                } else {
                    String resortFeeFormatted = String.valueOf(resortFeeValue);
                    resortFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.resort_fee_per_room_night_format), resortFeeFormatted)+feeType;
                }
                holder.resortFee.setText(resortFee);
                holder.resortFee.setVisibility(View.VISIBLE);
            } else {
                holder.resortFee.setVisibility(View.GONE);
            }

            String mandatoryFee = null;
            float mandatoryFeeValue = 0.00f;

            // The mandatory fee line shows only when the breakdown has entries and the flag is on.
            // The first entry whose type matches "Mandatory Fees" ignoring case wins, and a zero
            // or unmatched amount hides the line.
            if(mhotelDetailSolution.getSummaryOfCharges().getTaxesAndFeeBreakdown() != null && mhotelDetailSolution.getSummaryOfCharges().getTaxesAndFeeBreakdown().length > 0) {

                if(LeanPlumVariables.isMandatoryFeeEnabled()) {
                    for (TaxesAndFeeBreakdown breakdown : mhotelDetailSolution.getSummaryOfCharges().getTaxesAndFeeBreakdown()){
                        if(breakdown.getFeeType().equalsIgnoreCase("Mandatory Fees")){
                            mandatoryFeeValue = breakdown.getAmount();
                            break;
                        }
                    }
                }

                if (mandatoryFeeValue > 0.00f) {
                    String mandatoryFeeFormatted = String.format("%s", LocaleUtils.getFormattedCurrencyRounded(mandatoryFeeValue));
                    mandatoryFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.detail_mandatory_fee_format), mandatoryFeeFormatted);

                    holder.mandatoryFee.setVisibility(View.VISIBLE);
                    holder.mandatoryFee.setText(mandatoryFee);
                } else {
                    holder.mandatoryFee.setVisibility(View.GONE);
                }
            } else {
                holder.mandatoryFee.setVisibility(View.GONE);
            }

            // With the total price flag on, the fee line is forced visible and reused for the stay
            // total, overriding the resort fee result above.
            if (LeanPlumVariables.isHotelTotalPrice() && summaryOfCharges!=null ){
                holder.resortFee.setVisibility(View.VISIBLE);
                setTotalPricePerNight(holder, summaryOfCharges);
            }

            // The combined row always shows booking terms, using the solution's terms or a generic
            // bed selection explanation when they are null.
            holder.bookingTermsDivider.setVisibility(View.VISIBLE);
            holder.bookingTermsTextView.setVisibility(View.VISIBLE);
            // Check booking terms available and show in text view
            if (mhotelDetailSolution.getmBookingTerms() != null) {
                holder.bookingTermsTextView.setText(mhotelDetailSolution.getmBookingTerms());
            } else {
                holder.bookingTermsTextView.setText(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.booking_opaque_bed_selection_educational_description));
            }
        } else {
            // The list index is the adapter position minus one when row 0 is the extra row; with 3
            // bed types in that mode, position 3 reads index 2.
            bedType = mHotelChooseBedAvailable ? mBedTypeList.get(position - 1) : mBedTypeList.get(position);
            // Prefers the room type description when the flag is set and a description exists, and
            // otherwise shows the plain bed type.
            if (LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT && bedType.getRoomTypeDescription() != null) {
                holder.bedTypeTextView.setText(bedType.getRoomTypeDescription());
            } else {
                holder.bedTypeTextView.setText(bedType.getBedType());
            }
             formatted_avg_nightly_rate = String.format("%s", LocaleUtils.getFormattedCurrencyRounded(bedType.getSummaryOfCharges().getDailyRate()));
            holder.averagePricePerNightView.setText(formatted_avg_nightly_rate);
            summaryOfCharges = bedType.getSummaryOfCharges();

            // Uses the same three-way fee formatting as row 0, but the bed type's charges are read
            // here without a null check.
            if(summaryOfCharges.getResortFee() > 0.00f && summaryOfCharges.getResortFeeType() != null) {

                float resortFeeValue = summaryOfCharges.getResortFee();
                String resortFee;
                String feeType = summaryOfCharges.getResortFeeType();

                if (feeType.equals(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.hotel_details_resort_fee_per_room_night))||feeType.equals(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.hotel_details_resort_fee_per_person))) {
                    String resortFeeFormatted = String.format("%s",LocaleUtils.getFormattedCurrency(resortFeeValue));
                    resortFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.resort_fee_per_room_night_format), resortFeeFormatted)+feeType;
                } else if(feeType.contains("%")) {
                    String resortFeeFormatted = String.valueOf(resortFeeValue);
                    resortFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.resort_fee_per_room_night_percent_format), resortFeeFormatted)+feeType;
                } else{
                    String resortFeeFormatted = String.valueOf(summaryOfCharges.getResortFee());
                    resortFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.resort_fee_per_room_night_format), resortFeeFormatted)+feeType;
                }
                holder.resortFee.setText(resortFee);
                holder.resortFee.setVisibility(View.VISIBLE);
            } else {
                holder.resortFee.setVisibility(View.GONE);
            }

            // The total price flag again turns the fee line into the stay total, this time for the
            // bed type's own charges.
            if (LeanPlumVariables.isHotelTotalPrice() ){
                holder.resortFee.setVisibility(View.VISIBLE);
                setTotalPricePerNight(holder, summaryOfCharges);
            }

            // Here the flag is tested first, and when it is off the line is hidden without reading
            // the breakdown; otherwise the first "Mandatory Fees" entry with a positive amount is
            // shown.
            if (LeanPlumVariables.isMandatoryFeeEnabled()) {
                String mandatoryFee;
                float mandatoryFeeValue = 0.00f;
                if (bedType.getSummaryOfCharges().getTaxesAndFeeBreakdown() != null && bedType.getSummaryOfCharges().getTaxesAndFeeBreakdown().length > 0) {

                    for (TaxesAndFeeBreakdown breakdown : bedType.getSummaryOfCharges().getTaxesAndFeeBreakdown()) {
                        if (breakdown.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                            mandatoryFeeValue = breakdown.getAmount();
                            break;
                        }
                    }
                    if (mandatoryFeeValue > 0.00f) {
                        String mandatoryFeeFormatted = String.format("%s", LocaleUtils.getFormattedCurrencyRounded(mandatoryFeeValue));
                        mandatoryFee = String.format(mActivity.getString(com.fenlario.hotels.roomtype.fragment.R.string.detail_mandatory_fee_format), mandatoryFeeFormatted);

                        holder.mandatoryFee.setVisibility(View.VISIBLE);
                        holder.mandatoryFee.setText(mandatoryFee);
                    } else {
                        holder.mandatoryFee.setVisibility(View.GONE);
                    }
                } else {
                    holder.mandatoryFee.setVisibility(View.GONE);
                }
            } else{
                holder.mandatoryFee.setVisibility(View.GONE);
            }

            // Divider and terms show only for non-empty terms, since TextUtils.isEmpty treats null
            // and "" alike; otherwise both are hidden so a recycled row does not keep stale terms.
            if (!TextUtils.isEmpty(bedType.getBookingTerms())) {
                holder.bookingTermsDivider.setVisibility(View.VISIBLE);
                holder.bookingTermsTextView.setVisibility(View.VISIBLE);
                holder.bookingTermsTextView.setText(bedType.getBookingTerms());
            } else {
                holder.bookingTermsDivider.setVisibility(View.GONE);
                holder.bookingTermsTextView.setVisibility(View.GONE);
            }
        }

        // Puts a gradient shader on the rate text's Paint, running from the origin out to the
        // measured pixel width of the formatted rate, and CLAMP keeps the end color past that
        // width. The Paint belongs to this TextView, so the shader is rebuilt and set on every
        // bind.
        Paint paint = holder.averagePricePerNightView.getPaint();
        Float width = paint.measureText(formatted_avg_nightly_rate);
        Shader mshader_daily = new LinearGradient(0, 0, width, formatted_avg_nightly_rate.length(),
                new int[]{
                        ContextCompat.getColor(mActivity, com.fenlario.hotels.roomtype.fragment.R.color.app_exclusive_pircing_loading_layer_heading_text_start_color),
                        ContextCompat.getColor(mActivity, com.fenlario.hotels.roomtype.fragment.R.color.app_exclusive_pircing_loading_layer_heading_text_end_color)
                }, null, Shader.TileMode.CLAMP);

        paint.setShader(mshader_daily);

        // The per-night suffix takes the gradient's end color so it matches the rate's tail.
        holder.perNightView.setTextColor(ContextCompat.getColor(mActivity, com.fenlario.hotels.roomtype.fragment.R.color.app_exclusive_pircing_loading_layer_heading_text_end_color));

        // The checkbox only shows state and ignores taps; selection goes through the row's click
        // listener.
        holder.bedTypeSelectionCheckBox.setClickable(false);
        holder.bedTypeSelectionCheckBox.setButtonDrawable(ContextCompat.getDrawable(mActivity, com.fenlario.hotels.roomtype.fragment.R.drawable.checkbox_background));
        // Converts the adapter position back to a list index before comparing, so in choose-bed
        // mode row 0 is ticked when mCheckedPosition is -1.
        if (mHotelChooseBedAvailable) {
            holder.bedTypeSelectionCheckBox.setChecked(mCheckedPosition == position - 1 ? true : false);
        } else {
            holder.bedTypeSelectionCheckBox.setChecked(mCheckedPosition == position ? true : false);
        }

        // Sends the tap to tracking (sets eVar 12, sends, then clears so later calls start empty),
        // then stores the tapped row's list index.
        holder.bedSelectionLayout.setOnClickListener(v -> {
            mTrackingHelper.setEvar(mActivity, 12, OMNITURE_APP_STATE + ":infonav:select-bed-type");
            mTrackingHelper.track(mActivity);
            mTrackingHelper.clearVars(mActivity);

            mCheckedPosition = mHotelChooseBedAvailable ? position - 1 : position;
            // After 200 ms, a Handler on the current thread's looper rebinds every row, redrawing
            // each checkbox against the new mCheckedPosition.
            new Handler().postDelayed(() -> {
                notifyDataSetChanged();
            }, 200);
        });
    }

    @Override
    public int getItemCount() {
        // Adds one row in choose-bed mode, so 3 bed types give 4 rows and an empty list still
        // gives 1 row.
        return mHotelChooseBedAvailable ? mBedTypeList.size() + 1: mBedTypeList.size();
    }

    /**
     * Returns the selection as a list index, which is -1 for the extra row in choose-bed mode.
     */
    public int getCheckedPosition(){
        return mCheckedPosition;
    }
}
