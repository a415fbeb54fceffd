/*
 * Creates and fills HomeScreenActivity instances from the values held in thirteen b_2 fields. The
 * constructor hands the superclass two name keys for the activity. a(h) sets each field from
 * linker.a and must run first, because every other method reads the fields and they are null until
 * then. The set method puts all thirteen fields into its second set. get() and a() build a new
 * activity. a(HomeScreenActivity) copies each field's get() result into the activity's field of
 * the same name and then passes the object to supertype.a.
 */
package com.fenlario.hotels.home.activity;

import b.a.b_2;
import b.a.h;

import com.fenlario.common.HwLocationAwareActivity;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mktg.adx.AdxHelper;

import java.util.Set;

import javax.inject.Provider;

public final class HomeScreenActivity$$InjectAdapter extends b_2<HomeScreenActivity> implements b.b_2<HomeScreenActivity>, Provider<HomeScreenActivity> {
  /**
   * Each field stays null until a(h) assigns it.
   */
  private b_2<MobileHotelApiRequestService> hotelApiRequestService;
  private b_2<APIUtils> apiUtils;
  private b_2<DataProcessor> dataProcessor;
  private b_2<Logger> logger;
  private b_2<DiscountCodeUtils> discountCodeUtils;
  private b_2<ViewUtils> viewUtils;
  private b_2<SharedPrefsUtils> sharedPrefsUtils;
  private b_2<HotelBookingModel> hotelBookingModel;
  private b_2<HotelSearchModel> hotelSearchModel;
  private b_2<AdxHelper> adxHelper;
  private b_2<MarketingParameters> marketingParameters;
  private b_2<PropertyManager> propertyManager;
  /**
   * Unlike the other twelve fields, this one is looked up with a "members/" key for the
   * superclass, so that the superclass's own members can be filled.
   */
  private b_2<HwLocationAwareActivity> supertype;

  public HomeScreenActivity$$InjectAdapter() {
    // The two keys are the plain class name and the same name with a "members/" prefix. The lookup
    // for the superclass in a(h) uses that same prefix form.
    super("com.fenlario.hotels.home.activity.HomeScreenActivity", "members/com.fenlario.hotels.home.activity.HomeScreenActivity", false, HomeScreenActivity.class);
  }

  @Override
  public void a(h linker) {
    // Each key string is the fully qualified name of the imported field type. If a type is renamed
    // or moved and its string is left as it is, the key no longer matches the type's name. Every
    // lookup passes HomeScreenActivity.class and this adapter's class loader.
    hotelApiRequestService = (b_2<MobileHotelApiRequestService>) linker.a("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", HomeScreenActivity.class, getClass().getClassLoader());
    apiUtils = (b_2<APIUtils>) linker.a("com.fenlario.common.util.APIUtils", HomeScreenActivity.class, getClass().getClassLoader());
    dataProcessor = (b_2<DataProcessor>) linker.a("com.fenlario.dataengine.DataProcessor", HomeScreenActivity.class, getClass().getClassLoader());
    logger = (b_2<Logger>) linker.a("com.fenlario.common.logging.Logger", HomeScreenActivity.class, getClass().getClassLoader());
    discountCodeUtils = (b_2<DiscountCodeUtils>) linker.a("com.fenlario.hotels.common.util.DiscountCodeUtils", HomeScreenActivity.class, getClass().getClassLoader());
    viewUtils = (b_2<ViewUtils>) linker.a("com.fenlario.hotels.common.util.ViewUtils", HomeScreenActivity.class, getClass().getClassLoader());
    sharedPrefsUtils = (b_2<SharedPrefsUtils>) linker.a("com.fenlario.hotels.common.util.SharedPrefsUtils", HomeScreenActivity.class, getClass().getClassLoader());
    hotelBookingModel = (b_2<HotelBookingModel>) linker.a("com.fenlario.hotels.model.booking.HotelBookingModel", HomeScreenActivity.class, getClass().getClassLoader());
    hotelSearchModel = (b_2<HotelSearchModel>) linker.a("com.fenlario.hotels.model.search.HotelSearchModel", HomeScreenActivity.class, getClass().getClassLoader());
    adxHelper = (b_2<AdxHelper>) linker.a("com.fenlario.mktg.adx.AdxHelper", HomeScreenActivity.class, getClass().getClassLoader());
    marketingParameters = (b_2<MarketingParameters>) linker.a("com.fenlario.mktg.MarketingParameters", HomeScreenActivity.class, getClass().getClassLoader());
    propertyManager = (b_2<PropertyManager>) linker.a("com.fenlario.common.PropertyManager", HomeScreenActivity.class, getClass().getClassLoader());
    // This is the only call that uses the five-argument form, passing false and true after the
    // class loader.
    supertype = (b_2<HwLocationAwareActivity>) linker.a("members/com.fenlario.common.HwLocationAwareActivity", HomeScreenActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void a(Set<b_2<?>> getBindings, Set<b_2<?>> injectMembersBindings) {
    injectMembersBindings.add(hotelApiRequestService);
    injectMembersBindings.add(apiUtils);
    injectMembersBindings.add(dataProcessor);
    injectMembersBindings.add(logger);
    injectMembersBindings.add(discountCodeUtils);
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(sharedPrefsUtils);
    injectMembersBindings.add(hotelBookingModel);
    injectMembersBindings.add(hotelSearchModel);
    injectMembersBindings.add(adxHelper);
    injectMembersBindings.add(marketingParameters);
    injectMembersBindings.add(propertyManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HomeScreenActivity get() {
    // Delegates to a(), so each call builds a new activity; no instance is cached here.
    return a();
  }

  public HomeScreenActivity a() {
    HomeScreenActivity result = new HomeScreenActivity();
    // The new activity's fields are filled before it is returned.
    a(result);
    return result;
  }

  @Override
  public void a(HomeScreenActivity object) {
    // The assignments work because the activity's fields are package-private and this class is in
    // the same package. Each get() is called at injection time, once per filled object.
    object.hotelApiRequestService = hotelApiRequestService.get();
    object.apiUtils = apiUtils.get();
    object.dataProcessor = dataProcessor.get();
    object.logger = logger.get();
    object.discountCodeUtils = discountCodeUtils.get();
    object.viewUtils = viewUtils.get();
    object.sharedPrefsUtils = sharedPrefsUtils.get();
    object.hotelBookingModel = hotelBookingModel.get();
    object.hotelSearchModel = hotelSearchModel.get();
    object.adxHelper = adxHelper.get();
    object.marketingParameters = marketingParameters.get();
    object.propertyManager = propertyManager.get();
    // Runs after the activity's own fields are set, so the superclass's members are filled last.
    supertype.a(object);
  }
}
