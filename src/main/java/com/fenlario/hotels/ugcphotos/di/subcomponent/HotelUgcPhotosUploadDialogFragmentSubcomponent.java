/*
 * Fragment-scoped injector for HotelUgcPhotosUploadDialogFragment.
 * HotelUgcPhotosUploadDialogFragmentBuilderModule exposes its Builder as the
 * AndroidInjector.Factory that creates the injector.
 */
package com.fenlario.hotels.ugcphotos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosUploadDialogFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelUgcPhotosUploadDialogFragmentSubcomponent extends AndroidInjector<HotelUgcPhotosUploadDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<HotelUgcPhotosUploadDialogFragment> {}
}
