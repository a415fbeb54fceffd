/*
 * Implements CCPAActivityComponent. The nested builder collects a CCPAActivity and an
 * ActivitySubcomponent, build() checks that both were set, and the component keeps only the
 * subcomponent. inject() then writes fields through the HwBaseActivity, HwFragmentActivity and
 * CCPAActivity member injectors. Each value is fetched from the subcomponent and checked for null
 * at that moment. Nothing is cached, so each inject() call asks the subcomponent afresh, and a
 * later injection may receive different objects if the subcomponent hands out new ones.
 */
package com.fenlario.common.ccpa.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.ccpa.activity.CCPAActivity;
import com.fenlario.common.ccpa.activity.CCPAActivity_MembersInjector;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

public final class DaggerCCPAActivityComponent implements CCPAActivityComponent {
  /**
   * The single source of dependencies; every value injectCCPAActivity writes is read from it at
   * injection time, not at construction.
   */
  private final ActivitySubcomponent activitySubcomponent;

  private DaggerCCPAActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      CCPAActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;

  }

  /**
   * Callers chain activity(...) and appSubcomponent(...) in either order, then call build().
   */
  public static CCPAActivityComponent.Builder builder() {
    return new CCPAComponentBuilder();
  }

  @Override
  public void inject(CCPAActivity instance) {
    injectCCPAActivity(instance);
  }

  /**
   * Injects from the most general class to the most specific: HwBaseActivity fields first, then
   * HwFragmentActivity, then CCPAActivity. If a getter returns null, Preconditions.checkNotNull
   * throws NullPointerException with the given message. Injection then stops partway: fields
   * already written stay set and the rest are left untouched. On success it returns the same
   * instance it was given.
   */
  private CCPAActivity injectCCPAActivity(CCPAActivity instance) {
    // The fragment injector is built anew for each injection from two empty maps, so it has no
    // factories registered for any class.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The same getters used above (getHwOmnitureHelper, getDeviceInfo, getUserAgent and others)
    // are called again for the HwFragmentActivity injector, and each result is null-checked
    // separately.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Tune tracking for this step comes from appHwTuneTracking, whereas the HwBaseActivity step
    // above used sdkTuneTracking.
    HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // CCPAActivity's own members get another data access layer value and the Facebook helper;
    // getHwFacebook is the only getter not also used by the base-class steps.
    CCPAActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    CCPAActivity_MembersInjector.injectMHwFacebook(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFacebook(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns a new DispatchingAndroidInjector on every call; with both maps empty, no injector
   * factories are registered in it.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Mutable builder: both fields stay null until their setter runs, and calling a setter twice
   * replaces the earlier value.
   */
  private static final class CCPAComponentBuilder implements CCPAActivityComponent.Builder {
    private CCPAActivity activity;

    private ActivitySubcomponent appSubcomponent;

    @Override
    public CCPAComponentBuilder activity(CCPAActivity activity) {
      // Rejects null at once with NullPointerException rather than leaving it for build() to
      // catch.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CCPAComponentBuilder appSubcomponent(ActivitySubcomponent appSubcomponent) {
      this.appSubcomponent = Preconditions.checkNotNull(appSubcomponent);
      return this;
    }

    @Override
    public CCPAActivityComponent build() {
      // Throws IllegalStateException naming the class if a setter was never called; the activity
      // is checked before the subcomponent.
      Preconditions.checkBuilderRequirement(activity, CCPAActivity.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      // The subcomponent is passed first and the activity second, matching the private
      // constructor's parameter order.
      return new DaggerCCPAActivityComponent(appSubcomponent, activity);
    }
  }
}
