/*
 * Adds a headline above the default snackbar's content. setHeadline only stores the text, and
 * build runs the parent build first and then fills and shows the headline view from mContentView.
 * Call setHeadline before build, because the stored value is read only there. The description text
 * is also set to a smaller pixel size taken from a dimension resource.
 */
package com.fenlario.common.notification

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.fenlario.common.ui.R
import com.fenlario.common.view.HwTextView

open class HWHeadlineSnackBar(context: Context,
                              alertType: IHWDefaultSnackBar.AlertType) : HWDefaultSnackBar(context,
        alertType) {
    /**
     * Stays null until setHeadline is called, and is read only once, during build.
     */
    private var headLine: String? = null

    private fun setHeadLine() {
        val headLineTv : HwTextView = mContentView.findViewById(R.id.headline)
        headLineTv.text = headLine

        // The headline view is made visible even when headLine is null.
        headLineTv.visibility = View.VISIBLE
    }

    override fun build() {
        // The parent build runs first, and only then is the headline view filled in.
        super.build()
        setHeadLine()
    }

    override fun setDescriptionText() {
        super.setDescriptionText()
        // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
        // second time as sp.
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                descriptionTextView.context.resources.getDimension(R.dimen.type__scale__300__size))
    }

    fun setHeadline(headLine: String?) {
        this.headLine = headLine
    }
}
