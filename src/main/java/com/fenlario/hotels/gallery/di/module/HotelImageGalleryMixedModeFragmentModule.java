/*
 * Binds the gallery interfaces to their implementations inside the fragment scope. The injected
 * fragment serves as the view and HotelImageGalleryMixedModePresenter as the presenter. Each is
 * created once per scoped component, so the view and presenter share that lifetime.
 */
package com.fenlario.hotels.gallery.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;
import com.fenlario.hotels.gallery.presenter.HotelImageGalleryMixedModePresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HotelImageGalleryMixedModeFragmentModule {
  @Binds
  @FragmentScope
  public abstract IHotelImageGalleryMixedModeView bindHotelImageGalleryMixedModeView(HotelImageGalleryMixedModeFragment hotelImageGalleryMixedModeFragment);

  @FragmentScope
  @Binds
  public abstract IHotelImageGalleryMixedModePresenter bindHotelPhotosMixedModePresenter(HotelImageGalleryMixedModePresenter presenter);
}
