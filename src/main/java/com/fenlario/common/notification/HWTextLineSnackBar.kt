/*
 * Shows the snackbar's action as a text label instead of an icon. The public setAction stores a
 * label and a callback. build then runs the parent build, hides the icon and shows the text view,
 * and attaches a click listener to the action container. A click runs the stored callback,
 * notifies callBack, cancels mRunnable on mHandler and dismisses.
 */
package com.fenlario.common.notification

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenlario.common.ui.R
import com.fenlario.common.view.HwTextView

/**
 * Single line snackbar with text link.
 */
open class HWTextLineSnackBar(context: Context,
                              alertType: IHWDefaultSnackBar.AlertType) : HWDefaultSnackBar(context,
        alertType) {

    /**
     * Null if the public setAction was never called, in which case the label is set to null.
     */
    private var actionLabel: String? = null
    /**
     * With no stored callback, a click still notifies, cancels and dismisses, because of the safe
     * call.
     */
    private var action: (() -> Unit)? = null

    // we are using text link action in this snackbar.
    private fun setActionBtn() {
        val actionBtn: ImageView = mContentView.findViewById(R.id.button_icon)
        val actionText: TextView = mContentView.findViewById(R.id.button_text)
        actionText.visibility = View.VISIBLE
        // The icon is removed from layout, so only the text label takes up the action area.
        actionBtn.visibility = View.GONE
    }

    override fun build() {
        super.build()
        setActionBtn()
        // This calls the private no-argument overload, which reads whatever the public setAction
        // has stored.
        setAction()
    }

    fun setAction(label: String, actionFun: () -> Unit) {
        this.actionLabel = label
        this.action = actionFun
    }

    private fun setAction() {
        val actionIcon = mContentView.findViewById<View>(R.id.action_container)
        // Replaces the inherited mActionLayout with the container, so the whole container receives
        // the click.
        mActionLayout = actionIcon

        val actionBtnText: HwTextView = mActionLayout.findViewById(R.id.button_text)
        actionBtnText.text = actionLabel
        mActionLayout.setOnClickListener {
            // The user's action runs before the dismissal callback and before dismiss.
            action?.invoke()
            callBack?.onHwFloatingNotificationDismissed()
            // Cancels any pending post of mRunnable, so it cannot run after this manual dismiss.
            mHandler?.removeCallbacks(mRunnable)
            dismiss()
        }
    }
}
