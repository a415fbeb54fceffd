/*
 * Home page view contract that is also a ViewModelStoreOwner and a LifecycleOwner, so view models
 * and lifecycle-aware observers can be scoped to it; it also exposes its FragmentActivity,
 * card-type checks, fare-finder selection and an app-state string.
 */
package com.fenlario.home.api;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fenlario.home.cards.HwCardView;

public interface IHomePageView extends ViewModelStoreOwner,LifecycleOwner {

    void setCurrentFarefinder(int fareFinderType);

    FragmentActivity getActivity();

    boolean containsCardOfType(HwCardView.CardType cardType);

    String getOmnitureAppState();

    @Override
    Lifecycle getLifecycle();

    @Override
    ViewModelStore getViewModelStore();
}
