/*
 * Creates HotelDetailActivity for Dagger and injects its six package-private dependencies,
 * finishing with the members of HwFragmentActivity. attach resolves each key into a binding, and
 * getDependencies reports them for linking. Only then can get or injectMembers run, because both
 * dereference the bindings that attach stored.
 */
package com.fenlario.hotels.details.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

/**
 * Handles dependency injection for the HotelDetailActivity class
 * 
 */
public final class HotelDetailActivity$$InjectAdapter extends Binding<HotelDetailActivity> implements Provider<HotelDetailActivity>, MembersInjector<HotelDetailActivity> {
  /**
   * Each field holds a binding resolved in attach. The fields stay null until attach runs, and
   * calling get or injectMembers before that would throw a NullPointerException.
   */
  private Binding<DataProcessor> dataProcessor;
  private Binding<Logger> logger;
  private Binding<ViewUtils> viewUtils;
  private Binding<TrackingHelper> trackingHelper;
  private Binding<HotelBookingModel> bookingModel;
  private Binding<AmenityUtils> amenityUtils;
  private Binding<HwFragmentActivity> supertype;

  public HotelDetailActivity$$InjectAdapter() {
    // The first key serves requests for the type and the second serves members-only injection.
    // false keeps the binding from being a singleton, so each get builds a new activity.
    super("com.fenlario.hotels.details.activity.HotelDetailActivity", "members/com.fenlario.hotels.details.activity.HotelDetailActivity", false, HotelDetailActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", HotelDetailActivity.class, getClass().getClassLoader());
    logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", HotelDetailActivity.class, getClass().getClassLoader());
    viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelDetailActivity.class, getClass().getClassLoader());
    trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", HotelDetailActivity.class, getClass().getClassLoader());
    bookingModel = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelDetailActivity.class, getClass().getClassLoader());
    amenityUtils = (Binding<AmenityUtils>) linker.requestBinding("com.fenlario.hotels.common.util.AmenityUtils", HotelDetailActivity.class, getClass().getClassLoader());
    // This uses the members key of HwFragmentActivity, so the binding injects inherited fields
    // into an existing object and never creates one.
    supertype = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HotelDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled, because get calls the no-argument constructor and every
    // dependency is used only for field injection.
    injectMembersBindings.add(dataProcessor);
    injectMembersBindings.add(logger);
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(trackingHelper);
    injectMembersBindings.add(bookingModel);
    injectMembersBindings.add(amenityUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HotelDetailActivity get() {
    HotelDetailActivity result = new HotelDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HotelDetailActivity object) {
    // The subclass fields are set before the superclass fields through supertype. Whether each get
    // returns a new or a shared instance depends on that binding's own scope.
    object.dataProcessor = dataProcessor.get();
    object.logger = logger.get();
    object.viewUtils = viewUtils.get();
    object.trackingHelper = trackingHelper.get();
    object.bookingModel = bookingModel.get();
    object.amenityUtils = amenityUtils.get();
    supertype.injectMembers(object);
  }

}
