package com.fenlario.cars.fragment;

import com.fenlario.di.modules.fragment.FenlarioCarsFragmentModule;
import com.fenlario.hotels.fragment.HwFragment;

import java.util.List;

/**
 * Abstract base class to be utilized with HW Car fragments to add Dagger DI modules.
 *
 */
public abstract class HwCarsFragment extends HwFragment {

    /**
     * Method to add module for Dagger DI.
     */
    @Override
    protected List<Object> getModules() {
        // Appends the cars module after every module the parent class supplies.
        List<Object> modules = super.getModules();
        modules.add(new FenlarioCarsFragmentModule(getActivity()));
        return modules;
    }
}
