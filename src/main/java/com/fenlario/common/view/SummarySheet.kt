package com.fenlario.common.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.adapter.SummaryListAdapter
import com.fenlario.common.api.response.details.SummaryOfCharges
import com.fenlario.common.custom.view.R

class SummarySheet : HWBottomSheetDialogFragment() {

    private var closeBtn: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Read only in initView. Setting it after the view is built does not update the shown list.
     */
    private var itemList: List<SummaryData>? = null

    companion object {
        @JvmStatic
        fun newInstance() = SummarySheet()
    }

    override fun initView(root: View) {
        closeBtn = root.findViewById(R.id.frame_layout_close_sheet)
        recyclerView = root.findViewById(R.id.recyclerView_summary)

        closeBtn?.setOnClickListener {
            // Cleared so a reused instance shows no stale rows until items are set again.
            itemList = null
            // Dismisses even after the host's state was saved, where dismiss() would throw.
            dismissAllowingStateLoss()
        }

        itemList?.let {
            val adapter = SummaryListAdapter()
            recyclerView?.adapter = adapter
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Replaces any earlier list. It is shown only if this is called before initView.
     */
    fun setCostSummaryList(
        context: Context?,
        summaryOfCharges: SummaryOfCharges,
        totalNights: Int,
        totalPrice: String?,
        discount: Int
    ) {
        itemList = getCostSummaryList(
            context, summaryOfCharges, totalNights, totalPrice, discount
        )
    }

    fun setItems(items: List<SummaryData>?) {
        itemList = items
    }

    override fun getRootViewLayoutRes(): Int {
        return R.layout.summary_sheet
    }
}
