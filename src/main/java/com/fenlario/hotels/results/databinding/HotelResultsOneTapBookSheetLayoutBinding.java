/*
 * Holds a direct reference to each view of the one-tap book sheet layout, and offers static bind
 * and inflate entry points that attach those references to an existing view or a newly inflated
 * one. The plain entry points supply DataBindingUtil's default component and pass to the
 * deprecated overloads, which name the layout R.layout.hotel_results_one_tap_book_sheet_layout and
 * cast the ViewDataBinding result to this type. The views cover the hotel title and rating, dates
 * and stay summary, traveler, payment and CVV input, bed type, due now, resort fee and total
 * amounts, terms, and a slider call to action.
 */
package com.fenlario.hotels.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlario.common.customview.HwEditText;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.common.view.NoSkipSeekBar;
import com.fenlario.hotels.results.R;

/**
 * Abstract with a protected constructor, so callers get an instance from bind or inflate below
 * rather than by constructing one themselves.
 */
public abstract class HotelResultsOneTapBookSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bedTypeDivider;

  @NonNull
  public final HwTextView bookingReviewPaymentImage;

  @NonNull
  public final LinearLayout bookingReviewTraveler;

  @NonNull
  public final ImageView bookingReviewTravelerImage;

  /**
   * The two Guideline fields are kept like any other view, so code can read or move the left and
   * right vertical positions they mark.
   */
  @NonNull
  public final Guideline cardGuidelineVerticalLeft;

  @NonNull
  public final Guideline cardGuidelineVerticalRight;

  @NonNull
  public final ImageView oneTapBookBedTypeImage;

  @NonNull
  public final LinearLayout oneTapBookBedTypeLayout;

  @NonNull
  public final HwTextView oneTapBookBedTypeText;

  /**
   * The scroll container is typed as AnnouncingScrollView, so any behavior beyond a plain scroll
   * view is reached through this field.
   */
  @NonNull
  public final AnnouncingScrollView oneTapBookScrollContainer;

  @NonNull
  public final RelativeLayout oneTapBookSheetCloseIcon;

  @NonNull
  public final HwBulletPointView oneTapBookingTermsAndConditionsList;

  @NonNull
  public final LinearLayout paymentInfo;

  @NonNull
  public final View paymentInfoDivider;

  @NonNull
  public final RelativeLayout resultOneTapBookBottomCtaLayout;

  /**
   * Loading images are declared separately for bed type, legal text and total, so each can be
   * shown or hidden without touching the others.
   */
  @NonNull
  public final ImageView resultsOneTapBookBedTypeLoading;

  @NonNull
  public final ImageView resultsOneTapBookBedTypeTextChevron;

  @NonNull
  public final HwTextView resultsOneTapBookCheckinCheckout;

  @NonNull
  public final HwTextView resultsOneTapBookCtaText;

  /**
   * The CVV field is the only HwEditText among the fields, making it the only text input this
   * binding exposes.
   */
  @NonNull
  public final HwEditText resultsOneTapBookCvv;

  @NonNull
  public final ImageView resultsOneTapBookCvvInfo;

  @NonNull
  public final HwTextView resultsOneTapBookDueNowLabel;

  @NonNull
  public final RelativeLayout resultsOneTapBookDueNowLayout;

  @NonNull
  public final HwTextView resultsOneTapBookDueNowValue;

  @NonNull
  public final ImageView resultsOneTapBookHotRateLogo;

  @NonNull
  public final ImageView resultsOneTapBookHotelStarRating;

  @NonNull
  public final HwTextView resultsOneTapBookHotelTitle;

  @NonNull
  public final LinearLayout resultsOneTapBookHotelTitleLayout;

  @NonNull
  public final ImageView resultsOneTapBookLegalTextLoading;

  /**
   * The slider is a ShimmerFrameLayout, so shimmer start and stop calls go through this field,
   * while the seek bar inside the same booking control is the separate NoSkipSeekBar field.
   */
  @NonNull
  public final ShimmerFrameLayout resultsOneTapBookNowSlider;

  @NonNull
  public final RelativeLayout resultsOneTapBookNowWrapper;

  @NonNull
  public final HwTextView resultsOneTapBookPayment;

  @NonNull
  public final HwTextView resultsOneTapBookResortFeeLabel;

  @NonNull
  public final RelativeLayout resultsOneTapBookResortFeeLayout;

  @NonNull
  public final HwTextView resultsOneTapBookResortFeeValue;

  @NonNull
  public final NoSkipSeekBar resultsOneTapBookSeekBar;

  @NonNull
  public final HwTextView resultsOneTapBookStayNumbersSummary;

  @NonNull
  public final HwTextView resultsOneTapBookTermsPrefix;

  @NonNull
  public final HwTextView resultsOneTapBookTotalLabel;

  @NonNull
  public final RelativeLayout resultsOneTapBookTotalLayout;

  @NonNull
  public final ImageView resultsOneTapBookTotalLoading;

  @NonNull
  public final HwTextView resultsOneTapBookTotalValue;

  @NonNull
  public final HwTextView resultsOneTapBookTraveler;

  @NonNull
  public final View travelerDivider;

  @NonNull
  public final View verticalBar;

  /**
   * Takes the binding component, root view and local field count that ViewDataBinding needs, then
   * one view per field in the same order as the field declarations; swapping two arguments of the
   * same type would compile but bind the wrong views.
   */
  protected HotelResultsOneTapBookSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bedTypeDivider, HwTextView bookingReviewPaymentImage,
      LinearLayout bookingReviewTraveler, ImageView bookingReviewTravelerImage,
      Guideline cardGuidelineVerticalLeft, Guideline cardGuidelineVerticalRight,
      ImageView oneTapBookBedTypeImage, LinearLayout oneTapBookBedTypeLayout,
      HwTextView oneTapBookBedTypeText, AnnouncingScrollView oneTapBookScrollContainer,
      RelativeLayout oneTapBookSheetCloseIcon,
      HwBulletPointView oneTapBookingTermsAndConditionsList, LinearLayout paymentInfo,
      View paymentInfoDivider, RelativeLayout resultOneTapBookBottomCtaLayout,
      ImageView resultsOneTapBookBedTypeLoading, ImageView resultsOneTapBookBedTypeTextChevron,
      HwTextView resultsOneTapBookCheckinCheckout, HwTextView resultsOneTapBookCtaText,
      HwEditText resultsOneTapBookCvv, ImageView resultsOneTapBookCvvInfo,
      HwTextView resultsOneTapBookDueNowLabel, RelativeLayout resultsOneTapBookDueNowLayout,
      HwTextView resultsOneTapBookDueNowValue, ImageView resultsOneTapBookHotRateLogo,
      ImageView resultsOneTapBookHotelStarRating, HwTextView resultsOneTapBookHotelTitle,
      LinearLayout resultsOneTapBookHotelTitleLayout,
      ImageView resultsOneTapBookLegalTextLoading, ShimmerFrameLayout resultsOneTapBookNowSlider,
      RelativeLayout resultsOneTapBookNowWrapper, HwTextView resultsOneTapBookPayment,
      HwTextView resultsOneTapBookResortFeeLabel, RelativeLayout resultsOneTapBookResortFeeLayout,
      HwTextView resultsOneTapBookResortFeeValue, NoSkipSeekBar resultsOneTapBookSeekBar,
      HwTextView resultsOneTapBookStayNumbersSummary, HwTextView resultsOneTapBookTermsPrefix,
      HwTextView resultsOneTapBookTotalLabel, RelativeLayout resultsOneTapBookTotalLayout,
      ImageView resultsOneTapBookTotalLoading, HwTextView resultsOneTapBookTotalValue,
      HwTextView resultsOneTapBookTraveler, View travelerDivider, View verticalBar) {
    // The superclass call must come first in Java, and it records the root view and component
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the passed view as it is; because the fields are final, these are the
    // only writes they ever get.
    this.bedTypeDivider = bedTypeDivider;
    this.bookingReviewPaymentImage = bookingReviewPaymentImage;
    this.bookingReviewTraveler = bookingReviewTraveler;
    this.bookingReviewTravelerImage = bookingReviewTravelerImage;
    this.cardGuidelineVerticalLeft = cardGuidelineVerticalLeft;
    this.cardGuidelineVerticalRight = cardGuidelineVerticalRight;
    this.oneTapBookBedTypeImage = oneTapBookBedTypeImage;
    this.oneTapBookBedTypeLayout = oneTapBookBedTypeLayout;
    this.oneTapBookBedTypeText = oneTapBookBedTypeText;
    this.oneTapBookScrollContainer = oneTapBookScrollContainer;
    this.oneTapBookSheetCloseIcon = oneTapBookSheetCloseIcon;
    this.oneTapBookingTermsAndConditionsList = oneTapBookingTermsAndConditionsList;
    this.paymentInfo = paymentInfo;
    this.paymentInfoDivider = paymentInfoDivider;
    this.resultOneTapBookBottomCtaLayout = resultOneTapBookBottomCtaLayout;
    this.resultsOneTapBookBedTypeLoading = resultsOneTapBookBedTypeLoading;
    this.resultsOneTapBookBedTypeTextChevron = resultsOneTapBookBedTypeTextChevron;
    this.resultsOneTapBookCheckinCheckout = resultsOneTapBookCheckinCheckout;
    this.resultsOneTapBookCtaText = resultsOneTapBookCtaText;
    this.resultsOneTapBookCvv = resultsOneTapBookCvv;
    this.resultsOneTapBookCvvInfo = resultsOneTapBookCvvInfo;
    this.resultsOneTapBookDueNowLabel = resultsOneTapBookDueNowLabel;
    this.resultsOneTapBookDueNowLayout = resultsOneTapBookDueNowLayout;
    this.resultsOneTapBookDueNowValue = resultsOneTapBookDueNowValue;
    this.resultsOneTapBookHotRateLogo = resultsOneTapBookHotRateLogo;
    this.resultsOneTapBookHotelStarRating = resultsOneTapBookHotelStarRating;
    this.resultsOneTapBookHotelTitle = resultsOneTapBookHotelTitle;
    this.resultsOneTapBookHotelTitleLayout = resultsOneTapBookHotelTitleLayout;
    this.resultsOneTapBookLegalTextLoading = resultsOneTapBookLegalTextLoading;
    this.resultsOneTapBookNowSlider = resultsOneTapBookNowSlider;
    this.resultsOneTapBookNowWrapper = resultsOneTapBookNowWrapper;
    this.resultsOneTapBookPayment = resultsOneTapBookPayment;
    this.resultsOneTapBookResortFeeLabel = resultsOneTapBookResortFeeLabel;
    this.resultsOneTapBookResortFeeLayout = resultsOneTapBookResortFeeLayout;
    this.resultsOneTapBookResortFeeValue = resultsOneTapBookResortFeeValue;
    this.resultsOneTapBookSeekBar = resultsOneTapBookSeekBar;
    this.resultsOneTapBookStayNumbersSummary = resultsOneTapBookStayNumbersSummary;
    this.resultsOneTapBookTermsPrefix = resultsOneTapBookTermsPrefix;
    this.resultsOneTapBookTotalLabel = resultsOneTapBookTotalLabel;
    this.resultsOneTapBookTotalLayout = resultsOneTapBookTotalLayout;
    this.resultsOneTapBookTotalLoading = resultsOneTapBookTotalLoading;
    this.resultsOneTapBookTotalValue = resultsOneTapBookTotalValue;
    this.resultsOneTapBookTraveler = resultsOneTapBookTraveler;
    this.travelerDivider = travelerDivider;
    this.verticalBar = verticalBar;
  }

  /**
   * Binds to a view that is already inflated, using DataBindingUtil's default component in place
   * of an explicit one.
   */
  @NonNull
  public static HotelResultsOneTapBookSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with no parent, again filling in the default component.
   */
  @NonNull
  public static HotelResultsOneTapBookSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a parent and attach flag passed through unchanged, so the parent's layout params
   * apply to the root.
   */
  @NonNull
  public static HotelResultsOneTapBookSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that does the actual binding: it passes the component, the view and the
   * layout id to ViewDataBinding's static bind and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static HotelResultsOneTapBookSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HotelResultsOneTapBookSheetLayoutBinding)bind(component, view, R.layout.hotel_results_one_tap_book_sheet_layout);
  }

  /**
   * Deprecated overload behind the three-argument inflate; parent and attachToParent go straight
   * to inflateInternal along with the layout id.
   */
  @Deprecated
  @NonNull
  public static HotelResultsOneTapBookSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (HotelResultsOneTapBookSheetLayoutBinding)inflateInternal(inflater, R.layout.hotel_results_one_tap_book_sheet_layout, parent, attachToParent, component);
  }

  /**
   * Deprecated overload behind the single-argument inflate; it passes a null parent and false for
   * attachToParent, so the inflated root is not added to any view and gets no layout params from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static HotelResultsOneTapBookSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelResultsOneTapBookSheetLayoutBinding)inflateInternal(inflater, R.layout.hotel_results_one_tap_book_sheet_layout, null, false, component);
  }
}
