/*
 * Builds the object graph for the edit-profile screen with Dagger. A builder takes the parent
 * ActivitySubcomponent and the EditProfileActivity, and inject() then fills the activity's fields
 * with values read from getters on that parent; each value passes a not-null check that throws
 * NullPointerException with the shown message. The activity also gets a DispatchingAndroidInjector
 * whose map ties eight fragment and dialog classes to builder providers, so each such fragment is
 * injected by its own short-lived subcomponent. Only the EditProfileFragment subcomponent keeps
 * providers of its own: it supplies the fragment as the view and one memoized
 * EditProfilePresenter, built from parent-backed providers and a presenter-subcomponent builder.
 */
package com.fenlario.common.editprofile.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.editprofile.activity.EditProfileActivity;
import com.fenlario.common.editprofile.di.subcomponent.EditProfileFragmentSubComponent;
import com.fenlario.common.editprofile.di.subcomponent.EditProfilePresenterSubComponent;
import com.fenlario.common.editprofile.fragment.EditProfileFragment;
import com.fenlario.common.editprofile.fragment.IEditProfileView;
import com.fenlario.common.editprofile.presenter.EditProfilePresenter;
import com.fenlario.common.editprofile.presenter.EditProfilePresenter_Factory;
import com.fenlario.common.editprofile.presenter.EditProfilePresenter_MembersInjector;
import com.fenlario.common.editprofile.presenter.IEditProfilePresenter;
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
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * One instance serves one activity. All providers are created in initialize() from the
 * constructor, so they are in place before inject() or any fragment subcomponent reads them.
 */
public final class DaggerEditProfileActivityComponent implements EditProfileActivityComponent {

    /**
     * Each of the eight fragment and dialog builder providers below returns a new, unseeded
     * builder on every get(), so no state carries over from one fragment injection to the next.
     */
    private Provider<EditProfileFragmentSubComponent.Builder> editProfileFragmentSubComponentBuilderProvider;

    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder>
            forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder>
            hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
            forceUpdateDialogFragmentSubComponentBuilderProvider;

    /**
     * Not part of the fragment injector map; it is handed only to the presenter factory inside the
     * EditProfileFragment subcomponent.
     */
    private Provider<EditProfilePresenterSubComponent.Builder> editProfilePresenterSubComponentBuilderProvider;

    /**
     * Holds no cached value; every get() asks the parent ActivitySubcomponent again, so the
     * presenter factory sees whatever the parent returns at that moment.
     */
    private Provider<ICustomerProfile> sdkCustomerProfileProvider;

    private Provider<IDataAccessLayer> getDataAccessLayerProvider;

    private Provider<IDeviceInfo> getDeviceInfoProvider;

    /**
     * The parent graph that every injected value comes from. The non-static inner subcomponent
     * classes read it through the outer instance, while the static providers at the end keep their
     * own reference to the same object.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Private so that instances come only through builder(), whose build() has already rejected a
     * missing activity or parent.
     */
    private DaggerEditProfileActivityComponent(
            ActivitySubcomponent activitySubcomponentParam, EditProfileActivity editProfileActivityParam)
    {

        // Assigned before initialize() runs; the injection methods read this field. The activity
        // parameter is passed on but never stored.
        this.activitySubcomponent = activitySubcomponentParam;
        initialize(activitySubcomponentParam, editProfileActivityParam);
    }

    /**
     * Only creates provider objects and calls no parent getter, so constructing the component
     * touches none of the parent's bindings. Parent values are fetched later, when inject() runs
     * or when a provider's get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivitySubcomponent activitySubcomponentParam,
                            final EditProfileActivity editProfileActivityParam)
    {
        // Anonymous providers are used so that each lookup makes a fresh builder. Reusing one
        // builder would let a second seedInstance overwrite the fragment seeded by the first.
        this.editProfileFragmentSubComponentBuilderProvider =
                new Provider<EditProfileFragmentSubComponent.Builder>()
                {
                    @Override
                    public EditProfileFragmentSubComponent.Builder get()
                    {
                        return new EditProfileFragmentSubComponentBuilder();
                    }
                };
        this.hwDialogFragmentSubComponentBuilderProvider =
                new Provider<HwDialogFragmentSubComponent.Builder>()
                {
                    @Override
                    public HwDialogFragmentSubComponent.Builder get()
                    {
                        return new HwDialogFragmentSubComponentBuilder();
                    }
                };
        this.hwAlertDialogFragmentSubComponentBuilderProvider =
                new Provider<HwAlertDialogFragmentSubComponent.Builder>()
                {
                    @Override
                    public HwAlertDialogFragmentSubComponent.Builder get()
                    {
                        return new HwAlertDialogFragmentSubComponentBuilder();
                    }
                };
        this.environmentDialogSubComponentBuilderProvider =
                new Provider<EnvironmentDialogSubComponent.Builder>()
                {
                    @Override
                    public EnvironmentDialogSubComponent.Builder get()
                    {
                        return new EnvironmentDialogSubComponentBuilder();
                    }
                };
        this.forceAPIErrorDialogSubComponentBuilderProvider =
                new Provider<ForceAPIErrorDialogSubComponent.Builder>()
                {
                    @Override
                    public ForceAPIErrorDialogSubComponent.Builder get()
                    {
                        return new ForceAPIErrorDialogSubComponentBuilder();
                    }
                };
        this.forceHTTPErrorDialogSubComponentBuilderProvider =
                new Provider<ForceHTTPErrorDialogSubComponent.Builder>()
                {
                    @Override
                    public ForceHTTPErrorDialogSubComponent.Builder get()
                    {
                        return new ForceHTTPErrorDialogSubComponentBuilder();
                    }
                };
        this.hwPhoneDialogFragmentSubComponentBuilderProvider =
                new Provider<HwPhoneDialogFragmentSubComponent.Builder>()
                {
                    @Override
                    public HwPhoneDialogFragmentSubComponent.Builder get()
                    {
                        return new HwPhoneDialogFragmentSubComponentBuilder();
                    }
                };
        this.forceUpdateDialogFragmentSubComponentBuilderProvider =
                new Provider<ForceUpdateDialogFragmentSubComponent.Builder>()
                {
                    @Override
                    public ForceUpdateDialogFragmentSubComponent.Builder get()
                    {
                        return new ForceUpdateDialogFragmentSubComponentBuilder();
                    }
                };
        this.editProfilePresenterSubComponentBuilderProvider =
                new Provider<EditProfilePresenterSubComponent.Builder>()
                {
                    @Override
                    public EditProfilePresenterSubComponent.Builder get()
                    {
                        return new EditProfilePresenterSubComponentBuilder();
                    }
                };
        // These three providers exist only to feed EditProfilePresenter_Factory in the
        // EditProfileFragment subcomponent. The activity itself is injected through direct getter
        // calls instead.
        this.sdkCustomerProfileProvider = new SdkCustomerProfileProvider(activitySubcomponentParam);
        this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
        this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    }

    /**
     * Sets fields in two groups: first through HwBaseActivity_MembersInjector, then through
     * HwFragmentActivity_MembersInjector. Several getters, such as getDeviceInfo and
     * sdkCustomerProfile, are therefore called twice and their results written to both sets of
     * fields. If the parent returns a new object per call, the two sets hold different objects.
     * The first null value throws, leaving the fields set before it in place and the ones after it
     * unset.
     */
    @SuppressWarnings("unchecked")
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance)
    {
        // Builds a new dispatching injector for this activity; fragments of the eight mapped
        // classes are later injected through it.
        HwBaseActivity_MembersInjector
                .injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        HwBaseActivity_MembersInjector.injectMTrackingHelper(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerProfile(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
        // The base-class tracking field comes from sdkTuneTracking(), while the fragment-activity
        // field set later comes from appHwTuneTracking(), so the two tracking fields may hold
        // different objects.
        HwBaseActivity_MembersInjector.injectMTuneTracking(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
        // Start of the second group, with the same parent getters as above except for tune
        // tracking. Because it runs after the base-class group, these values are written last.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTuneTracking(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(instance,
                Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        // Returned for symmetry with the other inject methods; inject() discards the result.
        return instance;
    }

    /**
     * Entry point: call appSubcomponent(...) and activity(...), then build(). Leaving either unset
     * makes build() throw.
     */
    public static EditProfileActivityComponent.Builder builder()
    {
        return new ActivityComponentBuilder();
    }

    /**
     * Pairs the class-keyed factory map with an empty string-keyed map, so lookups rely only on
     * the eight class entries. Each call builds a new map and injector; inject() calls it once per
     * activity.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject()
    {
        return DispatchingAndroidInjector_Factory.newInstance(
                getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Lists exactly eight classes. A fragment whose class is not a key has no factory here and
     * cannot be injected through this activity's injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The size hint of 8 matches the eight put calls. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a duplicate key, so adding a class twice fails at injection
        // time. The raw (Provider) casts are needed because Provider is invariant in Java: a
        // Provider of a specific subcomponent builder is not a
        // Provider<AndroidInjector.Factory<?>> without them.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
                .put(EditProfileFragment.class, (Provider) editProfileFragmentSubComponentBuilderProvider)
                .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
                .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
                .build();
    }

    /**
     * Public injection point; expected to be called once the activity exists and before the
     * activity reads any injected field.
     */
    @Override
    public void inject(EditProfileActivity activity)
    {
        injectEditProfileActivity(activity);
    }

    /**
     * Static because it needs no outer instance; it only holds the two inputs until build().
     */
    private static final class ActivityComponentBuilder implements EditProfileActivityComponent.Builder {

        private ActivitySubcomponent appSubcomponent;

        private EditProfileActivity activity;

        /**
         * Checks activity first and then appSubcomponent, so if both are missing the error names
         * EditProfileActivity. Each build() call creates a separate component from the same stored
         * inputs.
         */
        @Override
        public EditProfileActivityComponent build()
        {
            // checkBuilderRequirement throws IllegalStateException naming the missing class. The
            // setters already reject null, so this catches only setters that were never called.
            Preconditions.checkBuilderRequirement(activity, EditProfileActivity.class);
            Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
            return new DaggerEditProfileActivityComponent(appSubcomponent, activity);
        }

        /**
         * Rejects null at once with NullPointerException, which points the failure at the caller
         * instead of at build(). Returns this so calls can be chained.
         */
        @Override
        public ActivityComponentBuilder activity(EditProfileActivity instanceParam)
        {
            this.activity = Preconditions.checkNotNull(instanceParam);
            return this;
        }

        /**
         * Same null rule as activity(); calling it again replaces the stored parent.
         */
        @Override
        public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent appSubcomponentParam)
        {
            this.appSubcomponent = Preconditions.checkNotNull(appSubcomponentParam);
            return this;
        }
    }

    /**
     * Injects plain HwDialogFragment instances, setting only their tracking helper from the
     * parent's Omniture helper.
     */
    private class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent
    {

        /**
         * The seeded fragment is accepted but not stored; the same fragment reaches inject()
         * separately through the dispatching injector.
         */
        private HwDialogFragmentSubComponentImpl(HwDialogFragment instanceParam)
        {
        }

        @SuppressWarnings("unchecked")
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance)
        {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwDialogFragment instance)
        {
            injectHwDialogFragment(instance);
        }
    }

    /**
     * Follows the AndroidInjector.Builder pattern: the dispatching injector seeds the fragment,
     * then calls build(), then injects the fragment.
     */
    private class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder
    {

        private HwDialogFragment instance;

        @Override
        public HwDialogFragmentSubComponent build()
        {
            // Seeding is required even though the Impl ignores the instance; without a seed,
            // build() throws IllegalStateException.
            Preconditions.checkBuilderRequirement(instance, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(instance);
        }

        /**
         * Null is rejected here, so a null fragment fails before build().
         */
        @Override
        public void seedInstance(HwDialogFragment instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * HwAlertDialogFragment receives the tracking helper twice: once into the field declared by
     * HwDialogFragment and once into its own field.
     */
    private class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent
    {

        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment instanceParam)
        {
        }

        @SuppressWarnings("unchecked")
        private HwAlertDialogFragment injectHwAlertDialogFragment(
                HwAlertDialogFragment instance)
        {
            // Parent-class field first, then the subclass field; both calls ask the parent getter
            // separately.
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwAlertDialogFragment instance)
        {
            injectHwAlertDialogFragment(instance);
        }
    }

    private class HwAlertDialogFragmentSubComponentBuilder
            extends HwAlertDialogFragmentSubComponent.Builder
    {

        private HwAlertDialogFragment instance;

        @Override
        public HwAlertDialogFragmentSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * The only subcomponent with state. It turns the seeded fragment into the presenter's view and
     * creates one presenter per subcomponent, which the fragment then receives.
     */
    private class EditProfileFragmentSubComponentImpl implements EditProfileFragmentSubComponent
    {

        /**
         * Wraps the seeded fragment so it can be passed wherever a provider is expected; get()
         * returns that same fragment.
         */
        private Provider<EditProfileFragment> instanceProvider;

        /**
         * Provides the fragment typed as IEditProfileView. The raw cast performs no check, so
         * EditProfileFragment must be usable as IEditProfileView or a ClassCastException appears
         * when the view is used.
         */
        private Provider<IEditProfileView> iEditProfileViewProvider;

        /**
         * Unscoped: each get() on this factory may create a new presenter. The scoped version
         * below is the one the fragment receives.
         */
        private Provider<EditProfilePresenter> editProfilePresenterProvider;

        /**
         * DoubleCheck.provider memoizes: the first get() creates the presenter through the
         * factory, and later calls return that same object for the life of this subcomponent.
         */
        private Provider<IEditProfilePresenter> iEditProfilePresenterProvider;

        /**
         * Unlike the other subcomponents, this constructor keeps the seeded fragment by passing it
         * to initialize().
         */
        private EditProfileFragmentSubComponentImpl(EditProfileFragment instanceParam)
        {
            initialize(instanceParam);
        }

        /**
         * Order matters: the view provider needs instanceProvider, the presenter factory needs the
         * view provider, and the scoped presenter wraps the factory. Swapping lines would pass
         * null providers along.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final EditProfileFragment instanceParam)
        {
            this.instanceProvider = InstanceFactory.create(instanceParam);
            this.iEditProfileViewProvider =
                    DoubleCheck.provider((Provider) instanceProvider);
            // The presenter factory is given five providers: a builder for the presenter
            // subcomponent, the view, and the parent-backed profile, data access layer and device
            // info. The parent values are read when the presenter is created, not now.
            this.editProfilePresenterProvider =
                    EditProfilePresenter_Factory.create(
                            editProfilePresenterSubComponentBuilderProvider,
                            iEditProfileViewProvider,
                            sdkCustomerProfileProvider,
                            getDataAccessLayerProvider,
                            getDeviceInfoProvider);
            this.iEditProfilePresenterProvider =
                    DoubleCheck.provider((Provider) editProfilePresenterProvider);
        }

        /**
         * Fills the HwFragment fields first, then the EditProfileFragment fields. The presenter is
         * created here at the latest, since iEditProfilePresenterProvider.get() is the first call
         * that asks for it.
         */
        @SuppressWarnings("unchecked")
        private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance)
        {
            HwFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance,
                    Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            // Passed without a null check, unlike every other value set in this method.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            // First get() on the memoized provider creates the presenter with this same fragment
            // as its view; any later get() in this subcomponent returns the same presenter.
            com.fenlario.common.editprofile.fragment.EditProfileFragment_MembersInjector
                    .injectMEditProfilePresenter(instance, iEditProfilePresenterProvider.get());
            // The credential is checked for null like the others; the fragment and presenter
            // fields before it are already set if this throws.
            com.fenlario.common.editprofile.fragment.EditProfileFragment_MembersInjector.injectMCustomerCredential(
                    instance,
                    Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Expected to receive the same fragment that was seeded, which the dispatching injector
         * ensures; injecting a different fragment would pair it with a presenter whose view is the
         * seeded one.
         */
        @Override
        public void inject(EditProfileFragment instance)
        {
            injectEditProfileFragment(instance);
        }
    }

    /**
     * A fresh instance per lookup. build() creates a new Impl each time, so each fragment gets its
     * own presenter.
     */
    private class EditProfileFragmentSubComponentBuilder
            extends EditProfileFragmentSubComponent.Builder
    {

        private EditProfileFragment instance;

        @Override
        public EditProfileFragmentSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, EditProfileFragment.class);
            return new EditProfileFragmentSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(EditProfileFragment instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * Sets only two fields on the force-update dialog, both from parent getters; nothing is
     * memoized.
     */
    private class ForceUpdateDialogFragmentSubComponentImpl
            implements ForceUpdateDialogFragmentSubComponent
    {

        private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment instanceParam)
        {
        }

        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
                ForceUpdateDialogFragment instance)
        {
            // Only the ForceUpdateDialogFragment injector is called, with no HwDialogFragment
            // injector, unlike the other dialog subcomponents.
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceUpdateDialogFragment instance)
        {
            injectForceUpdateDialogFragment(instance);
        }
    }

    /**
     * Same seed-then-build rule as the other fragment builders; the seeded instance only satisfies
     * the build() check.
     */
    private class ForceUpdateDialogFragmentSubComponentBuilder
            extends ForceUpdateDialogFragmentSubComponent.Builder
    {

        private ForceUpdateDialogFragment instance;

        @Override
        public ForceUpdateDialogFragmentSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * Like the alert dialog: the tracking helper goes into the parent-class field and then into
     * the HwPhoneDialogFragment field.
     */
    private class HwPhoneDialogFragmentSubComponentImpl
            implements HwPhoneDialogFragmentSubComponent
    {

        private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment instanceParam)
        {
        }

        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance)
        {
            // Parent-class field first; the next line sets the subclass field from a second call
            // to the same getter.
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwPhoneDialogFragment instance)
        {
            injectHwPhoneDialogFragment(instance);
        }
    }

    /**
     * Seeding with null fails in seedInstance; not seeding at all fails in build().
     */
    private class HwPhoneDialogFragmentSubComponentBuilder
            extends HwPhoneDialogFragmentSubComponent.Builder
    {

        private HwPhoneDialogFragment instance;

        @Override
        public HwPhoneDialogFragmentSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * EnvironmentDialog receives the Omniture helper into both the HwDialogFragment field and its
     * own field.
     */
    private class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent
    {

        private EnvironmentDialogSubComponentImpl(EnvironmentDialog instanceParam)
        {
        }

        @SuppressWarnings("unchecked")
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance)
        {
            // Each line calls getHwOmnitureHelper() separately, so the two fields hold whatever
            // the parent returns on each call.
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(EnvironmentDialog instance)
        {
            injectEnvironmentDialog(instance);
        }
    }

    /**
     * Builder tied to EnvironmentDialog.class in the injector map; a new one is made for every
     * injection.
     */
    private class EnvironmentDialogSubComponentBuilder
            extends EnvironmentDialogSubComponent.Builder
    {

        private EnvironmentDialog instance;

        @Override
        public EnvironmentDialogSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(EnvironmentDialog instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * Sets the base tracking helper and the dialog's own device-info field.
     */
    private class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent
    {

        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog instanceParam)
        {
        }

        @SuppressWarnings("unchecked")
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance)
        {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            // Device info is the only dialog-specific value; a null from the parent throws after
            // the tracking helper has been set.
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceAPIErrorDialog instance)
        {
            injectForceAPIErrorDialog(instance);
        }
    }

    /**
     * Same seed and build checks as the other dialog builders.
     */
    private class ForceAPIErrorDialogSubComponentBuilder
            extends ForceAPIErrorDialogSubComponent.Builder
    {

        private ForceAPIErrorDialog instance;

        @Override
        public ForceAPIErrorDialogSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * Mirrors the API-error dialog: tracking helper into the base field, then device info into the
     * ForceHTTPErrorDialog field.
     */
    private class ForceHTTPErrorDialogSubComponentImpl
            implements ForceHTTPErrorDialogSubComponent
    {

        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog instanceParam)
        {
        }

        @SuppressWarnings("unchecked")
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance)
        {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            // A null device info throws NullPointerException here, with the tracking helper above
            // already set.
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceHTTPErrorDialog instance)
        {
            injectForceHTTPErrorDialog(instance);
        }
    }

    /**
     * Paired with ForceHTTPErrorDialog.class in the map that
     * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() builds.
     */
    private class ForceHTTPErrorDialogSubComponentBuilder
            extends ForceHTTPErrorDialogSubComponent.Builder
    {

        private ForceHTTPErrorDialog instance;

        @Override
        public ForceHTTPErrorDialogSubComponent build()
        {
            Preconditions.checkBuilderRequirement(instance, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(instance);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog instanceParam)
        {
            this.instance = Preconditions.checkNotNull(instanceParam);
        }
    }

    /**
     * Has no seeded instance; the caller passes the presenter straight to inject(). It sets the
     * profile, data access layer and device info fields from parent getters.
     */
    private class EditProfilePresenterSubComponentImpl implements EditProfilePresenterSubComponent
    {

        /**
         * Three fields in fixed order; a null from any getter stops the method and leaves later
         * fields unset.
         */
        @SuppressWarnings("unchecked")
        private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance)
        {
            EditProfilePresenter_MembersInjector.injectMCustomerProfile(instance,
                    Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            EditProfilePresenter_MembersInjector.injectMDataAccessLayer(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
            EditProfilePresenter_MembersInjector.injectMDeviceInfo(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(EditProfilePresenter instance)
        {
            injectEditProfilePresenter(instance);
        }
    }

    /**
     * Unlike the fragment builders, it holds no state and has no seed step, so build() always
     * succeeds.
     */
    private class EditProfilePresenterSubComponentBuilder
            implements EditProfilePresenterSubComponent.Builder
    {

        /**
         * Returns a new Impl per call; the Impl has no state, so separate instances inject the
         * same way.
         */
        @Override
        public EditProfilePresenterSubComponent build()
        {
            return new EditProfilePresenterSubComponentImpl();
        }
    }

    /**
     * Static so it holds its own reference to the parent. Used only by the presenter factory.
     */
    private static class SdkCustomerProfileProvider implements Provider<ICustomerProfile>
    {

        private final ActivitySubcomponent activitySubcomponent;

        SdkCustomerProfileProvider(ActivitySubcomponent activitySubcomponentParam)
        {
            this.activitySubcomponent = activitySubcomponentParam;
        }

        /**
         * Reads the parent on every call and throws NullPointerException with the shown message
         * when the parent returns null.
         */
        @Override
        public ICustomerProfile get()
        {
            ICustomerProfile v = this.activitySubcomponent.sdkCustomerProfile();
            return Preconditions.checkNotNull(v, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as SdkCustomerProfileProvider, for the data access layer: no caching, and null
     * from the parent throws.
     */
    private static class DataAccessLayerProvider implements Provider<IDataAccessLayer>
    {

        private final ActivitySubcomponent activitySubcomponent;

        DataAccessLayerProvider(ActivitySubcomponent activitySubcomponentParam)
        {
            this.activitySubcomponent = activitySubcomponentParam;
        }

        /**
         * The value from the parent is checked before it is returned, so callers never get null
         * from this provider.
         */
        @Override
        public IDataAccessLayer get()
        {
            IDataAccessLayer v = this.activitySubcomponent.getDataAccessLayer();
            return Preconditions.checkNotNull(v, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern again, for device info; the activity and dialog injectors call getDeviceInfo
     * directly instead of going through this provider.
     */
    private static class DeviceInfoProvider implements Provider<IDeviceInfo>
    {

        private final ActivitySubcomponent activitySubcomponent;

        DeviceInfoProvider(ActivitySubcomponent activitySubcomponentParam)
        {
            this.activitySubcomponent = activitySubcomponentParam;
        }

        /**
         * Each get() calls getDeviceInfo() on the parent again; whether the same object comes back
         * depends on the parent.
         */
        @Override
        public IDeviceInfo get()
        {
            IDeviceInfo v = this.activitySubcomponent.getDeviceInfo();
            return Preconditions.checkNotNull(v, "Cannot return null from a non-@Nullable component method");
        }
    }
}
