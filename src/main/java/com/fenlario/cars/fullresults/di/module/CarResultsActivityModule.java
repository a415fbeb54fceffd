/*
 * Declares which concrete classes stand behind five interfaces of the car results screen. These
 * are the activity as its view, plus the data layer, navigation controller, presenter and
 * refine-filter tracking helper. Each abstract method takes the concrete object and returns it as
 * the interface, and each is marked @ActivityScope. The methods have no bodies, so this class
 * constructs none of these objects.
 */
package com.fenlario.cars.fullresults.di.module;

import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.fullresults.activity.CarResultsNavController;
import com.fenlario.cars.fullresults.model.CarResultsDataLayer;
import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter;
import com.fenlario.cars.fullresults.presenter.ICarResultsActivityPresenter;
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.di.scopes.ActivityScope;

public abstract class CarResultsActivityModule {

    @ActivityScope
    public abstract ICarResultsActivityView bindCarResultsActivityView(CarResultsActivity activity);

    @ActivityScope
    public abstract ICarResultsDataLayer bindCarResultsDataLayer(CarResultsDataLayer carResultsDataLayer);

    @ActivityScope
    public abstract ICarResultsNavController bindCarResultsNavController(CarResultsNavController carResultsNavController);

    @ActivityScope
    public abstract ICarResultsActivityPresenter bindCarResultsActivityPresenter(CarResultsActivityPresenter presenter);

    @ActivityScope
    public abstract IHWRefineFilterOmnitureHelper bindRefineFilterOmnitureHelper(HWRefineFilterOmnitureHelper helper);
}
