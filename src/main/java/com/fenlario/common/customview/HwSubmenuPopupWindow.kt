/*
 * Builds and shows a focusable popup that lays out the given item views in a row, either above or
 * below an anchor view. show inflates the layout, sizes each item from the screen width, and wires
 * touch and click listeners that report to an optional onSubmenuActionListener. It then measures
 * the content to work out a vertical offset and returns the PopupWindow it displayed. A click on
 * an item dismisses the popup, which in turn fires onSubmenuViewDismissed.
 */
package com.fenlario.common.customview

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.fenlario.common.ui.R

class HwSubmenuPopupWindow {

    companion object {
        /**
         * Splits the screen width minus one gap per button plus one extra gap evenly among the
         * buttons; for example, with a width of 1080, a padding of 16 and four buttons, (1080 - 16
         * * 5) / 4 = 250.
         */
        private fun getButtonWidthForScreenSize(context: Context, numOfButtons: Int = 4): Int {
            val displayMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            val padding = 2 * context.resources.getDimensionPixelOffset(R.dimen.spacing_1_default)
            return (displayMetrics.widthPixels - (padding * (numOfButtons + 1))) / numOfButtons
        }

        fun show(
            context: Context, anchorView: View, buttonWidthMathScreen: Boolean,
            subMenuItemsList: List<View?>, listener: onSubmenuActionListener?,
            shouldShowAboveAnchor: Boolean, backgroundColorResourceId: Int
        ): PopupWindow {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val subMenuView = inflater.inflate(R.layout.hw_submenu_popup_view, null) as LinearLayout
            val dismissPopup = PopupWindow(subMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With focus and outside touches both enabled, touching outside the popup dismisses
            // it.
            dismissPopup.isFocusable = true
            dismissPopup.isOutsideTouchable = true
            subMenuView.setBackgroundResource(R.drawable.popup_shadow_bottom)
            // Runs on every dismissal, including the one that the item click handler triggers.
            dismissPopup.setOnDismissListener { listener?.onSubmenuViewDismissed() }
            val subMenuItemContainer: LinearLayout? =
                subMenuView.findViewById(R.id.submenu_item_container)
            // A value of 0 or less skips the tint and keeps the container's background from the
            // layout.
            if (backgroundColorResourceId > 0 && subMenuItemContainer != null) {
                subMenuItemContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        backgroundColorResourceId
                    )
                )
            }

            // Set the width of each bubble
            // If buttonWidthMathScreen is true, share the screen width among all items, otherwise fit four buttons.
            var bubbleLayoutParams: LinearLayout.LayoutParams
            // With three items, the same example gives (1080 - 16 * 4) / 3 = 338 per item, against
            // 250 in the fixed four-slot case.
            if (buttonWidthMathScreen) {
                bubbleLayoutParams =
                    LinearLayout.LayoutParams(getButtonWidthForScreenSize(context, subMenuItemsList.size), LinearLayout.LayoutParams.WRAP_CONTENT)
            } else{
                bubbleLayoutParams =
                    LinearLayout.LayoutParams(getButtonWidthForScreenSize(context), LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            val bubbleMarginRight = context.resources.getDimensionPixelOffset(R.dimen.spacing_1_default)
            val bubbleMarginLeft = context.resources.getDimensionPixelOffset(R.dimen.spacing_1_default)
            // Every item is added with the same LayoutParams instance; null entries get no
            // listeners.
            for (view in subMenuItemsList) {

                // Reports onSubmenuItemClicked when the finger lifts, then passes the event to the
                // view's own onTouchEvent so the normal click still happens and reaches the click
                // listener below.
                view?.setOnTouchListener { v, event ->
                    val action = event?.action
                    if (action == MotionEvent.ACTION_UP) {
                        listener?.onSubmenuItemClicked(v)
                    }
                    v?.onTouchEvent(event) ?: true
                }

                // Reports first and then dismisses, so onSubmenuItemAnimationEnd always comes
                // before onSubmenuViewDismissed for a clicked item.
                view?.setOnClickListener { v ->
                    listener?.onSubmenuItemAnimationEnd(v)
                    dismissPopup.dismiss()
                }
                bubbleLayoutParams.setMargins(bubbleMarginLeft, 0, bubbleMarginRight, 0)
                if (subMenuItemContainer != null) {
                    subMenuItemContainer.addView(view, bubbleLayoutParams)
                }
            }

            // Calculate the vertical offset of the popup relative to the anchor
            subMenuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            var offsetY: Int
            val topDivider : View? = subMenuView.findViewById(R.id.exposed_filter_bottom_top_divider)
            val bottomDivider : View? = subMenuView.findViewById(R.id.exposed_filter_bottom_bottom_divider)
            // Both dividers are hidden first, and then only one is shown: the bottom divider above
            // the anchor, the top divider below it.
            topDivider?.visibility = View.GONE
            bottomDivider?.visibility = View.GONE
            if (shouldShowAboveAnchor) {
                bottomDivider?.visibility = View.VISIBLE
                // Swapping the background can change the view's padding, so the view is measured
                // again before its height is used.
                subMenuView.setBackgroundResource(R.drawable.popup_shadow_top)
                subMenuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // The drop-down places the popup's top at the anchor's bottom, so subtracting both
                // heights moves it to sit above the anchor; for example, an anchor of 120 and a
                // popup of 300 give -420.
                offsetY = -anchorView.measuredHeight - subMenuView.measuredHeight
            } else {
                topDivider?.visibility = View.VISIBLE
                // Moves the popup up by half a spacing unit so that it slightly overlaps the
                // anchor's bottom edge.
                offsetY = -context.resources.getDimensionPixelOffset(R.dimen.spacing_half_default)
            }
            dismissPopup.showAsDropDown(anchorView, 0, offsetY, 0)
            return dismissPopup
        }
    }

    /**
     * onSubmenuItemClicked fires when a touch lifts, onSubmenuItemAnimationEnd fires on the click,
     * and onSubmenuViewDismissed fires on any dismissal.
     */
    interface onSubmenuActionListener {
        fun onSubmenuItemClicked(view: View?)
        fun onSubmenuItemAnimationEnd(view: View?)
        fun onSubmenuViewDismissed()
    }
}
