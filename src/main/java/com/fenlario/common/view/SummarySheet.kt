/*
 * Shows a cost summary in a bottom sheet. Callers set itemList through setItems or
 * setCostSummaryList, and initView hands it to a new SummaryListAdapter when the view is built.
 * getCostSummaryList turns a SummaryOfCharges into ordered rows: either a compact subtotal and
 * taxes pair or a per-night breakdown. Discount, total and resort-fee rows follow as the amounts
 * require. The close button clears itemList before dismissing.
 */
package com.fenlario.common.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.adapter.SummaryListAdapter
import com.fenlario.common.api.response.details.SummaryOfCharges
import com.fenlario.common.custom.view.R
import com.fenlario.common.util.LocaleUtils

class SummarySheet : HWBottomSheetDialogFragment() {

    private var closeBtn: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Null until a setter runs; initView attaches no adapter while it is still null.
     */
    private var itemList: List<SummaryData>? = null

    companion object {
        @JvmStatic
        fun newInstance() = SummarySheet()
    }

    override fun initView(root: View) {
        closeBtn = root.findViewById(R.id.frame_layout_close_sheet)
        recyclerView = root.findViewById(R.id.recyclerView_summary)

        // Dismisses with state loss allowed, so the dismiss also goes through after the host has
        // saved its state.
        closeBtn?.setOnClickListener {
            itemList = null
            dismissAllowingStateLoss()
        }

        // Read once when the view is built, so items must be set before that. Later setter calls
        // do not reach the adapter.
        itemList?.let {
            val adapter = SummaryListAdapter()
            recyclerView?.adapter = adapter
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Passes discount on as percentageOff. The stored list becomes null when context is null.
     */
    fun setCostSummaryList(
        context: Context?,
        summaryOfCharges: SummaryOfCharges,
        numOfRooms: Int,
        resortFeesCopy: String?,
        discount: Int
    ) {
        itemList = getCostSummaryList(
            context, summaryOfCharges, numOfRooms, resortFeesCopy, discount
        )
    }

    fun setItems(items: List<SummaryData>?) {
        itemList = items
    }

    override fun getRootViewLayoutRes(): Int {
        return R.layout.summary_sheet
    }
}

/**
 * Returns null when context or summaryOfCharges is null. On every other path the total row is
 * added.
 */
fun SummarySheet.getCostSummaryList(
    context: Context?,
    summaryOfCharges: SummaryOfCharges?,
    numOfRooms: Int,
    resortFeesCopy: String?,
    percentageOff: Int
): List<SummaryData>? {
    if (context != null && summaryOfCharges != null) {
        val ratePerNight = context.getString(R.string.rate_per_night)
        val ratePerNightValue = summaryOfCharges.dailyRate
        val roomCount = context.getString(R.string.rooms)
        val nights = context.getString(R.string.nights)
        val nightValue = summaryOfCharges.numberOfNights
        val subTotal = context.getString(R.string.subtotal)
        val subTotalValue = summaryOfCharges.subTotal
        val taxes = context.getString(R.string.taxes_and_fees)
        val taxesValue = summaryOfCharges.taxesAndFees
        val fenlarioTotal = context.getString(R.string.fenlario_total)
        val totalWithResortFeePayNow = context.getString(R.string.pay_amount_now)
        val totalWithResortFeePayNowValue = summaryOfCharges.total
        val tripTotal = context.getString(R.string.trip_total)
        val tripTotalValue = summaryOfCharges.totalWithResortFee
        val discountApplied = context.getString(R.string.discount_applied)
        val discountAppliedValue = summaryOfCharges.discountAmountApplied
        // isCaPriceDisplayEnabled selects the compact layout, in which the subtotal row is titled
        // by the formatted room and night text rather than a plain label.
        val showSuperscript = summaryOfCharges.isCaPriceDisplayEnabled
        val subTotalDateStr = context.getString(R.string.hotels_subtotal_subttitle_format_plural)
        // The plural suffix is "s" only for counts above 1: two rooms and one night pass 2, "s", 1
        // and an empty string. Without the flag this text is not used and is left empty.
        val subtotalSubtitle =
            if (showSuperscript) String.format(
                subTotalDateStr,
                numOfRooms, if (numOfRooms > 1) "s" else "", nightValue, if (nightValue > 1) "s" else ""
            ) else ""
        val costSummaryList = if (showSuperscript) {
            arrayListOf(
                SummaryBoldHeading(subtotalSubtitle, LocaleUtils.getFormattedCurrency(subTotalValue)),
                SummaryHeading(taxes, LocaleUtils.getFormattedCurrency(taxesValue))
            )
        } else {
            // A positive percentage adds a leading row; for example, 15 becomes "15% off".
            if (percentageOff > 0) {
                arrayListOf(
                    SummaryHotRateHeading(String.format("%s%% off", percentageOff.toString())),
                    SummaryHeading(ratePerNight, LocaleUtils.getFormattedCurrency(ratePerNightValue)),
                    SummaryHeading(roomCount, numOfRooms.toString()),
                    SummaryHeading(nights, nightValue.toString()),
                    SummaryBoldHeading(subTotal, LocaleUtils.getFormattedCurrency(subTotalValue)),
                    SummaryHeading(taxes, LocaleUtils.getFormattedCurrency(taxesValue))
                )
            } else {
                arrayListOf(
                    SummaryHeading(ratePerNight, LocaleUtils.getFormattedCurrency(ratePerNightValue)),
                    SummaryHeading(roomCount, numOfRooms.toString()),
                    SummaryHeading(nights, nightValue.toString()),
                    SummaryBoldHeading(subTotal, LocaleUtils.getFormattedCurrency(subTotalValue)),
                    SummaryHeading(taxes, LocaleUtils.getFormattedCurrency(taxesValue))
                )
            }
        }

        summaryOfCharges.apply {
            // The discount row is added only for a positive amount and uses the negative currency
            // format.
            if (discountAmountApplied > 0f) {

                costSummaryList.add(
                    SummaryHeading(
                        discountApplied,
                        LocaleUtils.getNegativeFormattedCurrency(discountAppliedValue)
                    )
                )
            }
            // The total row is always added, with the pay-now label as its subheading.
            with(costSummaryList) {
                add(
                    SummaryBoldHeadingSubheading(
                        fenlarioTotal,
                        totalWithResortFeePayNow,
                        LocaleUtils.getFormattedCurrency(totalWithResortFeePayNowValue)
                    )
                )
            }
            // With resort fees, two more rows follow: the fee total under the pay-at-hotel label,
            // then the bold trip total. Example: no discount and a fee of 25 give eight rows,
            // namely rate, rooms, nights, subtotal, taxes, total, resort fees and trip total.
            if (resortFeeTotal > 0f) {
                with(costSummaryList) {
                    val resortFeesTotalText = context.getString(R.string.pay_at_hotel)
                    val resortFeesTotal = context.getString(R.string.total_resort_fees)
                    val resortFeesTotalValue = LocaleUtils.getFormattedCurrency(resortFeeTotal)
                    add(
                        SummaryHeadingSubheading(
                            resortFeesTotal,
                            resortFeesTotalText,
                            resortFeesTotalValue
                        )
                    )
                    val tripTotalText = LocaleUtils.getFormattedCurrency(
                        tripTotalValue
                    )
                    add(SummaryBoldHeading(tripTotal, tripTotalText))

                    // The copy text row is added only when the copy is non-empty and a resort fee
                    // exists.
                    if (!resortFeesCopy.isNullOrEmpty()) {
                        add(SummarySimpleText(resortFeesCopy))
                    }
                }
            }

        }
        return costSummaryList
    }
    return null
}
