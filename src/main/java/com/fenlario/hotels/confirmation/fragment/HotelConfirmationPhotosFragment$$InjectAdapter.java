/*
 * Dagger binding that creates and injects HotelConfirmationPhotosFragment. attach requests
 * bindings for the logger, image loader and purchase data by their type keys, plus the members
 * binding of HwFragment for the superclass fields; getDependencies reports all four so the linker
 * resolves them first. get builds the fragment with its no-argument constructor and injects it,
 * and injectMembers fills the three fields before handing the object to the superclass binding.
 * attach has to run before get or injectMembers, since the binding fields stay null until then.
 */
package com.fenlario.hotels.confirmation.fragment;

import com.android.volley.toolbox.ImageLoader;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HotelConfirmationPhotosFragment$$InjectAdapter extends Binding<HotelConfirmationPhotosFragment>
        implements MembersInjector<HotelConfirmationPhotosFragment>, Provider<HotelConfirmationPhotosFragment> {
    private Binding<Logger> loggerBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<PostPurchaseDataObject> purchaseDataBinding;
    private Binding<HwFragment> fragmentBinding;

    public HotelConfirmationPhotosFragment$$InjectAdapter() {
        // The first key provides instances, the "members/" key is used for field injection alone,
        // and false marks the binding as not a singleton.
        super("com.fenlario.hotels.confirmation.fragment.HotelConfirmationPhotosFragment",
                "members/com.fenlario.hotels.confirmation.fragment.HotelConfirmationPhotosFragment", false, HotelConfirmationPhotosFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", HotelConfirmationPhotosFragment.class, getClass().getClassLoader());
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", HotelConfirmationPhotosFragment.class, getClass().getClassLoader());
        purchaseDataBinding = (Binding<PostPurchaseDataObject>) linker.requestBinding("com.fenlario.hotels.model.booking.PostPurchaseDataObject",
                HotelConfirmationPhotosFragment.class, getClass().getClassLoader());
        // Requested under the "members/" key because only HwFragment's injected fields are needed
        // here, not an HwFragment instance.
        fragmentBinding = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HotelConfirmationPhotosFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> attachedBindings, Set<Binding<?>> unattachedBindings) {
        // All four are reported as unattached so the linker attaches them before this binding is
        // used.
        unattachedBindings.add(loggerBinding);
        unattachedBindings.add(imageLoaderBinding);
        unattachedBindings.add(purchaseDataBinding);
        unattachedBindings.add(fragmentBinding);
    }

    @Override
    public HotelConfirmationPhotosFragment get() {
        HotelConfirmationPhotosFragment result = new HotelConfirmationPhotosFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HotelConfirmationPhotosFragment fragment) {
        // These assignments work because the fragment's @Inject fields are package-private and
        // this class is in the same package.
        fragment.logger = loggerBinding.get();
        fragment.imageLoader = imageLoaderBinding.get();
        fragment.purchaseData = purchaseDataBinding.get();
        // Superclass fields are injected after this class's own three fields.
        fragmentBinding.injectMembers(fragment);
    }
}
