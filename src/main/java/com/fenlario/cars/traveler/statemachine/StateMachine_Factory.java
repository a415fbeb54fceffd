/*
 * Builds StateMachine instances for the dependency graph from a provider of the data access layer.
 * Each get() obtains a data layer from the provider and constructs a new StateMachine, since this
 * class caches nothing. newInstance builds one directly from a given data layer.
 */
package com.fenlario.cars.traveler.statemachine;

import com.fenlario.car.traveler.IStateMachineDataAccessLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateMachine_Factory implements Factory<StateMachine> {
  private final Provider<IStateMachineDataAccessLayer> stateMachineDataLayerProvider;

  public StateMachine_Factory(
      Provider<IStateMachineDataAccessLayer> stateMachineDataLayerProvider) {
    this.stateMachineDataLayerProvider = stateMachineDataLayerProvider;
  }

  @Override
  public StateMachine get() {
    return new StateMachine(stateMachineDataLayerProvider.get());
  }

  public static StateMachine_Factory create(
      Provider<IStateMachineDataAccessLayer> stateMachineDataLayerProvider) {
    return new StateMachine_Factory(stateMachineDataLayerProvider);
  }

  public static StateMachine newInstance(IStateMachineDataAccessLayer stateMachineDataLayer) {
    return new StateMachine(stateMachineDataLayer);
  }
}
