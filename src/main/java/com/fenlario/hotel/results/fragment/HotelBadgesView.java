/*
 * Builds pill-shaped badge chips inside a flow layout and switches them on and off. Callers set
 * styling through the setters first. They then call setBadges with the badge types to create: it
 * inflates one chip per type, colors and outlines it, records it in mChildren and adds it, leaving
 * the whole view hidden. Each show method looks up its chip by type, makes this view visible,
 * fills in single- or multi-line copy and, when a tracking helper is set, attaches a touch
 * listener that reports a badge-select event. A show method for a type left out of the latest
 * setBadges call throws.
 */
package com.fenlario.hotel.results.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.HashMap;
import java.util.Map;

public class HotelBadgesView extends HwFlowLayout {

    /**
     * Every value has a case in setBadges' switch, so each type passed in yields one chip.
     */
    public enum Type{
        TOP_HOTEL,
        BED_CHOICE,
        FAVORITE_HOTEL,
        NIGHTFALL_HOTEL,
        MOBILEONLY_HOTEL
    }


    /**
     * Holds one chip per type from the latest setBadges call; it is null until that first call. If
     * a type appears twice in the array, both chips are added but only the later one stays in the
     * map, so the show methods toggle only that one.
     */
    private Map<Type, ViewGroup> mChildren;
    /**
     * Read only in setRoundedCorner, and only values in (0, 1] change the outline's alpha.
     */
    private float mBorderAlpah;
    /**
     * Horizontal padding always replaces the chip's own padding; vertical padding does so only
     * when non-zero.
     */
    private int mPaddingLeftRight;
    private int mPaddingTopBottom;
    private int mMarginRight;
    private int mMarginTop;
    /**
     * Applied in pixels by setBadges, while mTextTypeFace is read later by the show methods.
     */
    private float mTextfontSize;
    private String mTextTypeFace;
    private float mIconFontSize;
    /**
     * Selects the multi-line copy in each show method.
     */
    private boolean mMultipleLines;
    /**
     * When null, the show methods attach no touch listener, so no badge-select events are sent.
     */
    private IHwOmnitureHelper mTrackingHelper;

    public HotelBadgesView(Context context) {
        super(context);
    }

    public HotelBadgesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelBadgesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTrackingHelper(IHwOmnitureHelper helper) {
        mTrackingHelper = helper;
    }

    /**
     * Stores the size only; it reaches the icons on the next setBadges call.
     */
    public void setIconFont(float fontSize) {
        mIconFontSize = fontSize;
    }

    /**
     * The size takes effect at the next setBadges call, the typeface at the next show call.
     */
    public void setTextFont(float fontSize, String typeFace) {
        mTextfontSize = fontSize;
        mTextTypeFace = typeFace;
    }

    public void setBorderAlpha(float alpah) {
        mBorderAlpah = alpah;
    }

    /**
     * Values are in pixels, since they go straight into setPadding and margin fields. They take
     * effect at the next setBadges call.
     */
    public void setSize(int paddingLeftRight, int paddingTopBottom, int marginRight, int marginTop) {
        mPaddingLeftRight = paddingLeftRight;
        mPaddingTopBottom = paddingTopBottom;
        mMarginRight = marginRight;
        mMarginTop = marginTop;
    }

    public void setMultipleLines(boolean multipleLines) {
        mMultipleLines = multipleLines;
    }

    /**
     * Call after the setters, because every chip is styled from the fields as they stand at this
     * moment.
     */
    public void setBadges(Type[] types) {
        // Stays hidden until some show method is called with true, so an empty or unshown badge
        // set takes no space.
        setVisibility(GONE);
        // A rebound row drops the badges of its last call, as mChildren is built anew below.
        removeAllViews();

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One dp converted to pixels and truncated. At density 2.0 this gives 2, but at 0.75 it
        // gives 0, and setRoundedCorner then draws no outline.
        int border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // Only the BED_CHOICE and FAVORITE_HOTEL icons take this gap to their right.
        int rightMargin = (int) (getResources().getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_badge_right_margin));

        mChildren = new HashMap<>();
        for(Type type : types) {
            TextView iconView = null;
            TextView textView = null;
            ViewGroup child = null;
            // Default colors for types whose case does not override them; only TOP_HOTEL and
            // FAVORITE_HOTEL replace both.
            int borderColor = HwViewUtils.getColorCompat(getContext(), R.color.fenlario_icon_gray_color);
            int textColor = HwViewUtils.getColorCompat(getContext(), android.R.color.black);
            switch (type) {
                case BED_CHOICE:
                    child = (ViewGroup) inflater.inflate(R.layout.badge_horizontal_texticon, this, false);
                    iconView = (TextView) child.findViewById(R.id.badge_icon);
                    LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                    iconLayoutParams.rightMargin = rightMargin;
                    iconView.setLayoutParams(iconLayoutParams);
                    HwViewUtils.setTextViewContent(getContext(), iconView, getContext().getString(R.string.my_trips_hotel_icon), "fenlario", false);
                    textView = (TextView) child.findViewById(R.id.badge_text);
                    break;
                case TOP_HOTEL:
                    child = (ViewGroup) inflater.inflate(R.layout.badge_horizontal_texticon, this, false);
                    iconView = (TextView) child.findViewById(R.id.badge_icon);
                    // Unlike the other cases, this icon uses the "fenlario-android" font.
                    HwViewUtils.setTextViewContent(getContext(), iconView, getContext().getString(R.string.hotel_badges_top_hotel), "fenlario-android", false);
                    // Colors without an alpha channel are made fully opaque
                    borderColor = HwViewUtils.getColorCompat(getContext(), R.color.top_hotel_color);
                    // For example, 0x00336699 becomes 0xFF336699, while a color that already has
                    // any alpha is kept as is.
                    if((borderColor & 0xff000000) == 0) borderColor |= 0xff000000;
                    textColor = HwViewUtils.getColorCompat(getContext(), R.color.top_hotel_color);
                    if((textColor & 0xff000000) == 0) textColor |= 0xff000000;
                    textView = (TextView) child.findViewById(R.id.badge_text);
                    break;
                case NIGHTFALL_HOTEL:
                    child = (ViewGroup) inflater.inflate(R.layout.badge_horizontal_texticon, this, false);
                    iconView = (TextView) child.findViewById(R.id.badge_icon);
                    HwViewUtils.setTextViewContent(getContext(), iconView, getContext().getString(R.string.nightfall_icon), "fenlario", false);
                    textView = (TextView) child.findViewById(R.id.badge_text);
                    break;

                case MOBILEONLY_HOTEL:
                    child = (ViewGroup) inflater.inflate(R.layout.badge_horizontal_texticon, this, false);
                    iconView = (TextView) child.findViewById(R.id.badge_icon);
                    HwViewUtils.setTextViewContent(getContext(), iconView, getContext().getString(R.string.mobile_deal_icon), "fenlario", false);
                    textView = (TextView) child.findViewById(R.id.badge_text);
                    break;

                case FAVORITE_HOTEL:
                    child = (ViewGroup) inflater.inflate(R.layout.badge_horizontal_texticon, this, false);
                    iconView = (TextView) child.findViewById(R.id.badge_icon);
                    LinearLayout.LayoutParams iconLayout = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                    iconLayout.rightMargin = rightMargin;
                    iconView.setLayoutParams(iconLayout);
                    HwViewUtils.setTextViewContent(getContext(), iconView, getContext().getString(R.string.traveler), "fenlario", false);
                    borderColor = HwViewUtils.getColorCompat(getContext(), R.color.top_hotel_color);
                    if((borderColor & 0xff000000) == 0) borderColor |= 0xff000000;
                    textColor = HwViewUtils.getColorCompat(getContext(), R.color.top_hotel_color);
                    if((textColor & 0xff000000) == 0) textColor |= 0xff000000;
                    textView = (TextView) child.findViewById(R.id.badge_text);
                    break;
            }

            // Skips a type that no case handled, so it adds neither a view nor a map entry.
            if(child == null) continue;

            if(iconView != null) {
                iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIconFontSize);
                // The icon takes borderColor, while the outline drawn below uses textColor.
                iconView.setTextColor(borderColor);
            }
            if(textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextfontSize);
                textView.setTextColor(textColor);
            }

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = mMarginRight;
            params.topMargin = mMarginTop;
            child.setLayoutParams(params);
            // A zero mPaddingTopBottom keeps the vertical padding from the inflated layout.
            if(mPaddingTopBottom != 0) {
                child.setPadding(mPaddingLeftRight, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom);
            } else {
                int paddingTop = child.getPaddingTop();
                int paddingBottom = child.getPaddingBottom();
                child.setPadding(mPaddingLeftRight, paddingTop, mPaddingLeftRight, paddingBottom);
            }
            // Measured here so that a height is known before layout, because the corner radius
            // depends on it.
            child.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Half the measured height becomes the radius, giving round ends; a 40 px tall chip
            // gets a 20 px radius.
            setRoundedCorner(child, child.getMeasuredHeight(), border, textColor);

            mChildren.put(type, child);
            // Added after the map entry, so a chip that is in the map is also a child of this
            // view.
            addView(child);
        }
    }

    /**
     * Throws when the last setBadges call left out TOP_HOTEL. Hiding the chip does not hide this
     * view, so it can stay visible with every chip gone.
     */
    public void showTopHotel(boolean show) {
        View child = mChildren.get(Type.TOP_HOTEL);
        if(child == null) {
            throw new RuntimeException("TopHotel badge not init");
        }
        final TextView topHotel = (TextView) child.findViewById(R.id.badge_text);
        if(show) {
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            child.setVisibility(VISIBLE);
            String text = getContext().getString(R.string.top_hotels_copy);
            if(mMultipleLines) {
                StringBuilder sb = new StringBuilder();
                // Splits the copy on runs of whitespace and joins the words with newlines, with no
                // trailing newline: "A B  C" becomes "A\nB\nC". Copy with leading whitespace gives
                // an empty first word, and so a leading newline.
                String[] array = text.split("\\s+");
                for(int i = 0; i < array.length; i++) {
                    sb.append(array[i]);
                    if(i == array.length - 1) {
                        break;
                    }
                    sb.append("\n");
                }
                HwViewUtils.setTextViewContent(getContext(), topHotel, sb.toString(), mTextTypeFace, false);
            } else {
                HwViewUtils.setTextViewContent(getContext(), topHotel, text, mTextTypeFace, false);
            }

            if(mTrackingHelper != null) {
                // Each call with true replaces the previous listener. Returning false leaves the
                // touch unconsumed, so it still reaches the text's other handlers.
                topHotel.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Context context = getContext();
                        // Tracking only happens when the context is an HwFragmentActivity, because
                        // the app state prefix comes from that activity.
                        if(context instanceof HwFragmentActivity) {
                            mTrackingHelper.setEvar(getContext(), 12,
                                    ((HwFragmentActivity) context).getOmnitureAppState() + ":badge:top-hotel:select");
                            mTrackingHelper.track(getContext());
                            // Clearing after track keeps this event's variable out of the next
                            // tracked call.
                            mTrackingHelper.clearVars(getContext());
                        }
                        return false;
                    }
                });
            }
        } else {
            // Removing the listener stops badge-select tracking while the chip is hidden.
            topHotel.setOnTouchListener(null);
            child.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as showTopHotel, but the multi-line copy is a separate string resource instead
     * of a split of the single-line text.
     */
    public void showBedChoice(boolean show) {
        View child = mChildren.get(Type.BED_CHOICE);
        if(child == null) {
            throw new RuntimeException("BedChoice badge not init");
        }
        final TextView bedChoiceText = (TextView) child.findViewById(R.id.badge_text);
        if(show) {
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            child.setVisibility(VISIBLE);
            if(mMultipleLines) {
                HwViewUtils.setTextViewContent(getContext(), bedChoiceText, getContext().getString(R.string.results_hotel_bed_choice_two_lines), mTextTypeFace, false);
            } else {
                HwViewUtils.setTextViewContent(getContext(), bedChoiceText ,getContext().getString(R.string.results_hotel_bed_choice), mTextTypeFace, false);
            }
            if(mTrackingHelper != null) {
                bedChoiceText.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Context context = getContext();
                        if(context instanceof HwFragmentActivity) {
                            mTrackingHelper.setEvar(getContext(), 12,
                                    ((HwFragmentActivity) context).getOmnitureAppState() + ":badge:bed-choice:select");
                            mTrackingHelper.track(getContext());
                            mTrackingHelper.clearVars(getContext());
                        }
                        return false;
                    }
                });
            }

        } else {
            bedChoiceText.setOnTouchListener(null);
            child.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as showBedChoice, using the nightfall chip and its own tracking label.
     */
    public void showNightfallDeal(boolean show) {
        View child = mChildren.get(Type.NIGHTFALL_HOTEL);
        if(child == null) {
            throw new RuntimeException("Nightfall badge not init");
        }
        final TextView nightfallDeal = (TextView) child.findViewById(R.id.badge_text);
        if(show) {
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            child.setVisibility(VISIBLE);
            if(mMultipleLines) {
                HwViewUtils.setTextViewContent(getContext(), nightfallDeal, getContext().getString(R.string.nightfall_text), mTextTypeFace, false);
            } else {
                HwViewUtils.setTextViewContent(getContext(), nightfallDeal, getContext().getString(R.string.single_line_nightfall_text), mTextTypeFace, false);
            }
            if(mTrackingHelper != null) {
                nightfallDeal.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Context context = getContext();
                        if(context instanceof HwFragmentActivity) {
                            mTrackingHelper.setEvar(getContext(), 12,
                                    ((HwFragmentActivity) context).getOmnitureAppState() + ":badge:tonight-only:select");
                            mTrackingHelper.track(getContext());
                            mTrackingHelper.clearVars(getContext());
                        }
                        return false;
                    }
                });
            }

        } else {
            nightfallDeal.setOnTouchListener(null);
            child.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as showBedChoice, using the mobile-only chip and its own tracking label.
     */
    public void showMobileOnly(boolean show) {
        View child = mChildren.get(Type.MOBILEONLY_HOTEL);
        if(child == null) {
            throw new RuntimeException("MobileOnly badge not init");
        }
        final TextView mobileOnlyView = (TextView) child.findViewById(R.id.badge_text);
        if(show) {
            if(getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            child.setVisibility(VISIBLE);
            if(mMultipleLines) {
                HwViewUtils.setTextViewContent(getContext(), mobileOnlyView, getContext().getString(R.string.multi_line_mobile_only_text), mTextTypeFace, false);
            } else {
                HwViewUtils.setTextViewContent(getContext(), mobileOnlyView, getContext().getString(R.string.single_line_mobile_only_text), mTextTypeFace, false);
            }
            if(mTrackingHelper != null) {
                mobileOnlyView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Context context = getContext();
                        if(context instanceof HwFragmentActivity) {
                            mTrackingHelper.setEvar(getContext(), 12,
                                    ((HwFragmentActivity) context).getOmnitureAppState() + ":badge:mobile-only:select");
                            mTrackingHelper.track(getContext());
                            mTrackingHelper.clearVars(getContext());
                        }
                        return false;
                    }
                });
            }

        } else {
            mobileOnlyView.setOnTouchListener(null);
            child.setVisibility(GONE);
        }


    }



    /**
     * Receives the whole chip, not only its icon, and replaces the chip's background with a new
     * drawable on each call.
     */
    private void setRoundedCorner(View iconView, int iconParentHeight, int border, int color) {
        int cornerRadius = iconParentHeight / 2;

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(cornerRadius);

        // A zero border (see the truncation in setBadges) leaves the drawable without an outline
        // and skips the alpha step as well.
        if (border > 0) {
            gd.setStroke(border, color);
            if (mBorderAlpah > 0  && mBorderAlpah <= 1){
                // Maps the fraction to the 0–255 alpha range by truncation; 0.3 gives (int) 76.5 =
                // 76.
                gd.setAlpha((int) (255 * mBorderAlpah));
            }

        }

        iconView.setBackground(gd);
    }

}
