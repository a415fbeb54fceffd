/*
 * Base bottom sheet fragment: each subclass supplies a layout resource and binds the inflated view
 * in initView, which onCreateView calls before returning the view. When isFullScreen is true,
 * onCreateDialog attaches a show listener to the dialog. Once the dialog is shown, that listener
 * stretches the sheet container to full height and opens it expanded.
 */
package com.fenlario.common.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlario.common.ui.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class HWBottomSheetDialogFragment @JvmOverloads constructor(val isFullScreen: Boolean = true) : BottomSheetDialogFragment() {

    protected abstract fun getRootViewLayoutRes(): Int

    /**
     * Edits the view's existing layout params so its other layout settings stay as they are, then
     * sets them back so the new height is applied.
     */
    private fun setupFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        if (!isFullScreen) {
            return dialog
        }
        dialog.setOnShowListener { it: DialogInterface? ->
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                // With isHideable false, the sheet cannot be hidden by swiping it down. The state
                // is set to expanded after the height change.
                behavior.isHideable = false
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getRootViewLayoutRes(), container, false)
        initView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected abstract fun initView(view: View)
}
