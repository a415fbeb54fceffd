/*
 * Declares a module class with only an empty no-argument constructor.
 */
package com.fenlario.di.modules.fragment;

public class FenlarioDialogFragmentModule {

    public FenlarioDialogFragmentModule() {
    }

}
