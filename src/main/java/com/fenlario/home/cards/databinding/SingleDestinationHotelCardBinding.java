/*
 * Abstract data binding for the single_destination_hotel_card layout. It holds a final reference
 * to each of the layout's named views and the HwPropertyDeal they display. Instances come either
 * from the static inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal, or from bind, which wraps an already inflated root. In both
 * paths this module's DataBinderMapperImpl builds SingleDestinationHotelCardBindingImpl once the
 * root tag matches layout/single_destination_hotel_card_0. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenlario.home.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.home.cards.R;
import com.fenlario.repository.HwPropertyDeal;

/**
 * Callers reach views through the public fields instead of findViewById; every field is final and
 * assigned once in the constructor.
 */
public abstract class SingleDestinationHotelCardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline cardGuidelineVerticalLeft;

  @NonNull
  public final Guideline cardGuidelineVerticalRight;

  @NonNull
  public final HwTextView dealCardPricePerNightText;

  @NonNull
  public final HwTextView expediaGuestRating;

  @NonNull
  public final HwTextView expediaGuestRatingDesc;

  @NonNull
  public final HwTextView expediaGuestRatingReviewsCount;

  @NonNull
  public final HwTextView hotelMixedModeResultsPricePerNight;

  @NonNull
  public final HwTextView hotelMixedModeResultsPricePerNightSymbol;

  @NonNull
  public final HwTextView hotelMixedModeResultsStrikethruPrice;

  @NonNull
  public final FrameLayout hotelResultsBadgeTopRightContainer;

  @NonNull
  public final ImageView hotelResultsItemHotelPhoto;

  @NonNull
  public final HwTextView hotelResultsNeighborhoodName;

  @NonNull
  public final ImageView hotelResultsStarRating;

  @NonNull
  public final HwTextView hotelStars;

  @NonNull
  public final MaterialCardView ribbonHotrate;

  @NonNull
  public final ImageView ribbonTriangle;

  @NonNull
  public final ConstraintLayout singleDestinationDealCardLayout;

  @NonNull
  public final ImageView singleDestinationHotrateRibbon;

  @NonNull
  public final CardView singleDestinationItemCard;

  @NonNull
  public final ConstraintLayout singleDestinationItemContainer;

  /**
   * Backing field for the bindable hotelDeal property; it stays null until a subclass setter
   * stores a deal.
   */
  @Bindable
  protected HwPropertyDeal mHotelDeal;

  /**
   * The subclass passes the views in this exact order after casting them from its bindings array.
   * Several parameters share a type (Guideline, ConstraintLayout and many HwTextView), so a
   * misordered argument compiles and wires the wrong view into a field.
   */
  protected SingleDestinationHotelCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, Guideline cardGuidelineVerticalLeft,
      Guideline cardGuidelineVerticalRight, HwTextView dealCardPricePerNightText,
      HwTextView expediaGuestRating, HwTextView expediaGuestRatingDesc,
      HwTextView expediaGuestRatingReviewsCount, HwTextView hotelMixedModeResultsPricePerNight,
      HwTextView hotelMixedModeResultsPricePerNightSymbol,
      HwTextView hotelMixedModeResultsStrikethruPrice,
      FrameLayout hotelResultsBadgeTopRightContainer, ImageView hotelResultsItemHotelPhoto,
      HwTextView hotelResultsNeighborhoodName, ImageView hotelResultsStarRating,
      HwTextView hotelStars, MaterialCardView ribbonHotrate, ImageView ribbonTriangle,
      ConstraintLayout singleDestinationDealCardLayout, ImageView singleDestinationHotrateRibbon,
      CardView singleDestinationItemCard, ConstraintLayout singleDestinationItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.cardGuidelineVerticalLeft = cardGuidelineVerticalLeft;
    this.cardGuidelineVerticalRight = cardGuidelineVerticalRight;
    this.dealCardPricePerNightText = dealCardPricePerNightText;
    this.expediaGuestRating = expediaGuestRating;
    this.expediaGuestRatingDesc = expediaGuestRatingDesc;
    this.expediaGuestRatingReviewsCount = expediaGuestRatingReviewsCount;
    this.hotelMixedModeResultsPricePerNight = hotelMixedModeResultsPricePerNight;
    this.hotelMixedModeResultsPricePerNightSymbol = hotelMixedModeResultsPricePerNightSymbol;
    this.hotelMixedModeResultsStrikethruPrice = hotelMixedModeResultsStrikethruPrice;
    this.hotelResultsBadgeTopRightContainer = hotelResultsBadgeTopRightContainer;
    this.hotelResultsItemHotelPhoto = hotelResultsItemHotelPhoto;
    this.hotelResultsNeighborhoodName = hotelResultsNeighborhoodName;
    this.hotelResultsStarRating = hotelResultsStarRating;
    this.hotelStars = hotelStars;
    this.ribbonHotrate = ribbonHotrate;
    this.ribbonTriangle = ribbonTriangle;
    this.singleDestinationDealCardLayout = singleDestinationDealCardLayout;
    this.singleDestinationHotrateRibbon = singleDestinationHotrateRibbon;
    this.singleDestinationItemCard = singleDestinationItemCard;
    this.singleDestinationItemContainer = singleDestinationItemContainer;
  }

  /**
   * The subclass defines how a stored deal reaches the views; the parameter may be null.
   */
  public abstract void setHotelDeal(@Nullable HwPropertyDeal hotelDeal);

  /**
   * Returns the last value given to setHotelDeal, or null.
   */
  @Nullable
  public HwPropertyDeal getHotelDeal() {
    return mHotelDeal;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static SingleDestinationHotelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent view, so the result is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static SingleDestinationHotelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is declared as Object and passed unchanged to inflateInternal along with the fixed
   * single_destination_hotel_card layout id.
   */
  @Deprecated
  @NonNull
  public static SingleDestinationHotelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleDestinationHotelCardBinding>inflateInternal(inflater, R.layout.single_destination_hotel_card, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static SingleDestinationHotelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleDestinationHotelCardBinding>inflateInternal(inflater, R.layout.single_destination_hotel_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated single_destination_hotel_card. This module's mapper
   * throws RuntimeException for a missing tag and IllegalArgumentException for a different tag.
   */
  public static SingleDestinationHotelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleDestinationHotelCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds because the mapper returns SingleDestinationHotelCardBindingImpl for this
    // layout id.
    return (SingleDestinationHotelCardBinding)bind(component, view, R.layout.single_destination_hotel_card);
  }
}
