/*
 * Fills HotelUgcPhotosUploadDialogFragment's only injected dependency: the tracking helper
 * declared on the base dialog fragment, written through HwDialogFragment_MembersInjector. The
 * provider is stored at construction and queried on each injectMembers call.
 */
package com.fenlario.hotels.ugcphotos.fragment;

import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelUgcPhotosUploadDialogFragment_MembersInjector implements MembersInjector<HotelUgcPhotosUploadDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HotelUgcPhotosUploadDialogFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  /**
   * Static factory that wraps the single provider in a new injector.
   */
  public static MembersInjector<HotelUgcPhotosUploadDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HotelUgcPhotosUploadDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(HotelUgcPhotosUploadDialogFragment instance) {
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }
}
