/*
 * Lottie button that plays a hand animation at most once per calendar day and keeps the last play
 * time in shared preferences. Construction reads that time. showAnimationOnce highlights the
 * button with a tap target and schedules playback after INITIAL_DELAY. Two seconds after the
 * animation starts the highlight is dismissed, and when it ends today's date is recorded. setState
 * switches between disabled, active and cancel modes and their assets, and it needs setCancelView
 * first because it writes to the cancel text view.
 */
package com.fenlario.lottielib

import androidx.core.content.ContextCompat
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.fenlario.common.taptargetview.*
import com.fenlario.common.util.SharedPrefsUtils
import java.util.Calendar
import java.util.Date

class HwUggLottieButton : LottieAnimationView {

    companion object {
        /**
         * setState handles only these three values; any other value is stored but changes nothing
         * on screen.
         */
        const val UGG_STATE_DISABLED = 0
        const val UGG_STATE_ACTIVE = 1
        const val UGG_STATE_CANCEL = 2

        const val ANIMATION_PLAYED_DATE_KEY = "ugg_lottie_animation_played_date"
        val INITIAL_DELAY = 2000L
    }

    private var mState: Int = UGG_STATE_DISABLED
    /**
     * Loaded from preferences in init and set true once an animation ends.
     */
    private var mAnimationPlayed = false

    /**
     * Created at most once while attached; cleared on detach so a later showAnimationOnce builds a
     * new one.
     */
    private var mTapTargetView: TapTargetView? = null
    private var mOneTimeClickListener: View.OnClickListener? = null

    /**
     * Must be set through setCancelView before setState, or the lateinit access throws.
     */
    private lateinit var mCancelTextView: TextView

    // plays the animation later unless it already played today, the view is hidden or the ugg was cancelled
    private val mLottieRunnable = Runnable {
        if (!mAnimationPlayed && !mAnimationPlayed && visibility == View.VISIBLE &&
            mState!= UGG_STATE_CANCEL) {
            playAnimation()
        }
    }

    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Save animation played local date to SharedPreference to prevent HwUggLottieButton shown
     * more than once a day
     */
    private fun aimationPlayedToday() {
        val settings: SharedPreferences = SharedPrefsUtils.getHwSharedPreferences(context, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        // apply writes in the background, so the flag set below is what stops this instance from
        // replaying meanwhile.
        editor.putLong(ANIMATION_PLAYED_DATE_KEY, Date().time)
        editor.apply()
        mAnimationPlayed = true
    }

    /**
     * Get animation played date from SharedPreference and check:
     * condition to show HwUggLottieButton once a day
     * if the animation played already today, its not going to show again until the next day
     */
    private fun isAimationPlayedToday(context: Context) {
        val settings: SharedPreferences = SharedPrefsUtils.getHwSharedPreferences(context, Context.MODE_PRIVATE)
        val uggPromoDate: Long = settings.getLong(ANIMATION_PLAYED_DATE_KEY, 0)
        val currentDate = Date()
        val playedCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        playedCalendar.time = Date(uggPromoDate)
        currentCalendar.time = currentDate
        // Only year and day of year in the default time zone are compared, so a play at 23:50
        // checked at 00:10 the next day counts as not played; a missing key defaults to a 1970
        // date.
        mAnimationPlayed = playedCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR] &&
                playedCalendar[Calendar.DAY_OF_YEAR] == currentCalendar[Calendar.DAY_OF_YEAR]
    }

    private fun reset() {
        // Stops current playback and drops any pending delayed run so it cannot start after a
        // state change.
        this.cancelAnimation()
        removeCallbacks(mLottieRunnable)
    }

    /**
     * Cancel TapTabView
     * Add listener to cancel TapTabView and attatch aimation played to SharedPreference
     */
    fun init(context: Context, attrs: AttributeSet?) {
        isAimationPlayedToday(context)

        setAnimation("UGG_White_Hand_Animation.json")
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The tap-target highlight stays up two seconds into the animation and is then
                // dismissed.
                postDelayed( {mTapTargetView?.dismiss(false)}, 2000L)
            }
            override fun onAnimationEnd(animation: Animator) {
                // Only a completed run is recorded; a cancel, such as one from reset, leaves the
                // day unrecorded, so the animation can play again.
                aimationPlayedToday()
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
    /**
     * Reset mTapTargetView and mOneTimeClickListener on detached to prevent memory leaking.
     */
    override fun onDetachedFromWindow() {
        mTapTargetView = null
        mOneTimeClickListener = null

        super.onDetachedFromWindow()
    }

    /**
     * Cancel Ugg view
     */
    fun setCancelView(textView: TextView) {
        this.mCancelTextView = textView
    }

    /**
     * Set the state of ugg button
     */
    fun setState(state: Int) {
        this.mState = state
        when(mState) {
            // Unlike the other states, this one does not call reset, so an already scheduled run
            // can still play.
            UGG_STATE_DISABLED -> {
                setAnimation("UGG_White_Hand_Animation.json")
                visibility = VISIBLE
                mCancelTextView.visibility = GONE
            }
            UGG_STATE_ACTIVE -> {
                reset()
                setAnimation("UGG_Active_State.json")
                visibility = VISIBLE
                mCancelTextView.visibility = GONE
            }
            UGG_STATE_CANCEL -> {
                reset()
                // In cancel mode the Lottie view is hidden and the text view takes its place, with
                // the cancel icon drawn above its text.
                visibility = GONE
                with(mCancelTextView) {
                    visibility = VISIBLE
                    setText(R.string.lottie_ugg_button_text_cancel)
                    setTextColor(ContextCompat.getColor(this@HwUggLottieButton.context, R.color.color__neutral__black))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(this@HwUggLottieButton.context!!, R.drawable.ic_ugg_cancel),
                        null, null)
                }
            }
        }
    }

    fun showAnimationOnce(onClickListener: View.OnClickListener?) {
        // Stored even when nothing is shown, and it replaces any earlier listener.
        mOneTimeClickListener = onClickListener

        if (!mAnimationPlayed && visibility == VISIBLE && mState == UGG_STATE_DISABLED) {
            if (mTapTargetView == null) {
                // The context is cast to Activity, so this view must be inflated with an Activity
                // context; the target has no title or description and is cancelable.
                mTapTargetView = TapTargetView.showFor(context as Activity,
                    TapTarget.forView(this, "", "")
                        .targetRadius(30)
                        .outerCircleColor(R.color.color__neutral__black)
                        .outerCircleRadius(0)
                        .outerCircleCenterX(0)
                        .outerCircleCenterY(0)
                        .drawShadow(true)
                        .targetCircleColor(R.color.white_color)
                        .transparentTarget(false)
                        .tintTarget(false)
                        .cancelable(true),
                    object : TapTargetView.Listener() {
                        override fun onTargetClick(view: TapTargetView) {
                            if (context == null) {
                                return
                            }

                            // After the default handling, the stored listener is called with this
                            // button and then cleared, so it fires only once.
                            super.onTargetClick(view)
                            mOneTimeClickListener?.onClick(this@HwUggLottieButton)
                            mOneTimeClickListener = null
                        }

                        override fun onOuterCircleClick(view: TapTargetView) {
                            if (context == null) {
                                return
                            }
                            view.dismiss(false)
                        }

                        override fun onTargetCancel(view: TapTargetView) {
                            if (context == null) {
                                return
                            }
                            super.onTargetCancel(view)
                        }
                    })
            }
            // Scheduled on every qualifying call; the runnable checks the conditions again when it
            // fires.
            postDelayed(mLottieRunnable, INITIAL_DELAY)
        }
    }
}
