/*
 * Injects HwDeepLinkingActivity's five annotated fields and its superclass's members through
 * Dagger's runtime binding API. attach must run before get or injectMembers, because it fills the
 * binding fields those methods read. It requests one binding per injected field, keyed by the
 * field type's class name, plus a members-only binding for HwFragmentActivity. getDependencies
 * reports all six so the graph links them, and get builds the activity and then fills it through
 * injectMembers.
 */
package com.fenlario.common.deeplinking.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.util.APIUtils;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.validation.search.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link HwDeepLinkingActivity} injection needs.
 */
public final class HwDeepLinkingActivity$$InjectAdapter extends Binding<HwDeepLinkingActivity>
    implements Provider<HwDeepLinkingActivity>, MembersInjector<HwDeepLinkingActivity>
{
  /**
   * Each stays null until attach runs; get and injectMembers dereference them without checks.
   */
  private Binding<HotelSearchModel> searchModel;
  private Binding<APIUtils> apiUtils;
  private Binding<MarketingParameters> marketingParameters;
  private Binding<MobileHotelApiRequestService> mobileApiService;
  private Binding<HotelSearchModelValidator> hotelSearchModelValidator;
  private Binding<HwFragmentActivity> fragmentActivity;

  public HwDeepLinkingActivity$$InjectAdapter()
  {
    // The first key serves provider lookups and the "members/" key serves field-injection lookups;
    // false marks the binding as not a singleton.
    super("com.fenlario.common.deeplinking.activity.HwDeepLinkingActivity", "members/com.fenlario.common.deeplinking.activity.HwDeepLinkingActivity", false, HwDeepLinkingActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker)
  {
    searchModel = (Binding<HotelSearchModel>)linker.requestBinding("com.fenlario.hotels.model.search.HotelSearchModel", HwDeepLinkingActivity.class, getClass().getClassLoader());
    apiUtils = (Binding<APIUtils>)linker.requestBinding("com.fenlario.common.util.APIUtils", HwDeepLinkingActivity.class, getClass().getClassLoader());
    marketingParameters = (Binding<MarketingParameters>)linker.requestBinding("com.fenlario.mktg.MarketingParameters", HwDeepLinkingActivity.class, getClass().getClassLoader());
    mobileApiService = (Binding<MobileHotelApiRequestService>)linker.requestBinding("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", HwDeepLinkingActivity.class, getClass().getClassLoader());
    hotelSearchModelValidator = (Binding<HotelSearchModelValidator>)linker.requestBinding("com.fenlario.hotels.validation.search.HotelSearchModelValidator", HwDeepLinkingActivity.class, getClass().getClassLoader());
    // The "members/" prefix asks for HwFragmentActivity's field-injection binding rather than a
    // provider, so inherited injected fields get values too.
    fragmentActivity = (Binding<HwFragmentActivity>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HwDeepLinkingActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All six are member-injection dependencies, since the activity is built by its no-argument
    // constructor and receives nothing through it.
    injectMembersBindings.add(searchModel);
    injectMembersBindings.add(apiUtils);
    injectMembersBindings.add(marketingParameters);
    injectMembersBindings.add(mobileApiService);
    injectMembersBindings.add(hotelSearchModelValidator);
    injectMembersBindings.add(fragmentActivity);
  }

  @Override
  public HwDeepLinkingActivity get()
  {
    HwDeepLinkingActivity result = new HwDeepLinkingActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HwDeepLinkingActivity object)
  {
    // Direct assignment works because the activity's fields are package-private and this adapter
    // shares its package.
    object.searchModel = searchModel.get();
    object.apiUtils = apiUtils.get();
    object.marketingParameters = marketingParameters.get();
    object.mobileApiService = mobileApiService.get();
    object.hotelSearchModelValidator = hotelSearchModelValidator.get();
    // Fills the inherited fields after the activity's own ones.
    fragmentActivity.injectMembers(object);
  }

}
