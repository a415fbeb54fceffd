/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenlario.car.traveler.statemachine;

public final class StateMachineStubH {
}
