package com.fenlario.cars.farefinder.di.module;

import dagger.Module;

/**
 * Fragment builders of the car fare finder. The screen hosts no fragment of its own beyond the
 * common dialogs, so this declares no bindings.
 */
@Module
public abstract class CarsFareFinderFragmentBuilderModule {}
