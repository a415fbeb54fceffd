/*
 * Deprecated collapsible view that lists amenities as checkable rows under a header. The first
 * setAmenityList call sorts the list and builds one row per amenity. Later calls insert only the
 * amenities not yet present and retag the rows so each row's Integer tag stays its index in
 * mAmenityList. Clicking the header either replays per-row slide-and-fade animations or slides the
 * whole list up and hides it. Row clicks toggle the check, keep a counter that is shown in the
 * header title, and notify listeners. updateSelected and updateFilterState mark selections and
 * fade out amenities that none of the given hotels offers.
 */
package com.fenlario.hotels.results.filter.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.results.filter.fragment.R;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@Deprecated
public class AmenityListView extends RelativeLayout {

    /**
     * Used once at least one row is checked, e.g. header "Amenities" with 3 checked gives
     * "Amenities (3)".
     */
    private static final String HEADER_TITLE_FORMAT = "%s (%d)";

    /**
     * Kept sorted; element i belongs to child row i of mAmenityListView, and several methods rely
     * on this match of order. The list handed to the first setAmenityList call is stored and
     * sorted in place.
     */
    private List<Amenity> mAmenityList;
    private LinearLayout mAmenityListView;
    /**
     * Created lazily by addAmenityListener; null means nobody has registered yet.
     */
    private List<IAmenityListViewListener> mAmenityListeners;
    private View mAmenityHeader;
    private TextView mAmenityTitle;
    private ImageView mAmenityChevron;
    private View.OnClickListener mListItemClickListener;
    /**
     * Entry animation for each row view, keyed by the view itself; replayed on every expand and
     * rebuilt from scratch by updateList.
     */
    private Map<View, AnimationSet> mListItemInAnimations;
    /**
     * Collapse animation; its end listener sets the list to GONE.
     */
    private TranslateAnimation mTranslateAnimation;
    /**
     * Set only from the headerTitle attribute, so it stays null when the one-argument constructor
     * is used.
     */
    private String mHeaderTitle;
    /**
     * Count of checked rows; the header shows it only when it is above zero.
     */
    private int mNumChecked;

    /**
     * Skips attribute parsing, so mHeaderTitle is never set by this constructor.
     */
    public AmenityListView(Context context) {
        super(context);
        init(context);
    }

    public AmenityListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public AmenityListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }

    /**
     * Gathers every amenity code offered by any hotel; null lists and hotels without codes are
     * skipped, and duplicate codes collapse in the set.
     */
    private void addAmenitiesToSet(Set<String> codes, List<HotelSolution> hotels) {
        if (codes != null && hotels != null) {
            for (HotelSolution hotel : hotels) {
                if (hotel.getAmenityCodeList() != null) {
                    for (AmenityCode amenityCode : hotel.getAmenityCodeList()) {
                        codes.add(amenityCode.getCode());
                    }
                }
            }
        }
    }

    /**
     * Inflates a row without attaching it, so the caller decides where it is added. The row and
     * its check text both get the index tag; click handling reads the row's tag.
     */
    private View createAmenityViewItem(Amenity amenity, int index) {
        View newAmenityListItem = LayoutInflater.from(getContext()).inflate(R.layout.amenity_list_item, mAmenityListView, false);
        HwTextView amenityIcon = newAmenityListItem.findViewById(R.id.amenity_icon);
        CheckedTextView amenityCheckedText = (CheckedTextView) newAmenityListItem.findViewById(R.id.amenity_check);

        amenityCheckedText.setTag(index);

        int amenityIconRes = AmenityUtils.getAmenityIconResourceId(getContext(), amenity.getCode());
        // Resource id 0 means there is no icon, so empty text is used instead of calling
        // getString(0), which would throw.
        String iconTxt = amenityIconRes == 0 ? "" : getContext().getResources().getString(amenityIconRes);
        amenityIcon.setTextViewContent(getContext(), iconTxt);

        amenityCheckedText.setText(amenity.getName());
        newAmenityListItem.setOnClickListener(mListItemClickListener);
        newAmenityListItem.setTag(index);

        // Last but not least, hide the new amenity list item so it won't show up
        // right away. It gets animated in later.
        newAmenityListItem.setVisibility(View.GONE);

        return newAmenityListItem;
    }

    /**
     * Row slides down from (index + 1) of its own heights above and fades in. Both start offsets
     * grow with the index, so rows arrive one after another; e.g. index 2 starts at -3 row heights
     * with twice the configured delays.
     */
    private AnimationSet createAmenityViewItemAnimSet(int index, final View itemView) {
        Resources res = getContext().getResources();
        int duration = res.getInteger(R.integer.amenity_item_alpha_duration);
        int translateDuration = res.getInteger(R.integer.amenity_item_translate_duration);

        int alphaOffset = getAlphaAnimOffsetsForIndex(index);
        int translationOffset = getTranslateAnimOffsetsForIndex(index);

        Animation animAlpha = new AlphaAnimation(0.0f, 1.0f);
        animAlpha.setStartOffset(alphaOffset);
        animAlpha.setDuration(duration);

        // true makes the two animations share one interpolator.
        AnimationSet itemAnimSet = new AnimationSet(true);
        Animation animMoveDown = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, (-1.0f * (index + 1)), Animation.RELATIVE_TO_SELF, 0.0f);

        animMoveDown.setStartOffset(translationOffset);
        animMoveDown.setDuration(translateDuration);

        itemAnimSet.addAnimation(animMoveDown);
        itemAnimSet.addAnimation(animAlpha);
        // Keeps the end state once finished instead of snapping back.
        itemAnimSet.setFillAfter(true);
        itemAnimSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Rows are created GONE, so this is what makes them appear when their animation
                // begins.
                itemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return itemAnimSet;
    }

    /**
     * Adds the amenities of the new list that are missing from the old list, inserting their views
     * at their sorted positions.
     */
    private void determineListDiff(List<Amenity> oldList, List<Amenity> newList) {
        // Nothing happens if either list is null. Amenities missing from newList keep their rows,
        // and matching uses Amenity.equals.
        if (oldList != null && newList != null) {
            // Look for amenities that don't exist in the current amenity list.
            List<Amenity> addedAmenity = null;
            for (Amenity possibleNewAmenity : newList) {
                if (!oldList.contains(possibleNewAmenity)) {
                    if (addedAmenity == null) {
                        addedAmenity = new ArrayList<>();
                    }
                    addedAmenity.add(possibleNewAmenity);
                }
            }

            if (addedAmenity != null && !addedAmenity.isEmpty()) {
                // Add the new amenities to the current amenity list.
                mAmenityList.addAll(addedAmenity);

                // Re-sort the list
                Collections.sort(mAmenityList);

                int totalItems = addedAmenity.size();
                int[] addedIndex = new int[totalItems];

                // Now I need to figure out where these new amenities are added to the list before I start creating
                // and inserting the view objects into the list
                Collections.sort(addedAmenity);
                for (int i = 0; i < addedAmenity.size(); i++) {

                    int index = mAmenityList.indexOf(addedAmenity.get(i));
                    addedIndex[i] = index;

                    View itemView = createAmenityViewItem(addedAmenity.get(i), index);
                    // Unlike rows built by updateList, inserted rows are visible at once.
                    itemView.setVisibility(VISIBLE);

                    // Appending at the tail moves the "last row" role: the old last row shows its
                    // divider again and the new row hides its own.
                    if (index >= mAmenityListView.getChildCount()) {
                        // I'm at the end of the list, so this insert will actually add one item past the last child index
                        if (mAmenityListView.getChildCount() > 0) {
                            mAmenityListView.getChildAt(mAmenityListView.getChildCount() - 1)
                                    .findViewById(R.id.amenity_divider).setVisibility(VISIBLE);
                        }
                        itemView.findViewById(R.id.amenity_divider).setVisibility(GONE);
                        mAmenityListView.addView(itemView);
                    } else {
                        // The index is somewhere before the tail of the list view.
                        mAmenityListView.addView(itemView, index);
                    }
                }

                // Rows may have shifted, so their index tags are brought up to date.
                for (int i = 0; i < mAmenityListView.getChildCount(); i++) {
                    mAmenityListView.getChildAt(i).setTag(i);
                }

                // Notify the listeners again about the items that are still checked.
                reselectSelectedAmenities();

                // Finally, create the in-animations for the new amenities.
                for (int i = 0; i < totalItems; i++) {
                    View itemView = mAmenityListView.getChildAt(addedIndex[i]);
                    AnimationSet itemAnimSet = createAmenityViewItemAnimSet(addedIndex[i], mAmenityListView.getChildAt(addedIndex[i]));

                    mListItemInAnimations.put(itemView, itemAnimSet);
                }
            }
        }
    }

    /**
     * Delay = index × configured step; with a step of 50 ms, index 3 starts after 150 ms.
     */
    private int getAlphaAnimOffsetsForIndex(int index) {
        return index * getContext().getResources().getInteger(R.integer.amenity_item_alpha_start_offset);
    }

    /**
     * Same scaling as the alpha offset, but using the translate step resource.
     */
    private int getTranslateAnimOffsetsForIndex(int index) {
        return index * getContext().getResources().getInteger(R.integer.amenity_item_translate_start_offset);
    }

    /**
     * Runs the plain init first, because mAmenityTitle must exist before the title is set.
     */
    private void init(Context context, AttributeSet attributeSet) {
        init(context);

        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.AmenityListView);
            mHeaderTitle = ta.getString(R.styleable.AmenityListView_headerTitle);
            if (mHeaderTitle == null) {
                // If no title is assigned, then fall back to a default title.
                mHeaderTitle = "Default Header";
            }
            mAmenityTitle.setText(mHeaderTitle);
            // The TypedArray is recycled only after the title has been read and applied.
            ta.recycle();
        }

    }

    private void notifyListenersHeaderClicked(View view) {
        if (mAmenityListeners != null) {
            for (IAmenityListViewListener listener : mAmenityListeners) {
                listener.amenityHeaderClicked(view);
            }
        }
    }

    /**
     * The row's tag indexes mAmenityList, so tags must be current before this runs. Each listener
     * gets the amenity, its index and the row's current check state.
     */
    private void notifyListenersItemClicked(View amenityViewItem) {
        if (mAmenityListeners != null) {
            CheckedTextView amenityItemCheck = (CheckedTextView) amenityViewItem.findViewById(R.id.amenity_check);
            int viewIndex = (Integer) amenityViewItem.getTag();

            for (IAmenityListViewListener listener : mAmenityListeners) {
                listener.amenityClicked(mAmenityList.get(viewIndex), viewIndex, amenityItemCheck.isChecked());
            }
        }
    }

    /**
     * filters holds the codes that at least one hotel offers. Amenities whose code is absent are
     * the ones passed on as unavailable, so an empty set disables every row.
     */
    private void refreshDisabledAmenities(Set<String> filters) {
        List<Amenity> facilityList = new ArrayList<>();

        if (mAmenityList != null) {
            for (Amenity amenity : mAmenityList) {
                if (!filters.contains(amenity.getCode())) {
                    facilityList.add(amenity);
                }
            }
        }
        // Now update the list with the available filters
        updateDisabled(facilityList);
    }

    /**
     * <p>
     * This is used to check for any selected amenities and display the number of selected amenities
     * on the amenity header. If nothing is selected, the default headline is shown.
     * </p>
     *
     * @param amenities the selected amenity list to check for.
     */
    private void refreshSelectedAmenities(List<Amenity> amenities) {
        if (amenities != null) {
            for (Amenity amenity : amenities) {
                // An amenity missing from the list yields -1, and getChildAt returns null for an
                // out-of-range index, so such amenities are skipped.
                int index = mAmenityList == null ? -1 : mAmenityList.indexOf(amenity);
                if (mAmenityListView != null && mAmenityListView.getChildAt(index) != null) {
                    CheckedTextView amenityItemCheck = (CheckedTextView) mAmenityListView.getChildAt(index).findViewById(R.id.amenity_check);
                    // Only checks rows and never unchecks them, and the counter grows only for
                    // rows that were not already checked, so repeated calls don't inflate it.
                    if (!amenityItemCheck.isChecked()) {
                        amenityItemCheck.setChecked(true);
                        mNumChecked++;
                    }
                }
            }
            // The title is refreshed only when a non-null selection was given.
            mAmenityTitle.setText(mNumChecked <= 0 ? mHeaderTitle : String.format(Locale.getDefault(), HEADER_TITLE_FORMAT, mHeaderTitle, mNumChecked));
        }
    }

    /**
     * Notifies the listeners again for every checked item, so the selection is kept after the list changed.
     */
    private void reselectSelectedAmenities() {
        for (int i = 0; i < mAmenityListView.getChildCount(); i++) {
            View view = mAmenityListView.getChildAt(i);
            CheckedTextView amenityItemCheck = (CheckedTextView) view.findViewById(R.id.amenity_check);

            if (amenityItemCheck.isChecked()) {
                // Reuses the click notification, so listeners cannot tell this replay apart from a
                // real click.
                notifyListenersItemClicked(view);
            }
        }
    }

    /**
     * A null list changes nothing. An empty list re-enables every disabled row.
     */
    private void updateDisabled(List<Amenity> unavailableFacilities) {
        if (unavailableFacilities == null) {
            return;
        }
        for (int i = 0; i < mAmenityListView.getChildCount(); i++) {
            ViewGroup thisAmenity = (ViewGroup) mAmenityListView.getChildAt(i);
            TextView icon = (TextView) thisAmenity.findViewById(R.id.amenity_icon);
            CheckedTextView checkbox = (CheckedTextView) thisAmenity.findViewById(R.id.amenity_check);

            AnimatorSet disableAnim = new AnimatorSet();
            // Matches row i with mAmenityList.get(i), relying on child order matching list order.
            boolean shouldDisable = unavailableFacilities.contains(mAmenityList.get(i));

            // Only rows whose enabled state actually flips are animated, fading icon and text
            // between alpha 1.0 and 0.3 over 100 ms.
            if (thisAmenity.isEnabled() && shouldDisable) {
                ObjectAnimator disableIcon = ObjectAnimator.ofFloat(icon, "alpha", 1.0f, 0.3f);
                ObjectAnimator disableText = ObjectAnimator.ofFloat(checkbox, "alpha", 1.0f, 0.3f);

                disableAnim.playTogether(disableIcon, disableText);
                disableAnim.setDuration(100);
                disableAnim.start();
                thisAmenity.setEnabled(false);
            } else if (!thisAmenity.isEnabled() && !shouldDisable) {
                ObjectAnimator enableIcon = ObjectAnimator.ofFloat(icon, "alpha", 0.3f, 1.0f);
                ObjectAnimator enableText = ObjectAnimator.ofFloat(checkbox, "alpha", 0.3f, 1.0f);

                disableAnim.playTogether(enableIcon, enableText);
                disableAnim.setDuration(100);
                disableAnim.start();
                thisAmenity.setEnabled(true);
            }
        }
    }

    private void updateList() {
        // The animation map is replaced, and rows are appended without clearing children, so this
        // is only safe for the first build.
        mListItemInAnimations = new HashMap<>();
        if (mAmenityList != null && !mAmenityList.isEmpty()) {
            for (int i = 0; i < mAmenityList.size(); i++) {
                View newAmenityListItem = createAmenityViewItem(mAmenityList.get(i), i);
                AnimationSet itemAnimSet = createAmenityViewItemAnimSet(i, newAmenityListItem);

                // INVISIBLE hides the last divider but keeps its space, unlike the GONE used when
                // a row is appended later.
                if (i >= (mAmenityList.size() - 1)) {
                    // This is the last item, hide its divider (otherwise you'll see a divider after the last item).
                    newAmenityListItem.findViewById(R.id.amenity_divider).setVisibility(View.INVISIBLE);
                }

                mListItemInAnimations.put(newAmenityListItem, itemAnimSet);

                mAmenityListView.addView(newAmenityListItem);
            }
        }
    }

    private void init(final Context context) {
        RelativeLayout amenityListContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.amenity_list_view, this);
        mAmenityListView = (LinearLayout) amenityListContainer.findViewById(R.id.amenity_list);
        // The header's tag holds the expanded flag; it starts as FALSE (collapsed).
        mAmenityHeader = amenityListContainer.findViewById(R.id.amenity_button);
        // Keeps the header drawn above the list while the list slides under it.
        mAmenityHeader.bringToFront();
        mAmenityTitle = (TextView) amenityListContainer.findViewById(R.id.amenities_title);
        mAmenityHeader.setTag(Boolean.FALSE);
        mAmenityChevron = (ImageView) amenityListContainer.findViewById(R.id.amenity_chevron);
        mAmenityHeader.setOnClickListener((view) -> {
            Object flag = mAmenityHeader.getTag();
            // An identity check is enough because the tag is only ever set to the Boolean.TRUE or
            // Boolean.FALSE constants.
            if (flag == Boolean.TRUE) {
                mAmenityHeader.setTag(Boolean.FALSE);
                mAmenityHeader.setBackground(AppCompatResources.getDrawable(context, R.drawable.filter_list_header_collapsed_background));
                mAmenityChevron.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_functional_chevron_down));

                // Cancelling and resetting each row animation lets the next expand replay it from
                // the start.
                for (int i = 0; i < mAmenityListView.getChildCount(); i++) {
                    View amenityListItem = mAmenityListView.getChildAt(i);
                    if (amenityListItem != null && mListItemInAnimations.get(amenityListItem) != null) {
                        AnimationSet itemAnim_Set = mListItemInAnimations.get(amenityListItem);
                        itemAnim_Set.cancel();
                        itemAnim_Set.reset();
                    }
                }
                // The list slides up and is set to GONE when the animation ends.
                mAmenityListView.startAnimation(mTranslateAnimation);
            } else {
                mAmenityHeader.setTag(Boolean.TRUE);
                mAmenityHeader.setBackground(AppCompatResources.getDrawable(context, R.drawable.filter_list_header_expanded_background));
                mAmenityChevron.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_functional_chevron_up));

                // Stops a collapse still in progress so its end listener does not hide the list
                // once shown.
                mTranslateAnimation.cancel();
                mTranslateAnimation.reset();
                mAmenityListView.setVisibility(View.VISIBLE);

                // Each row replays its entry animation and becomes visible when that animation
                // starts.
                for (int i = 0; i < mAmenityListView.getChildCount(); i++) {
                    View amenityListItem = mAmenityListView.getChildAt(i);
                    if (amenityListItem != null && mListItemInAnimations.get(amenityListItem) != null) {
                        amenityListItem.startAnimation(mListItemInAnimations.get(amenityListItem));
                    }
                }
                // Header listeners are notified only when the list expands, not when it collapses.
                notifyListenersHeaderClicked(view);
            }
        });

        // Toggles the check before notifying, so listeners receive the new state; the counter
        // moves by one in the same direction.
        mListItemClickListener = (view) -> {
            CheckedTextView amenityCheck = (CheckedTextView) view.findViewById(R.id.amenity_check);
            if (amenityCheck.isChecked()) {
                amenityCheck.setChecked(false);
                mNumChecked--;
            } else {
                amenityCheck.setChecked(true);
                mNumChecked++;
            }
            notifyListenersItemClicked(view);
            mAmenityTitle.setText(mNumChecked <= 0 ? mHeaderTitle : String.format(Locale.getDefault(), HEADER_TITLE_FORMAT, mHeaderTitle, mNumChecked));
        };
        // Slides the list up by its own full height.
        mTranslateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mTranslateAnimation.setDuration(getResources().getInteger(R.integer.amenity_list_translate_duration));
        // The sliding list is drawn beneath other content, keeping it behind the header.
        mTranslateAnimation.setZAdjustment(Animation.ZORDER_BOTTOM);

        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAmenityListView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Ignores null, and also skips a listener that is already registered (compared with equals).
     */
    public void addAmenityListener(IAmenityListViewListener listener) {
        if (listener == null) {
            return;
        }

        if (mAmenityListeners == null) {
            mAmenityListeners = new ArrayList<>();
        }
        if (!mAmenityListeners.contains((listener))) {
            mAmenityListeners.add(listener);
        }
    }

    /**
     * Unchecks every row without notifying listeners and resets the counter and title.
     */
    public void clearSelected() {
        if (mAmenityListView != null) {
            for (int i = 0; i < mAmenityListView.getChildCount(); i++) {
                View amenityListItem = mAmenityListView.getChildAt(i);
                CheckedTextView amenityItemCheck = (CheckedTextView) amenityListItem.findViewById(R.id.amenity_check);
                amenityItemCheck.setChecked(false);
            }

            mNumChecked = 0;
            mAmenityTitle.setText(mHeaderTitle);
        }
    }

    /**
     * The first call adopts the given list, sorts it and builds all rows. Later calls only merge
     * in new amenities through determineListDiff.
     */
    public void setAmenityList(List<Amenity> amenityList) {
        if (mAmenityList != null) {
            determineListDiff(mAmenityList, amenityList);
        } else {
            mAmenityList = amenityList;
            Collections.sort(amenityList);
            updateList();
        }
    }

    /**
     * Rows stay enabled if either list contains a hotel that offers them.
     */
    public void updateFilterState(List<HotelSolution> hotelList, List<HotelSolution> rollUp) {
        Set<String> facilityFilters = new HashSet<>();

        addAmenitiesToSet(facilityFilters, hotelList);
        addAmenitiesToSet(facilityFilters, rollUp);

        refreshDisabledAmenities(facilityFilters);
    }

    /*
    Mixed refresh amenity functionality
     */
    public void updateFilterStateMixed(List<HotelSolution> hotelList) {
        Set<String> facilityFilters = new HashSet<>();
        addAmenitiesToSet(facilityFilters, hotelList);
        refreshDisabledAmenities(facilityFilters);
    }

    /**
     * Marks the selected amenities and disables the amenities that none of the given hotels offers.
     *
     * @param selected list of selected amenity
     * @param hotelList filtered hotel list
     * @param rollup rollup results
     */
    public void updateSelected(List<Amenity> selected, List<HotelSolution> hotelList, List<HotelSolution> rollup) {
        // Selection is applied before availability, so a selected amenity can still end up
        // disabled.
        refreshSelectedAmenities(selected);
        updateFilterState(hotelList, rollup);
    }

    /**
     * Marks the selected amenities and disables the amenities that none of the given mixed hotels offers.
     * @param selected list of selected amenity
     * @param hotelList filtered hotel list
     */
    public void updateSelectedMixed(List<Amenity> selected, List<HotelSolution> hotelList) {
        // Same order as updateSelected, but uses the single-list filter update.
        refreshSelectedAmenities(selected);
        updateFilterStateMixed(hotelList);
    }

}
