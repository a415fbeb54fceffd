/*
 * Shows a bottom sheet with a title, a body, one action button and a close icon. These are filled
 * from public fields that the caller sets after newInstance and before the view is built.
 */
package com.fenlario.common.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenlario.common.custom.view.R

class SimpleBottomSheet : HWBottomSheetDialogFragment(false) {
    var titleText: String? = null
    var bodyText: String? = null
    var buttonText: String? = null

    var actionClick: View.OnClickListener? = null
    var closeClick: View.OnClickListener? = null

    companion object {
        @JvmStatic
        fun newInstance() = SimpleBottomSheet()
    }

    /**
     * The fields are read only here, so later changes do not update views already shown. A null
     * text keeps whatever the layout sets, while both listeners are assigned even when they are
     * null.
     */
    override fun initView(root: View) {
        val titleSheetTv: TextView? = root.findViewById<HwTextView>(R.id.title_simple_bottom_sheet)
        val bodySheetTv: TextView? = root.findViewById<HwTextView>(R.id.body_simple_bottom_sheet)
        val actionButton = root.findViewById<HwSecondaryButton>(R.id.btn_simple_bottom_sheet)
        val dismissBtn = root.findViewById<ImageView>(R.id.vibe_cross_btn)

        titleText?.let {
            if (titleSheetTv != null) {
                titleSheetTv.text = it
            }
        }

        bodyText?.let {
            if (bodySheetTv != null) {
                bodySheetTv.text = it
            }
        }

        buttonText?.let {
            if (actionButton != null) {
                actionButton.text = it
            }
        }
        actionButton.setOnClickListener(actionClick)
        dismissBtn.setOnClickListener(closeClick)
    }

    override fun getRootViewLayoutRes(): Int {
        return R.layout.simple_bottom_sheet
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }
}
