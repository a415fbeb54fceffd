/*
 * Concrete binding for multi_destination_deal_item that copies one HwPropertyDeal into ten views.
 * The constructor maps the inflated tree into a 19-slot array, hands the views to the parent, and
 * calls invalidateAll so the first pass binds everything. setHotelDeal and invalidateAll set bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and, when either bit is set, pushes the deal through the DealsBindingUtilsKt
 * setters.
 */
package com.fenlario.home.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlario.home.cards.BR;
import com.fenlario.home.cards.R;
import com.fenlario.repository.HwPropertyDeal;

public class MultiDestinationDealItemBindingImpl extends MultiDestinationDealItemBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no bound expression sit at slots 11 to 18; slot 0 is the root and
   * slots 1 to 10 are the views that receive values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multidDestinationDealsCardView, 11);
    sViewsWithIds.put(R.id.multidDestinationDealCardLayout, 12);
    sViewsWithIds.put(R.id.deal_background_image, 13);
    sViewsWithIds.put(R.id.deal_card_guideline_vertical_left, 14);
    sViewsWithIds.put(R.id.deal_card_guideline_vertical_right, 15);
    sViewsWithIds.put(R.id.deal_card_price_per_night_text, 16);
    sViewsWithIds.put(R.id.deal_card_guideline_above_rating, 17);
    sViewsWithIds.put(R.id.multi_destination_hotrate_ribbon, 18);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MultiDestinationDealItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the slot count, covering indexes 0 to 18 used by the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast index must match where mapBindings stored that view. For example, slot 2 is the
   * destination city text and slot 1 the distance text, passed in the order the parent constructor
   * expects.
   */
  private MultiDestinationDealItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.FrameLayout) bindings[8]
        , (com.fenlario.common.view.HwTextView) bindings[2]
        , (com.fenlario.common.view.HwTextView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (com.fenlario.common.view.HwTextView) bindings[16]
        , (com.fenlario.common.view.HwTextView) bindings[4]
        , (com.fenlario.common.view.HwTextView) bindings[5]
        , (com.fenlario.common.view.HwTextView) bindings[3]
        , (com.fenlario.common.view.HwTextView) bindings[6]
        , (com.fenlario.common.view.HwTextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[11]
        );
    // Clearing the tags happens only after mapBindings has filled the array; the root tag is then
    // replaced by setRootTag.
    this.dealBadgeTopRightContainer.setTag(null);
    this.dealCardDestinationCity.setTag(null);
    this.dealCardDestinationDistance.setTag(null);
    this.dealCardPricePerNightValue.setTag(null);
    this.dealCardSolutionName.setTag(null);
    this.dealCardStrikethruPrice.setTag(null);
    this.dealExpediaGuestRating.setTag(null);
    this.dealExpediaGuestRatingDesc.setTag(null);
    this.dealRibbonHotrate.setTag(null);
    this.dealRibbonTriangle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts with every bit set, but this replaces it with 0x2 and schedules the first
    // bind, so the views are populated even while mHotelDeal is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any pending bits are replaced by the invalidate-all flag, which
        // executeBindings treats the same as a deal change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.hotelDeal (2) is accepted; any other id returns false. A value of the wrong type
    // fails the cast with ClassCastException.
    if (BR.hotelDeal == variableId) {
      setHotelDeal((HwPropertyDeal) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHotelDeal(@Nullable HwPropertyDeal HotelDeal) {
    this.mHotelDeal = HotelDeal;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll while adding 0x1, so both reasons for rebinding
      // survive until executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hotelDeal);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the parent receives 0), so no change is ever handled
    // here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and reset together under the lock. A setHotelDeal that runs during this pass
    // therefore sets a fresh bit and triggers another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cityDealCardCityName = null;
    com.fenlario.repository.HwPropertyDeal hotelDeal = mHotelDeal;
    com.fenlario.repository.HwNeighborhood hotelDealNeighborhood = null;

    // 0x3 covers both the deal flag and the invalidate-all flag. After construction the flags are
    // 0x2, so 0x2 & 0x3 is nonzero and the first pass always runs.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null deal, or a deal without a neighborhood, leaves the city name null, and that
            // null is still passed to setCityName.
            if (hotelDeal != null) {
                // read hotelDeal.neighborhood
                hotelDealNeighborhood = hotelDeal.getNeighborhood();
            }


            if (hotelDealNeighborhood != null) {
                // read hotelDeal.neighborhood.city
                cityDealCardCityName = hotelDealNeighborhood.getCity();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The other setters receive the whole deal, which may be null.
      com.fenlario.home.adapter.DealsBindingUtilsKt.setDealDiscountBadge(this.dealBadgeTopRightContainer, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setCityName(this.dealCardDestinationCity, cityDealCardCityName);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setDistanceText(this.dealCardDestinationDistance, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setNightlyPrice(this.dealCardPricePerNightValue, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setSolutionName(this.dealCardSolutionName, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setStrikeThruPrice(this.dealCardStrikethruPrice, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setExpediaGuestRating(this.dealExpediaGuestRating, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setEGRDescInMultiDestinationDeal(this.dealExpediaGuestRatingDesc, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setRibbonHotrateVisibility(this.dealRibbonHotrate, hotelDeal);
      com.fenlario.home.adapter.DealsBindingUtilsKt.setRibbonTriangleVisibility(this.dealRibbonTriangle, hotelDeal);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hotelDeal
      flag 1 (0x2L): null
    flag mapping end*/
}
