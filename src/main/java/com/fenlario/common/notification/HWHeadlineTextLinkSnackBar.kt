/*
 * Combines the text-link snackbar with a headline. build runs the full HWTextLineSnackBar build,
 * which sets up the label and the click handling, and then fills and shows the headline view.
 * setHeadline must be called before build, and the description text is set to a pixel size taken
 * from a dimension resource.
 */
package com.fenlario.common.notification

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.fenlario.common.ui.R
import com.fenlario.common.view.HwTextView

class HWHeadlineTextLinkSnackBar (context: Context,
                                 alertType: IHWDefaultSnackBar.AlertType) : HWTextLineSnackBar(context,
        alertType) {
    /**
     * Read only in build, so changing it afterwards does not update a snackbar that is already
     * built.
     */
    private var headLine: String? = null

    private fun setHeadLine() {
        val headLineTv : HwTextView = mContentView.findViewById(R.id.headline)
        headLineTv.text = headLine
        headLineTv.visibility = View.VISIBLE
    }

    override fun build() {
        // This covers the parent chain, including the text action wiring, before the headline is
        // applied.
        super.build()
        setHeadLine()
    }

    override fun setDescriptionText() {
        super.setDescriptionText()
        // COMPLEX_UNIT_PX matches the pixel value that getDimension returns.
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                descriptionTextView.context.resources.getDimension(R.dimen.type__scale__300__size))
    }

    fun setHeadline(headLine: String?) {
        this.headLine = headLine
    }
}
