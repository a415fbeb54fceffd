/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.fenlario.hotels;

public class DataBindingTriggerClass {
}
