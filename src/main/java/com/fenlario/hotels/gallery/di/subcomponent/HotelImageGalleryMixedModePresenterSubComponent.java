/*
 * Fragment-scoped subcomponent whose inject method fills the @Inject members of an existing
 * presenter. Its Builder takes no inputs and only builds it.
 */
package com.fenlario.hotels.gallery.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.gallery.presenter.HotelImageGalleryMixedModePresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface HotelImageGalleryMixedModePresenterSubComponent {

  void inject(HotelImageGalleryMixedModePresenter presenter);

  @Subcomponent.Builder
  interface Builder {
    HotelImageGalleryMixedModePresenterSubComponent build();
  }
}
