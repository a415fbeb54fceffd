/*
 * Builds the amenity and sanitation rows for a hotel details screen, and groups amenities into
 * accessibility and other lists. buildAmenitiesList fills a horizontal wrapper with up to
 * numOfItemsPerRow cells from createDetailsAmenity, freebies first. It then adds placeholder cells
 * and a final "see all" or "N more" cell, and can stagger a fade-in across every child. Each cell
 * stacks an icon, drawn as text from a string resource named after the amenity code, over a
 * two-line label made by splitAmenityNameIntoTwoLines. buildSanitationAmenitiesList inflates one
 * row per sanitation amenity, and the name's Yes/No suffix picks the icon and colour. The
 * createAmenityMap overloads and getAdaAmenities split amenity lists on isAccessibilityOption.
 */
package com.fenlario.hotels.amenity.util;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.customview.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Only static helpers; every method builds views on the Context it is given and holds no state
 * between calls.
 */
public final class AmenityUtils {
    /**
     * Map key for the createAmenityMap overloads; AMENITY_TYPE_ACCESSIBILITY is the key for
     * entries whose isAccessibilityOption is true.
     */
    public static final String AMENITY_TYPE_OTHERS = "AMENITY_OTHERS";
    public static final String AMENITY_TYPE_ACCESSIBILITY = "AMENITY_ACCESSIBLITY";
    /**
     * The amenity code fills %s to give a string resource name; for example, code "POOL" becomes
     * "amenity_icon_POOL".
     */
    private static final String AMENITY_CODE_FORMAT = "amenity_icon_%s";
    /**
     * Matched against the end of an amenity name, case-sensitively, to mark a sanitation item as
     * yes; NO_SANITATION marks it as no.
     */
    private static String YES_SANITATION = " - Yes";
    private static String NO_SANITATION = " - No";

    /**
     * Adds at most numOfItemsPerRow amenity cells to innerWrapper, then placeholder cells and one
     * trailing label cell; linearLayout is hidden when the list is empty or numOfItemsPerRow is
     * zero. A delayMillis above zero staggers a fade-in over all children.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void buildAmenitiesList(final Context context, LinearLayout linearLayout,
                                          LinearLayout innerWrapper,
                                          List<Amenity> amenityList, int delayMillis,
                                          boolean showFreebieText,
                                          boolean accessibilityInfo, int numOfItemsPerRow, int scrollViewWidth) {
        // Upper bound on real cells; a cell whose amenity has no icon resource is skipped and not
        // counted, so fewer than count may be added.
        int count = Math.min(numOfItemsPerRow, amenityList.size());

        if (count == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            int freebiesCount = 0;

            // First pass adds only freebies, so free amenities lead the row whatever their
            // position in the list.
            for (int i = 0; i < amenityList.size() && freebiesCount < count; i++) {
                Amenity a = amenityList.get(i);

                if (a.isFreebie()) {
                    View amenityView = createDetailsAmenity(context,
                            amenityList.get(i), accessibilityInfo, numOfItemsPerRow, scrollViewWidth);
                    if (amenityView != null) {
                        innerWrapper.addView(amenityView);
                        freebiesCount++;
                    }
                }
            }

            // The second pass starts from the freebies already placed, so both passes together add
            // no more than count cells.
            int itemCount = freebiesCount;

            for (int i = 0; i < amenityList.size() && itemCount < count; i++) {
                Amenity a = amenityList.get(i);
                if (!a.isFreebie()) {
                    View amenityView = createDetailsAmenity(context, amenityList.get(i), accessibilityInfo, numOfItemsPerRow, scrollViewWidth);

                    if (amenityView != null) {
                        innerWrapper.addView(amenityView);
                        itemCount++;
                    }
                }
            }

            // A negative value means the list is shorter than a row; for example, 4 amenities with
            // 6 per row gives -2, and the loop below adds 2 empty cells.
            int hiddenCount = amenityList.size() - numOfItemsPerRow;
            // Passing a null amenity returns an empty vertical cell of the normal width with
            // MATCH_PARENT height, used both as a spacer and as the holder for the final label.
            LinearLayout tempAmenity = (LinearLayout) createDetailsAmenity(context,
                    null, false, numOfItemsPerRow, scrollViewWidth);

            if (tempAmenity != null) {
                tempAmenity.setGravity(Gravity.CENTER);
            }

            // Fill the remaining slots of the row with empty cells
            for (int i = hiddenCount; i < 0; i++) {
                // Each pass adds the current empty cell and creates a fresh one, so the last cell
                // made is kept back for the label.
                innerWrapper.addView(tempAmenity);
                tempAmenity = (LinearLayout) createDetailsAmenity(context, null, false, numOfItemsPerRow, scrollViewWidth);

                if (tempAmenity != null) {
                    tempAmenity.setGravity(Gravity.CENTER);
                }
            }

            if (tempAmenity != null) {
                HwTextView seeAll = new HwTextView(context);
                seeAll.setTypeface(FontUtils.getTypeface(context, "lato_bold"));
                seeAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.type__scale__300__size));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                seeAll.setLayoutParams(layoutParams);
                seeAll.setGravity(Gravity.CENTER_HORIZONTAL);
                final Resources res = context.getResources();
                seeAll.setLines(2);
                seeAll.setTextColor(ContextCompat.getColor(context, R.color.color__brand__2));
                seeAll.setClickable(false);

                // With nothing beyond the row the label reads as a see-all link; otherwise it
                // shows the count, e.g. 10 amenities with 6 per row shows 4 above the more text.
                if (hiddenCount <= 0) {
                    seeAll.setText(res.getString(R.string.amenity_see_all_link));
                } else {
                    seeAll.setText(" " + hiddenCount + " \n" + context.getResources().getString(R.string.amenity_more_link));
                }

                tempAmenity.addView(seeAll);
                innerWrapper.addView(tempAmenity);
            }

            // Index i starts after i * delayMillis, so with 50 ms the fourth child starts at 150
            // ms; at zero or below every child keeps its current visibility and no animation runs.
            if (delayMillis > 0) {
                for (int i = 0; i < innerWrapper.getChildCount(); ++i) {
                    final View a = innerWrapper.getChildAt(i);
                    // Hidden first so a child does not show before its delayed fade begins;
                    // onAnimationStart makes it visible again.
                    a.setVisibility(View.INVISIBLE);
                    final Animation anim = AnimationUtils.loadAnimation(context, R.anim.amenity_perceived_fast_fade_in);
                    anim.setStartOffset(i * delayMillis);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                            a.setVisibility(View.VISIBLE);
                        }
                    });
                    a.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Returns a vertical pair of centred one-line labels holding the amenity name, prefixed with
     * the free-sign string for freebies. The words are split across the two lines by
     * splitAmenityNameIntoTwoLines.
     */
    private static View buildFreeSignTextView(Context context, Amenity amenity,
                                              DisplayMetrics displayMetrics,
                                              boolean accessibilityInfo, int scrollViewWidth) {
        LinearLayout linearLayout = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.accessibility_details_amenities_two_line_view_padding);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView line1 = new HwTextView(context);
        line1.setGravity(Gravity.CENTER_HORIZONTAL);
        line1.setLines(1);
        line1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.type__scale__300__size));
        linearLayout.addView(line1);
        TextView line2 = new HwTextView(context);
        line2.setGravity(Gravity.CENTER_HORIZONTAL);
        line2.setLines(1);
        line2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.type__scale__300__size));
        linearLayout.addView(line2);
        String freeSignString = amenity.getName();

        // The prefix is added only when the name does not already start with it, compared in lower
        // case with the default locale, so the word is not doubled.
        if (amenity.isFreebie() && !freeSignString.toLowerCase(Locale.getDefault()).startsWith(context.getResources().getString(R.string.amenity_icon_free_sign).toLowerCase(Locale.getDefault()))) {
            freeSignString = context.getResources().getString(R.string.amenity_icon_free_sign) + " " + freeSignString;
        }

        int colorId = R.color.accessibility_green_highlight;

        // Green only when both the amenity is a freebie and accessibility colouring is asked for;
        // every other case uses dark gray.
        if (amenity.isFreebie() && accessibilityInfo) {
            line1.setTextColor(ContextCompat.getColor(context, colorId));
            line2.setTextColor(ContextCompat.getColor(context, colorId));
        } else {
            colorId = R.color.fenlario_lato_dark_gray_color;
            line1.setTextColor(ContextCompat.getColor(context, colorId));
            line2.setTextColor(ContextCompat.getColor(context, colorId));
        }
        String[] variations = splitAmenityNameIntoTwoLines(freeSignString, scrollViewWidth);
        line1.setText(variations[0]);
        line2.setText(variations[1]);
        return linearLayout;
    }

    /**
     * Same margin on all four sides; width and height may be pixel sizes or the LayoutParams
     * constants such as -1 and -2.
     */
    private static LinearLayout buildLinearLayout(Context context, int width, int height,
                                                  int margins, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.MarginLayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(margins, margins, margins, margins);
        layout.setLayoutParams(params);
        layout.setOrientation(orientation);
        return layout;
    }

    /**
     * Renders the first min(numOfItemsPerRow, size) sanitation rows into innerWrapper. It returns
     * how many names across the whole list end in the yes suffix, not just those shown.
     */
    public static int buildSanitationAmenitiesList(Context context, LinearLayout linearLayout,
                                                   LinearLayout innerWrapper, List<Amenity> amenityList, int numOfItemsPerRow) {
        int yesCount = 0;

        for (int i = 0; i < amenityList.size(); i++) {
            // Matching is on the exact suffix, so " - yes" in lower case is not counted.
            boolean isYesIndicator = amenityList.get(i).getName().endsWith(YES_SANITATION);
            if (isYesIndicator) {
                yesCount++;
            }
        }

        int count = Math.min(numOfItemsPerRow, amenityList.size());

        if (count == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // Rows come in list order with no freebie reordering, unlike buildAmenitiesList.
            for (int i = 0; i < count; i++) {
                Amenity amenity = amenityList.get(i);
                View amenityView = getSanitationView(context, amenity, layoutInflater, innerWrapper, true);
                if (amenityView != null) {
                    innerWrapper.addView(amenityView);
                }
            }

        }

        return yesCount;
    }

    /**
     * Groups amenities by isAccessibilityOption, keeping list order inside each group. A key
     * exists only if at least one amenity falls in it, and null or empty input gives an empty map.
     */
    public static Map<String, List<Amenity>> createAmenityMap(List<Amenity> amenities) {
        Map<String, List<Amenity>> amenityMap = new HashMap<String, List<Amenity>>();
        if (amenities != null && amenities.size() > 0) {
            for (Amenity amenity : amenities) {
                String amenityType = null;
                if (amenity.isAccessibilityOption()) {
                    amenityType = AMENITY_TYPE_ACCESSIBILITY;
                } else {
                    amenityType = AMENITY_TYPE_OTHERS;
                }
                if (amenityMap.get(amenityType) == null) {
                    amenityMap.put(amenityType, new ArrayList<>());
                }
                amenityMap.get(amenityType).add(amenity);
            }
        }
        return amenityMap;
    }

    /**
     * Builds one fixed-width cell for the amenity, or an empty placeholder cell when amenity is
     * null. It returns null when no icon string resource exists for the amenity's code, and
     * callers skip such cells.
     */
    public static View createDetailsAmenity(Context context, Amenity amenity,
                                            boolean colouredForAccessibility,
                                            int numOfItemsPerRow, int scrollViewWidth) {
        Resources res = context.getResources();

        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int heightPx = getSize(context, R.dimen.accessibility_amenity_icon_width);

        // Total horizontal margin of all cells: each cell has the icon margin on both sides.
        int paddingExtra = (int) (res.getDimension(R.dimen.accessibility_amenity_icon_margin) * 2.0f * numOfItemsPerRow);
        float padding = res.getDimension(R.dimen.accessibility_details_amenities_view_padding);
        int maxAmemitiesPerRow = numOfItemsPerRow + 1;
        paddingExtra = (int) (screenWidth - paddingExtra - padding * 2.0f);
        // Screen width minus margins and both side paddings, shared by numOfItemsPerRow + 1 slots
        // to leave room for the trailing label cell. For example, 1080 px, margin 8, padding 16
        // and 4 per row gives (1080 - 64 - 32) / 5 = 196 px.
        int widthPx = (paddingExtra / maxAmemitiesPerRow);

        int iconHeight = getSize(context, R.dimen.accessibility_amenity_icon_height);
        int margins = getSize(context, R.dimen.accessibility_amenity_icon_margin);
        int textSize = getSize(context, R.dimen.type__scale__700__size);

        if (amenity == null) {
            return buildLinearLayout(context, widthPx, -1, margins, LinearLayout.VERTICAL);
        } else {
            // -2 is WRAP_CONTENT, so a real cell sizes to its content while a placeholder fills
            // the row height.
            LinearLayout linearLayout = buildLinearLayout(context, widthPx, -2, margins, LinearLayout.VERTICAL);
            HwTextView textView = new HwTextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setHeight(iconHeight);
            int colorId = R.color.fenlario_icon_gray_color;

            if (amenity.isFreebie() && colouredForAccessibility) {
                colorId = R.color.accessibility_green_highlight;
            }

            textView.setTextColor(ContextCompat.getColor(context, colorId));
            int amenityId = getAmenityIconResourceId(context, amenity.getCode());

            // getIdentifier returns 0 when no resource has that name, so an unknown code yields no
            // cell.
            if (amenityId == 0) {
                return null;
            }

            setTextViewContent(context, textView, context.getString(amenityId));
            linearLayout.addView(textView);

            View freeSignText = buildFreeSignTextView(context, amenity, displayMetrics, colouredForAccessibility, scrollViewWidth);
            if (freeSignText != null) {
                linearLayout.addView(freeSignText);
            }

            return linearLayout;
        }
    }

    /**
     * Keeps only accessibility amenities, in their original order; other amenities are left out.
     */
    public static List<Amenity> getAdaAmenities(HotelDetailSolution hotelDetail) {
        List<Amenity> adaAmenities = new ArrayList();

        for (Amenity amenity : hotelDetail.getHotelAmenityList()) {
            if (amenity.isAccessibilityOption()) {
                adaAmenities.add(amenity);
            }
        }

        return adaAmenities;
    }

    /**
     * Looks the resource up by name at runtime in the app's own package as a string resource,
     * returning 0 if absent.
     */
    public static int getAmenityIconResourceId(Context context, String amenityCode) {
        return context.getResources().getIdentifier(String.format(AMENITY_CODE_FORMAT, amenityCode), "string", context.getPackageName());
    }

    /**
     * Inflates one sanitation row without attaching it; the caller adds it to its parent. The
     * name's suffix picks a checkmark, a close icon or no icon, and the text shown is the
     * description, not the name.
     */
    public static View getSanitationView(Context context, Amenity amenity, LayoutInflater layoutInflater,
                                         ViewGroup viewGroup, boolean applyPadding) {
        View view = layoutInflater.inflate(R.layout.sanitation_list_item, viewGroup, false);

        if (applyPadding) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_2_default);
            view.setPadding(0, padding, 0, padding);
        }

        String sanitationName = amenity.getName();
        TextView textView = (TextView) view.findViewById(R.id.sanitation_amenity_name);

        // Yes rows get the darker neutral text colour; both no and unmarked rows use the lighter
        // one.
        if (sanitationName.endsWith(YES_SANITATION)) {
            ImageView imageView = (ImageView) view.findViewById(R.id.sanitation_amenity_icon);
            imageView.setImageResource(R.drawable.ic_checkmark);
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color__neutral__600));
            HwViewUtils.setTextViewContent(context, textView, amenity.getDescription(), null, false);
        } else {
            if (sanitationName.endsWith(NO_SANITATION)) {
                ImageView imageView = (ImageView) view.findViewById(R.id.sanitation_amenity_icon);
                imageView.setImageResource(R.drawable.ic_close_black);
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color__neutral__300));
                // This branch alone passes true as the last argument to
                // HwViewUtils.setTextViewContent.
                HwViewUtils.setTextViewContent(context, textView, amenity.getDescription(), null, true);
            } else {
                ImageView imageView = (ImageView) view.findViewById(R.id.sanitation_amenity_icon);
                // INVISIBLE, not GONE, keeps the icon's space so unmarked rows still line up with
                // marked ones.
                imageView.setVisibility(View.INVISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color__neutral__300));
                HwViewUtils.setTextViewContent(context, textView, amenity.getDescription(), null, false);
            }
        }
        return view;
    }

    /**
     * Splits a name at single spaces into two lines whose lengths in characters are held near
     * scrollViewWidth. Line one takes whole words while they fit, line two takes the rest, and
     * either line is cut and ends with ellipsisString when too long.
     */
    private static String[] splitAmenityNameIntoTwoLines(String amenityName, int scrollViewWidth) {
        String[] parts = amenityName.split(" ");
        String[] variations = new String[]{parts[0], ""};
        int partCount;

        // partCount ends as the index of the last word on line one. If the first word alone is
        // longer than the limit, no word is added and the cut below applies.
        for (partCount = 0; variations[0].length() < scrollViewWidth; ++partCount) {

            if (parts.length <= partCount + 1) {
                break;
            }

            // The + 1 counts the joining space; for "Free Wireless Internet Access" with a limit
            // of 12, 4 + 8 + 1 = 13 exceeds it, so line one is just "Free".
            if (variations[0].length() + parts[partCount + 1].length() + 1 > scrollViewWidth) {
                break;
            }

            variations[0] = variations[0] + " " + parts[partCount + 1];
        }

        // Built with the platform default charset.
        byte[] ellipsisBytes = new byte[]{-30, -128, -90};
        String ellipsisString = new String(ellipsisBytes);

        if (variations[0].length() > scrollViewWidth) {
            variations[0] = variations[0].substring(0, scrollViewWidth - 3) + ellipsisString;
        }

        // Every word left after line one goes to line two with a trailing space, removed by the
        // trims below.
        while (parts.length > partCount + 1) {
            variations[1] = variations[1] + parts[partCount + 1] + " ";
            ++partCount;
        }

        // Continuing the example, line two "Wireless Internet Access" is 24 chars. It is first cut
        // to 13 chars, "Wireless Inte", which is still over 12, so it becomes "Wireless " followed
        // by ellipsisString.
        if (variations[1].trim().length() > scrollViewWidth) {
            variations[1] = variations[1].substring(0, scrollViewWidth + 1).trim();
            if (variations[1].length() > scrollViewWidth) {
                variations[1] = variations[1].substring(0, scrollViewWidth - 3) + ellipsisString;
            }
        }

        variations[0] = variations[0].trim();
        variations[1] = variations[1].trim();

        return variations;
    }

    /**
     * Dimension in whole pixels, as getDimensionPixelSize rounds it.
     */
    private static int getSize(Context context, int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Hands the text to the HwTextView's own setTextViewContent.
     */
    private static void setTextViewContent(Context context, HwTextView textView, String data) {
        textView.setTextViewContent(context, data);
    }

    /**
     * Same grouping as the list overload, taking the amenities from the hotel detail solution.
     */
    public static Map<String, List<Amenity>> createAmenityMap(HotelDetailSolution hotelDetailSolution) {
        Map<String, List<Amenity>> amenityMap = new HashMap<String, List<Amenity>>();
        List<Amenity> amenities = hotelDetailSolution.getHotelAmenityList();
        if (amenities != null && amenities.size() > 0) {
            for (Amenity amenity : hotelDetailSolution.getHotelAmenityList()) {
                String amenityType = null;
                if (amenity.isAccessibilityOption()) {
                    amenityType = AMENITY_TYPE_ACCESSIBILITY;
                } else {
                    amenityType = AMENITY_TYPE_OTHERS;
                }
                if (amenityMap.get(amenityType) == null) {
                    amenityMap.put(amenityType, new ArrayList<Amenity>());
                }
                amenityMap.get(amenityType).add(amenity);
            }
        }
        return amenityMap;
    }

    /**
     * Unlike the other overloads, both keys are always present, with empty lists when no amenity
     * falls in a group.
     */
    public static Map<String, List<Amenity>> createAmenityMap(HotelDetails hotelDetails) {
        Map<String, List<Amenity>> amenityMap = new HashMap<String, List<Amenity>>();
        List<Amenity> amenities = hotelDetails.getHotelAmenities();
        amenityMap.put(AMENITY_TYPE_OTHERS, new ArrayList<>());
        amenityMap.put(AMENITY_TYPE_ACCESSIBILITY, new ArrayList<>());
        for (Amenity amenity : amenities) {
            if (amenity.isAccessibilityOption()) {
                amenityMap.get(AMENITY_TYPE_ACCESSIBILITY).add(amenity);
            } else {
                amenityMap.get(AMENITY_TYPE_OTHERS).add(amenity);
            }
        }
        return amenityMap;
    }
}
