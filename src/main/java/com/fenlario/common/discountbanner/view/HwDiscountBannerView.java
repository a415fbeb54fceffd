/*
 * Custom RelativeLayout showing a discount banner: an icon, a bold-italic title, an italic
 * subtitle and an optional dismiss control, styled by a BannerState. createBanner sets the texts,
 * picks the icon size and colours and, for every state except ERROR, starts a countdown when a
 * date is given. The countdown rewrites the title or subtitle each second. When it ends, it turns
 * the banner into an expired error, hides the subtitle and dismiss control, and notifies the
 * expired listener. The target date and state are kept in fields, so the timer stops when the view
 * leaves the window and restarts with the fresh remaining time on reattach.
 */
package com.fenlario.common.discountbanner.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlario.common.custom.view.R;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HwDiscountBannerView extends RelativeLayout {

    /**
     * Plural choice used in onTick: TIMER_DAY_TEXT only when the whole day count is exactly 1, and
     * TIMER_DAYS_TEXT otherwise, including 0.
     */
    public static final String TIMER_DAY_TEXT = "day";
    public static final String TIMER_DAYS_TEXT = "days";

    /**
     * Callback fired when the dismiss view is tapped; registering one through setDismissListener
     * also makes that view visible.
     */
    public interface HwDiscountBannerDismissListener {
        void onDismissClicked();
    }

    /**
     * Callback fired once a running countdown reaches its end, after the banner has already
     * switched to the expired error look.
     */
    public interface HwDiscountBannerExpiredListener {
        void onExpired();
    }

    /**
     * Constant names match the strings that DiscountCodeHelper.isValidForCar and isValidForHotel
     * accept, ignoring case and surrounding spaces.
     */
    public enum ValidDiscountCodeType {
        HOTRATE_HOTEL, HOTRATE_CAR
    }

    private Context mContext;

    private ImageView mIcon;

    private HwTextView mTitle;

    private HwTextView mSubtitle;

    private View mDismiss;

    private HwDiscountBannerDismissListener mHwDiscountBannerDismissListener;

    private HwDiscountBannerExpiredListener mHwDiscountBannerExpiredListener;

    private Typeface mBoldItalicTypeface;

    private Typeface mItalicTypeface;

    /**
     * The countdown currently running, or null when none was started or the last one finished;
     * setTimer cancels any existing one before replacing it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * State and target date of the last countdown started, saved so onAttachedToWindow can start
     * it again; onFinish clears the date so an expired countdown is not restarted.
     */
    private DiscountCodeHelper.BannerState mTimerState;

    private Date mTimerDate;

    public HwDiscountBannerView(Context context) {
        this(context, null);
    }

    public HwDiscountBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwDiscountBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Convenience constructors inflate the layout first and then apply createBanner, so the banner
     * is styled before it is shown; a null title or subtitle leaves the layout's own text in
     * place.
     */
    public HwDiscountBannerView(Context context, DiscountCodeHelper.BannerState bannerState, CharSequence title) {
        super(context);
        init(context);
        createBanner(bannerState, title, null, null);
    }

    public HwDiscountBannerView(Context context, DiscountCodeHelper.BannerState bannerState, CharSequence title, Date timer) {
        super(context);
        init(context);
        createBanner(bannerState, title, null, timer);
    }

    public HwDiscountBannerView(Context context, DiscountCodeHelper.BannerState bannerState, CharSequence title, CharSequence subtitle) {
        super(context);
        init(context);
        createBanner(bannerState, title, subtitle, null);
    }

    public HwDiscountBannerView(Context context, DiscountCodeHelper.BannerState bannerState, CharSequence title, CharSequence subtitle, Date timer) {
        super(context);
        init(context);
        createBanner(bannerState, title, subtitle, timer);
    }

    /**
     * Inflates the banner layout straight into this view (attachToRoot is true), so the returned
     * view is this layout and the lookups find its children. It must run before createBanner or
     * any setter, since they all use the fields filled here.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.discount_banner_layout, this, true);
        setBackgroundColor(getResources().getColor(R.color.discount_codes_banner_background_color));
        mIcon = (ImageView) view.findViewById(R.id.icon);
        mTitle = (HwTextView) view.findViewById(R.id.title);
        mSubtitle = (HwTextView) view.findViewById(R.id.subtitle);
        mDismiss = view.findViewById(R.id.dismiss);
        // Both typefaces are loaded once and reused: the subtitle keeps the italic face, and
        // onTick uses it again to style the countdown part of a COUPON_APPLIED title.
        mBoldItalicTypeface = FontUtils.getTypeface(mContext, "missiongothic_bolditalic.otf");
        mItalicTypeface = FontUtils.getTypeface(mContext, "missiongothic_italic.otf");
        mTitle.setTypeface(mBoldItalicTypeface);
        mSubtitle.setTypeface(mItalicTypeface);
    }

    /**
     * The timer is kept in a field; each call with a date replaces the one already running.
     * A date already passed gives zero or negative time, and CountDownTimer then calls onFinish at
     * once.
     */
    private void setTimer(final DiscountCodeHelper.BannerState bannerState, Date timer) {
        // Remaining time is measured from the wall clock at the moment of the call, so a restart
        // after reattach counts only what is left, not the full original span.
        long timeLeft = timer.getTime() - System.currentTimeMillis();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mTimerState = bannerState;
        mTimerDate = timer;
        // Ticks once per second; each tick reformats the remaining time from millisUntilFinished
        // instead of keeping its own count.
        mCountDownTimer = new CountDownTimer(timeLeft, TimeUnit.SECONDS.toMillis(1)) {

            @Override
            public void onFinish() {
                // Clearing both fields first means a later detach and reattach will not restart
                // this finished countdown, and the createBanner call below passes no date, so it
                // starts no new one.
                mCountDownTimer = null;
                mTimerDate = null;
                HwDiscountBannerView.this.createBanner(DiscountCodeHelper.BannerState.ERROR, getResources().getString(R.string.discount_code_deal_has_expired), null, null);
                // Hide Subtitle
                HwDiscountBannerView.this.hideSubtitle();
                // Notify the listener, if there is one
                if (mHwDiscountBannerExpiredListener != null) {
                    mHwDiscountBannerExpiredListener.onExpired();
                }
                // Hide Dismiss
                if (mDismiss != null && mDismiss.getVisibility() == View.VISIBLE) {
                    mDismiss.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The format string receives five arguments in this order: whole days, the
                // day/days word, then hours, minutes and seconds within the day. For example,
                // 90,061,000 ms gives 1, "day", 25 % 24 = 1, 1501 % 60 = 1 and 90061 % 60 = 1.
                String expiration = getResources().getString(R.string.discount_code_expiration_format);
                Object[] objects = new Object[] {
                    TimeUnit.MILLISECONDS.toDays(millisUntilFinished), // Days
                    TimeUnit.MILLISECONDS.toDays(millisUntilFinished) == 1 ? TIMER_DAY_TEXT : TIMER_DAYS_TEXT, // Day / Days text
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24, // Hours
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, // Minutes
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60 // Seconds
                };
                String timeLeft = String.format(expiration, objects);
                // For an applied coupon, the countdown is appended to the applied message inside
                // the title, and only the appended time is set in italic: the span runs from the
                // end of the message to the end of the combined text. Other states put the time in
                // the subtitle, which setSubtitle also makes visible.
                if (bannerState == DiscountCodeHelper.BannerState.COUPON_APPLIED) {
                    String couponAppliedMessage = getResources().getString(R.string.discount_code_applied);
                    SpannableString output = new SpannableString(couponAppliedMessage + timeLeft);
                    output.setSpan(new CustomTypefaceSpan(mItalicTypeface), couponAppliedMessage.length(), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    HwDiscountBannerView.this.setTitle(output);
                } else {
                    HwDiscountBannerView.this.setSubtitle(timeLeft);
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * A saved, unfinished countdown is rebuilt on reattach because onDetachedFromWindow cancels
     * it; setTimer recomputes the time left from the stored date.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTimerDate != null) {
            setTimer(mTimerState, mTimerDate);
        }
    }

    /**
     * Cancelling here stops ticks from updating a view that is no longer on screen, while
     * mTimerDate is kept so that reattaching resumes the countdown.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A null title or subtitle keeps the current text. bannerState must be non-null, because a
     * switch on a null enum throws NullPointerException. Each state replaces the icon's layout
     * params with fresh ones of its own size; only ERROR centres the icon vertically, and ERROR
     * never starts a countdown even when a date is passed.
     */
    public void createBanner(DiscountCodeHelper.BannerState bannerState, CharSequence title, CharSequence subtitle, Date timer) {
        if(title != null) {
            setTitle(title);
        }
        if(subtitle != null) {
            setSubtitle(subtitle);
        }
        switch (bannerState) {
            case LOADING:
            case SUCCESS:
                mIcon.setImageResource(R.drawable.hotrate_flame);

                RelativeLayout.LayoutParams iconLayoutParamsLoadingOrSuccess = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.discount_banner_flame_width), (int)getResources().getDimension(R.dimen.discount_banner_flame_height));
                iconLayoutParamsLoadingOrSuccess.setMargins(0, 0, (int)getResources().getDimension(R.dimen.discount_banner_icon_margin_right), 0);
                mIcon.setLayoutParams(iconLayoutParamsLoadingOrSuccess);
                // FIT_XY is set only in this branch; later calls with other states leave the scale
                // type as it is.
                mIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                setTitleColor(ContextCompat.getColor(mContext, R.color.discount_codes_banner_red));
                setSubtitleColor(ContextCompat.getColor(mContext, R.color.discount_codes_banner_black));
                if (timer != null) {
                    setTimer(bannerState, timer);
                }
                break;
            case WARNING:
                mIcon.setImageResource(R.drawable.info_icon_black);

                RelativeLayout.LayoutParams iconLayoutParamsWarning = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.discount_banner_warning_width), (int)getResources().getDimension(R.dimen.discount_banner_warning_height));
                iconLayoutParamsWarning.setMargins(0, 0, (int)getResources().getDimension(R.dimen.discount_banner_icon_margin_right), 0);
                mIcon.setLayoutParams(iconLayoutParamsWarning);

                // WARNING and ERROR set no subtitle colour, so the subtitle keeps whatever colour
                // it had before.
                setTitleColor(ContextCompat.getColor(mContext, R.color.discount_codes_banner_black));
                if (timer != null) {
                    setTimer(bannerState, timer);
                }
                break;
            case COUPON_APPLIED:
                mIcon.setImageResource(R.drawable.green_checkmark);

                RelativeLayout.LayoutParams iconLayoutParamsCouponApplied = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.discount_banner_applied_width), (int)getResources().getDimension(R.dimen.discount_banner_applied_height));
                iconLayoutParamsCouponApplied.setMargins(0, 0, (int)getResources().getDimension(R.dimen.discount_banner_icon_margin_right), 0);
                mIcon.setLayoutParams(iconLayoutParamsCouponApplied);

                setTitleColor(ContextCompat.getColor(mContext, R.color.discount_codes_banner_green));
                setSubtitleColor(ContextCompat.getColor(mContext, R.color.discount_codes_banner_black));
                if (timer != null) {
                    setTimer(bannerState, timer);
                }
                break;
            case ERROR:
                mIcon.setImageResource(R.drawable.warning_icon_red);

                RelativeLayout.LayoutParams iconLayoutParamsError = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.discount_banner_error_width), (int)getResources().getDimension(R.dimen.discount_banner_error_height));
                iconLayoutParamsError.setMargins(0, 0, (int)getResources().getDimension(R.dimen.discount_banner_icon_margin_right), 0);
                iconLayoutParamsError.addRule(RelativeLayout.CENTER_VERTICAL);
                mIcon.setLayoutParams(iconLayoutParamsError);

                setTitleColor(ContextCompat.getColor(mContext, R.color.discount_codes_banner_red));
                break;
            default:
                break;
        }
    }

    public void hideSubtitle() {
        mSubtitle.setVisibility(View.GONE);
    }

    /**
     * Without a shadow, the background goes back to the same plain colour set in init.
     */
    public void setBackgroundWithDropShadow(boolean addShadow) {
        if (addShadow) {
            setBackgroundResource(R.drawable.drop_shadow_background);
        } else {
            setBackgroundColor(getResources().getColor(R.color.discount_codes_banner_background_color));
        }
    }

    /**
     * Shows the dismiss view and forwards its taps to the given listener; the listener is called
     * without a null check, so it must be non-null.
     */
    public void setDismissListener(HwDiscountBannerDismissListener dismissListener) {
        mDismiss.setVisibility(View.VISIBLE);
        mHwDiscountBannerDismissListener = dismissListener;
        mDismiss.setOnClickListener((View v) -> {
            mHwDiscountBannerDismissListener.onDismissClicked();
        });
    }

    /**
     * Replaces any earlier expired listener; passing null stops notifications, since onFinish
     * checks for it.
     */
    public void setExpiredListener(HwDiscountBannerExpiredListener dismissListener) {
        mHwDiscountBannerExpiredListener = dismissListener;
    }


    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setText(subtitle);
    }

    public void setSubtitleColor(int color) {
        mSubtitle.setTextColor(color);
    }

    /**
     * LinkMovementMethod lets clickable spans in the title react to taps; it is set again on every
     * call.
     */
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * Undoes hideSubtitle; setSubtitle also shows the subtitle on its own.
     */
    public void showSubtitle() {
        mSubtitle.setVisibility(View.VISIBLE);
    }
}
