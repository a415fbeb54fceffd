/*
 * Dagger binding for CarsFareFinderActivity that resolves nine injected services and the
 * HwCarsLocationAwareActivity members injector, then assigns them into the activity's
 * package-visible fields. The linker calls attach, which looks up each dependency by its
 * class-name key. getDependencies reports those bindings so the graph can be linked. Only after
 * that may get or injectMembers run, since both call get on the stored bindings. A new @Inject
 * field on the activity needs a matching binding field, request, dependency entry and assignment
 * here.
 */
package com.fenlario.cars.home.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CarsFareFinderActivity$$InjectAdapter extends Binding<com.fenlario.cars.home.activity.CarsFareFinderActivity> implements MembersInjector<com.fenlario.cars.home.activity.CarsFareFinderActivity>, Provider<com.fenlario.cars.home.activity.CarsFareFinderActivity> {
  private Binding<com.fenlario.common.util.APIUtils> apiUtils;
  private Binding<com.fenlario.dataengine.DataProcessor> dataProcessor;
  private Binding<com.fenlario.common.logging.Logger> logger;
  private Binding<com.fenlario.hotels.common.util.DiscountCodeUtils> discountCodeUtils;
  private Binding<com.fenlario.hotels.common.util.ViewUtils> viewUtils;
  private Binding<com.fenlario.hotels.common.util.SharedPrefsUtils> sharedPrefsUtils;
  private Binding<com.fenlario.mktg.adx.AdxHelper> adxHelper;
  private Binding<com.fenlario.mktg.MarketingParameters> marketingParameters;
  private Binding<com.fenlario.common.DeviceInfo> deviceInfo;
  /**
   * Holds the superclass's members injector, not a HwCarsLocationAwareActivity instance, because
   * it is requested with the members/ key.
   */
  private Binding<com.fenlario.cars.common.HwCarsLocationAwareActivity> supertype;

  public CarsFareFinderActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call returns a new
    // activity.
    super("com.fenlario.cars.home.activity.CarsFareFinderActivity", "members/com.fenlario.cars.home.activity.CarsFareFinderActivity", false, com.fenlario.cars.home.activity.CarsFareFinderActivity.class);
  }

  @Override public void attach(Linker linker) {
    apiUtils = (Binding<com.fenlario.common.util.APIUtils>)linker.requestBinding("com.fenlario.common.util.APIUtils", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    dataProcessor = (Binding<com.fenlario.dataengine.DataProcessor>)linker.requestBinding("com.fenlario.dataengine.DataProcessor", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    logger = (Binding<com.fenlario.common.logging.Logger>)linker.requestBinding("com.fenlario.common.logging.Logger", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    discountCodeUtils = (Binding<com.fenlario.hotels.common.util.DiscountCodeUtils>)linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    viewUtils = (Binding<com.fenlario.hotels.common.util.ViewUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    sharedPrefsUtils = (Binding<com.fenlario.hotels.common.util.SharedPrefsUtils>)linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    adxHelper = (Binding<com.fenlario.mktg.adx.AdxHelper>)linker.requestBinding("com.fenlario.mktg.adx.AdxHelper", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    marketingParameters = (Binding<com.fenlario.mktg.MarketingParameters>)linker.requestBinding("com.fenlario.mktg.MarketingParameters", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    deviceInfo = (Binding<com.fenlario.common.DeviceInfo>)linker.requestBinding("com.fenlario.common.DeviceInfo", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader());
    // Unlike the other requests, this one uses the members/ key and two extra flags, asking for
    // the parent class's field injection instead of a provided object.
    supertype = (Binding<com.fenlario.cars.common.HwCarsLocationAwareActivity>)linker.requestBinding("members/com.fenlario.cars.common.HwCarsLocationAwareActivity", com.fenlario.cars.home.activity.CarsFareFinderActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding goes into the injectMembers set. Construction uses the no-argument constructor
   * and needs none of them, so the get set stays empty.
   */
  @Override public void getDependencies(Set get, Set injectMembers) {
    injectMembers.add(apiUtils);
    injectMembers.add(dataProcessor);
    injectMembers.add(logger);
    injectMembers.add(discountCodeUtils);
    injectMembers.add(viewUtils);
    injectMembers.add(sharedPrefsUtils);
    injectMembers.add(adxHelper);
    injectMembers.add(marketingParameters);
    injectMembers.add(deviceInfo);
    injectMembers.add(supertype);
  }

  /**
   * Builds the activity with the no-argument constructor and then injects it, returning a fully
   * populated instance.
   */
  @Override public com.fenlario.cars.home.activity.CarsFareFinderActivity get() {
    com.fenlario.cars.home.activity.CarsFareFinderActivity result = new com.fenlario.cars.home.activity.CarsFareFinderActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.fenlario.cars.home.activity.CarsFareFinderActivity object) {
    object.apiUtils = apiUtils.get();
    object.dataProcessor = dataProcessor.get();
    object.logger = logger.get();
    object.discountCodeUtils = discountCodeUtils.get();
    object.viewUtils = viewUtils.get();
    object.sharedPrefsUtils = sharedPrefsUtils.get();
    object.adxHelper = adxHelper.get();
    object.marketingParameters = marketingParameters.get();
    object.deviceInfo = deviceInfo.get();
    supertype.injectMembers(object);
  }

}
