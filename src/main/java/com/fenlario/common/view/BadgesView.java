/*
 * A horizontal row of badge views that can wrap into two lines. init inflates the badges named in
 * an ordering, where only BADGE_CAR yields a view and other types are skipped, and records them in
 * mChildren; the car-badge methods then look up that view to show and restyle it. showTopHotel
 * builds a top-hotel pill and passes it to addBadgeToView, which uses child count and measured
 * width to keep one line or split into a nested two-line container. The car badge switches between
 * an icon-plus-text style and a fixed-width text-only style, tracked by mIsTextOnly.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.ui.R;
import com.fenlario.hotels.common.badges.HotelBadgeFactoryKt;
import com.fenlario.hotels.common.util.HwViewUtils;

import androidx.core.content.ContextCompat;
import java.util.HashMap;
import java.util.Map;

public class BadgesView extends LinearLayout {

    public final static int MAX_BADGES_PER_LINE = 3;
    /**
     * One shared array is passed to every top-hotel pill that showTopHotel builds.
     */
    private static int[] margins = new int[] { 4, 0, 4, 6};

    public enum Type {
        TOP_HOTEL,
        FAVORITE_HOTEL,
        NIGHTFALL_HOTEL,
        MOBILEONLY_HOTEL,
        MEMBERONLY_HOTEL,
        SALE_HOTEL,
        BADGE_CAR
    }

    /**
     * Null until the first wrap. Once set, every later badge goes into its first line and no
     * further wrapping decision is made.
     */
    private LinearLayout mTwoBadgeLinesContainer;
    /**
     * Maps each badge type to its inflated view. It is filled by init, which must run with
     * BADGE_CAR in its ordering before any car-badge method is called.
     */
    private Map<Type, ViewGroup> mChildren;
    /**
     * True while the car badge has the text-only style, so setCarTextBadgeColors and
     * resetCarTextBadgeDimensions each take effect only once per switch.
     */
    private boolean mIsTextOnly;

    public BadgesView(Context context) {
        super(context);
    }

    public BadgesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BadgesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first badge goes straight into this layout. A later one triggers a wrap when more than
     * MAX_BADGES_PER_LINE children already exist or when the row would become too wide.
     */
    private void addBadgeToView(View view) {
        boolean haveTwoLines = false;

        if (mTwoBadgeLinesContainer != null) {
            LinearLayout firstLine = (LinearLayout) mTwoBadgeLinesContainer.getChildAt(0);
            firstLine.addView(view);
        } else {
            if (getChildCount() == 0) {
                addView(view);
            } else {
                int childCount = getChildCount();
                // With four or more direct children the width check is skipped and the row always
                // wraps.
                if (childCount > MAX_BADGES_PER_LINE) {
                    haveTwoLines = true;
                } else {
                    int width = 0;
                    for (int i =0; i < childCount; i++) {
                        View v = getChildAt(i);
                        // Measuring with UNSPECIFIED specs gives each badge its natural width,
                        // independent of the space this layout currently has.
                        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)); // make sure the child is measured
                        width += v.getMeasuredWidth();
                    }
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    width += view.getMeasuredWidth();

                    ((View) getParent()).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    // Wraps when the total natural width exceeds 90% of the root view's width.
                    // With a 1080 px root, 1080 * 9 / 10 is 972, so badges totalling 973 px or
                    // more wrap.
                    if (width > getRootView().getWidth() * 9 / 10) {
                        haveTwoLines = true;
                    }
                }

                // On a wrap, the existing badges move to the second line and the new badge starts
                // the first line alone, so the newest badge ends up above the older ones.
                if (haveTwoLines) {
                    mTwoBadgeLinesContainer = new LinearLayout(getContext());
                    mTwoBadgeLinesContainer.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout newFirstLineContainer = new LinearLayout(getContext());
                    newFirstLineContainer.setOrientation(LinearLayout.HORIZONTAL);
                    mTwoBadgeLinesContainer.addView(newFirstLineContainer);
                    LinearLayout newSecondLineContainer = new LinearLayout(getContext());
                    newSecondLineContainer.setOrientation(LinearLayout.HORIZONTAL);
                    mTwoBadgeLinesContainer.addView(newSecondLineContainer);

                    // move badges to the second line container
                    for (int i = 0; i < childCount; i++) {
                        // Always index 0, because each removal shifts the remaining children down.
                        // childCount was read before the loop, so every original child moves,
                        // keeping its order.
                        View v = getChildAt(0);
                        removeViewAt(0);
                        newSecondLineContainer.addView(v);
                    }

                    newFirstLineContainer.addView(view);
                    addView(mTwoBadgeLinesContainer);
                } else {
                    addView(view);
                }
            }
        }
    }

    /**
     * Looks only at direct children that are TextViews and returns the first whose text contains
     * tv's text. Badges inside nested containers or ViewGroup children are not found.
     */
    public View findBadgeInView(TextView tv) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                TextView tv1 = (TextView) v;
                if (tv1.getText().toString().contains(tv.getText().toString())) {
                    return v;
                }
            }
        }
        return null;
    }

    public void hideCarBadge() {
        View badge = mChildren.get(Type.BADGE_CAR);
        if (badge == null) {
            throw new RuntimeException("Car badge not init");
        }
        badge.setVisibility(View.GONE);
    }


    /**
     * Leaves this view hidden; it becomes visible only when a show or style method runs.
     * iconTextSize and textSize are applied in pixels. Each call builds a new mChildren map.
     */
    public void init(Type[] badgesOrdering, float iconTextSize, float textSize, int iconBadgeHeight, int textOnlyBadgeHeight) {
        setVisibility(View.GONE);

        ViewGroup view;
        TextView tv;
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mChildren = new HashMap<>();
        for (Type type : badgesOrdering) {
            view = null;
            tv = null;

            switch (type) {
                case BADGE_CAR:
                    view = (ViewGroup) layoutInflater.inflate(R.layout.badge_horizontal_texticon, this, false);
                    tv = (TextView) view.findViewById(R.id.badge_icon);
                    // A non-positive iconTextSize hides the icon text view instead of styling it.
                    if (iconTextSize > 0) {
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.fenlario_icon_gray_color));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                    tv = (TextView) view.findViewById(R.id.badge_text);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color__neutral__black));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    break;
                default:
                    break;
            }

            if (view != null) {
                mChildren.put(type, view);
                addView(view);
            }
        }
    }

    /**
     * Restores the icon-plus-text look: wrap_content sizing, start alignment, a transparent
     * background, no font padding and no padding. It does nothing when the badge is not in
     * text-only mode.
     */
    public void resetCarTextBadgeDimensions(int textColor, float textSize) {
        View badge = mChildren.get(Type.BADGE_CAR);
        if (badge == null) {
            throw new RuntimeException("Car badge not init");
        }

        if (!mIsTextOnly)
            return;

        mIsTextOnly = false;

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        badge.setVisibility(VISIBLE);

        TextView badgeTextView = (TextView) badge.findViewById(R.id.badge_text);

        badgeTextView.setTextColor(textColor);
        badgeTextView.setBackgroundColor(Color.argb (0, 0, 0, 0));

        badge.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        badgeTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        badgeTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        badgeTextView.setGravity(Gravity.NO_GRAVITY);
        badgeTextView.setIncludeFontPadding(false);
        badgeTextView.setPadding(0, 0, 0, 0);
        badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setCarBadgeColor(int icon, int text) {
        View badge = mChildren.get(Type.BADGE_CAR);
        if (badge == null) {
            throw new RuntimeException("Car badge not init");
        }

        TextView badgeIconTextView = (TextView) badge.findViewById(R.id.badge_icon);
        TextView badgeTextView = (TextView) badge.findViewById(R.id.badge_text);
        badgeIconTextView.setTextColor(icon);
        badgeTextView.setTextColor(text);
    }

    /**
     * Switches the car badge to a fixed-width, centered, padded text style with its own
     * background. A second call while already text-only is ignored, even with different arguments,
     * until resetCarTextBadgeDimensions runs.
     */
    public void setCarTextBadgeColors(int textColor, int backgroundColor, float textSize, int width) {
        View badge = mChildren.get(Type.BADGE_CAR);
        if (badge == null) {
            throw new RuntimeException("Car badge not init");
        }
        
        if (mIsTextOnly)
            return;

        mIsTextOnly = true;

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        badge.setVisibility(VISIBLE);

        TextView badgeTextView = (TextView) badge.findViewById(R.id.badge_text);

        badgeTextView.setTextColor(textColor);
        badgeTextView.setBackgroundColor(backgroundColor);

        badge.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        badgeTextView.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        badgeTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        badgeTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        badgeTextView.setIncludeFontPadding(true);
        // Converts 4 dp to pixels with rounding: at density 2.0, 4 * 2 + 0.5 = 8.5, which
        // truncates to 8 px; at density 1.5 it gives 6 px.
        int paddingPixels = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        badgeTextView.setPadding(0, paddingPixels, 0, paddingPixels);
        badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void showCarBadge(String icon, String text) {
        View badge = mChildren.get(Type.BADGE_CAR);
        if (badge == null) {
            throw new RuntimeException("Car badge not init");
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        badge.setVisibility(VISIBLE);

        TextView badgeIconTextView = (TextView) badge.findViewById(R.id.badge_icon);
        TextView badgeTextView = (TextView) badge.findViewById(R.id.badge_text);
        // A null icon hides the icon view and sets the text in "lato_bold". Otherwise both views
        // are shown and the text uses "lato_regular".
        if (icon != null) {
            badgeIconTextView.setVisibility(VISIBLE);
            HwViewUtils.setTextViewContent(getContext(), badgeIconTextView, icon, "fenlario", false);
            HwViewUtils.setTextViewContent(getContext(), badgeTextView, text, "lato_regular", false);
        } else {
            badgeIconTextView.setVisibility(GONE);
            HwViewUtils.setTextViewContent(getContext(), badgeTextView, text, "lato_bold", false);
        }
    }

    /**
     * Passing visible as false does nothing, so it never hides or removes a pill already added,
     * and each true call adds another pill. An anim of 0 or less shows the pill at once; otherwise
     * it appears through the given layout animation over animationDuration.
     */
    public void showTopHotel(boolean visible, int anim, int animationDuration) {

        if (visible) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            View v = null;
            v = HotelBadgeFactoryKt.pillWhiteTopHotel(this, margins);

            if (anim <= 0) {
                v.setVisibility(View.VISIBLE);
            } else {
                HwViewUtils.showViewWithLayoutAnimation(v, anim, animationDuration);
            }
            addBadgeToView(v);
        }
    }
}
