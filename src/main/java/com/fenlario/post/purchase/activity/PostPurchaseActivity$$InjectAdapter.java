/*
 * Lets Dagger build and fill a PostPurchaseActivity. The linker first calls attach, which looks up
 * one binding for each injected field and the members binding of the HwFragmentActivity
 * superclass. getDependencies reports those bindings as injectable, and get or injectMembers then
 * reads values from them. attach must run before get or injectMembers, because the binding fields
 * start out null.
 */
package com.fenlario.post.purchase.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.Set;

import javax.inject.Provider;

public final class PostPurchaseActivity$$InjectAdapter extends Binding<PostPurchaseActivity> implements MembersInjector<PostPurchaseActivity>, Provider<PostPurchaseActivity> {
  private Binding<PostPurchaseDataObject> postPurchaseDataAdapter;
  private Binding<NotificationUtils> notificationUtilsAdapter;
  private Binding<HotelSearchModel> hotelSearchModelAdapter;
  private Binding<HwFragmentActivity> fragmentActivityAdapter;

  public PostPurchaseActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false marks
    // the binding as not a singleton, so each get call builds a new activity.
    super("com.fenlario.post.purchase.activity.PostPurchaseActivity", "members/com.fenlario.post.purchase.activity.PostPurchaseActivity", false, PostPurchaseActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graphs.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    postPurchaseDataAdapter = (Binding<PostPurchaseDataObject>)linker.requestBinding("com.fenlario.hotels.model.booking.PostPurchaseDataObject", PostPurchaseActivity.class, getClass().getClassLoader());
    notificationUtilsAdapter = (Binding<NotificationUtils>)linker.requestBinding("com.fenlario.common.notification.utils.NotificationUtils", PostPurchaseActivity.class, getClass().getClassLoader());
    hotelSearchModelAdapter = (Binding<HotelSearchModel>)linker.requestBinding("com.fenlario.hotels.model.search.HotelSearchModel", PostPurchaseActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members key so that its own fields are injected into the
    // same object; the two extra flags tell the linker this binding need not have injections and
    // may come from a library module.
    fragmentActivityAdapter = (Binding<HwFragmentActivity>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", PostPurchaseActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers
   * according to their dependency graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> required, Set<Binding<?>> injectable) {
    // All four bindings go into injectable rather than required, since each is used only for field
    // injection and none is a constructor argument.
    injectable.add(postPurchaseDataAdapter);
    injectable.add(notificationUtilsAdapter);
    injectable.add(hotelSearchModelAdapter);
    injectable.add(fragmentActivityAdapter);
  }

  @Override
  public PostPurchaseActivity get() {
    PostPurchaseActivity result = new PostPurchaseActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PostPurchaseActivity object) {
    object.postPurchaseData = postPurchaseDataAdapter.get();
    object.notificationUtils = notificationUtilsAdapter.get();
    object.hotelSearchModel = hotelSearchModelAdapter.get();
    // Runs after this class's three fields are set, and fills the fields declared on
    // HwFragmentActivity on the same instance.
    fragmentActivityAdapter.injectMembers(object);
  }

}
