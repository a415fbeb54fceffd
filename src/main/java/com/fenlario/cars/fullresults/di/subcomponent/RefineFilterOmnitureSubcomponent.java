/*
 * Declares a Dagger subcomponent that field-injects an HWRefineFilterOmnitureHelper; callers get
 * an instance by calling build on its nested Builder.
 */
package com.fenlario.cars.fullresults.di.subcomponent;

import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper;

import dagger.Subcomponent;

@Subcomponent
public interface RefineFilterOmnitureSubcomponent {
    @Subcomponent.Builder
    interface Builder {
        RefineFilterOmnitureSubcomponent build();
    }

    void inject(HWRefineFilterOmnitureHelper hwRefineFilterOmnitureHelper);
}
