package com.fenlario.di.modules.activity;

import dagger.internal.ModuleAdapter;

/**
 * Same role as the hotel activity adapter, but for the car screens. A car activity must be listed
 * in INJECTS before a graph built with this module can inject its members.
 */
public final class FenlarioCarsActivityModule$$ModuleAdapter extends ModuleAdapter<FenlarioCarsActivityModule> {
    /* A module's list of entry points or types that may have their
     * members injected directly, corresponding to the injects
     * field of @Module */
    private static final String[] INJECTS = {
            "members/com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteActivity",
            "members/com.fenlario.cars.home.activity.CarsFareFinderActivity",
            "members/com.fenlario.cars.details.activity.CarsDetailsBookingActivity",
            "members/com.fenlario.cars.booking.activity.CarsBookingActivity",
            "members/com.fenlario.cars.results.activity.CarsResultsActivity",
            "members/com.fenlario.cars.confirmation.activity.CarsConfirmationActivity",

    };

    /* A module's list of static injections, corresponding to the staticInjections
     * field of @Module */
    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    /* A module's list of other modules whose dependencies it might need 
    * to complete its own dependency graph, corresponding to the includes
    * field of @Module  */
    private static final Class<?>[] INCLUDES = {
    };

    public FenlarioCarsActivityModule$$ModuleAdapter() {
        // The flags match the other activity adapter: no overrides, complete, and not a library.
        super(FenlarioCarsActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/, INCLUDES, true /*complete*/,
                false /*library*/);
    }

}
