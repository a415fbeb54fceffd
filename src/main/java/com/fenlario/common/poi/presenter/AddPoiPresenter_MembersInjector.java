/*
 * Sets AddPoiPresenter's data access layer field, either from the stored provider through
 * injectMembers or from a given value through the static injectMDataAccessLayer.
 */
package com.fenlario.common.poi.presenter;

import com.fenlario.common.datalayer.api.IDataAccessLayer;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class AddPoiPresenter_MembersInjector implements MembersInjector<AddPoiPresenter> {
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public AddPoiPresenter_MembersInjector(Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public void injectMembers(AddPoiPresenter instance) {
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
  }

  public static MembersInjector<AddPoiPresenter> create(
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    return new AddPoiPresenter_MembersInjector(mDataAccessLayerProvider);
  }

  /**
   * Assigns the field directly with no null check; a null argument leaves the presenter with a
   * null data access layer.
   */
  public static void injectMDataAccessLayer(AddPoiPresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }
}
