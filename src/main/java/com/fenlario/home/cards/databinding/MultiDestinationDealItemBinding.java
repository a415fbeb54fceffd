/*
 * Abstract data binding for the multi_destination_deal_item layout, exposing a final field for
 * each view it names and the bound HwPropertyDeal. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, while the bind overloads attach to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * MultiDestinationDealItemBindingImpl supplies the views to the constructor and implements
 * setHotelDeal, which stores the deal and schedules a rebind.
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

public abstract class MultiDestinationDealItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dealBackgroundImage;

  @NonNull
  public final FrameLayout dealBadgeTopRightContainer;

  @NonNull
  public final HwTextView dealCardDestinationCity;

  @NonNull
  public final HwTextView dealCardDestinationDistance;

  @NonNull
  public final Guideline dealCardGuidelineAboveRating;

  @NonNull
  public final Guideline dealCardGuidelineVerticalLeft;

  @NonNull
  public final Guideline dealCardGuidelineVerticalRight;

  @NonNull
  public final HwTextView dealCardPricePerNightText;

  @NonNull
  public final HwTextView dealCardPricePerNightValue;

  @NonNull
  public final HwTextView dealCardSolutionName;

  @NonNull
  public final HwTextView dealCardStrikethruPrice;

  @NonNull
  public final HwTextView dealExpediaGuestRating;

  @NonNull
  public final HwTextView dealExpediaGuestRatingDesc;

  @NonNull
  public final MaterialCardView dealRibbonHotrate;

  @NonNull
  public final ImageView dealRibbonTriangle;

  @NonNull
  public final ImageView multiDestinationHotrateRibbon;

  @NonNull
  public final ConstraintLayout multidDestinationDealCardLayout;

  @NonNull
  public final CardView multidDestinationDealsCardView;

  /**
   * Current deal. It is null until setHotelDeal is called or after null is passed; only the
   * subclass writes it, and getHotelDeal returns it unchanged.
   */
  @Bindable
  protected HwPropertyDeal mHotelDeal;

  /**
   * Arguments are positional and many share the type HwTextView, so a subclass that swaps two of
   * them still compiles but wires the wrong view into a field. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields; the shown subclass passes 0.
   */
  protected MultiDestinationDealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dealBackgroundImage, FrameLayout dealBadgeTopRightContainer,
      HwTextView dealCardDestinationCity, HwTextView dealCardDestinationDistance,
      Guideline dealCardGuidelineAboveRating, Guideline dealCardGuidelineVerticalLeft,
      Guideline dealCardGuidelineVerticalRight, HwTextView dealCardPricePerNightText,
      HwTextView dealCardPricePerNightValue, HwTextView dealCardSolutionName,
      HwTextView dealCardStrikethruPrice, HwTextView dealExpediaGuestRating,
      HwTextView dealExpediaGuestRatingDesc, MaterialCardView dealRibbonHotrate,
      ImageView dealRibbonTriangle, ImageView multiDestinationHotrateRibbon,
      ConstraintLayout multidDestinationDealCardLayout, CardView multidDestinationDealsCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealBackgroundImage = dealBackgroundImage;
    this.dealBadgeTopRightContainer = dealBadgeTopRightContainer;
    this.dealCardDestinationCity = dealCardDestinationCity;
    this.dealCardDestinationDistance = dealCardDestinationDistance;
    this.dealCardGuidelineAboveRating = dealCardGuidelineAboveRating;
    this.dealCardGuidelineVerticalLeft = dealCardGuidelineVerticalLeft;
    this.dealCardGuidelineVerticalRight = dealCardGuidelineVerticalRight;
    this.dealCardPricePerNightText = dealCardPricePerNightText;
    this.dealCardPricePerNightValue = dealCardPricePerNightValue;
    this.dealCardSolutionName = dealCardSolutionName;
    this.dealCardStrikethruPrice = dealCardStrikethruPrice;
    this.dealExpediaGuestRating = dealExpediaGuestRating;
    this.dealExpediaGuestRatingDesc = dealExpediaGuestRatingDesc;
    this.dealRibbonHotrate = dealRibbonHotrate;
    this.dealRibbonTriangle = dealRibbonTriangle;
    this.multiDestinationHotrateRibbon = multiDestinationHotrateRibbon;
    this.multidDestinationDealCardLayout = multidDestinationDealCardLayout;
    this.multidDestinationDealsCardView = multidDestinationDealsCardView;
  }

  /**
   * Implementations must accept null. The shown one stores the value, marks it dirty and requests
   * a rebind rather than updating views at once.
   */
  public abstract void setHotelDeal(@Nullable HwPropertyDeal hotelDeal);

  @Nullable
  public HwPropertyDeal getHotelDeal() {
    return mHotelDeal;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static MultiDestinationDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static MultiDestinationDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object but handed straight to inflateInternal with the fixed layout id;
   * null is allowed.
   */
  @Deprecated
  @NonNull
  public static MultiDestinationDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiDestinationDealItemBinding>inflateInternal(inflater, R.layout.multi_destination_deal_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiDestinationDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiDestinationDealItemBinding>inflateInternal(inflater, R.layout.multi_destination_deal_item, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout rather than inflating one. The lookup goes through
   * this module's DataBinderMapperImpl, which throws if the view has no tag or a tag other than
   * layout/multi_destination_deal_item_0.
   */
  public static MultiDestinationDealItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiDestinationDealItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds MultiDestinationDealItemBindingImpl for this layout
    // id.
    return (MultiDestinationDealItemBinding)bind(component, view, R.layout.multi_destination_deal_item);
  }
}
