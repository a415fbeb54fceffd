/*
 * Binds one hotel deal to the views of a single-destination hotel card. The constructor resolves
 * the layout's 21 views into slots, passes them to the base class and marks everything dirty.
 * setHotelDeal or setVariable then stores a deal and sets a dirty bit. executeBindings later reads
 * those bits, walks the deal's nested values with null checks and hands each value to a binding
 * adapter. mDirtyFlags is the state shared between the setters and the binding pass, and it is
 * guarded by synchronizing on this instance.
 */
package com.fenlario.home.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlario.home.cards.BR;
import com.fenlario.home.cards.R;

public class SingleDestinationHotelCardBindingImpl extends SingleDestinationHotelCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 14 to 20 in the bindings
        // array; mapBindings fills the other slots, 0 to 13, from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_destination_item_card, 14);
        sViewsWithIds.put(R.id.singleDestinationDealCardLayout, 15);
        sViewsWithIds.put(R.id.card_guideline_vertical_left, 16);
        sViewsWithIds.put(R.id.card_guideline_vertical_right, 17);
        sViewsWithIds.put(R.id.hotel_results_item_hotel_photo, 18);
        sViewsWithIds.put(R.id.bottom_guideline, 19);
        sViewsWithIds.put(R.id.single_destination_hotrate_ribbon, 20);
    }

    public SingleDestinationHotelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indices 0 to 20, which matches the highest fixed slot above; the
        // private constructor unpacks the array that mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SingleDestinationHotelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the base constructor takes its views;
        // the 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.fenlario.common.view.HwTextView) bindings[3]
            , (com.fenlario.common.view.HwTextView) bindings[9]
            , (com.fenlario.common.view.HwTextView) bindings[10]
            , (com.fenlario.common.view.HwTextView) bindings[11]
            , (com.fenlario.common.view.HwTextView) bindings[2]
            , (com.fenlario.common.view.HwTextView) bindings[4]
            , (com.fenlario.common.view.HwTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (com.fenlario.common.view.HwTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.fenlario.common.view.HwTextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing these tags removes the markers that mapBindings matched to find the bound
        // views.
        this.dealCardPricePerNightText.setTag(null);
        this.expediaGuestRating.setTag(null);
        this.expediaGuestRatingDesc.setTag(null);
        this.expediaGuestRatingReviewsCount.setTag(null);
        this.hotelMixedModeResultsPricePerNight.setTag(null);
        this.hotelMixedModeResultsPricePerNightSymbol.setTag(null);
        this.hotelMixedModeResultsStrikethruPrice.setTag(null);
        this.hotelResultsBadgeTopRightContainer.setTag(null);
        this.hotelResultsNeighborhoodName.setTag(null);
        this.hotelResultsStarRating.setTag(null);
        this.hotelStars.setTag(null);
        this.ribbonHotrate.setTag(null);
        this.ribbonTriangle.setTag(null);
        this.singleDestinationItemContainer.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marking everything dirty makes the first pass push values to every bound view even when
        // no deal has been set; in that case every adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit; executeBindings treats it exactly like a
                // changed deal, so assigning it instead of OR-ing loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; this includes the all-ones start
            // value of mDirtyFlags, which stays until the constructor's invalidateAll replaces it
            // with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only hotelDeal is recognised; any other id returns false and changes nothing, while a
        // value of the wrong type for hotelDeal throws ClassCastException at the cast.
        if (BR.hotelDeal == variableId) {
            setHotelDeal((com.fenlario.repository.HwPropertyDeal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotelDeal(@Nullable com.fenlario.repository.HwPropertyDeal HotelDeal) {
        // A null deal is accepted; the next pass then gives every adapter null.
        this.mHotelDeal = HotelDeal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the hotelDeal property are told first, then requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.hotelDeal);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter called during this pass sets
        // a fresh bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlario.repository.HwPropertyDeal hotelDeal = mHotelDeal;
        // localize variables for thread safety
        com.fenlario.repository.HwGuestRatings hotelDealGuestRatings = null;
        java.lang.Double hotelDealGuestRatingsRating = null;
        java.lang.Double hotelDealStarRating1 = null;
        com.fenlario.repository.HwDealPrice hotelDealDealPrice = null;
        com.fenlario.repository.HwNeighborhood hotelDealNeighborhood = null;
        java.lang.String hotelDealNeighborhoodName = null;

        // 0x3 covers bit 0 (deal set) and bit 1 (invalidate all); either one refreshes every view,
        // since all the values come from the one deal.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each nested read is guarded, so a null deal or a null part leaves the derived
                // locals null. Example: a deal whose guestRatings is null yields a null rating,
                // and removeStartMarginWhenNoRating then receives null.
                if (hotelDeal != null) {
                    // read hotelDeal.guestRatings
                    hotelDealGuestRatings = hotelDeal.getGuestRatings();
                    // read hotelDeal.starRating
                    hotelDealStarRating1 = hotelDeal.getStarRating();
                    // read hotelDeal.dealPrice
                    hotelDealDealPrice = hotelDeal.getDealPrice();
                    // read hotelDeal.neighborhood
                    hotelDealNeighborhood = hotelDeal.getNeighborhood();
                }


                if (hotelDealGuestRatings != null) {
                    // read hotelDeal.guestRatings.rating
                    hotelDealGuestRatingsRating = hotelDealGuestRatings.getRating();
                }
                if (hotelDealNeighborhood != null) {
                    // read hotelDeal.neighborhood.name
                    hotelDealNeighborhoodName = hotelDealNeighborhood.getName();
                }


        }
        // removeStartMarginWhenNoRating and setReviewsAmount both target the reviews-count view,
        // in that order. The price-per-night text and its symbol both take dealPrice through the
        // same visibility adapter, while several other adapters receive the whole deal.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenlario.home.adapter.DealsBindingUtilsKt.setVisibilityBasedOnNightlyPrice(this.dealCardPricePerNightText, hotelDealDealPrice);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setExpediaGuestRating(this.expediaGuestRating, hotelDeal);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setExpediaGuestRatingDesc(this.expediaGuestRatingDesc, hotelDeal);
            com.fenlario.home.adapter.DealsBindingUtilsKt.removeStartMarginWhenNoRating(this.expediaGuestRatingReviewsCount, hotelDealGuestRatingsRating);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setReviewsAmount(this.expediaGuestRatingReviewsCount, hotelDealGuestRatings);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setNightlyPrice(this.hotelMixedModeResultsPricePerNight, hotelDeal);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setVisibilityBasedOnNightlyPrice(this.hotelMixedModeResultsPricePerNightSymbol, hotelDealDealPrice);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setStrikeThruPrice(this.hotelMixedModeResultsStrikethruPrice, hotelDeal);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setDealDiscountBadge(this.hotelResultsBadgeTopRightContainer, hotelDeal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelResultsNeighborhoodName, hotelDealNeighborhoodName);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setStarsImages(this.hotelResultsStarRating, hotelDealStarRating1);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setSolutionName(this.hotelStars, hotelDeal);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setRibbonHotrateVisibility(this.ribbonHotrate, hotelDeal);
            com.fenlario.home.adapter.DealsBindingUtilsKt.setRibbonTriangleVisibility(this.ribbonTriangle, hotelDeal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotelDeal
        flag 1 (0x2L): null
    flag mapping end*/
}
