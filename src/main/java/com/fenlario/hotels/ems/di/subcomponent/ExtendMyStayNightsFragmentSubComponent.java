/*
 * Dagger subcomponent, in fragment scope, that injects an ExtendMyStayNightsFragment; its
 * AndroidInjector builder lets dagger.android create one for each fragment instance.
 */
package com.fenlario.hotels.ems.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.fragment.ExtendMyStayNightsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent
public interface ExtendMyStayNightsFragmentSubComponent extends AndroidInjector<ExtendMyStayNightsFragment> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ExtendMyStayNightsFragment> {
  }
}
