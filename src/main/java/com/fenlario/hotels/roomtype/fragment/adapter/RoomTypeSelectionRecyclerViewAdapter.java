/*
 * Turns a list of RoomInfo records into selectable room rows in a RecyclerView, one row per list
 * entry. onCreateViewHolder inflates a row and its holder caches the child views. onBindViewHolder
 * restores that row's expanded or collapsed state, wires its taps, and then calls setRoomInfo to
 * fill in the price, fee and cancellation text. The selected row is a single index,
 * mCheckedPosition, which both binding and the header tap handler read and write. Every tap
 * reports to the tracking helper in a fixed order: set evar 12, track, then clear.
 */
package com.fenlario.hotels.roomtype.fragment.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.roomtype.fragment.R;

import java.util.List;

public class RoomTypeSelectionRecyclerViewAdapter extends RecyclerView.Adapter<RoomTypeSelectionRecyclerViewAdapter.RoomTypeSelectionViewHolder> {


    /**
     * Index of the one selected row, read during binding and through getCheckedPosition. If it
     * matches no index, for example -1, every checkbox is drawn unchecked.
     */
    public int mCheckedPosition;

    private final List<RoomInfo> mRoomInfoList;
    private final Activity mActivity;
    /**
     * Both link labels are read from resources once in the constructor, so a bind never has to
     * look them up.
     */
    private final String READ_MORE_TEXT;
    private final String READ_LESS_TEXT;
    private final String OMNITURE_APP_STATE;
    private static final int ROOM_DESCRIPTION_TEXT_VIEW_DEFAULT_NUM_OF_LINES = 3;
    private static final int CANCELLATION_POLICY_TEXT_VIEW_DEFAULT_NUM_OF_LINES = 1;
    /**
     * Holds one expanded flag per position. It is sized once from the list in the constructor.
     * Rebinding reads these flags, so a row keeps its expanded state even when its view is
     * recycled for another position.
     */
    private boolean[] mIsExpandedStatus;
    private LocaleUtils mLocaleUtils;
    /**
     * One-shot flag. onBindViewHolder clears it after the first bind that sees it set.
     */
    private boolean mShouldShowCancellationPolicy;
    private boolean mUserIsLoggedIn;

    private IHwOmnitureHelper mTrackingHelper;

    /**
     * roomSelectionPosition seeds the checked row. omnitureAppState becomes the prefix of every
     * tracking value this adapter sends.
     */
    public RoomTypeSelectionRecyclerViewAdapter(Activity activity,
                                                List<RoomInfo> roomList,
                                                LocaleUtils localeUtils,
                                                IHwOmnitureHelper trackingHelper,
                                                int roomSelectionPosition,
                                                String omnitureAppState,
                                                boolean shouldShowCancellationPolicy,
                                                boolean userIsLoggedIn) {
        mActivity = activity;
        mRoomInfoList = roomList;
        mCheckedPosition = roomSelectionPosition;
        mIsExpandedStatus = new boolean[mRoomInfoList.size()];
        mLocaleUtils = localeUtils;
        READ_MORE_TEXT = mActivity.getResources().getString(R.string.see_details_cancellation);
        READ_LESS_TEXT = mActivity.getResources().getString(R.string.hide_details_cancellation);
        mTrackingHelper = trackingHelper;
        OMNITURE_APP_STATE = omnitureAppState;
        mShouldShowCancellationPolicy = shouldShowCancellationPolicy;
        mUserIsLoggedIn = userIsLoggedIn;
    }

    /**
     * Looks each child view up once per inflated row, so rebinding a recycled row costs no
     * findViewById calls.
     */
    public static class RoomTypeSelectionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout roomInfoDescriptionLayout;
        RelativeLayout roomInfoHeaderLayout;
        TextView averagePricePerNightView;
        TextView resortFee;
        TextView mandatoryFee;
        TextView cancellationPolicyTextView;
        TextView cancellationPolicyTitleTextView;

        TextView roomTypeTextView;
        TextView roomDescriptionTextView;
        TextView freeCancellationTextView;
        TextView readMoreLessLinkTextView;

        CheckBox roomTypeSelectionCheckBox;

        TextView pricePerNightLabel;
        TextView pricePerNightDisplay;

        public RoomTypeSelectionViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            roomInfoDescriptionLayout = (RelativeLayout) itemLayoutView.findViewById(R.id.roomInfoDescriptionLayout);
            roomInfoHeaderLayout = (RelativeLayout) itemLayoutView.findViewById(R.id.roomInfoHeaderLayout);

            averagePricePerNightView = (TextView) itemLayoutView.findViewById(R.id.averageRatePerNightText);
            resortFee = (TextView) itemLayoutView.findViewById(R.id.resort_fee_info);
            mandatoryFee = (TextView) itemLayoutView.findViewById(R.id.mandatory_fee_info);
            cancellationPolicyTextView = (TextView) itemLayoutView.findViewById(R.id.cancellationPolicyText);
            cancellationPolicyTitleTextView = (TextView) itemLayoutView.findViewById(R.id.cancellationPolicyTitle);

            roomTypeTextView = (TextView) itemLayoutView.findViewById(R.id.roomTypeText);
            roomDescriptionTextView = (TextView) itemLayoutView.findViewById(R.id.roomDescription);
            freeCancellationTextView = (TextView) itemLayoutView.findViewById(R.id.freeCancellationText);
            readMoreLessLinkTextView = (TextView) itemLayoutView.findViewById(R.id.readMoreLessLink);

            roomTypeSelectionCheckBox = (CheckBox) itemLayoutView.findViewById(R.id.roomTypeSelectionCheckBox);

            pricePerNightLabel = itemLayoutView.findViewById(R.id.room_price_per_night_label);
            pricePerNightDisplay = itemLayoutView.findViewById(R.id.price_per_night_display);
        }
    }

    /**
     * Fills the price and fee lines. Each branch sets visibility explicitly because a recycled
     * holder may still show the previous room's lines.
     */
    private void setRoomInfo(RoomInfo roomInfo, RoomTypeSelectionViewHolder holder) {

        String roomTypeText = roomInfo.getRoomType();
        holder.roomTypeTextView.setText(HwViewUtils.fromHtmlCompat(roomTypeText));

        String averagePrice = String.format("%s",LocaleUtils.getFormattedCurrencyRounded(roomInfo.getSummaryOfCharges().getDailyRate()));

        holder.averagePricePerNightView.setText(averagePrice);

        final SummaryOfCharges sumCharges = roomInfo.getSummaryOfCharges();
        // The resort fee line appears only when the fee is above zero and has a type. Otherwise it
        // is hidden.
        if (sumCharges != null
                && sumCharges.getResortFee() > 0
                && sumCharges.getResortFeeType() != null) {

            final float resortFee = sumCharges.getResortFee();
            final String resortFeeType = sumCharges.getResortFeeType();
            final String postPaidFees;

            // When the type matches one of the two localized per-unit strings, the amount gets
            // currency formatting. The type text is then appended after the formatted sentence.
            if (resortFeeType
                    .equals(mActivity.getString(R.string.hotel_details_resort_fee_per_room_night))
                    || resortFeeType
                    .equals(mActivity.getString(R.string.hotel_details_resort_fee_per_person))) {
                String resortFeeAmount = String.format("%s",LocaleUtils.getFormattedCurrency(resortFee) );
                postPaidFees = String.format(mActivity.getString(R.string.resort_fee_per_room_night_format), resortFeeAmount) + resortFeeType;

            } else if (resortFeeType.contains("%")) {

                // For a percentage type, String.valueOf gives the plain number, for example 12.5f
                // becomes "12.5" with no currency symbol, and the percent format string is used.
                String resortFeeAmount = String.valueOf(resortFee);
                postPaidFees = String.format(mActivity.getString(R.string
                        .resort_fee_per_room_night_percent_format), resortFeeAmount) + resortFeeType;

            } else {

                // Any other type also shows the raw number, but with the per-room-night format.
                String resortFeeAmount = String.valueOf(sumCharges.getResortFee());
                postPaidFees = String.format(mActivity.getString(R.string
                                .resort_fee_per_room_night_format), resortFeeAmount) + resortFeeType;
            }

            holder.resortFee.setText(postPaidFees);
            holder.resortFee.setVisibility(View.VISIBLE);

        } else {
            holder.resortFee.setVisibility(View.GONE);
        }

        // This runs after the resort fee block. When the total-price flag is on,
        // setTotalPricePerNight overwrites the resort fee view's text and shows it, so the total
        // replaces the fee line.
        if (LeanPlumVariables.isHotelTotalPrice() && sumCharges != null) {
            setTotalPricePerNight(holder, sumCharges);
        } else {
            holder.pricePerNightLabel.setVisibility(View.GONE);
            holder.pricePerNightDisplay.setVisibility(View.VISIBLE);
        }

        if (LeanPlumVariables.isMandatoryFeeEnabled()) {
            // A null or empty breakdown hides the mandatory fee line straight away.
            if (sumCharges.getTaxesAndFeeBreakdown() == null || sumCharges.getTaxesAndFeeBreakdown().length <= 0) {
                holder.mandatoryFee.setVisibility(View.GONE);
            } else {
                float amount = 0f;
                if (LeanPlumVariables.isMandatoryFeeEnabled()) {
                    // Takes the amount of the first breakdown entry whose type equals "Mandatory
                    // Fees", ignoring case. If no entry matches, amount stays 0 and the line below
                    // is hidden.
                    for (TaxesAndFeeBreakdown fee : sumCharges.getTaxesAndFeeBreakdown()) {
                        if (fee.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                            amount = fee.getAmount();
                            break;
                        }
                    }
                }
                if (amount > 0f) {
                    String mandatoryFeeAmount = String.format("%s", LocaleUtils.getFormattedCurrencyRounded(amount));
                    String mandatoryFeeLabel = String.format(mActivity.getString(R.string.detail_mandatory_fee_format),
                            mandatoryFeeAmount);
                    holder.mandatoryFee.setVisibility(View.VISIBLE);
                    holder.mandatoryFee.setText(mandatoryFeeLabel);
                } else {
                    holder.mandatoryFee.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mandatoryFee.setVisibility(View.GONE);
        }

        // The cancellation text is set on every bind. Whether it is visible depends on the row's
        // expanded flag in onBindViewHolder.
        String cancellationPolicyText = roomInfo.getCancellationPolicy();
        holder.cancellationPolicyTextView.setText(HwViewUtils.fromHtmlCompat(cancellationPolicyText));

        if (roomInfo.isFreeCancellation()) {
            holder.freeCancellationTextView.setVisibility(View.VISIBLE);
        } else {
            holder.freeCancellationTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the per-night display for the label and reuses the resort fee view to show the total
     * with fees. One night uses the singular format with only the total. For 3 nights, the plural
     * format receives the formatted total and the number 3.
     */
    public void setTotalPricePerNight(RoomTypeSelectionViewHolder holder, SummaryOfCharges summaryOfCharges) {
        holder.pricePerNightDisplay.setVisibility(View.GONE);
        holder.pricePerNightLabel.setVisibility(View.VISIBLE);
        // The total price is shown in the resort fee text field
        holder.resortFee.setVisibility(View.VISIBLE);
        String formattedTotal = LocaleUtils.getFormattedCurrencyRounded(summaryOfCharges.getTotalWithResortFee());
        if (summaryOfCharges.getNumberOfNights() == 1) {
            holder.resortFee.setText(String.format(mActivity.getString(com.fenlario.hotels.customview.R.string.hotel_formatted_total_price_with_fees_one_night), formattedTotal));
        } else {
            holder.resortFee.setText(String.format(mActivity.getString(com.fenlario.hotels.customview.R.string.hotel_formatted_total_price_with_fees_many_nights), formattedTotal, summaryOfCharges.getNumberOfNights()));
        }
    }

    @Override
    public void onBindViewHolder(RoomTypeSelectionViewHolder holder, final int position) {
        final RoomInfo roomInfoItem = mRoomInfoList.get(position);
        final String roomDescriptionText = roomInfoItem.getDescription();
        // A null description is cleared to "" so a recycled row does not keep the previous room's
        // text.
        if (roomDescriptionText != null) {
            holder.roomDescriptionTextView.setText(HwViewUtils.fromHtmlCompat(roomDescriptionText));
        } else {
            holder.roomDescriptionTextView.setText("");
        }

        // Applies the stored flag, so the details and link label match the row's last toggle.
        if (mIsExpandedStatus[position]) {
            holder.roomDescriptionTextView.setVisibility(View.VISIBLE);
            holder.cancellationPolicyTitleTextView.setVisibility(View.VISIBLE);
            holder.cancellationPolicyTextView.setVisibility(View.VISIBLE);
            holder.readMoreLessLinkTextView.setText(READ_LESS_TEXT);
        } else {
            holder.roomDescriptionTextView.setVisibility(View.GONE);
            holder.cancellationPolicyTitleTextView.setVisibility(View.GONE);
            holder.cancellationPolicyTextView.setVisibility(View.GONE);
            holder.readMoreLessLinkTextView.setText(READ_MORE_TEXT);
        }

        // Toggles the details for the position captured at bind time. It updates both the views
        // and mIsExpandedStatus so that later rebinds stay consistent. Each direction sends its
        // own read-less or read-more event.
        holder.roomInfoDescriptionLayout.setOnClickListener(e -> {
                    if (mIsExpandedStatus[position]) {
                        holder.roomDescriptionTextView.setVisibility(View.GONE);
                        holder.cancellationPolicyTitleTextView.setVisibility(View.GONE);
                        holder.cancellationPolicyTextView.setVisibility(View.GONE);
                        holder.readMoreLessLinkTextView.setText(READ_MORE_TEXT);
                        mIsExpandedStatus[position] = false;

                        // The evar is set before track and cleared afterwards, so the value goes
                        // out with this event only.
                        mTrackingHelper.setEvar(mActivity.getApplicationContext(), 12, OMNITURE_APP_STATE + ":infonav:read-less");
                        mTrackingHelper.track(mActivity.getApplicationContext());
                        mTrackingHelper.clearVars(mActivity.getApplicationContext());

                    } else {
                        holder.roomDescriptionTextView.setVisibility(View.VISIBLE);
                        holder.cancellationPolicyTitleTextView.setVisibility(View.VISIBLE);
                        holder.cancellationPolicyTextView.setVisibility(View.VISIBLE);
                        holder.readMoreLessLinkTextView.setText(READ_LESS_TEXT);
                        mIsExpandedStatus[position] = true;

                        mTrackingHelper.setEvar(mActivity.getApplicationContext(), 12, OMNITURE_APP_STATE + ":infonav:read-more");
                        mTrackingHelper.track(mActivity.getApplicationContext());
                        mTrackingHelper.clearVars(mActivity.getApplicationContext());
                    }
                }
        );

        // performClick runs the listener attached just above, so this must come after it. The row
        // expands and a read-more event is tracked. Because the flag is then cleared, only the
        // first row bound after construction opens this way.
        if(mShouldShowCancellationPolicy) {
            holder.roomInfoDescriptionLayout.performClick();
            mShouldShowCancellationPolicy = false;
        }

        // The checkbox itself ignores taps. Selection changes only through the header listener
        // below.
        holder.roomTypeSelectionCheckBox.setClickable(false);
        holder.roomTypeSelectionCheckBox.setButtonDrawable(ContextCompat.getDrawable(mActivity, R.drawable.checkbox_background));

        // Only the row whose position equals mCheckedPosition is checked, and every other bound
        // row is explicitly unchecked.
        if (mCheckedPosition == position) {
            holder.roomTypeSelectionCheckBox.setChecked(true);
        } else {
            holder.roomTypeSelectionCheckBox.setChecked(false);
        }

        holder.roomInfoHeaderLayout.setOnClickListener(e -> {
                mTrackingHelper.setEvar(mActivity.getApplicationContext(), 12, OMNITURE_APP_STATE + ":infonav:select-room-type");
                mTrackingHelper.track(mActivity.getApplicationContext());
                mTrackingHelper.clearVars(mActivity.getApplicationContext());

                // Uses the holder's current adapter position at tap time rather than the position
                // captured at bind time.
                mCheckedPosition = holder.getAdapterPosition();
                // After 200 ms, notifyDataSetChanged rebinds every row, which checks the new row
                // and unchecks the old one. The no-argument Handler posts to the looper of the
                // thread that runs the click listener.
                new Handler().postDelayed(() -> {
                        notifyDataSetChanged();

                }, 200);
        });

        // Row content is filled last, after the expansion state and listeners are set.
        setRoomInfo(roomInfoItem, holder);
    }

    @Override
    public RoomTypeSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's own layout parameters apply.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.room_type_selection_list_item, parent, false);

        RoomTypeSelectionViewHolder viewHolder = new RoomTypeSelectionViewHolder(itemLayoutView);
        return viewHolder;
    }

    /**
     * Returns the index from the most recent header tap, or the constructor's starting value if no
     * row has been tapped.
     */
    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return mRoomInfoList.size();
    }

}
