/*
 * Builds a hotel's amenity strip out of plain views. Each amenity becomes a column whose icon is a
 * glyph from a bundled font, chosen by looking up a string resource named after the amenity code.
 * populateAmenities drives the flow: it asks getMaxAmenityColumns how many columns fit, creates
 * each view through createAmenityView, then appends a chevron and a touch listener that tints the
 * chevron while pressed. The grouping methods split an amenity list into accessibility and other
 * lists under two fixed map keys.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.hotels.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AmenityUtils {

    private DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private int getPixelDimension(Context context, int dimension) {
        return context.getResources().getDimensionPixelSize(dimension);
    }

    /**
     * Makes a LinearLayout with the same margin on all four sides; it is used for both the icon
     * columns and the chevron holder.
     */
    private LinearLayout createLayout(final Context context,final int width, final int height,
            final int margin, final int orientation) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        params.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(params);
        layout.setOrientation(orientation);
       return layout;
    }

    /**
     * Builds the one-line label shown under a freebie icon, in the same green as the tinted icon.
     */
    private TextView createFreeSignView(final Context context,
            final Resources resources, final DisplayMetrics dm) {
        TextView freeSign = new TextView(context);
        freeSign.setGravity(Gravity.CENTER_HORIZONTAL);
        freeSign.setLines(1);
        freeSign.setText(context.getResources().getString(R.string.amenity_icon_free_sign));
        float pixelFontSize = context.getResources().getDimension(R.dimen.accessibility_amenity_free_sign_font_size);
        // The dimension is already in pixels, so it is applied as a pixel size.
        freeSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelFontSize);
        freeSign.setTextColor(resources.getColor(R.color.green_highlight));
        return freeSign;
    }

    /**
     * Shrinks the text in 2-pixel steps, remeasuring after each step, until its width and height
     * are both at most one pixel under the bounds. The first check uses the view's current size,
     * so size must match what was already set; createAmenityView passes the font size it set just
     * before. Example: with 60 by 60 bounds, text 66 wide at 30 px goes to 28, then 26, stopping
     * once the width is 59 or less.
     */
    private void fitTextSize(TextView textView, int maxWidth, int maxHeight,
            int size) {
        TextPaint p = textView.getPaint();
        Rect r = new Rect(); // Used to measure height of text
        String textViewString = textView.getText().toString();
        p.getTextBounds(textViewString, 0, textViewString.length(), r); // How
                                                                        // tall
                                                                        // is
                                                                        // this
                                                                        // text?
        int smardSize = size; // Starting size
        // Measure horizontal (r.width()) and vertical (r.height())
        int textWidth = (int) p.measureText(textView.getText().toString());
        int textHeight = r.height();
        boolean needsTuning = true;
        while (needsTuning) {
            // Shrink the text until it fits inside the icon bounds
            if (textWidth > maxWidth - 1 || textHeight > maxHeight - 1) {
                smardSize = smardSize - 2;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smardSize);
                p = textView.getPaint();
                textWidth = (int) p.measureText(textView.getText().toString());
                p.getTextBounds(textViewString, 0,
                        textViewString.length(), r);
                textHeight = r.height();
            } else {
                needsTuning = false;
            }
        }

    }

     /**
      * Returns a vertical column holding the amenity's icon glyph, plus a free label beneath it
      * for a freebie. Returns null when no icon string exists for the code, so callers must skip
      * that null.
      */
     public View createAmenityView(final Context context, Amenity amenity) {
        final Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        final int iconWidth = getPixelDimension(context, R.dimen.accessibility_amenity_icon_width);
        final int iconHeight = getPixelDimension(context, R.dimen.accessibility_amenity_icon_height);
        final int iconMargin = getPixelDimension(context, R.dimen.accessibility_amenity_icon_margin);
        final int iconFontSize = getPixelDimension(context, R.dimen.accessibility_amenity_icon_font_size);
        View amenityView = null;
        LinearLayout amenityContainer = createLayout(context, iconWidth,LinearLayout.LayoutParams.WRAP_CONTENT, iconMargin,LinearLayout.VERTICAL);
        // Icon
        TextView icon = new TextView(context);
        icon.setGravity(Gravity.CENTER_HORIZONTAL);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconFontSize);
        icon.setHeight(iconHeight);
        // getIdentifier yields 0 when no string named amenity_icon_<code> exists.
        int amemityResId = getAmenityIconResId(context, amenity.getCode());
        // Check to make sure we are not trying to display a highlight that doesn't have an icon.
        if (amemityResId!= 0)
            {     
            // The icon text is a glyph in assets/fonts/fenlario.ttf, so it must be set with that
            // typeface before fitTextSize measures it.
            setTextAndFont(context, icon, context.getString(amemityResId),"fenlario.ttf");
            fitTextSize(icon, iconWidth, iconHeight, iconFontSize);
            amenityContainer.addView(icon);
    
            if (amenity.isFreebie()) {
                icon.setTextColor(resources.getColor(R.color.green_highlight));
                amenityContainer.addView(createFreeSignView(context, resources, dm));
            }
            amenityView = amenityContainer;
         } 
        return amenityView;
    }

    /**
     * Wraps the chevron in a holder that fills the remaining space and pins it right and
     * vertically centred, then adds it after the icons. The ImageView is returned so the touch
     * handler can swap its drawable.
     */
    public ImageView addChevron(Context context, LinearLayout amenityContainer) {
        int iconMargin = getPixelDimension(context, R.dimen.accessibility_amenity_icon_margin);
        LinearLayout iconHolder = createLayout(context,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, iconMargin,LinearLayout.VERTICAL);
        iconHolder.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        ImageView chevron = new ImageView(context);
        chevron.setLayoutParams(iconParams);
        chevron.setImageResource(R.drawable.ic_chervon_grey);
        iconHolder.addView(chevron);
        amenityContainer.addView(iconHolder);        
        return chevron;
    }
     
    /**
     * Counts the whole icon columns that fit across the screen after reserving the chevron and its
     * two margins; each column takes its width plus two margins. Example: a 1080 px screen with a
     * 48 px chevron and a 16 px margin leaves 1000; 80 px icons with 10 px margins take 100 each,
     * giving 10 columns. Integer division drops any partial column.
     */
    public int getMaxAmenityColumns(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        int iconWidth = getPixelDimension(context, R.dimen.accessibility_amenity_icon_width);
        int iconMargin = getPixelDimension(context, R.dimen.accessibility_amenity_icon_margin);
        int chevronWidth = getPixelDimension(context, R.dimen.accessibility_amenity_chevron_icon_width);
        int chevronMargin = getPixelDimension(context, R.dimen.accessibility_amenity_icon_container_margin);
        return ( dm.widthPixels - chevronWidth - chevronMargin * 2 ) / ( iconWidth + iconMargin * 2);
    }
     
    /**
     * Map amenity code to string resource id of its icon
     * 
     */
     public int getAmenityIconResId(Context context, String code) {
         Resources resources = context.getResources();
         // Looks the name up among this package's string resources, keeping the code's case as
         // given, so code XY gives amenity_icon_XY. It returns 0 when no such string exists.
         int imageResId = resources.getIdentifier(String.format("amenity_icon_%s", code), "string",context.getPackageName());
         return imageResId;
     }
     
     /**
      * Separate amenities into accessibility and other features
      * 
      */ 
    public Map<String, List<Amenity>> groupAmenitiesByType(HotelDetailSolution solution){
        // Keys are only created when an amenity lands in them. A null or empty list therefore
        // gives an empty map, and callers must handle a missing key. List order is kept within
        // each group.
        Map<String, List<Amenity>> amenityMap = new HashMap<String, List<Amenity>>();
        if (solution.getHotelAmenityList() != null){
            for (Amenity amenity : solution.getHotelAmenityList()) {
                String key = null;
                if (amenity.isAccessibilityOption()){
                    key = "AMENITY_ACCESSIBLITY";
                } else {
                    key = "AMENITY_OTHERS";
                }
                if (amenityMap.get(key) == null){
                     amenityMap.put(key, new ArrayList<Amenity>());
                }
                amenityMap.get(key).add(amenity);
            }
        }
        return amenityMap;
    }
    

    /**
     * @return Map of Amenities Grouped by Category
     */

    public Map<String, List<Amenity>> groupDetailAmenities(HotelDetails details){
        // Unlike groupAmenitiesByType, both keys are always present, possibly with empty lists.
        // The amenity list must not be null, since it is iterated directly.
        Map<String, List<Amenity>> amenityMap = new HashMap<String, List<Amenity>>();
        List<Amenity> amenities = details.getHotelAmenities();
        amenityMap.put("AMENITY_OTHERS", new ArrayList<Amenity>());
        amenityMap.put("AMENITY_ACCESSIBLITY", new ArrayList<Amenity>());
        for(Amenity amenity : amenities){
            if (amenity.isAccessibilityOption()){
                amenityMap.get("AMENITY_ACCESSIBLITY").add(amenity);
            } else {
                amenityMap.get("AMENITY_OTHERS").add(amenity);
            }
        }
        return amenityMap;
    }

    /**
     * The view must be a TextView or the cast throws. A null or empty fontName keeps the current
     * typeface; otherwise the font is loaded from assets/fonts on every call.
     */
    public void setTextAndFont(Context context, View view, String text,
            String fontName) {
        TextView textView = (TextView) view;
        textView.setText(text);
        if (fontName != null && !fontName.isEmpty()) {
            Typeface font = Typeface.createFromAsset(context.getAssets(),
                    "fonts/" + fontName);
            textView.setTypeface(font);
        }
    }

    /**
     * Fills parent with at most one screen width of icons, in list order, then the chevron. Views
     * that come back null still use up a column, so fewer icons than the limit may appear.
     */
    public void populateAmenities(final Context context,
            final LinearLayout parent, List<Amenity> amenities) {
        // Calculate the maximum number of columns that will fit on the screen
        int maxColumns = getMaxAmenityColumns(context);
        // Ensure we are not trying to display more amenities than we have.
        int amenityDisplayMax = Math.min(maxColumns, amenities.size());
        // If we don't have any amenities to show get the heck out of dodge
        if (amenityDisplayMax == 0) {
            // The parent is hidden rather than left empty when there are no amenities or not even
            // one column fits; no chevron or listener is added then.
            parent.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < amenityDisplayMax; i++){
            View amenityView = createAmenityView(context, amenities.get(i));
            // we don't want to add a null view if createAmenityView have some
            // empty view
            if (amenityView != null) {
                parent.addView(amenityView);
            }
        }           
        final ImageView chevron = addChevron(context, parent);
        // Returning true consumes every touch, so the parent gets no normal click handling.
        // ACTION_UP therefore calls performClick itself to fire the click listener, while CANCEL
        // only restores the grey chevron.
        parent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    chevron.setImageResource(R.drawable.ic_chervon_teal);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    chevron.setImageResource(R.drawable.ic_chervon_grey);
                    break;
                case MotionEvent.ACTION_UP:
                    chevron.setImageResource(R.drawable.ic_chervon_grey);
                    parent.performClick();
                    break;
                }
                return true;
            }
        });
    }
 }
