/*
 * Creates HotelBookingReviewFragment instances and fills their dependencies from fourteen stored
 * handles, one per dependency. The a(h) method stores in each field the value plugin.a returns for
 * a type-name key. The two-set a method adds every handle to its second set. get() constructs a
 * fragment and passes it to a(object), which assigns thirteen injected fields through each
 * handle's get() and hands the fragment to the HwFragment handle last. Every handle starts null,
 * so a(h) has to run before get() or a(object), or those calls throw a NullPointerException.
 */
package com.fenlario.hotels.booking.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.validation.booking.CreditCardValidator;
import com.fenlario.hotels.validation.booking.SecurityCodeValidator;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.Set;

import javax.inject.Provider;

public final class HotelBookingReviewFragment$$InjectAdapter extends b_2<HotelBookingReviewFragment>
        implements b.b_2<HotelBookingReviewFragment>, Provider<HotelBookingReviewFragment> {
  /**
   * There is one handle per injected dependency of the fragment, and each stays null until a(h)
   * assigns it.
   */
  private b_2<MobileHotelApiRequestService> hotelApiBinding;
  private b_2<MobileUserApiRequestService> userApiBinding;
  private b_2<Logger> loggerBinding;
  private b_2<ErrorUtils> errorUtilsBinding;
  private b_2<ViewUtils> viewUtilsBinding;
  private b_2<HotelSearchModel> hotelSearchBinding;
  private b_2<HotelBookingModel> hotelBookingBinding;
  private b_2<DiscountCodeUtils> discountCodeUtilsBinding;
  private b_2<OmnitureUtils> omnitureBinding;
  private b_2<SecurityCodeValidator> securityCodeBinding;
  private b_2<TravelerValidator> travelerValidatorBinding;
  private b_2<CreditCardValidator> creditCardBinding;
  private b_2<LocaleUtils> localeUtilsBinding;
  private b_2<HwFragment> hwFragmentBinding;

  public HotelBookingReviewFragment$$InjectAdapter() {
    // Both name strings spell out the fragment's package and class name as literals. A rename or
    // move of the fragment does not update them, so they have to be edited along with it.
    super("com.fenlario.hotels.booking.fragment.HotelBookingReviewFragment", "members/com.fenlario.hotels.booking.fragment.HotelBookingReviewFragment", false, HotelBookingReviewFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void a(h plugin) {
    // Each key is a fully qualified type name written as a string, so moving or renaming one of
    // these types leaves its key stale. Every call passes the fragment class and this class's own
    // class loader.
    hotelApiBinding = (b_2<MobileHotelApiRequestService>) plugin.a("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", HotelBookingReviewFragment.class, getClass().getClassLoader());
    userApiBinding = (b_2<MobileUserApiRequestService>) plugin.a("com.fenlario.common.api.service.user.MobileUserApiRequestService", HotelBookingReviewFragment.class, getClass().getClassLoader());
    loggerBinding = (b_2<Logger>) plugin.a("com.fenlario.common.logging.Logger", HotelBookingReviewFragment.class, getClass().getClassLoader());
    errorUtilsBinding = (b_2<ErrorUtils>) plugin.a("com.fenlario.hotels.common.util.ErrorUtils", HotelBookingReviewFragment.class, getClass().getClassLoader());
    viewUtilsBinding = (b_2<ViewUtils>) plugin.a("com.fenlario.hotels.common.util.ViewUtils", HotelBookingReviewFragment.class, getClass().getClassLoader());
    hotelSearchBinding = (b_2<HotelSearchModel>) plugin.a("com.fenlario.hotels.model.search.HotelSearchModel", HotelBookingReviewFragment.class, getClass().getClassLoader());
    hotelBookingBinding = (b_2<HotelBookingModel>) plugin.a("com.fenlario.hotels.model.booking.HotelBookingModel", HotelBookingReviewFragment.class, getClass().getClassLoader());
    discountCodeUtilsBinding = (b_2<DiscountCodeUtils>) plugin.a("com.fenlario.hotels.common.util.DiscountCodeUtils", HotelBookingReviewFragment.class, getClass().getClassLoader());
    omnitureBinding = (b_2<OmnitureUtils>) plugin.a("com.fenlario.hotels.common.omniture.OmnitureUtils", HotelBookingReviewFragment.class, getClass().getClassLoader());
    securityCodeBinding = (b_2<SecurityCodeValidator>) plugin.a("com.fenlario.hotels.validation.booking.SecurityCodeValidator", HotelBookingReviewFragment.class, getClass().getClassLoader());
    travelerValidatorBinding = (b_2<TravelerValidator>) plugin.a("com.fenlario.hotels.validation.booking.TravelerValidator", HotelBookingReviewFragment.class, getClass().getClassLoader());
    creditCardBinding = (b_2<CreditCardValidator>) plugin.a("com.fenlario.hotels.validation.booking.CreditCardValidator", HotelBookingReviewFragment.class, getClass().getClassLoader());
    localeUtilsBinding = (b_2<LocaleUtils>) plugin.a("com.fenlario.hotels.common.util.LocaleUtils", HotelBookingReviewFragment.class, getClass().getClassLoader());
    // Unlike the other thirteen lookups, this key carries the members/ prefix, and the call passes
    // two extra arguments, false and true.
    hwFragmentBinding = (b_2<HwFragment>) plugin.a("members/com.fenlario.hotels.fragment.HwFragment", HotelBookingReviewFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void a(Set<b_2<?>> getBindings, Set<b_2<?>> injectMembersBindings) {
    injectMembersBindings.add(hotelApiBinding);
    injectMembersBindings.add(userApiBinding);
    injectMembersBindings.add(loggerBinding);
    injectMembersBindings.add(errorUtilsBinding);
    injectMembersBindings.add(viewUtilsBinding);
    injectMembersBindings.add(hotelSearchBinding);
    injectMembersBindings.add(hotelBookingBinding);
    injectMembersBindings.add(discountCodeUtilsBinding);
    injectMembersBindings.add(omnitureBinding);
    injectMembersBindings.add(securityCodeBinding);
    injectMembersBindings.add(travelerValidatorBinding);
    injectMembersBindings.add(creditCardBinding);
    injectMembersBindings.add(localeUtilsBinding);
    injectMembersBindings.add(hwFragmentBinding);
  }

  @Override
  public HotelBookingReviewFragment get() {
    // The no-argument constructor is used, and the instance is filled through a(object) before it
    // is returned, so get() never hands out an unfilled fragment.
    HotelBookingReviewFragment result = new HotelBookingReviewFragment();
    a(result);
    return result;
  }

  @Override
  public void a(HotelBookingReviewFragment object) {
    // These are direct writes to the fragment's package-private fields. The field names here must
    // match the fragment's @Inject fields, and both classes must stay in the same package.
    object.hotelApiService = hotelApiBinding.get();
    object.userApiService = userApiBinding.get();
    object.logger = loggerBinding.get();
    object.errorUtils = errorUtilsBinding.get();
    object.viewUtils = viewUtilsBinding.get();
    object.hotelSearchModel = hotelSearchBinding.get();
    object.hotelBookingModel = hotelBookingBinding.get();
    object.discountCodeUtils = discountCodeUtilsBinding.get();
    object.omnitureUtils = omnitureBinding.get();
    object.securityCodeValidator = securityCodeBinding.get();
    object.travelerValidator = travelerValidatorBinding.get();
    object.creditCardValidator = creditCardBinding.get();
    object.localeUtils = localeUtilsBinding.get();
    // The fragment reaches the HwFragment handle only after its own thirteen fields are set.
    hwFragmentBinding.a(object);
  }
}
