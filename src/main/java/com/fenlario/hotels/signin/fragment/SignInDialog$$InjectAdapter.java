/*
 * Dagger members-injection binding for SignInDialog. attach asks the linker for six field bindings
 * and for the members binding of the HwDialogFragment parent. getDependencies reports all seven,
 * so the linker resolves them before injection. injectMembers copies each binding's current value
 * into the dialog's package-visible fields and then lets the parent binding inject the inherited
 * members. attach must run before injectMembers, because the binding fields are null until then.
 */
package com.fenlario.hotels.signin.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.model.CustomerCredential;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.hotels.validation.signin.CredentialValidator;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

public final class SignInDialog$$InjectAdapter extends Binding<SignInDialog>
    implements MembersInjector<SignInDialog> {
  private Binding<ErrorUtils> errorUtils;
  private Binding<CustomerCredential> customerCredential;
  private Binding<CustomerProfile> customerProfile;
  private Binding<ViewUtils> viewUtils;
  private Binding<TrackingHelper> trackingHelper10;
  private Binding<CredentialValidator> credentialValidator;
  private Binding<HwDialogFragment> supertype;

  public SignInDialog$$InjectAdapter() {
    // The provide key is null and no get method or Provider exists, so this binding can only fill
    // an existing dialog, never build one. The members key is the one other bindings request.
    super(null, "members/com.fenlario.hotels.signin.fragment.SignInDialog", false, com.fenlario.hotels.signin.fragment.SignInDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the dependency by its type's key and gives SignInDialog as the class that
    // needs it.
    errorUtils = (Binding<ErrorUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader());
    customerCredential = (Binding<CustomerCredential>) linker.requestBinding("com.fenlario.common.model.CustomerCredential", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader());
    customerProfile = (Binding<CustomerProfile>) linker.requestBinding("com.fenlario.hotels.model.profile.CustomerProfile", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader());
    viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader());
    trackingHelper10 = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader());
    credentialValidator = (Binding<CredentialValidator>) linker.requestBinding("com.fenlario.hotels.validation.signin.CredentialValidator", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader());
    // Uses the parent's members key instead of a type key, so the result injects
    // HwDialogFragment's fields rather than supplying an instance.
    supertype = (Binding<HwDialogFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwDialogFragment", com.fenlario.hotels.signin.fragment.SignInDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The supertype is listed together with the field bindings, so the parent's members are linked
    // before this class is injected.
    injectMembersBindings.add(errorUtils);
    injectMembersBindings.add(customerCredential);
    injectMembersBindings.add(customerProfile);
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(trackingHelper10);
    injectMembersBindings.add(credentialValidator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SignInDialog object) {
    // Each field gets whatever its binding returns at injection time.
    object.errorUtils = errorUtils.get();
    object.customerCredential = customerCredential.get();
    object.customerProfile = customerProfile.get();
    object.viewUtils = viewUtils.get();
    object.trackingHelper10 = trackingHelper10.get();
    object.credentialValidator = credentialValidator.get();
    // The inherited members are filled last, after the six fields of this class.
    supertype.injectMembers(object);
  }

}
