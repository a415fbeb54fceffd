package com.fenlario.hotels.ugcphotos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosUploadDialogFragment;

import dagger.android.b;

/**
 * Fragment-scoped subcomponent for the upload dialog; its Builder is the one the builder module
 * binds.
 */
@FragmentScope
public interface HotelUgcPhotosUploadDialogFragmentSubcomponent extends b<HotelUgcPhotosUploadDialogFragment> {
    abstract class Builder extends b.a<HotelUgcPhotosUploadDialogFragment> {}
}
