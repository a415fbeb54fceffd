/*
 * Contract for car results fragments: each subclass must expose the list adapter it shows and its
 * car solutions.
 */
package com.fenlario.cars.results.fragment;

import android.widget.BaseAdapter;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.cars.fragment.HwCarsFragment;

import java.util.List;

public abstract class CarsResultsFragmentBase extends HwCarsFragment {

    public abstract BaseAdapter getListAdapter();

    public abstract List<CarSolution> getSolutions();
}
