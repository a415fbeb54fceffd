package com.fenlario.common.notification

import androidx.core.content.ContextCompat as ColorCompat
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import com.fenlario.common.ui.R
import com.fenlario.common.view.HwTextView

/**
 * This SnackBar has everything that you need for a
 * floating notification.
 */
open class HWDefaultSnackBar(protected val context: Context?,
                             private val alertType: IHWDefaultSnackBar.AlertType)
    : IHWDefaultSnackBar{

    /** Color to be applied to the icon */
    private var mColorIcon: Int? = null

    /** Icon Image View */
    private lateinit var mIconView: ImageView

    /** Popup window that we are using to show our snack bar notification alert */
    private var mPopupWindow: PopupWindow? = null

    /** View that contains the content displayed to the user */
    protected lateinit var mContentView: View

    /** View that contains the items for the right side actions of the notification */
    protected lateinit var mActionLayout: View

    /** Handler to run a delayed function for calling dismiss popup window */
    protected var mHandler: Handler? = null

    /**
     * Only initialized in buildPopUp(); dismiss() reaches it only through mHandler, which is null
     * until then.
     */
    protected lateinit var mRunnable: Runnable

    private var mToken: Int? = null

    /** Container holding the notification */
    private var container: ViewGroup? = null

    /** Implements callback listeners for this hwNotification button */
    protected var callBack: OnHwFloatingNotificationDismissedListener? = null

    private var defaultIcon: Int? = null

    /** Indicates whether or not the snackBar is shown */
    private var isShown = false

    /**
     * Fraction of the free vertical space used as the top offset. See show() for the numbers.
     */
    private var mPosition: Float = 0.994f

    /** MDelay before the pop up disappears */
    private var mDelay: Int = IHWDefaultSnackBar.LONG_SNACKBAR_DELAY

    /** Animation style applied to the popup window */
    private var mAnimation: Int = R.style.HwNotificationAnimation

    /** Inflater for the notification layout */
    private lateinit var inflater: LayoutInflater

    /** Text description to be added to the Snack Bar */
    private var description: String? = null

    /** HwText View to set description value */
    protected lateinit var descriptionTextView: HwTextView

    /** Determines whether or not SB icon is shown */
    private var isIconHidden: Boolean = false

    /** Determines whether or not SB lateral band is shown */
    private var isLateralBandHidden: Boolean = false

    /** Screen width threshold for which we'd want to handle responsive UI */
    private var screenWidthThreshold = 0

    /** Indicates the maximum width allowed for the notification */
    private var notificationMaxWidth = 0

    /** ScreenWidth */
    private var screenWidth = 0

    /** ScreenHeight */
    private var screenHeight = 0

    /** Room kept clear below the notification at the screen's foot, a bottom tab bar high */
    private var clearFoot = 0

    /** Builds the popUp to be set */
    private fun buildPopUp() {
        // A Handler built with no arguments uses the calling thread's Looper, so show() must run
        // on a thread that has one.
        mHandler?.removeCallbacks(mRunnable)
        mPopupWindow?.dismiss()
        mHandler = Handler()
        // The auto-dismiss callback is notified before dismiss(), because dismiss() clears
        // callBack.
        mRunnable = Runnable {
            callBack?.onHwFloatingNotificationAutoDismissed()
            dismiss()
        }
        mPopupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { animationStyle = mAnimation }
    }

    /**
     * Rebuilt on every show(), so all setters must be called before show(). Order matters:
     * mIconView must exist before setIconResource() and setColorIcon(). setIconResource()
     * overrides the type icon set in setIcon(). Constants must be read before refreshPopupSize().
     */
    protected open fun build() {
        val context = this.context ?: return
        inflater = LayoutInflater.from(context)
        mContentView = inflater.inflate(R.layout.hw_floating_notification, container, false)
        setIcon()
        setColorBand()
        setDescriptionText()
        setUpConstants()
        setIconResource()
        closeSnackBarBtn()
        setColorIcon()
        buildPopUp()
    }

    /** Sets up the onClick listener for dismiss the button */
    private fun closeSnackBarBtn() {
        mContentView.findViewById<View>(R.id.button_icon).let {
            it.setOnClickListener {
                // The listener is called before dismiss(), since dismiss() sets callBack to null.
                callBack?.onHwFloatingNotificationDismissed()
                dismiss()
            }

        }
    }

    /**
     * Refreshes the pop up size to match width and height of the display
     */
    private fun refreshPopupSize() {
        // Measuring first gives measuredHeight, which show() uses to place the popup.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // At or above the threshold, the width is capped at notificationMaxWidth. Below it, the
        // width is the screen width minus the outer margin.
        if (screenWidth >= screenWidthThreshold) {
            mPopupWindow?.width = notificationMaxWidth
        } else {
            mPopupWindow?.width = screenWidth - mContentView.context.resources.getDimensionPixelSize(R.dimen.hw_snackbar_outer_layout_margin)
        }
        mPopupWindow?.contentView = mContentView;
    }


    /**
     *  Sets the appropriate color for te message indicator. It dependes on
     *  the alertType that was given
     *@see IHWDefaultSnackBar.AlertType
     */
    private fun setColorBand() {
        val indicator = mContentView.findViewById<View>(R.id.message_indicator)
        indicator.setVisibility(if (isLateralBandHidden) View.INVISIBLE else View.VISIBLE)
        when (alertType) {
            IHWDefaultSnackBar.AlertType.INFORMATION -> {
                indicator.setBackground(ColorCompat.getDrawable(indicator.context, R.drawable.hw_floating_notification_information_background))
            }
            IHWDefaultSnackBar.AlertType.ERROR -> {
                indicator.setBackground(ColorCompat.getDrawable(indicator.context,
                        R.drawable.hw_floating_notification_error_background))
            }
            IHWDefaultSnackBar.AlertType.PROMOTIONAL -> {
                indicator.setBackground(ColorCompat.getDrawable(indicator.context,
                        R.drawable.hw_floating_notification_promotional_background))
            }
            IHWDefaultSnackBar.AlertType.SUCCESS -> {
                indicator.setBackground(ColorCompat.getDrawable(indicator.context,
                        R.drawable.hw_floating_notification_success_background))
            }
            else -> {
                indicator.setBackground(ColorCompat.getDrawable(indicator.context, R.drawable.hw_floating_notification_default_background))
            }
        }
    }

    /**
     * Sets the icon that was given as default by the user, if any.
     */
    private fun setIconResource() {
        // If not default, don't set an icon
        if (alertType != IHWDefaultSnackBar.AlertType.DEFAULT) {
            return
        }
        defaultIcon?.let {
            mIconView.setImageResource(it)
        }
    }

    /**
     * Set the screen width and the screen width threshold, from responsive to non-responsive
     */
    private fun setUpConstants() {
        screenWidth = mContentView.context.resources.displayMetrics.widthPixels
        screenHeight = mContentView.context.resources.displayMetrics.heightPixels
        clearFoot = mContentView.context.resources.getDimensionPixelSize(R.dimen.hw_floating_notification_clear_foot)
        screenWidthThreshold = mContentView.context.resources.getDimensionPixelSize(R.dimen.hw_floating_notification_screen_width_threshold)
        notificationMaxWidth = mContentView.context.resources.getDimension(R.dimen.hw_floating_notification_max_width).toInt()
    }

    override fun dismiss() {
        try {
            // removeCallbacks stops a pending auto-dismiss. Clearing callBack afterwards means
            // later dismiss calls notify nobody.
            mHandler?.removeCallbacks(mRunnable)
            mPopupWindow?.dismiss()
            isShown = false
            callBack = null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun setColorIcon(colorIcon: Int) {
        mColorIcon = colorIcon
    }

    override fun setDescription(message: String) {
        this.description = message
    }

    /**
     *  Sets the Text Description to be shown in the SnackBar
     */
    protected open fun setDescriptionText(){
        descriptionTextView = mContentView.findViewById<HwTextView>(R.id.message)
        descriptionTextView.text = description
    }

    /**
     * Sets the default icon for the notification pop up
     */
    protected fun setIcon() {
        mIconView = mContentView.findViewById(R.id.icon)
        mIconView.setVisibility(if (isIconHidden) View.INVISIBLE else View.VISIBLE)
        when (alertType) {
            IHWDefaultSnackBar.AlertType.INFORMATION -> {
                mIconView.setImageResource(R.drawable.ic_info_sb)
            }
            IHWDefaultSnackBar.AlertType.ERROR -> {
                mIconView.setImageResource(R.drawable.ic_error_sb)
            }
            IHWDefaultSnackBar.AlertType.PROMOTIONAL -> {
                mIconView.setImageResource(R.drawable.ic_promotional_sb)
            }
            IHWDefaultSnackBar.AlertType.SUCCESS -> {
                mIconView.setImageResource(R.drawable.ic_success_sb)
            }
            else -> {
                mIconView.setImageResource(R.drawable.ic_default_sb)
            }
        }
    }

    override fun setNotificationToken(integer: Int?) {
        // A null token throws here.
        mToken = integer!!
    }

    override fun show() {
        if(context == null){
            return
        }
        // Set before build(), so isShown is true even if the popup then fails and the toast is
        // used.
        isShown = true
        build()
        refreshPopupSize()
        try {
            // With Gravity.TOP, y is measured from the top. Example: screenHeight 2000, clearFoot
            // 100, measuredHeight 200 and mPosition 0.994 give (1700 * 0.994).toInt() = 1689, near
            // the bottom and above the clear foot.
            mPopupWindow?.showAtLocation(mContentView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0,
                    ((screenHeight - clearFoot - mContentView.measuredHeight) * mPosition).toInt())
            mHandler?.postDelayed(mRunnable, mDelay.toLong())
        } catch (e: Exception) {
            // If showing the popup throws, no auto-dismiss is scheduled and the description is
            // shown as a long toast instead.
            try {
                // Fall back to a toast if the popup cannot be shown
                Toast.makeText(mContentView.context,
                               descriptionTextView.text,
                               Toast.LENGTH_LONG).show()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Colors the default icon accordingly with the resource
     * value taken from the supplied Integer
     *
     * @see Integer
     */
    private fun setColorIcon() {
        // Tinting applies only when both a default icon and a color are set. The color value is
        // resolved through ColorCompat.getColor.
        if (defaultIcon != null && mColorIcon != null) {
            val color = ColorCompat.getColor(mIconView.context, mColorIcon!!)
            mIconView.setColorFilter(color)
        }
    }

    override fun setIcon(resId: Int) {
        defaultIcon = resId
    }

    override fun getNotificationToken(): Int? {
        return mToken
    }

    override fun isShown(): Boolean {
        return isShown
    }

    override fun setAnimation(resId: Int) {
        // build() creates a new PopupWindow with this animation style on every show().
        mAnimation = resId
        mPopupWindow?.animationStyle = resId
    }

    override fun setContainer(container: ViewGroup?) {
        this.container = container
    }

    override fun setDelay(delay: Int) {
        mDelay = delay
    }

    override fun setHideIcon(hide: Boolean) {
        isIconHidden = hide
    }

    override fun setHideLateralBand(hide: Boolean) {
        isLateralBandHidden = hide
    }

    override fun setOnCloseListener(callBack: OnHwFloatingNotificationDismissedListener?) {
        this.callBack = callBack
    }

    override fun setPosition(position: Float) {
        mPosition = position
    }
}
