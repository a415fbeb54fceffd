/*
 * Wires dependencies into one DeleteAccountConfirmationActivity and into the seven dialog fragment
 * types it can host, all drawn from a single ActivitySubcomponent. A caller gets a BuilderImpl
 * from builder(), sets both the activity and the ActivitySubcomponent, and build() creates the
 * component, whose initialize step makes one Provider per dialog type. inject(activity) fills the
 * activity's fields from the ActivitySubcomponent, including a DispatchingAndroidInjector keyed by
 * dialog class. When a dialog is later injected through that injector, its provider yields a fresh
 * builder, which is seeded with the dialog, built, and then fills the dialog's fields. The
 * ActivitySubcomponent is the only state shared between the outer component and every inner
 * subcomponent; no injected object is cached here.
 */
package com.fenlario.help.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.fragment.EnvironmentDialog;
import com.fenlario.common.fragment.EnvironmentDialog_MembersInjector;
import com.fenlario.common.fragment.ForceAPIErrorDialog;
import com.fenlario.common.fragment.ForceAPIErrorDialog_MembersInjector;
import com.fenlario.common.fragment.ForceHTTPErrorDialog;
import com.fenlario.common.fragment.ForceHTTPErrorDialog_MembersInjector;
import com.fenlario.common.fragment.ForceUpdateDialogFragment;
import com.fenlario.common.fragment.ForceUpdateDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwAlertDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.help.activity.DeleteAccountConfirmationActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerDeleteAccountConfirmationActivityComponent implements DeleteAccountConfirmationActivityComponent {
   /**
    * Source of every object this component hands out; read directly by the activity injection and,
    * through getActivitySubcomponent, by each inner dialog subcomponent on every inject call.
    */
   private final ActivitySubcomponent activitySubcomponent;
   /**
    * These seven provider fields are filled by initialize and never reassigned; each is a plain
    * anonymous Provider, so every get() returns a brand-new builder with nothing cached between
    * dialogs.
    */
   private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;
   private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;
   private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;
   private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;
   private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;
   private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;
   private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

   /**
    * Reached only from BuilderImpl.build, after both arguments passed the builder checks; the
    * activity is forwarded to initialize but is not kept in any field.
    */
   private DaggerDeleteAccountConfirmationActivityComponent(final ActivitySubcomponent activitySubcomponent, final DeleteAccountConfirmationActivity activityParam) {
      this.activitySubcomponent = activitySubcomponent;
      this.initialize(activitySubcomponent, activityParam);
   }

   /**
    * Must run before getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf is used, because that
    * map reads these fields when it is built and ImmutableMap rejects a null value; the
    * constructor guarantees this order.
    */
   private void initialize(final ActivitySubcomponent activitySubcomponent, final DeleteAccountConfirmationActivity activityParam) {
      // Each inner builder class is non-static, so a builder created here belongs to this
      // component instance and its subcomponent later reads this component's ActivitySubcomponent.
      this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
         @Override
         public HwDialogFragmentSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.HwDialogFragmentSubComponentBuilder();
         }
      };
      this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
         @Override
         public HwAlertDialogFragmentSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.HwAlertDialogFragmentSubComponentBuilder();
         }
      };
      this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
         @Override
         public EnvironmentDialogSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.EnvironmentDialogSubComponentBuilder();
         }
      };
      this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
         @Override
         public ForceAPIErrorDialogSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.ForceAPIErrorDialogSubComponentBuilder();
         }
      };
      this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
         @Override
         public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.ForceHTTPErrorDialogSubComponentBuilder();
         }
      };
      this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
         @Override
         public HwPhoneDialogFragmentSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.HwPhoneDialogFragmentSubComponentBuilder();
         }
      };
      this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
         @Override
         public ForceUpdateDialogFragmentSubComponent.Builder get() {
            return new DaggerDeleteAccountConfirmationActivityComponent.ForceUpdateDialogFragmentSubComponentBuilder();
         }
      };
   }

   /**
    * Fills the activity in two passes, first through HwBaseActivity_MembersInjector, then through
    * HwFragmentActivity_MembersInjector. Each value is fetched by its own call to the
    * ActivitySubcomponent, so whether the two passes receive the same object depends on that
    * subcomponent. A null from any getter throws NullPointerException with the given message, and
    * the fields set before that point stay set.
    */
   private DeleteAccountConfirmationActivity injectDeleteAccountConfirmationActivity(final DeleteAccountConfirmationActivity instance) {
      // A new DispatchingAndroidInjector, backed by a freshly built class map, is created on each
      // injection rather than shared.
      HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, this.getDispatchingAndroidInjectorOfObject());
      HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      // The customer profile comes from sdkCustomerProfile in both passes, so both profile fields
      // are filled from the same getter.
      HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The first pass fills injectMTuneTracking from sdkTuneTracking(), while the second pass
      // uses appHwTuneTracking() for its setter of the same name, so the two fields can hold
      // different objects.
      HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
      HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
      // The second pass follows a different order from the first and has no setters for the
      // dispatching injector, customer profile notification helper, activity helper or tealium
      // helper; it only repeats values, apart from the tune-tracking one.
      HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(this.activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
      HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      // The same instance is returned; inject ignores this result.
      return instance;
   }

   /**
    * Static accessor the inner subcomponent classes call with
    * DaggerDeleteAccountConfirmationActivityComponent.this to read the private
    * ActivitySubcomponent of their enclosing component.
    */
   static ActivitySubcomponent getActivitySubcomponent(final DaggerDeleteAccountConfirmationActivityComponent component) {
      return component.activitySubcomponent;
   }

   /**
    * Entry point for creating a component; each call returns a new, empty builder, and both
    * activity and appSubcomponent must be set before build succeeds.
    */
   public static DeleteAccountConfirmationActivityComponent.Builder builder() {
      return new DaggerDeleteAccountConfirmationActivityComponent.BuilderImpl();
   }

   /**
    * The empty second map means no string-keyed factories exist, so only the seven class keys
    * decide what the activity's injector can handle; injecting an instance of any other class
    * through it fails inside DispatchingAndroidInjector with an exception.
    */
   private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
   }

   /**
    * Binds each dialog class to its builder provider; the expected size of 7 matches the seven
    * puts. The raw Provider casts let the typed providers enter a map whose value type is
    * Provider<AndroidInjector.Factory<?>>, and the check is unchecked, so a wrong pairing would
    * only fail at use. Keys must stay distinct, since a duplicate key makes build() throw.
    */
   private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
          .put(HwDialogFragment.class, (Provider) this.hwDialogFragmentSubComponentBuilderProvider)
          .put(HwAlertDialogFragment.class, (Provider) this.hwAlertDialogFragmentSubComponentBuilderProvider)
          .put(EnvironmentDialog.class, (Provider) this.environmentDialogSubComponentBuilderProvider)
          .put(ForceAPIErrorDialog.class, (Provider) this.forceAPIErrorDialogSubComponentBuilderProvider)
          .put(ForceHTTPErrorDialog.class, (Provider) this.forceHTTPErrorDialogSubComponentBuilderProvider)
          .put(HwPhoneDialogFragment.class, (Provider) this.hwPhoneDialogFragmentSubComponentBuilderProvider)
          .put(ForceUpdateDialogFragment.class, (Provider) this.forceUpdateDialogFragmentSubComponentBuilderProvider)
          .build();
   }

   /**
    * Public injection entry for the activity; all work happens in
    * injectDeleteAccountConfirmationActivity.
    */
   @Override
   public void inject(final DeleteAccountConfirmationActivity activity) {
      this.injectDeleteAccountConfirmationActivity(activity);
   }

   /**
    * Holds the two required inputs until build; the setters may be called in any order, and
    * calling one again overwrites the earlier value.
    */
   private static final class BuilderImpl implements DeleteAccountConfirmationActivityComponent.Builder {
      private ActivitySubcomponent appSubcomponent;
      private DeleteAccountConfirmationActivity activity;

      @Override
      public DeleteAccountConfirmationActivityComponent build() {
         // checkBuilderRequirement throws IllegalStateException naming the missing type when a
         // setter was never called; the activity is checked first, so if both are missing the
         // error names DeleteAccountConfirmationActivity.
         Preconditions.checkBuilderRequirement(this.activity, DeleteAccountConfirmationActivity.class);
         Preconditions.checkBuilderRequirement(this.appSubcomponent, ActivitySubcomponent.class);
         return new DaggerDeleteAccountConfirmationActivityComponent(this.appSubcomponent, this.activity);
      }

      @Override
      public DaggerDeleteAccountConfirmationActivityComponent.BuilderImpl activity(final DeleteAccountConfirmationActivity instance) {
         // checkNotNull rejects a null argument here at once, so a null seen in build can only
         // mean this setter was never called.
         this.activity = Preconditions.checkNotNull(instance);
         return this;
      }

      @Override
      public DaggerDeleteAccountConfirmationActivityComponent.BuilderImpl appSubcomponent(final ActivitySubcomponent instance) {
         // Same null rule as the activity setter; this instance becomes the component's sole
         // source of dependencies.
         this.appSubcomponent = Preconditions.checkNotNull(instance);
         return this;
      }
   }

   /**
    * Holds the dialog given to seedInstance until build, which requires that seedInstance ran
    * first; DispatchingAndroidInjector calls these two in that order for an EnvironmentDialog.
    */
   private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
      private EnvironmentDialog dialog;

      @Override
      public EnvironmentDialogSubComponent build() {
         Preconditions.checkBuilderRequirement(this.dialog, EnvironmentDialog.class);
         // The seeded dialog is passed to the constructor only; the subcomponent does not keep it
         // and receives the instance again through inject.
         return new DaggerDeleteAccountConfirmationActivityComponent.EnvironmentDialogSubComponentImpl(this.dialog);
      }

      @Override
      public void seedInstance(final EnvironmentDialog instance) {
         this.dialog = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Carries no state of its own; every injection reads the outer component's ActivitySubcomponent
    * afresh.
    */
   private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
      private EnvironmentDialogSubComponentImpl(final EnvironmentDialog dialog) {
      }

      /**
       * Sets two tracking-helper fields, one through HwDialogFragment_MembersInjector and one
       * through EnvironmentDialog_MembersInjector, each from its own call to getHwOmnitureHelper;
       * a null from either call throws before the dialog is returned.
       */
      private EnvironmentDialog injectEnvironmentDialog(final EnvironmentDialog instance) {
         HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final EnvironmentDialog dialog) {
         this.injectEnvironmentDialog(dialog);
      }
   }

   /**
    * Same seed-then-build pattern as the EnvironmentDialog builder; build throws
    * IllegalStateException if no ForceAPIErrorDialog was seeded.
    */
   private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
      private ForceAPIErrorDialog dialog;

      @Override
      public ForceAPIErrorDialogSubComponent build() {
         Preconditions.checkBuilderRequirement(this.dialog, ForceAPIErrorDialog.class);
         return new DaggerDeleteAccountConfirmationActivityComponent.ForceAPIErrorDialogSubComponentImpl(this.dialog);
      }

      @Override
      public void seedInstance(final ForceAPIErrorDialog instance) {
         this.dialog = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Stateless; the constructor discards the dialog, and injection pulls everything from the outer
    * ActivitySubcomponent.
    */
   private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
      private ForceAPIErrorDialogSubComponentImpl(final ForceAPIErrorDialog dialog) {
      }

      /**
       * Fills the inherited tracking helper through HwDialogFragment_MembersInjector, then the
       * device info through ForceAPIErrorDialog_MembersInjector; both values are null-checked, and
       * a failure on the second leaves the first already set.
       */
      private ForceAPIErrorDialog injectForceAPIErrorDialog(final ForceAPIErrorDialog instance) {
         HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final ForceAPIErrorDialog dialog) {
         this.injectForceAPIErrorDialog(dialog);
      }
   }

   /**
    * Seed-then-build builder for ForceHTTPErrorDialog; seedInstance rejects null at once and build
    * rejects a missing seed.
    */
   private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
      private ForceHTTPErrorDialog dialog;

      @Override
      public ForceHTTPErrorDialogSubComponent build() {
         Preconditions.checkBuilderRequirement(this.dialog, ForceHTTPErrorDialog.class);
         return new DaggerDeleteAccountConfirmationActivityComponent.ForceHTTPErrorDialogSubComponentImpl(this.dialog);
      }

      @Override
      public void seedInstance(final ForceHTTPErrorDialog instance) {
         this.dialog = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Stateless like the other dialog subcomponents; the dialog passed to the constructor is not
    * stored.
    */
   private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
      private ForceHTTPErrorDialogSubComponentImpl(final ForceHTTPErrorDialog dialog) {
      }

      /**
       * Same two steps as the API error dialog: the tracking helper through
       * HwDialogFragment_MembersInjector, then the device info through
       * ForceHTTPErrorDialog_MembersInjector.
       */
      private ForceHTTPErrorDialog injectForceHTTPErrorDialog(final ForceHTTPErrorDialog instance) {
         HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final ForceHTTPErrorDialog dialog) {
         this.injectForceHTTPErrorDialog(dialog);
      }
   }

   /**
    * Seed-then-build builder for ForceUpdateDialogFragment; build throws if seedInstance was never
    * called.
    */
   private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
      private ForceUpdateDialogFragment fragment;

      @Override
      public ForceUpdateDialogFragmentSubComponent build() {
         Preconditions.checkBuilderRequirement(this.fragment, ForceUpdateDialogFragment.class);
         return new DaggerDeleteAccountConfirmationActivityComponent.ForceUpdateDialogFragmentSubComponentImpl(this.fragment);
      }

      @Override
      public void seedInstance(final ForceUpdateDialogFragment instance) {
         this.fragment = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Stateless; injection reads the outer ActivitySubcomponent on each call.
    */
   private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
      private ForceUpdateDialogFragmentSubComponentImpl(final ForceUpdateDialogFragment fragment) {
      }

      /**
       * Unlike the other dialogs, no HwDialogFragment_MembersInjector step runs here; both fields,
       * the tracking helper and the getHwLeanplum value, are set through
       * ForceUpdateDialogFragment_MembersInjector.
       */
      private ForceUpdateDialogFragment injectForceUpdateDialogFragment(final ForceUpdateDialogFragment instance) {
         ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final ForceUpdateDialogFragment fragment) {
         this.injectForceUpdateDialogFragment(fragment);
      }
   }

   /**
    * Seed-then-build builder for HwAlertDialogFragment, following the same null and missing-seed
    * rules as the other dialog builders.
    */
   private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
      private HwAlertDialogFragment fragment;

      @Override
      public HwAlertDialogFragmentSubComponent build() {
         Preconditions.checkBuilderRequirement(this.fragment, HwAlertDialogFragment.class);
         return new DaggerDeleteAccountConfirmationActivityComponent.HwAlertDialogFragmentSubComponentImpl(this.fragment);
      }

      @Override
      public void seedInstance(final HwAlertDialogFragment instance) {
         this.fragment = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Stateless; the constructor ignores the fragment it receives.
    */
   private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
      private HwAlertDialogFragmentSubComponentImpl(final HwAlertDialogFragment fragment) {
      }

      /**
       * Sets the tracking helper twice, through HwDialogFragment_MembersInjector and then
       * HwAlertDialogFragment_MembersInjector, with a separate subcomponent call for each.
       */
      private HwAlertDialogFragment injectHwAlertDialogFragment(final HwAlertDialogFragment instance) {
         HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final HwAlertDialogFragment fragment) {
         this.injectHwAlertDialogFragment(fragment);
      }
   }

   /**
    * Seed-then-build builder for HwDialogFragment itself; DispatchingAndroidInjector picks this
    * entry for instances whose runtime class is exactly HwDialogFragment.
    */
   private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
      private HwDialogFragment fragment;

      @Override
      public HwDialogFragmentSubComponent build() {
         Preconditions.checkBuilderRequirement(this.fragment, HwDialogFragment.class);
         return new DaggerDeleteAccountConfirmationActivityComponent.HwDialogFragmentSubComponentImpl(this.fragment);
      }

      @Override
      public void seedInstance(final HwDialogFragment instance) {
         this.fragment = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Stateless; the fragment passed in is not kept.
    */
   private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
      private HwDialogFragmentSubComponentImpl(final HwDialogFragment fragment) {
      }

      /**
       * The smallest injection here: only the tracking helper, fetched once and null-checked.
       */
      private HwDialogFragment injectHwDialogFragment(final HwDialogFragment instance) {
         HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final HwDialogFragment fragment) {
         this.injectHwDialogFragment(fragment);
      }
   }

   /**
    * Seed-then-build builder for HwPhoneDialogFragment; null seeds and missing seeds are rejected
    * as in the other builders.
    */
   private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
      private HwPhoneDialogFragment fragment;

      @Override
      public HwPhoneDialogFragmentSubComponent build() {
         Preconditions.checkBuilderRequirement(this.fragment, HwPhoneDialogFragment.class);
         return new DaggerDeleteAccountConfirmationActivityComponent.HwPhoneDialogFragmentSubComponentImpl(this.fragment);
      }

      @Override
      public void seedInstance(final HwPhoneDialogFragment instance) {
         this.fragment = Preconditions.checkNotNull(instance);
      }
   }

   /**
    * Stateless; each inject call reads the outer ActivitySubcomponent again.
    */
   private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
      private HwPhoneDialogFragmentSubComponentImpl(final HwPhoneDialogFragment fragment) {
      }

      /**
       * Like the alert dialog, sets the tracking helper through HwDialogFragment_MembersInjector
       * and again through HwPhoneDialogFragment_MembersInjector, with one subcomponent call per
       * field.
       */
      private HwPhoneDialogFragment injectHwPhoneDialogFragment(final HwPhoneDialogFragment instance) {
         HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDeleteAccountConfirmationActivityComponent.getActivitySubcomponent(DaggerDeleteAccountConfirmationActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
         return instance;
      }

      @Override
      public void inject(final HwPhoneDialogFragment fragment) {
         this.injectHwPhoneDialogFragment(fragment);
      }
   }
}
