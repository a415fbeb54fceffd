/*
 * Declares ModelPlaceholderE, a final stateless class with an empty constructor.
 */
package com.fenlario.cars.confirmation.model;

public final class ModelPlaceholderE {

    public ModelPlaceholderE() {

    }

}
