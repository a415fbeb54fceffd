/*
 * Supplies MarketingParameters from HwCommonModule, whose method needs no inputs. Because of that
 * the factory has no fields and one shared instance is enough.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.mktg.MarketingParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideMarketingParametersFactory implements Factory<MarketingParameters> {

    /**
     * Created once when the class is initialised, and create hands out this same object every
     * time.
     */
    private static final HwCommonModule_ProvideMarketingParametersFactory INSTANCE = new HwCommonModule_ProvideMarketingParametersFactory();

    @Override
    public MarketingParameters get() {
        return provideMarketingParameters();
    }

    public static HwCommonModule_ProvideMarketingParametersFactory create() {
        return INSTANCE;
    }

    public static MarketingParameters provideMarketingParameters() {
        return Preconditions.checkNotNull(HwCommonModule.provideMarketingParameters(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
