/*
 * Supplies the edit-payment activity, and the fragments and dialogs it hosts, with objects taken
 * from a parent ActivitySubcomponent, as a Dagger component. A static Builder collects the
 * activity and the parent. The constructor then sets up one provider per child-subcomponent
 * builder and one provider for the traveler payment data layer. inject fills the activity's fields
 * one class level at a time and gives it a DispatchingAndroidInjector. Each supported fragment or
 * dialog then finds its builder by class, seeds itself and is injected by a small inner
 * subcomponent. Those inner subcomponents are non-static, so they read the outer
 * activitySubcomponent field directly, and only the payment-info fragment subcomponent holds state
 * of its own.
 */
package com.fenlario.common.editpayment.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.citypicker.CityPickerDialog;
import com.fenlario.common.citypicker.CityPickerDialog_MembersInjector;
import com.fenlario.common.citypicker.di.subcomponent.CityPickerDialogSubComponent;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.editpayment.activity.EditPaymentActivity;
import com.fenlario.common.editpayment.activity.EditPaymentActivity_MembersInjector;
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
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.common.payment.di.module.PaymentInfoFragmentMVPModule;
import com.fenlario.common.payment.di.module.PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoFragmentMVPSubComponent;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoPresenterSubComponent;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP_MembersInjector;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter_Factory;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter_MembersInjector;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * The suppression covers the raw (Provider) casts used when typed builder providers go into the
 * class-keyed map, whose value type is Provider<AndroidInjector.Factory<?>>.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerEditPaymentActivityComponent implements EditPaymentActivityComponent {
    // Each builder-provider field is assigned once in initialize and never reassigned. Its get
    // returns a new builder on every call, so the instance seeded by one fragment is never seen by
    // another fragment's injection.
    private Provider<PaymentInfoFragmentMVPSubComponent.Builder>
            paymentInfoFragmentMVPSubComponentBuilderProvider;

    private Provider<CityPickerDialogSubComponent.Builder>
            cityPickerDialogSubComponentBuilderProvider;

    private Provider<HwDialogFragmentSubComponent.Builder>
            hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder>
            hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder>
            environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder>
            forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder>
            forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder>
            hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
            forceUpdateDialogFragmentSubComponentBuilderProvider;

    // This provider is not placed in the class-keyed injector map. It is passed to
    // PaymentInfoPresenter_Factory inside the payment-info fragment subcomponent, so the presenter
    // path reaches it through that factory rather than through a class lookup.
    private Provider<PaymentInfoPresenterSubComponent.Builder>
            paymentInfoPresenterSubComponentBuilderProvider;

    // This is the second input to the presenter factory. It wraps the parent's traveler payment
    // data layer getter instead of holding a fetched value.
    private Provider<ITravelerPaymentDataAccessLayer> getTravelerPaymentDataAccessLayerProvider;

    // This is the parent that supplies every injected value. It is assigned in the constructor
    // before initialize runs and never changes, and every inner subcomponent reads it at injection
    // time.
    private final ActivitySubcomponent activitySubcomponent;

    // Only Builder.build calls this constructor, and only after it has checked that both arguments
    // are present.
    private DaggerEditPaymentActivityComponent(
            ActivitySubcomponent activitySubcomponentParam, EditPaymentActivity activityParam) {
        this.activitySubcomponent = activitySubcomponentParam;
        // None of the providers created in initialize calls into the parent, so building the
        // component makes no lookups on activitySubcomponent. All lookups happen later, inside the
        // inject methods.
        initialize(activitySubcomponentParam, activityParam);
    }

    // Callers chain activity(...) and appSubcomponent(...) in either order and call build() last.
    // Skipping either setter makes build throw IllegalStateException.
    public static EditPaymentActivityComponent.Builder builder() {
        return new Builder();
    }

    // Each anonymous provider is created once per component instance. Its get creates a new
    // concrete builder every time, which is why one provider can serve any number of fragments.
    private void initialize(
            final ActivitySubcomponent activitySubcomponentParam,
            final EditPaymentActivity activityParam) {
        // This is the builder for the payment-info fragment. Unlike the dialog builders, the
        // subcomponent it builds also creates and caches a presenter.
        this.paymentInfoFragmentMVPSubComponentBuilderProvider =
                new Provider<PaymentInfoFragmentMVPSubComponent.Builder>() {
                    @Override
                    public PaymentInfoFragmentMVPSubComponent.Builder get() {
                        return new PaymentInfoFragmentMVPSubComponentBuilder();
                    }
                };
        this.cityPickerDialogSubComponentBuilderProvider =
                new Provider<CityPickerDialogSubComponent.Builder>() {
                    @Override
                    public CityPickerDialogSubComponent.Builder get() {
                        return new CityPickerDialogSubComponentBuilder();
                    }
                };
        // The dialog builder providers all follow one pattern: every get returns an unseeded
        // builder. The dispatching injector seeds it with the dialog being injected, then builds
        // it.
        this.hwDialogFragmentSubComponentBuilderProvider =
                new Provider<HwDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwDialogFragmentSubComponent.Builder get() {
                        return new HwDialogFragmentSubComponentBuilder();
                    }
                };
        this.hwAlertDialogFragmentSubComponentBuilderProvider =
                new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwAlertDialogFragmentSubComponent.Builder get() {
                        return new HwAlertDialogFragmentSubComponentBuilder();
                    }
                };
        this.environmentDialogSubComponentBuilderProvider =
                new Provider<EnvironmentDialogSubComponent.Builder>() {
                    @Override
                    public EnvironmentDialogSubComponent.Builder get() {
                        return new EnvironmentDialogSubComponentBuilder();
                    }
                };
        this.forceAPIErrorDialogSubComponentBuilderProvider =
                new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
                    @Override
                    public ForceAPIErrorDialogSubComponent.Builder get() {
                        return new ForceAPIErrorDialogSubComponentBuilder();
                    }
                };
        this.forceHTTPErrorDialogSubComponentBuilderProvider =
                new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
                    @Override
                    public ForceHTTPErrorDialogSubComponent.Builder get() {
                        return new ForceHTTPErrorDialogSubComponentBuilder();
                    }
                };
        this.hwPhoneDialogFragmentSubComponentBuilderProvider =
                new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwPhoneDialogFragmentSubComponent.Builder get() {
                        return new HwPhoneDialogFragmentSubComponentBuilder();
                    }
                };
        this.forceUpdateDialogFragmentSubComponentBuilderProvider =
                new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
                    @Override
                    public ForceUpdateDialogFragmentSubComponent.Builder get() {
                        return new ForceUpdateDialogFragmentSubComponentBuilder();
                    }
                };
        // This builder type is implemented with only build and takes no seed instance, so each get
        // gives a builder whose build needs nothing.
        this.paymentInfoPresenterSubComponentBuilderProvider =
                new Provider<PaymentInfoPresenterSubComponent.Builder>() {
                    @Override
                    public PaymentInfoPresenterSubComponent.Builder get() {
                        return new PaymentInfoPresenterSubComponentBuilder();
                    }
                };
        // The parameter and the field refer to the same parent here, because the constructor
        // assigned the field before calling initialize.
        this.getTravelerPaymentDataAccessLayerProvider =
                new TravelerPaymentDataAccessLayerProvider(activitySubcomponentParam);
    }

    // Injection stops at the first parent getter that returns null, with a NullPointerException.
    // Fields set before that point stay set and later ones are left untouched.
    @Override
    public void inject(EditPaymentActivity activity) {
        injectEditPaymentActivity(activity);
    }

    // Fields are set in class-hierarchy order: HwBaseActivity members first, then
    // HwFragmentActivity members, then EditPaymentActivity's own three. Every value is fetched
    // from the parent at this moment and not cached in the component, so a second inject asks the
    // parent again. The method returns the same instance it received.
    private EditPaymentActivity injectEditPaymentActivity(EditPaymentActivity instance) {
        // A new dispatching injector is built for this call. Fragments and dialogs attached to the
        // activity use it to find their subcomponent builders by class.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfObject());
        // checkNotNull throws NullPointerException carrying this message if the parent getter
        // returns null. A parent that cannot supply a value therefore fails here, not later when
        // the field is first read.
        HwBaseActivity_MembersInjector.injectMTrackingHelper(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(
                instance,
                checkNotNull(
                        activitySubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(
                instance,
                checkNotNull(
                        activitySubcomponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(
                instance,
                checkNotNull(
                        activitySubcomponent.getCustomerCredential(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(
                instance,
                checkNotNull(
                        activitySubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(
                instance,
                checkNotNull(
                        activitySubcomponent.getMemoryLruImageCache(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwCrashlytics(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(
                instance,
                checkNotNull(
                        activitySubcomponent.getLocaleUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // The customer profile here, and the activity helper below, come from parent methods with
        // an sdk prefix. These are distinct parent methods and must stay paired with these fields.
        HwBaseActivity_MembersInjector.injectMCustomerProfile(
                instance,
                checkNotNull(
                        activitySubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwLeanplum(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(
                instance,
                checkNotNull(
                        activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(
                instance,
                checkNotNull(
                        activitySubcomponent.getNotificationHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(
                instance,
                checkNotNull(
                        activitySubcomponent.sdkHwBaseActivityHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // The HwBaseActivity tune-tracking field is filled from sdkTuneTracking, while the
        // HwFragmentActivity one further down uses appHwTuneTracking. These are two separate
        // parent getters.
        HwBaseActivity_MembersInjector.injectMTuneTracking(
                instance,
                checkNotNull(
                        activitySubcomponent.sdkTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(
                instance,
                checkNotNull(
                        activitySubcomponent.getTealiumHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // This starts the second layer, the HwFragmentActivity fields. Most reuse getters already
        // called above, but each getter is called again rather than reusing the earlier result.
        // Whether both layers receive the same object depends entirely on what the parent returns.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTuneTracking(
                instance,
                checkNotNull(
                        activitySubcomponent.appHwTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(
                instance,
                checkNotNull(
                        activitySubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(
                instance,
                checkNotNull(
                        activitySubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(
                instance,
                checkNotNull(
                        activitySubcomponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(
                instance,
                checkNotNull(
                        activitySubcomponent.getCustomerCredential(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(
                instance,
                checkNotNull(
                        activitySubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(
                instance,
                checkNotNull(
                        activitySubcomponent.getMemoryLruImageCache(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwCrashlytics(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwLeanplum(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(
                instance,
                checkNotNull(
                        activitySubcomponent.getLocaleUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(
                instance,
                checkNotNull(
                        activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // The EditPaymentActivity-specific fields come last, after both superclass layers are
        // filled.
        EditPaymentActivity_MembersInjector.injectMHwCardIO(
                instance,
                checkNotNull(
                        activitySubcomponent.getHwCardIO(),
                        "Cannot return null from a non-@Nullable component method"));
        // This is the same parent getter that TravelerPaymentDataAccessLayerProvider and the
        // presenter subcomponent call. The activity and the presenter share one object only if the
        // parent returns the same one on each call.
        EditPaymentActivity_MembersInjector.injectMDataLayer(
                instance,
                checkNotNull(
                        activitySubcomponent.getTravelerPaymentDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        EditPaymentActivity_MembersInjector.injectMEGTokenizationLogger(
                instance,
                checkNotNull(
                        activitySubcomponent.getEGTokenizationLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        // The return value is ignored by inject; returning the instance keeps the shape uniform
        // with the other inject helpers.
        return instance;
    }

    // A new DispatchingAndroidInjector is built on each call from a new class-keyed map and an
    // empty string-keyed map. Lookups therefore match on class alone, and a class missing from the
    // map has no factory here.
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
                getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
    getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The map holds nine entries, matching the expected size passed to
        // builderWithExpectedSize. Keys are matched against the exact runtime class. For example,
        // a CityPickerDialog uses its own entry even though its injection also sets
        // HwDialogFragment fields, and a subclass not listed finds no entry.
        // ImmutableMap.Builder.build rejects duplicate keys with IllegalArgumentException, so each
        // class may appear only once.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                9)
                .put(PaymentInfoFragmentMVP.class, (Provider) paymentInfoFragmentMVPSubComponentBuilderProvider)
                .put(CityPickerDialog.class, (Provider) cityPickerDialogSubComponentBuilderProvider)
                .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
                .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(
                                ForceUpdateDialogFragment.class,
                                (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
                        .build();
    }

    // The builder is static because it touches no outer state. It only holds the two required
    // inputs until build is called.
    private static final class Builder implements EditPaymentActivityComponent.Builder {
        private EditPaymentActivity editPaymentActivity;

        private ActivitySubcomponent activitySubcomponent;

        @Override
        public EditPaymentActivityComponent build() {
            // Both checks run before construction, so a component never exists with a missing
            // activity or parent. The activity is checked first, so when both are missing the
            // message names EditPaymentActivity.
            if (editPaymentActivity == null) {
                throw new IllegalStateException(EditPaymentActivity.class.getCanonicalName() + " must be set");
            }
            if (activitySubcomponent == null) {
                throw new IllegalStateException(ActivitySubcomponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditPaymentActivityComponent(activitySubcomponent, editPaymentActivity);
        }

        @Override
        public Builder activity(EditPaymentActivity editPaymentActivity) {
            // A null argument fails here at once with NullPointerException. So build's
            // IllegalStateException only ever reports a setter that was never called.
            this.editPaymentActivity = checkNotNull(editPaymentActivity);
            return this;
        }

        @Override
        public Builder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
            // The setter returns this so the calls can be chained before build. It rejects null
            // the same way as activity.
            this.activitySubcomponent = checkNotNull(activitySubcomponent);
            return this;
        }
    }

    // This builder is an inner class so that the subcomponent it builds can reach the outer
    // providers and the parent. A new builder is obtained for each fragment injection.
    private final class PaymentInfoFragmentMVPSubComponentBuilder
            extends PaymentInfoFragmentMVPSubComponent.Builder {
        private PaymentInfoFragmentMVP paymentInfoFragmentMVP;

        @Override
        public PaymentInfoFragmentMVPSubComponent build() {
            // Calling build without seedInstance throws IllegalStateException. seedInstance itself
            // rejects null with NullPointerException.
            if (paymentInfoFragmentMVP == null) {
                throw new IllegalStateException(
                        PaymentInfoFragmentMVP.class.getCanonicalName() + " must be set");
            }
            // Each build creates its own PaymentInfoFragmentMVPModule. That module instance is
            // what the memoized presenter provider in this subcomponent draws from.
            return new PaymentInfoFragmentMVPSubComponentImpl(
                    new PaymentInfoFragmentMVPModule(), paymentInfoFragmentMVP);
        }

        @Override
        public void seedInstance(PaymentInfoFragmentMVP instance) {
            this.paymentInfoFragmentMVP = checkNotNull(instance);
        }
    }

    // Holds two providers per subcomponent instance: a factory for concrete presenters, and a
    // cached provider of the presenter interface built on top of it.
    private final class PaymentInfoFragmentMVPSubComponentImpl
            implements PaymentInfoFragmentMVPSubComponent {
        private Provider<PaymentInfoPresenter> paymentInfoPresenterProvider;

        private Provider<IPaymentInfoPresenter> iPaymentInfoPresenterProvider;

        private PaymentInfoFragmentMVPSubComponentImpl(
                PaymentInfoFragmentMVPModule paymentInfoFragmentMVPModuleParam,
                PaymentInfoFragmentMVP paymentInfoFragmentMVPParam) {
            initialize(paymentInfoFragmentMVPModuleParam, paymentInfoFragmentMVPParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                final PaymentInfoFragmentMVPModule paymentInfoFragmentMVPModuleParam,
                final PaymentInfoFragmentMVP paymentInfoFragmentMVPParam) {
            // The factory is created from the outer presenter-subcomponent builder provider and
            // the traveler data layer provider, both shared with the enclosing component. It is
            // unscoped, so every get from it yields a new PaymentInfoPresenter.
            this.paymentInfoPresenterProvider =
                    PaymentInfoPresenter_Factory.create(
                            paymentInfoPresenterSubComponentBuilderProvider,
                            getTravelerPaymentDataAccessLayerProvider);
            // DoubleCheck.provider memoizes the result. The module method runs on the first get,
            // and later gets return the same IPaymentInfoPresenter for this subcomponent instance.
            // Every fragment injection builds a new subcomponent, so two fragments get two
            // presenters, while repeated gets within one subcomponent share one.
            this.iPaymentInfoPresenterProvider =
                    DoubleCheck.provider(
                            PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory.create(
                                    paymentInfoFragmentMVPModuleParam, paymentInfoPresenterProvider));
        }

        @Override
        public void inject(PaymentInfoFragmentMVP paymentInfoFragmentMVP) {
            injectPaymentInfoFragmentMVP(paymentInfoFragmentMVP);
        }

        /**
         * The HwFragment base fields are set first, then the fragment's own two. The presenter is
         * fetched last, and that get is what first runs the memoized module method for this
         * subcomponent.
         */
        private PaymentInfoFragmentMVP injectPaymentInfoFragmentMVP(
                PaymentInfoFragmentMVP instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(
                    instance,
                    checkNotNull(
                            activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
                    instance, activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            PaymentInfoFragmentMVP_MembersInjector.injectMHwCardIO(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwCardIO(),
                            "Cannot return null from a non-@Nullable component method"));
            // The first get creates the presenter and every later get returns the cached one.
            // Within this subcomponent only this line asks for it, so there is exactly one get per
            // fragment injection.
            PaymentInfoFragmentMVP_MembersInjector.injectMPaymentInfoPresenter(
                    instance, iPaymentInfoPresenterProvider.get());
            return instance;
        }
    }

    // Follows the same seed-then-build contract as the other dialog builders. A null seed throws
    // NullPointerException, and building without a seed throws IllegalStateException.
    private final class CityPickerDialogSubComponentBuilder
            extends CityPickerDialogSubComponent.Builder {
        private CityPickerDialog cityPickerDialog;

        @Override
        public CityPickerDialogSubComponent build() {
            if (cityPickerDialog == null) {
                throw new IllegalStateException(
                        CityPickerDialog.class.getCanonicalName() + " must be set");
            }
            return new CityPickerDialogSubComponentImpl(cityPickerDialog);
        }

        @Override
        public void seedInstance(CityPickerDialog instance) {
            this.cityPickerDialog = checkNotNull(instance);
        }
    }

    private final class CityPickerDialogSubComponentImpl
            implements CityPickerDialogSubComponent {
        /**
         * The subcomponent stores nothing per dialog; injection reads the outer parent directly
         * each time.
         */
        private CityPickerDialogSubComponentImpl(CityPickerDialog cityPickerDialogParam) {}

        @Override
        public void inject(CityPickerDialog cityPickerDialog) {
            injectCityPickerDialog(cityPickerDialog);
        }

        /**
         * The HwDialogFragment tracking-helper field is set first, then CityPickerDialog's own
         * field from getHwLeanplum. Both are fetched from the parent at call time.
         */
        private CityPickerDialog injectCityPickerDialog(CityPickerDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            CityPickerDialog_MembersInjector.injectMHwLeanplum(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    // This builder is selected only when the runtime class is exactly HwDialogFragment, because
    // the injector map is keyed by exact class.
    private final class HwDialogFragmentSubComponentBuilder
            extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment hwDialogFragment;

        @Override
        public HwDialogFragmentSubComponent build() {
            if (hwDialogFragment == null) {
                throw new IllegalStateException(
                        HwDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
        }

        @Override
        public void seedInstance(HwDialogFragment instance) {
            this.hwDialogFragment = checkNotNull(instance);
        }
    }

    private final class HwDialogFragmentSubComponentImpl
            implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {}

        @Override
        public void inject(HwDialogFragment hwDialogFragment) {
            injectHwDialogFragment(hwDialogFragment);
        }

        /**
         * Only the HwDialogFragment tracking-helper field is set for a plain HwDialogFragment.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class HwAlertDialogFragmentSubComponentBuilder
            extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment hwAlertDialogFragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            if (hwAlertDialogFragment == null) {
                throw new IllegalStateException(
                        HwAlertDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment instance) {
            this.hwAlertDialogFragment = checkNotNull(instance);
        }
    }

    private final class HwAlertDialogFragmentSubComponentImpl
            implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(
                HwAlertDialogFragment hwAlertDialogFragmentParam) {}

        @Override
        public void inject(HwAlertDialogFragment hwAlertDialogFragment) {
            injectHwAlertDialogFragment(hwAlertDialogFragment);
        }

        /**
         * The HwDialogFragment injector and the HwAlertDialogFragment injector each receive a
         * value from getHwOmnitureHelper, each through its own call to the parent.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(
                HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class EnvironmentDialogSubComponentBuilder
            extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog environmentDialog;

        @Override
        public EnvironmentDialogSubComponent build() {
            if (environmentDialog == null) {
                throw new IllegalStateException(
                        EnvironmentDialog.class.getCanonicalName() + " must be set");
            }
            return new EnvironmentDialogSubComponentImpl(environmentDialog);
        }

        @Override
        public void seedInstance(EnvironmentDialog instance) {
            this.environmentDialog = checkNotNull(instance);
        }
    }

    private final class EnvironmentDialogSubComponentImpl
            implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {}

        @Override
        public void inject(EnvironmentDialog environmentDialog) {
            injectEnvironmentDialog(environmentDialog);
        }

        /**
         * The superclass layer is set first, then EnvironmentDialog's own tracking-helper field,
         * each with a separate parent call.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class ForceAPIErrorDialogSubComponentBuilder
            extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog forceAPIErrorDialog;

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            if (forceAPIErrorDialog == null) {
                throw new IllegalStateException(
                        ForceAPIErrorDialog.class.getCanonicalName() + " must be set");
            }
            return new ForceAPIErrorDialogSubComponentImpl(forceAPIErrorDialog);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog instance) {
            this.forceAPIErrorDialog = checkNotNull(instance);
        }
    }

    private final class ForceAPIErrorDialogSubComponentImpl
            implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(
                ForceAPIErrorDialog forceAPIErrorDialogParam) {}

        @Override
        public void inject(ForceAPIErrorDialog forceAPIErrorDialog) {
            injectForceAPIErrorDialog(forceAPIErrorDialog);
        }

        /**
         * The superclass tracking helper is set first, then this dialog's device-info field from
         * getDeviceInfo.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class ForceHTTPErrorDialogSubComponentBuilder
            extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog forceHTTPErrorDialog;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            if (forceHTTPErrorDialog == null) {
                throw new IllegalStateException(
                        ForceHTTPErrorDialog.class.getCanonicalName() + " must be set");
            }
            return new ForceHTTPErrorDialogSubComponentImpl(forceHTTPErrorDialog);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog instance) {
            this.forceHTTPErrorDialog = checkNotNull(instance);
        }
    }

    private final class ForceHTTPErrorDialogSubComponentImpl
            implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(
                ForceHTTPErrorDialog forceHTTPErrorDialogParam) {}

        @Override
        public void inject(ForceHTTPErrorDialog forceHTTPErrorDialog) {
            injectForceHTTPErrorDialog(forceHTTPErrorDialog);
        }

        /**
         * Follows the same two steps as the API-error dialog: the superclass tracking helper, then
         * this dialog's device-info field.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(
                ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class HwPhoneDialogFragmentSubComponentBuilder
            extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment hwPhoneDialogFragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            if (hwPhoneDialogFragment == null) {
                throw new IllegalStateException(
                        HwPhoneDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment instance) {
            this.hwPhoneDialogFragment = checkNotNull(instance);
        }
    }

    private final class HwPhoneDialogFragmentSubComponentImpl
            implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(
                HwPhoneDialogFragment hwPhoneDialogFragmentParam) {}

        @Override
        public void inject(HwPhoneDialogFragment hwPhoneDialogFragment) {
            injectHwPhoneDialogFragment(hwPhoneDialogFragment);
        }

        /**
         * The superclass layer is set first, then HwPhoneDialogFragment's own tracking-helper
         * field, each from a separate parent call.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(
                HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class ForceUpdateDialogFragmentSubComponentBuilder
            extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment forceUpdateDialogFragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            if (forceUpdateDialogFragment == null) {
                throw new IllegalStateException(
                        ForceUpdateDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment instance) {
            this.forceUpdateDialogFragment = checkNotNull(instance);
        }
    }

    private final class ForceUpdateDialogFragmentSubComponentImpl
            implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(
                ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {}

        @Override
        public void inject(ForceUpdateDialogFragment forceUpdateDialogFragment) {
            injectForceUpdateDialogFragment(forceUpdateDialogFragment);
        }

        /**
         * No HwDialogFragment injector runs for this class. Only ForceUpdateDialogFragment's own
         * tracking-helper and getHwLeanplum fields are set.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
                ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    // Implements the builder interface directly, with no seed, so every build returns a new
    // subcomponent that has no fields.
    private final class PaymentInfoPresenterSubComponentBuilder
            implements PaymentInfoPresenterSubComponent.Builder {
        @Override
        public PaymentInfoPresenterSubComponent build() {
            return new PaymentInfoPresenterSubComponentImpl();
        }
    }

    private final class PaymentInfoPresenterSubComponentImpl
            implements PaymentInfoPresenterSubComponent {
        private PaymentInfoPresenterSubComponentImpl() {}

        @Override
        public void inject(PaymentInfoPresenter paymentInfoPresenter) {
            injectPaymentInfoPresenter(paymentInfoPresenter);
        }

        /**
         * Sets only the presenter's data layer, fetched from the parent at inject time and checked
         * for null the same way as the activity's fields.
         */
        private PaymentInfoPresenter injectPaymentInfoPresenter(PaymentInfoPresenter instance) {
            PaymentInfoPresenter_MembersInjector.injectMDataLayer(
                    instance,
                    checkNotNull(
                            activitySubcomponent.getTravelerPaymentDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    // This provider is static, so it keeps only the parent reference and not the outer component.
    // Its get asks the parent on every call and caches nothing, so a null from the parent is
    // detected when the value is used, not when the provider is created.
    private static final class TravelerPaymentDataAccessLayerProvider
            implements Provider<ITravelerPaymentDataAccessLayer> {
        private final ActivitySubcomponent activitySubcomponent;

        /**
         * Receives the parent that Builder.appSubcomponent has already checked for null, so the
         * field is never null in practice.
         */
        TravelerPaymentDataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
            this.activitySubcomponent = activitySubcomponent;
        }

        @Override
        public ITravelerPaymentDataAccessLayer get() {
            return checkNotNull(
                    activitySubcomponent.getTravelerPaymentDataAccessLayer(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
