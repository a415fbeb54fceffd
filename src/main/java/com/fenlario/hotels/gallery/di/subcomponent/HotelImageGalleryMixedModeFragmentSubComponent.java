/*
 * Fragment-scoped injector for HotelImageGalleryMixedModeFragment. Its dagger.android Builder
 * takes the fragment instance as seed before building, and scoped bindings live as long as the
 * subcomponent.
 */
package com.fenlario.hotels.gallery.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent
public interface HotelImageGalleryMixedModeFragmentSubComponent extends AndroidInjector<HotelImageGalleryMixedModeFragment> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<HotelImageGalleryMixedModeFragment> {

  }
}
